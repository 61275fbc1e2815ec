/*
 * Shows a list of people, by name only, in one pane. onCreateView inflates the pane and creates
 * the adapter, and the owning activity later hands the people to notifyData. notifyData must come
 * after onCreateView, since the adapter and list exist only from then.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.LookPersonInfo;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

/**
 * One pane of the 已查看/未查看 lists: the activity hands it the people with notifyData.
 */
public class LookedPeopleFragment extends Fragment {

    ListView mDataListView;

    QuickAdapter<LookPersonInfo> mDataQuickAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public LookedPeopleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_looked_people, container, false);
        // Two panes sit in one activity, so the list is taken from this pane's own view.
        mDataListView = (ListView) rootView.findViewById(R.id.data_list_view);
        initDataAdapter();
        return rootView;
    }

    /**
     * Each row binds only the person's name.
     */
    void initDataAdapter() {
        mDataQuickAdapter = new QuickAdapter<LookPersonInfo>(getActivity(), R.layout.looked_people_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, LookPersonInfo item) {
                helper.setText(R.id.name_text, item.name);
            }
        };
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    /**
     * Replaces rather than appends, so passing an empty list clears the pane.
     */
    public void notifyData(List<LookPersonInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
