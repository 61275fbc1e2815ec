/*
 * Opens the share list for one user: it reads the uid extra, replaces the launch intent with one
 * that holds only fileParentId "0", and adds a CloudPlateFielFriendShareListFragment for root
 * folder "0" and that uid. The uid has to be read before setIntent, because the new intent no
 * longer carries the original extras.
 */
package com.belravel.schooleducation.activity.cloud;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.cloud.CloudPlateFielFriendShareListFragment;
import com.belravel.schooleducation.util.FragmentUtil;

/**
 * 云盘文件分享列表
 */
public class CloudPlateFileFriendShareListActivity extends BaseActivity {
    String uid;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudplate_file_friend_share_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("分享列表");
        init();
    }

    void init(){
       uid= getIntent().getStringExtra("uid");
        Intent intent=new Intent();
        intent.putExtra("fileParentId", "0");
        setIntent(intent);
        FragmentUtil.addFragment(mActivity, CloudPlateFielFriendShareListFragment.newInstance("0",uid), R.id.cloudPlate_friend_share_fragment_container);
    }
}
