// Stand-in for the android-viewbadger library (com.readystatesoftware.viewbadger.BadgeView), which no
// registry serves: a count badge placed in the layout itself; only the members the app calls.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        int padding = (int) (5 * density);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) (16 * density));
        if (getBackground() == null) {
            float radius = 8 * density;
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));
            background.getPaint().setColor(Color.rgb(0xE5, 0x1C, 0x23));
            setBackgroundDrawable(background);
        }
        // A badge starts hidden until a count is shown.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
