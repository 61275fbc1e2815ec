/*
 * A plain support Fragment that inflates a list layout. Once the activity exists, init finds the
 * list view and then calls initDataAdapter and requestData in that order.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DocumentInfo;

import java.util.List;

public class NoLookedPeopleFragment extends Fragment {

    ListView mDataListView;

    public NoLookedPeopleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_looked_people, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        init();
    }

    void init() {
        // The lookup goes through the activity and not the fragment's root view, so it returns the
        // first data_list_view found anywhere in the activity's view hierarchy.
        mDataListView = (ListView) getActivity().findViewById(R.id.data_list_view);

        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
    }

    void requestData() {
    }

    void notifyData(List<DocumentInfo> resultList) {
    }


}
