/*
 * What the WeChat friend-adding run works on, set just before WeChat is brought to the front: the
 * kind of run, the phone number to add and the node layout of the installed WeChat version. The
 * values stay until the next init.
 */
package com.quavoro.dxb.addwxfriends.config;

import com.quavoro.dxb.addwxfriends.model.NodeModel;

public class HumanMobileConfig {
    public static int sType;
    public static String sPhoneNum;
    public static NodeModel sNodeModel;

    public static void init(int type, String phoneNum, NodeModel nodeModel) {
        sType = type;
        sPhoneNum = phoneNum;
        sNodeModel = nodeModel;
    }
}
