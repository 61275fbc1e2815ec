package com.belravel.schooleducation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.CountCallback;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avoscloud.chat.service.AddRequestManager;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.belravel.schooleducation.fragment.ContactFragment;
import com.belravel.schooleducation.fragment.HomeFragment;
import com.belravel.schooleducation.fragment.MsgFragment;
import com.belravel.schooleducation.fragment.MyFragment;
import com.belravel.schooleducation.push.PushEnum;
import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.webapi.HomeWebService;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.GetUserPermissionTask;
import com.belravel.schooleducation.webapi.task.HomeListTask;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class HomeActivity extends BaseActivity  implements ChatManager.ConnectionListener{
  @Bind(R.id.main_home_btn) RadioButton mainHomeBtn;
  @Bind(R.id.main_msg_btn) RadioButton mainMsgBtn;
  @Bind(R.id.main_contact_btn) RadioButton mainContactBtn;
  @Bind(R.id.main_my_btn) RadioButton mainMyBtn;
  @Bind(R.id.home_layout) RelativeLayout homeLayout;
  HomeFragment mHomeFragment;
  MsgFragment mMsgFragment;
  ContactFragment mContactFragment;
  MyFragment mMyFragment;

  @Bind(R.id.home_badge) BadgeView homeBadge;
  @Bind(R.id.msg_badge) BadgeView msgBadge;
  @Bind(R.id.contact_badge) BadgeView contactBadge;

  int homeCount;
  int contactCount;

  private final BroadcastReceiver mBroadcastReceiverListener = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        PushEnum pushEnum = PushEnum.valueOf(PushEnum.class, intent.getStringExtra("module"));
        switch (pushEnum) {
          case DOCUMENT:
            requestData();
            mHomeFragment.requestData();
            break;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_act);
    UmengUpdateAgent.update(this);
    UmengUpdateAgent.setUpdateOnlyWifi(false);
    ButterKnife.bind(this);
    init();
  }

  void init(){
    homeBadge.hide();
    msgBadge.hide();
    contactBadge.hide();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.belravel.android.schooleducation.notification.BROADCAST_ACTION_GET_MESSAGE");
    LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext()).registerReceiver(mBroadcastReceiverListener,
        new IntentFilter(intentFilter));

    mHomeFragment=(HomeFragment)getSupportFragmentManager().findFragmentById(R.id.home_fragment);
    mMsgFragment=(MsgFragment)getSupportFragmentManager().findFragmentById(R.id.msg_fragment);
    mContactFragment=(ContactFragment)getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
    mMyFragment=(MyFragment)getSupportFragmentManager().findFragmentById(R.id.my_fragment);
    showHome();
    requestPermission();
  }

  @Override
  protected void onResume() {
    super.onResume();
    requestData();
    MobclickAgent.onResume(this);
  }
  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }


  @OnClick(R.id.main_home_btn) void toHome(){
    showHome();
  }
  @OnClick(R.id.main_msg_btn) void toMsg(){
    showMsg();
  }
  @OnClick(R.id.main_contact_btn) void toContact(){
    showContact();
  }
  @OnClick(R.id.main_my_btn) void toMy(){
    showMy();
  }


  void showHome(){
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.show(mHomeFragment);
    transaction.hide(mMsgFragment);
    transaction.hide(mContactFragment);
    transaction.hide(mMyFragment);
    transaction.commit();
  }
  public void showMsg(){
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.hide(mHomeFragment);
    transaction.show(mMsgFragment);
    transaction.hide(mContactFragment);
    transaction.hide(mMyFragment);
    transaction.commit();
  }
  public void showContact(){
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.hide(mHomeFragment);
    transaction.hide(mMsgFragment);
    transaction.show(mContactFragment);
    transaction.hide(mMyFragment);
    transaction.commit();
  }
  void showMy(){
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.hide(mHomeFragment);
    transaction.hide(mMsgFragment);
    transaction.hide(mContactFragment);
    transaction.show(mMyFragment);
    transaction.commit();
  }
  void showMore(){
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.hide(mHomeFragment);
    transaction.hide(mMsgFragment);
    transaction.hide(mContactFragment);
    transaction.hide(mMyFragment);
    transaction.commit();
  }

  private long mExitTime = 0;
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if ((System.currentTimeMillis() - mExitTime) > 2000) {
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        mExitTime = System.currentTimeMillis();
      } else {
        finish();
        System.exit(0);
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  void requestData(){
    HomeWebService.getInstance().queryHomeList(true, new MyAppServerTaskCallback<HomeListTask.QueryParams, HomeListTask.BodyJO, HomeListTask.ResJO>() {
      @Override public void onSuccess(HomeListTask.QueryParams queryParams, HomeListTask.BodyJO bodyJO, HomeListTask.ResJO resJO) {
        if(resJO.result!=null){
          homeCount=Integer.parseInt(resJO.result.count);
          if(homeCount>0){
            homeBadge.setText(String.valueOf(homeCount));
            homeBadge.show();
          }else{
            homeBadge.hide();
          }
          contactCount=Integer.parseInt(resJO.result.group);
          if(contactCount>0){
            contactBadge.setText(String.valueOf(contactCount));
            contactBadge.show();
          }else{
            contactBadge.hide();
          }
        }
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onFailure(
          HomeListTask.QueryParams queryParams,
          HomeListTask.BodyJO bodyJO,
          HomeListTask.ResJO resJO) {

      }
    });
    AddRequestManager.getInstance().countUnreadRequests(new CountCallback() {
      @Override public void done(int i, AVException e) {
        if(i>0){
          msgBadge.setText(String.valueOf(i));
          msgBadge.show();
        }else{
          msgBadge.hide();
        }
      }
    });
  }
  void requestPermission(){
    UserWebService.getInstance().getUserPermission(true, new MyAppServerTaskCallback<GetUserPermissionTask.QueryParams, GetUserPermissionTask.BodyJO, GetUserPermissionTask.ResJO>() {
      @Override public void onSuccess(
          GetUserPermissionTask.QueryParams queryParams,
          GetUserPermissionTask.BodyJO bodyJO,
          GetUserPermissionTask.ResJO resJO) {
        getAppHelper().setPermissionList(resJO.result.permissionList);
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onFailure(
          GetUserPermissionTask.QueryParams queryParams,
          GetUserPermissionTask.BodyJO bodyJO,
          GetUserPermissionTask.ResJO resJO) {

      }
    });
  }

  @Override
  public void onConnectionChanged(boolean connect) {
    if (!connect) {
      ChatManager chatManager = ChatManager.getInstance();
      chatManager.setupManagerWithUserId(getAppHelper().getUserId());
      chatManager.openClient(new AVIMClientCallback() {
        @Override
        public void done(AVIMClient avimClient, AVIMException e) {
          if (e != null) {
            LogUtils.logException(e);
          }
        }
      });
    }
  }
}
