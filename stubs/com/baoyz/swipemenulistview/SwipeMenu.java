// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: the buttons of one
// row's menu, in order; a button's index is its place in this order.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
