/*
 * Draws an index bar of section labels along the list's right edge and maps touches on it to list
 * positions. An inner IndexScroller holds the bar geometry, the labels taken from the adapter's
 * SectionIndexer and the touch state. The list forwards setAdapter, size changes, drawing and
 * touches to it only while it exists. Enabling fast scroll creates it and widens the right padding
 * by the strip width; disabling removes that padding again. A down on the bar is intercepted from
 * child rows, and later moves keep jumping until the finger lifts.
 */
package com.belravel.schooleducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.WrapperListAdapter;

/**
 * A ListView with an A-Z index bar along its right edge (after setFastScrollEnabled(true)). The
 * bar takes its letters from the adapter's SectionIndexer; touching or dragging over a letter jumps
 * to getPositionForSection of it. The bar has its own strip right of the rows and only touches
 * that start on it are taken, so the rows and their buttons keep their clicks.
 */
public class IndexableListView extends ListView {

    /**
     * Null while the index bar is off, so each override checks it before forwarding.
     */
    private IndexScroller mScroller;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        if (enabled) {
            // Only the first enable builds the scroller and adds padding, so repeated calls do not
            // stack padding.
            if (mScroller == null) {
                mScroller = new IndexScroller();
                // getAdapter may be null or lack a SectionIndexer here; then the bar has no
                // sections and neither draws nor takes touches until setAdapter supplies one.
                mScroller.setAdapter(getAdapter());
                // Before the first layout the size is 0x0, giving an empty bar rect that draw
                // skips until onSizeChanged sets the real one.
                mScroller.onSizeChanged(getWidth(), getHeight());
                // The rows end left of the bar, so the buttons at their right end stay clickable.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + mScroller.getStripWidth(), getPaddingBottom());
            }
        } else if (mScroller != null) {
            // The exact strip width added on enable is removed before the scroller is dropped.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() - mScroller.getStripWidth(), getPaddingBottom());
            mScroller = null;
        }
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (mScroller != null) {
            // Section labels are read only here, so changes to the indexer's sections show up only
            // after another setAdapter.
            mScroller.setAdapter(adapter);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The bar is painted after the list, so it sits above the rows.
        super.draw(canvas);
        if (mScroller != null) {
            mScroller.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming a DOWN that lands in the bar keeps a child row from taking the gesture; every
        // other event goes through ListView's normal logic.
        if (mScroller != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && mScroller.contains(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scroller looks at every event first, and ListView handles whatever it does not take.
        if (mScroller != null && mScroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mScroller != null) {
            mScroller.onSizeChanged(w, h);
        }
    }

    /**
     * Paints the index bar and turns touches on it into list positions.
     */
    private class IndexScroller {
        private final float mDensity = getResources().getDisplayMetrics().density;
        /**
         * Sizes are in dp scaled by density; for example, at density 2 the bar is 40 px wide with
         * 8 px margins and the preview box is 120 px.
         */
        private final float mBarWidth = 20 * mDensity;
        private final float mMargin = 4 * mDensity;
        private final float mPreviewSize = 60 * mDensity;
        private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mBarRect = new RectF();
        private SectionIndexer mIndexer;
        private String[] mSections;
        private int mCurrentSection = -1;
        private boolean mIndexing;

        IndexScroller() {
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setAdapter(ListAdapter adapter) {
            // A header or footer wrapper is unwrapped so the inner adapter's indexer is found.
            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof SectionIndexer) {
                mIndexer = (SectionIndexer) adapter;
                Object[] sections = mIndexer.getSections();
                mSections = new String[sections.length];
                for (int i = 0; i < sections.length; i++) {
                    // Labels are fixed at this point as the string form of each section object.
                    mSections[i] = String.valueOf(sections[i]);
                }
            } else {
                mIndexer = null;
                mSections = null;
            }
        }

        /**
         * The width the bar and its margins take at the right edge.
         */
        int getStripWidth() {
            // For example, at density 2 this is 40 + 2*8 = 56 px, the padding added and removed by
            // setFastScrollEnabled.
            return (int) (mBarWidth + 2 * mMargin);
        }

        void onSizeChanged(int w, int h) {
            // The bar hugs the right edge, inset by the margin on every side; for example, a
            // 1080x1920 view at density 2 gives left 1032, top 8, right 1072 and bottom 1912.
            mBarRect.set(w - mMargin - mBarWidth, mMargin, w - mMargin, h - mMargin);
        }

        boolean contains(float x, float y) {
            // With no sections there is no bar, so touches fall through to the list.
            return mSections != null && mSections.length > 0 && mBarRect.contains(x, y);
        }

        void draw(Canvas canvas) {
            // Drawing is skipped when there are no labels or before the view has a real height.
            if (mSections == null || mSections.length == 0 || mBarRect.height() <= 0) {
                return;
            }
            // The bar darkens while a touch is indexing.
            mBarPaint.setColor(mIndexing ? 0x99000000 : 0x40000000);
            canvas.drawRoundRect(mBarRect, mBarWidth / 2, mBarWidth / 2, mBarPaint);
            // Each label gets an equal slice, and the text is 12 dp or 80% of a slice, whichever
            // is smaller. For example, a 1904 px bar with 26 labels gives slices of about 73 px,
            // so text is 24 px at density 2.
            float sectionHeight = mBarRect.height() / mSections.length;
            mTextPaint.setTextSize(Math.min(12 * mDensity, sectionHeight * 0.8f));
            for (int i = 0; i < mSections.length; i++) {
                // Because ascent is negative, this baseline puts the middle of the glyphs at the
                // middle of the slice.
                float baseline = mBarRect.top + sectionHeight * i
                        + (sectionHeight - mTextPaint.ascent() - mTextPaint.descent()) / 2;
                canvas.drawText(mSections[i], mBarRect.centerX(), baseline, mTextPaint);
            }
            // The preview appears only during a touch that has picked a section.
            if (mIndexing && mCurrentSection >= 0) {
                // The preview is a square of mPreviewSize centred in the whole list view, not
                // beside the bar.
                float left = (getWidth() - mPreviewSize) / 2;
                float top = (getHeight() - mPreviewSize) / 2;
                RectF preview = new RectF(left, top, left + mPreviewSize, top + mPreviewSize);
                mBarPaint.setColor(0x99000000);
                canvas.drawRoundRect(preview, 5 * mDensity, 5 * mDensity, mBarPaint);
                // The bar's text size is put back after the preview label is drawn at half the box
                // size.
                float textSize = mTextPaint.getTextSize();
                mTextPaint.setTextSize(mPreviewSize / 2);
                canvas.drawText(mSections[mCurrentSection], preview.centerX(),
                        preview.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                mTextPaint.setTextSize(textSize);
            }
        }

        boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A down outside the bar returns false, so the list treats it as a normal
                    // touch.
                    if (contains(ev.getX(), ev.getY())) {
                        mIndexing = true;
                        jumpTo(ev.getY());
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Moves count only after a down that began on the bar, and the finger may then
                    // leave the bar and keep indexing.
                    if (mIndexing) {
                        jumpTo(ev.getY());
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mIndexing) {
                        // Lifting or cancelling ends indexing and clears the section, so the next
                        // draw shows no preview and a lighter bar.
                        mIndexing = false;
                        mCurrentSection = -1;
                        invalidate();
                        return true;
                    }
                    return false;
                default:
                    // Any other action, such as an extra pointer, is consumed only while indexing.
                    return mIndexing;
            }
        }

        private void jumpTo(float y) {
            // Maps y to a slice index; for example, with top 8, height 1904 and 26 sections, y 400
            // gives 392/73.2 = 5. Points above or below the bar are clamped to the first or last
            // section.
            int section = (int) ((y - mBarRect.top) / (mBarRect.height() / mSections.length));
            section = Math.max(0, Math.min(section, mSections.length - 1));
            mCurrentSection = section;
            // Header views shift adapter positions within the list, so their count is added before
            // setSelection.
            setSelection(mIndexer.getPositionForSection(section) + getHeaderViewsCount());
            invalidate();
        }
    }
}
