/*
 * Stand-in for FlycoTabLayout's CustomTabEntity: the title and the two icons of one tab.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /**
     * Drawable resource id, 0 for none.
     */
    int getTabSelectedIcon();

    /**
     * Drawable resource id, 0 for none.
     */
    int getTabUnselectedIcon();
}
