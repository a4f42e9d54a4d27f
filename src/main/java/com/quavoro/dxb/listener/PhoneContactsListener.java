/*
 * What the contact pages (ContactsFragment, ContactsGroupFragment) ask of the contacts import
 * screen that hosts them.
 */
package com.quavoro.dxb.listener;

public interface PhoneContactsListener {
    /**
     * Redraws the count of picked numbers after a pick changes.
     */
    void setcheckNum();

    /**
     * A contact's number in the form the dial list stores.
     */
    String formatPhone(String number);

    /**
     * Redraws the screen's title.
     */
    void setTitle();
}
