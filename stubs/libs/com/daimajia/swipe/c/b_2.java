/*
 * Stand-in for AndroidSwipeLayout's SwipeItemMangerInterface under its obfuscated name `c.b_2`:
 * keeps track of which swipe rows are open.
 */
package com.daimajia.swipe.c;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.d.a_2;

import java.util.List;

public interface b_2 {
    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout layout);

    void closeAllItems();

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    void removeShownLayouts(SwipeLayout layout);

    boolean isOpen(int position);

    a_2.a_3 getMode();

    void setMode(a_2.a_3 mode);
}
