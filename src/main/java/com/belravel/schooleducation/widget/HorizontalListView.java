/*
 * Lays out every adapter row side by side, shifted left by mScrollX, and moves them by changing
 * that offset and asking for a new layout rather than by scrolling the view itself. A
 * GestureDetector fed from dispatchTouchEvent turns drags into scrollTo calls, flings into a
 * Scroller run that computeScroll follows frame by frame, and taps into performItemClick. Adapter
 * changes set mDataChanged, so the next onMeasure rebuilds all the children. onLayout then works
 * out the scroll range and applies any pending setSelection.
 */
package com.belravel.schooleducation.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right that scrolls sideways (drag or fling). Every row of the adapter is
 * made and laid out, which suits the short lists it shows (breadcrumbs). A tap on a row calls the
 * item click listener; setSelection(n) scrolls row n into view, or to the end when n is past the
 * last row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Horizontal offset of the content in pixels, kept within 0..mMaxX by scrollTo and onLayout.
     */
    private int mScrollX;
    /**
     * Largest allowed offset, recomputed in each onLayout as content width minus visible width and
     * never below 0.
     */
    private int mMaxX;
    /**
     * Row to bring to the left edge at the next layout, where -1 means there is none.
     */
    private int mPendingSelection = -1;
    /**
     * Starts true so the first measure builds the rows; setAdapter and the data observer set it
     * again.
     */
    private boolean mDataChanged = true;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * A change and an invalidation both lead to a full rebuild of the rows in the next onMeasure.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so a drag starts from where the content
                // currently is.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old x minus the new x, so a finger moving left gives a positive
                // distance, a larger offset and later rows.
                scrollTo(mScrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling (negative velocityX) must raise the
                // offset; the fling is bounded to 0..mMaxX and has no vertical range.
                mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                // This starts the per-frame computeScroll calls that carry the fling.
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // Child index equals adapter position because fillChildren adds one child per row
                // in order, and hit rects share the event's coordinates.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                // A tap that hits no row is not consumed.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is unregistered first so the old adapter no longer triggers layouts here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter always starts at the left end.
        mScrollX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // There is no selected-view tracking; setSelection only scrolls.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // The position is stored rather than applied because row widths are only known after
        // measuring.
        mPendingSelection = position;
        requestLayout();
    }

    private void fillChildren() {
        // All rows are rebuilt from scratch, and no old view is passed back to the adapter for
        // reuse.
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            // Rows without params get wrap-content width and full height.
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // addViewInLayout adds the child without requesting another layout, which matters
            // because this runs inside onMeasure.
            addViewInLayout(child, -1, params, true);
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
        }
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Row height follows the row's own LayoutParams within this view's height minus
            // vertical padding.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height);
            // With an UNSPECIFIED width, each row takes its natural width however wide this view
            // is.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // An exact height spec wins; otherwise the result is the tallest row plus padding, capped
        // by an AT_MOST spec. For example, rows 40 and 48 high with 4 px padding top and bottom
        // give 56.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // For example, rows 120, 80 and 200 wide sum to 400, so a 300 px view with no padding has
        // mMaxX 100, and content narrower than the view gives 0 and no scrolling.
        int viewWidth = r - l - getPaddingLeft() - getPaddingRight();
        mMaxX = Math.max(0, contentWidth - viewWidth);
        if (mPendingSelection >= 0) {
            int x = 0;
            // The pending row's offset is the sum of the widths before it, and a position past the
            // last row sums all rows. For example, row 2 above gives 200, which the clamp below
            // cuts to 100.
            for (int i = 0; i < mPendingSelection && i < getChildCount(); i++) {
                x += getChildAt(i).getMeasuredWidth();
            }
            mScrollX = x;
            mPendingSelection = -1;
        }
        // The offset is clamped again because the data or the size may have changed since the last
        // scroll.
        mScrollX = Math.max(0, Math.min(mScrollX, mMaxX));
        // Rows follow one another from the left padding minus the offset, and rows off either edge
        // are still laid out.
        int left = getPaddingLeft() - mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
            left += width;
        }
    }

    /**
     * The offset moves the children in onLayout; this private method does not touch View's own
     * scroll position.
     */
    private void scrollTo(int x) {
        mScrollX = Math.max(0, Math.min(x, mMaxX));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the fling runs; each frame copies its x into the
        // offset and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = mGesture.onTouchEvent(ev);
        // The detector sees every event, and the non-short-circuit | still dispatches it to the
        // children; the result is true if either handled it.
        return super.dispatchTouchEvent(ev) | handled;
    }

    /**
     * Rows are placed by onLayout from their measured widths, so ViewGroup.LayoutParams suffice.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
