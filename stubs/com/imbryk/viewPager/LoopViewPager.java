// Stand-in for the LoopingViewPager library (com.imbryk.viewPager.LoopViewPager), which no registry serves:
// a ViewPager that pages endlessly. The adapter is wrapped with one extra page at each end (the last page
// before the first, the first after the last); on settling on an extra page the pager jumps to its twin.
// Callers see the real adapter, real positions and real page-change positions. A Fragment(State)PagerAdapter
// is handed the looped position (so each page gets its own fragment) and maps it with toRealPosition itself.
package com.imbryk.viewPager;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LoopViewPager extends ViewPager {
    private LoopPagerAdapterWrapper mWrapper;
    private OnPageChangeListener mOuterListener;
    private int mPreviousRealPosition = -1;

    private final OnPageChangeListener mLoopListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mOuterListener != null && mWrapper != null) {
                // Forwards the offset unchanged even when scrolling from the last real page onto
                // the first, whereas LoopViewPager reports offset 0 on the last page and switches
                // to page 0 once the offset passes one half.
                mOuterListener.onPageScrolled(mWrapper.toRealPosition(position), positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = mWrapper == null ? position : mWrapper.toRealPosition(position);
            if (realPosition != mPreviousRealPosition) {
                mPreviousRealPosition = realPosition;
                if (mOuterListener != null) {
                    mOuterListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_IDLE && mWrapper != null) {
                int position = LoopViewPager.super.getCurrentItem();
                if (position == 0 || position == mWrapper.getCount() - 1) {
                    LoopViewPager.super.setCurrentItem(mWrapper.toRealPosition(position) + 1, false);
                }
            }
            if (mOuterListener != null) {
                mOuterListener.onPageScrollStateChanged(state);
            }
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(mLoopListener);
    }

    /** Maps a looped position (0..count+1) to the real one (0..count-1). */
    public static int toRealPosition(int position, int count) {
        return ((position - 1) % count + count) % count;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mWrapper = adapter == null ? null : new LoopPagerAdapterWrapper(adapter);
        mPreviousRealPosition = -1;
        super.setAdapter(mWrapper);
        super.setCurrentItem(mWrapper != null && mWrapper.getCount() > 0 ? 1 : 0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return mWrapper == null ? null : mWrapper.mAdapter;
    }

    @Override
    public int getCurrentItem() {
        return mWrapper == null ? super.getCurrentItem() : mWrapper.toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mWrapper == null ? item : item + 1);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mWrapper == null ? item : item + 1, smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOuterListener = listener;
    }

    private static class LoopPagerAdapterWrapper extends PagerAdapter {
        final PagerAdapter mAdapter;

        LoopPagerAdapterWrapper(PagerAdapter adapter) {
            mAdapter = adapter;
        }

        int toRealPosition(int position) {
            int count = mAdapter.getCount();
            return count == 0 ? 0 : LoopViewPager.toRealPosition(position, count);
        }

        /** The position handed to the real adapter: looped for fragment adapters, real for the others. */
        private int toInnerPosition(int position) {
            boolean fragments = mAdapter instanceof FragmentPagerAdapter
                    || mAdapter instanceof FragmentStatePagerAdapter;
            return fragments ? position : toRealPosition(position);
        }

        @Override
        public int getCount() {
            int count = mAdapter.getCount();
            return count == 0 ? 0 : count + 2;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mAdapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mAdapter.instantiateItem(container, toInnerPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAdapter.destroyItem(container, toInnerPosition(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mAdapter.setPrimaryItem(container, toInnerPosition(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            return mAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mAdapter.restoreState(state, loader);
        }
    }
}
