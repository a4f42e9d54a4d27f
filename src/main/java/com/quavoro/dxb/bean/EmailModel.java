/*
 * One mail of the user's bound mailbox, from the backend's list (EmailImport/List): its id, which
 * the download calls send back as Id, its subject, its sender and when it was sent. Field names
 * are the JSON keys. ImportTelByEmailActivity lists these and imports the numbers of the one
 * tapped.
 */
package com.quavoro.dxb.bean;

public class EmailModel {

    private String Id;
    private String Title;
    private String Sender;
    private String SendTime;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getSender() {
        return Sender;
    }

    public String getSendTime() {
        return SendTime;
    }
}
