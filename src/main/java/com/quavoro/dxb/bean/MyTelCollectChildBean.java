/*
 * One row of a customer's detail list: either a recording (item type 4, with audioModel) or a
 * follow-up note (item type taken from the note, with telFollowModel). The multi-type adapter
 * picks the row layout by getItemType.
 */
package com.quavoro.dxb.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyTelCollectChildBean implements MultiItemEntity {

    private int itemType;
    /**
     * Only the model that matches the item type is set; the other stays null.
     */
    private MyTelAudioModel audioModel;
    private MyTelFollowModel telFollowModel;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MyTelAudioModel getAudioModel() {
        return audioModel;
    }

    public void setAudioModel(MyTelAudioModel audioModel) {
        this.audioModel = audioModel;
    }

    public MyTelFollowModel getTelFollowModel() {
        return telFollowModel;
    }

    public void setTelFollowModel(MyTelFollowModel telFollowModel) {
        this.telFollowModel = telFollowModel;
    }
}
