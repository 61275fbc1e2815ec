package com.belravel.schooleducation.widget;

import android.content.Context;

import com.readystatesoftware.viewbadger.BadgeView;

/**
 * Object that displays a badge (new gossip!) on top of some other view (tab!).
 */
public class MyBadgeView extends BadgeView {

    /**
     * Only the single-argument BadgeView constructor is exposed here.
     */
    public MyBadgeView (Context context) {
        super(context);
    }

}
