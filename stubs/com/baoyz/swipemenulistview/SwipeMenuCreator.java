// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: fills the menu of
// each new row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
