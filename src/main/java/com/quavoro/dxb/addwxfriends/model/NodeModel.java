/*
 * Where the controls of one WeChat version sit, for adding a friend by phone number through the
 * accessibility service: the node ids or texts of the search box, the input, the result list, the
 * add-friend and already-friend texts, the verification message and send buttons and the confirm
 * dialog, the class names of the screens passed through, and whether the search and send nodes are
 * found by id rather than by text. Read from TableStore for the installed WeChat version and kept
 * as JSON in the preferences.
 */
package com.quavoro.dxb.addwxfriends.model;

public class NodeModel {

    private String versionName;
    private String searchNodeIdOrText;
    private String inputContentNodeId;
    private String findMobileListNodeId;
    private String findFriendNodeId;
    private String addFriendNodeText;
    private String hadBeFriendNodeText;
    private String validationMessageNodeId;
    private String sendRequestNodeIdOrText;
    private String dialogUiClickText;
    private String launcherUIClassName;
    private String ftsMainUIClassName;
    private String contactUIClassName;
    private String sendRequestUIClassName;
    private String dialogUIClassName;
    private boolean isSearchNodeFindById;
    private boolean isSendRequestNodeFindById;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setSearchNodeIdOrText(String searchNodeIdOrText) {
        this.searchNodeIdOrText = searchNodeIdOrText;
    }

    public void setInputContentNodeId(String inputContentNodeId) {
        this.inputContentNodeId = inputContentNodeId;
    }

    public void setFindMobileListNodeId(String findMobileListNodeId) {
        this.findMobileListNodeId = findMobileListNodeId;
    }

    public void setFindFriendNodeId(String findFriendNodeId) {
        this.findFriendNodeId = findFriendNodeId;
    }

    public void setAddFriendNodeText(String addFriendNodeText) {
        this.addFriendNodeText = addFriendNodeText;
    }

    public void setHadBeFriendNodeText(String hadBeFriendNodeText) {
        this.hadBeFriendNodeText = hadBeFriendNodeText;
    }

    public void setValidationMessageNodeId(String validationMessageNodeId) {
        this.validationMessageNodeId = validationMessageNodeId;
    }

    public void setSendRequestNodeIdOrText(String sendRequestNodeIdOrText) {
        this.sendRequestNodeIdOrText = sendRequestNodeIdOrText;
    }

    public void setDialogUiClickText(String dialogUiClickText) {
        this.dialogUiClickText = dialogUiClickText;
    }

    public void setLauncherUIClassName(String launcherUIClassName) {
        this.launcherUIClassName = launcherUIClassName;
    }

    public void setFTSMainUIClassName(String ftsMainUIClassName) {
        this.ftsMainUIClassName = ftsMainUIClassName;
    }

    public void setContactUIClassName(String contactUIClassName) {
        this.contactUIClassName = contactUIClassName;
    }

    public void setSendRequestUIClassName(String sendRequestUIClassName) {
        this.sendRequestUIClassName = sendRequestUIClassName;
    }

    public void setDialogUIClassName(String dialogUIClassName) {
        this.dialogUIClassName = dialogUIClassName;
    }

    public void setIsSearchNodeFindById(boolean isSearchNodeFindById) {
        this.isSearchNodeFindById = isSearchNodeFindById;
    }

    public void setIsSendRequestNodeFindById(boolean isSendRequestNodeFindById) {
        this.isSendRequestNodeFindById = isSendRequestNodeFindById;
    }
}
