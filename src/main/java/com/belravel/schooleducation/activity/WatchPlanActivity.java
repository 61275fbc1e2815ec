/*
 * Duty plan screen that switches between two layout-declared fragments and gates its actions on
 * permission strings. onCreate inflates the layout and binds the views. It shows the header add
 * button and the statistics button only for matching permissions, then calls init. init applies an
 * optional title extra, looks up both fragments and shows the person fragment first. The two tab
 * clicks swap which fragment is visible, and the header button and statistics button open other
 * screens through ActivityNav.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.WatchAllFragment;
import com.belravel.schooleducation.fragment.WatchPersonFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;

/**
 * 值班计划页面
 */
public class WatchPlanActivity extends BaseActivity {

	/**值班统计按钮*/
	@Bind(R.id.btn_watch_plan_tongji)
	Button btnWatchPlanTongji;
	
	/**
	 * Both are filled in init and must be non-null before showPerson or showAll builds a
	 * transaction.
	 */
	WatchPersonFragment mWatchPersonFragment;
	WatchAllFragment mWatchAllFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_watch_plan);
		// Must follow setContentView so the bound ids exist in the inflated layout.
		ButterKnife.bind(this);
		setHeaderBackBtn();
		// The empty title stays unless init finds a non-blank "title" extra.
		setHeaderTitle("");
		if (getAppHelper().getPermissionList().contains(
				"schoolinfo:arrangementDuty:add"))// ablak值班安排的权限
			setHeaderRightBtn(R.drawable.ic_add_norml);

		// gone rather than hidden, so the button takes no layout space without the count
		// permission.
		if (getAppHelper().getPermissionList().contains(
				"schoolinfo:arrangementDuty:count"))// 值班统计的权限
			ViewUtils.visible(btnWatchPlanTongji);
		else
			ViewUtils.gone(btnWatchPlanTongji);
		init();
	}
	void init(){
		String headerTitle =  getIntent().getStringExtra("title");
		if(MyTextUtils.isNotBlank(headerTitle))
			setHeaderTitle(headerTitle);
		// The casts require the layout ids to hold these fragment types; otherwise a
		// ClassCastException is thrown.
		mWatchPersonFragment = (WatchPersonFragment) getSupportFragmentManager().findFragmentById(R.id.watch_person_fragment);
		mWatchAllFragment = (WatchAllFragment) getSupportFragmentManager().findFragmentById(R.id.watch_all_fragment);
		
		showPerson();
	}
	@OnClick(R.id.watch_person)
	void toPerson(){
		showPerson();
	}
	
	@OnClick(R.id.watch_all)
	void toAll(){
		showAll();
	}
	
	/**
	 * Show and hide go in one transaction, so the swap applies together once the asynchronous
	 * commit runs.
	 */
	void showPerson(){
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.show(mWatchPersonFragment);
		fragmentTransaction.hide(mWatchAllFragment);
		fragmentTransaction.commit();
	}
	
	void showAll(){
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(mWatchPersonFragment);
		fragmentTransaction.show(mWatchAllFragment);
		fragmentTransaction.commit();
	}

	/**
	 * ablak值班安排
	 */
	@OnClick(com.belravel.schooleducation.R.id.header_right_btn)
	void toAblak() {
		ActivityNav.startWatchPlanCreate(mActivity);
	}
	/**
	 * 值班统计
	 */
	@OnClick(R.id.btn_watch_plan_tongji)
	void towatchstatistics(){
		ActivityNav.startWatchPlanStatistics(mActivity);
	}
}
