/*
 * Shows a list of contact entries, each row giving an entry's title and intro. onCreate sets the
 * layout, binds views with ButterKnife, sets the header and then calls init. init must build the
 * adapter before requestData runs, because notifyData pushes rows into mDataQuickAdapter.
 * requestData does no network call: it builds three fixed SearchContactsInfo entries in memory and
 * hands them to notifyData.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.SearchContactsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索通讯录
 */
public class SearchContactsActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Created once in initDataAdapter, which onCreate calls through init; notifyData assumes it is
     * already non-null.
     */
    QuickAdapter<SearchContactsInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        // Must follow setContentView so that data_list_view exists, and must precede init, which
        // uses mDataListView.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通讯录");
        init();
    }

    void init() {
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        // The null check keeps a single adapter if this runs again, while the ListView is still
        // re-attached each time.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<SearchContactsInfo>(mActivity, R.layout.item_search_contacts) {
                @Override
                protected void convert(BaseAdapterHelper helper, SearchContactsInfo item) {
                    helper.setText(R.id.title_text, item.searchcontactsTitle);
                    helper.setText(R.id.content_text, item.searchcontactsIntro);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Builds the three entries locally, so the screen always starts with the same three rows.
     */
    void requestData() {
        List<SearchContactsInfo> resultList = new ArrayList<>();

        SearchContactsInfo searchContactsInfo = new SearchContactsInfo();
        searchContactsInfo.searchcontactsTitle = "张三";
        searchContactsInfo.searchcontactsIntro = "所在地址:示例学校高一班群";
        resultList.add(searchContactsInfo);

        searchContactsInfo = new SearchContactsInfo();
        searchContactsInfo.searchcontactsTitle = "张飞";
        searchContactsInfo.searchcontactsIntro = "所在地址:示例学校高一班群";
        resultList.add(searchContactsInfo);

        searchContactsInfo = new SearchContactsInfo();
        searchContactsInfo.searchcontactsTitle = "王五";
        searchContactsInfo.searchcontactsIntro = "所在地址:示例学校高一班群";
        resultList.add(searchContactsInfo);

        notifyData(resultList);
    }

    void notifyData(List<SearchContactsInfo> resultList) {
        // The adapter's rows are replaced by resultList rather than added to it, so after
        // requestData the list holds exactly the three entries.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
