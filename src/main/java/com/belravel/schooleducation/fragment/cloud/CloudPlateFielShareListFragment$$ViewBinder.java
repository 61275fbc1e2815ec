/*
 * Looks up the file list and main layout views by id in the given source and casts them into the
 * target fragment's fields; unbind nulls both fields again.
 */
package com.belravel.schooleducation.fragment.cloud;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

public class CloudPlateFielShareListFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.cloud.CloudPlateFielShareListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is not in the layout,
        // so any layout bound here must contain both views.
        view = finder.findRequiredView(source, R.id.file_list, "field 'mFileList'");
        target.mFileList = finder.castView(view, R.id.file_list, "field 'mFileList'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    }

    @Override public void unbind(T target) {
        target.mFileList = null;
        target.mMainLayout = null;
    }
}
