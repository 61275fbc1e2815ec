/*
 * Opens the share list: it sets a back button and the share-list title, then adds a
 * CloudPlateFielShareListFragment for root folder "0" to its container. init replaces the launch
 * intent with one that holds only fileParentId "0", so any extras the activity was started with
 * can no longer be read afterwards.
 */
package com.belravel.schooleducation.activity.cloud;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.cloud.CloudPlateFielShareListFragment;
import com.belravel.schooleducation.util.FragmentUtil;

/**
 * 云盘文件分享列表
 */
public class CloudPlateFileShareListActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudplate_file_share_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("分享列表");
        init();
    }

    void init(){
        Intent intent=new Intent();
        intent.putExtra("fileParentId", "0");
        setIntent(intent);
        FragmentUtil.addFragment(mActivity, CloudPlateFielShareListFragment.newInstance("0"), R.id.cloudPlate_share_fragment_container);
    }
}
