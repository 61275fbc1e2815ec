// Stand-in for Android-SlideExpandableListView (com.tjerkw.slideexpandable.library), which no registry serves:
// a ListView whose rows each hold a toggle (@id/expandable_toggle_button) and a hidden action bar
// (@id/expandable), both from the app's resources. A toggle click opens that row's bar and closes the one
// open before; a click on one of the listed action buttons calls the OnActionClickListener with the row,
// the button and the adapter position. A change of the adapter's data closes the open bar.
package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.belravel.schooleducation.R;

public class ActionSlideExpandableListView extends ListView {

    public interface OnActionClickListener {
        void onClick(View itemView, View clickedView, int position);
    }

    private OnActionClickListener mActionListener;
    private int[] mActionButtonIds = new int[0];
    private int mOpenPosition = -1;
    private View mOpenExpandable;

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
        mActionListener = listener;
        mActionButtonIds = buttonIds;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenPosition = -1;
        mOpenExpandable = null;
        super.setAdapter(adapter == null ? null : new ExpandableAdapter(adapter));
    }

    private void bindRow(final View row, final int position) {
        final View toggle = row.findViewById(R.id.expandable_toggle_button);
        final View expandable = row.findViewById(R.id.expandable);
        if (toggle != null && expandable != null) {
            expandable.setVisibility(position == mOpenPosition ? VISIBLE : GONE);
            if (position == mOpenPosition) {
                mOpenExpandable = expandable;
            }
            toggle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOpenExpandable != null) {
                        mOpenExpandable.setVisibility(GONE);
                    }
                    if (mOpenPosition == position) {
                        mOpenPosition = -1;
                        mOpenExpandable = null;
                    } else {
                        // Shows the action bar at once by visibility alone, where the
                        // SlideExpandableListView library slides it open and shut with an
                        // animation.
                        expandable.setVisibility(VISIBLE);
                        mOpenPosition = position;
                        mOpenExpandable = expandable;
                    }
                }
            });
        }
        for (int id : mActionButtonIds) {
            View button = row.findViewById(id);
            if (button != null) {
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (mActionListener != null) {
                            mActionListener.onClick(row, clicked, position);
                        }
                    }
                });
            }
        }
    }

    private class ExpandableAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;
        private final DataSetObserver mCloseObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                mOpenPosition = -1;
                mOpenExpandable = null;
            }
        };

        ExpandableAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = mAdapter.getView(position, convertView, parent);
            bindRow(row, position);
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
            mAdapter.registerDataSetObserver(mCloseObserver);
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
            mAdapter.unregisterDataSetObserver(mCloseObserver);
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
