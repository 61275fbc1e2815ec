// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: a ListView whose
// rows slide left under a horizontal drag to show a row of menu buttons built by the SwipeMenuCreator.
// Released past half the menu's width a row stays open; a tap elsewhere closes it; a tap on a button calls
// the OnMenuItemClickListener with the row's adapter position, and the row closes unless it returns true.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Only the creator and the listeners can be set here, unlike the library's list, which can also
 * open a row's menu on request and takes open and close interpolators.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_SCROLL = 2;
    /** The gesture only closed an open row; it does nothing else. */
    private static final int TOUCH_CLOSE = 3;

    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private int mTouchState;
    private float mDownX;
    private float mDownY;
    private int mTouchPosition;
    private int mStartOffset;
    private MenuRow mTouchRow;
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(event);
            if (mTouchState == TOUCH_CLOSE) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE && startSwipeIfDragged(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (mTouchState == TOUCH_CLOSE) {
            if (end) {
                mTouchState = TOUCH_NONE;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && startSwipeIfDragged(event)) {
            // The list saw the press: cancel its pending item click and scrolling.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mTouchState != TOUCH_SWIPE) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            mTouchRow.setOffset(mStartOffset + (int) (mDownX - event.getX()));
        } else if (end) {
            // Only the offset at release decides here, unlike the library, which also opens the
            // menu on a quick fling that has not yet reached half its width.
            if (mTouchRow.getOffset() > mTouchRow.mMenuWidth / 2) {
                mTouchRow.open();
                mOpenRow = mTouchRow;
            } else {
                mTouchRow.close(true);
                mOpenRow = null;
            }
            mTouchState = TOUCH_NONE;
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onSwipeEnd(mTouchPosition);
            }
        }
        return true;
    }

    private void startTouch(MotionEvent event) {
        mDownX = event.getX();
        mDownY = event.getY();
        mTouchState = TOUCH_NONE;
        mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
        View row = getChildAt(mTouchPosition - getFirstVisiblePosition());
        mTouchRow = mTouchPosition != INVALID_POSITION && row instanceof MenuRow ? (MenuRow) row : null;
        if (mOpenRow != null && mOpenRow.mOpen) {
            boolean onOpenMenu = mTouchRow == mOpenRow && mDownX >= mOpenRow.getWidth() - mOpenRow.mMenuWidth;
            if (!onOpenMenu) {
                mOpenRow.close(true);
                mOpenRow = null;
                mTouchState = TOUCH_CLOSE;
            }
        }
    }

    private boolean startSwipeIfDragged(MotionEvent event) {
        if (mTouchState != TOUCH_NONE || mTouchRow == null || mTouchRow.mMenuWidth == 0) {
            return false;
        }
        float dx = event.getX() - mDownX;
        float dy = event.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop) {
            mTouchState = TOUCH_SCROLL;
            return false;
        }
        if (Math.abs(dx) <= mTouchSlop) {
            return false;
        }
        mTouchState = TOUCH_SWIPE;
        mStartOffset = mTouchRow.getOffset();
        getParent().requestDisallowInterceptTouchEvent(true);
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onSwipeStart(mTouchPosition);
        }
        return true;
    }

    void onMenuButtonClick(MenuRow row, int index) {
        boolean keepOpen = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(row.mPosition, row.mMenu, index);
        if (!keepOpen) {
            row.close(true);
            if (mOpenRow == row) {
                mOpenRow = null;
            }
        }
    }

    /** A row: the adapter's view with the menu buttons laid out just beyond its right edge. */
    static class MenuRow extends ViewGroup {
        final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        final int mMenuWidth;
        View mContent;
        int mPosition;
        boolean mOpen;

        MenuRow(final SwipeMenuListView listView, View content, SwipeMenu menu) {
            super(listView.getContext());
            mMenu = menu;
            mMenuView = new LinearLayout(getContext());
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            int menuWidth = 0;
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                // Each button shows only its title and background in this stub, unlike the
                // library, whose buttons can also show the item's icon.
                TextView button = new TextView(getContext());
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setGravity(Gravity.CENTER);
                button.setBackgroundDrawable(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listView.onMenuButtonClick(MenuRow.this, index);
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            mMenuWidth = menuWidth;
            addView(mMenuView);
            setContent(content);
        }

        void setContent(View content) {
            if (content == mContent) {
                return;
            }
            if (mContent != null) {
                removeView(mContent);
            }
            mContent = content;
            addView(content, 0);
        }

        int getOffset() {
            return (int) -mContent.getTranslationX();
        }

        void setOffset(int offset) {
            offset = Math.max(0, Math.min(mMenuWidth, offset));
            mContent.animate().cancel();
            mMenuView.animate().cancel();
            mContent.setTranslationX(-offset);
            mMenuView.setTranslationX(-offset);
        }

        void open() {
            mOpen = true;
            mContent.animate().translationX(-mMenuWidth);
            mMenuView.animate().translationX(-mMenuWidth);
        }

        void close(boolean animate) {
            mOpen = false;
            if (animate) {
                mContent.animate().translationX(0);
                mMenuView.animate().translationX(0);
            } else {
                setOffset(0);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? mContent.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
            int height = mContent.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
            mMenuView.layout(r - l, 0, r - l + mMenuWidth, b - t);
        }
    }

    /** Wraps each of the adapter's views in a MenuRow; a recycled row is closed and its content rebound. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.close(false);
                row.setContent(mAdapter.getView(position, row.mContent, parent));
            } else {
                // This menu gets no view type, unlike the library, which stores the row's view
                // type on the menu so the creator can build a different menu for each type.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(SwipeMenuListView.this, mAdapter.getView(position, null, parent), menu);
            }
            row.mPosition = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
