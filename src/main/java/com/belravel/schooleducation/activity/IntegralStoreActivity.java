/*
 * Shows a pull-to-refresh list of store entries fetched page by page from IntegralStoreWebService.
 * onCreate binds the views and calls init, which installs the adapter and asks for page 1. A top
 * pull reloads page 1 and a bottom pull asks for the next page. mPageIndex is the shared state:
 * the gestures move it before each request, the failure callbacks step it back, and notifyData
 * reads it to choose between replacing and appending rows.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.IntegralStoreInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.IntegralStoreWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.IntegralStoreTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 积分商城
 */
public class IntegralStoreActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

	@Bind(R.id.swipyrefreshlayout)
	SwipyRefreshLayout mSwipyrefreshlayout;

	@Bind(R.id.data_list_view)
	ListView mDataListView;

	/**
	 * Set to 1 by the first load, then moved by pull gestures and failure callbacks; requestData
	 * never sets it.
	 */
	int mPageIndex;

	QuickAdapter<IntegralStoreInfo> mDataQuickAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_store);
		// Binding must follow setContentView because it looks the ids up in the content just set,
		// and init relies on the fields it fills.
		ButterKnife.bind(this);
		setHeaderBackBtn();
		setHeaderTitle("积分商城");
		init();
	}

	void init() {
		mSwipyrefreshlayout.setOnRefreshListener(this);
		initDataAdapter();
		// The first load asks for page 1 and records it in mPageIndex.
		mPageIndex = 1;
		requestData(mPageIndex);
	}

	void initDataAdapter() {
		// The null check keeps one adapter for the activity's life, so a second call reuses the
		// rows already loaded instead of starting empty.
		if (mDataQuickAdapter == null) {
			mDataQuickAdapter = new QuickAdapter<IntegralStoreInfo>(mActivity, R.layout.item_integral_store) {
				@Override
				protected void convert(BaseAdapterHelper helper, IntegralStoreInfo item) {
					// Called for each row as it is shown, with the IntegralStoreInfo at that
					// position.
					helper.setText(R.id.title_text,item.integralstoreTitle);
					helper.setText(R.id.integral_text,item.integralstoreIntegral);//设置积分
				}
			};
		}

		mDataListView.setAdapter(mDataQuickAdapter);

		mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Every row opens the same exchange screen, because neither the position nor the
				// item is passed on.
				ActivityNav.startIntegralExchange(mActivity);
			}
		});
	}


	void requestData(int pageIndex) {
		// None of the callbacks checks which page the reply was for, so notifyData and the
		// decrement act on whatever mPageIndex holds when the reply arrives.
		IntegralStoreWebService.getInstance().queryIntegralStore(true, pageIndex, new MyAppServerTaskCallback<IntegralStoreTask.QueryParams, IntegralStoreTask.BodyJO, IntegralStoreTask.ResJO>() {

			@Override
			public void onSuccess(IntegralStoreTask.QueryParams queryParams, IntegralStoreTask.BodyJO bodyJO, IntegralStoreTask.ResJO resJO) {
				hideRefreshBtn();
				notifyData(resJO.result);
			}

			@Override
			public void onFailure(IntegralStoreTask.QueryParams queryParams, IntegralStoreTask.BodyJO bodyJO, IntegralStoreTask.ResJO resJO) {
				hideRefreshBtn();
				// Stepping back undoes the bottom pull's increment: a pull from page 2 to 3 that
				// fails leaves 2, so the next bottom pull asks for 3 again.
				mPageIndex--;
			}

			@Override
			public void onError(Throwable throwable) {
				hideRefreshBtn();
				mPageIndex--;
			}
		});
	}

	/**
	 * Replaces the whole list for page 1 and appends the page just fetched after a bottom pull.
	 */
	void notifyData(List<IntegralStoreInfo> resultList) {

		// The test is greater than 1, so a value of 1 or lower replaces the rows.
		if (mPageIndex > 1) {
			mDataQuickAdapter.addAll(resultList);
		} else {
			mDataQuickAdapter.replaceAll(resultList);
		}
		mDataQuickAdapter.notifyDataSetChanged();

	}

	@OnClick(R.id.btnRight)
	void toIntegralList() {
		ActivityNav.startIntegralList(mActivity);
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
		Log.d("MainActivity", "Refresh triggered at " + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
		if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
			// A top pull always restarts at page 1, so on success notifyData rebuilds the list
			// with replaceAll.
			mPageIndex = 1;
			requestData(mPageIndex);
		} else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
			mPageIndex++;
			requestData(mPageIndex);
		}
	}

	/**
	 * Called from every request callback, so the spinner stops one second after a load ends.
	 */
	void hideRefreshBtn() {

		// The delay comes from AppConstans.REFRESH_HIDE_DELAYMILLIS, and each callback posts its
		// own hide. The Handler runs the runnable on the looper of the thread that created it, and
		// runOnUiThread then moves the view call to the main thread.
		new Handler().postDelayed(
				new Runnable() {
					public void run() {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mSwipyrefreshlayout.setRefreshing(false);
							}
						});
					}
				}, AppConstans.REFRESH_HIDE_DELAYMILLIS);
	}
}
