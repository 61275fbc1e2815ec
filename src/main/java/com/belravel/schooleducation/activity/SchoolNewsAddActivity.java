/*
 * Lets the user pick images for a school news item and shows them in a grid. The grid data is
 * mImagePaths followed by one "add_pic_ico" marker, and notifyData rebuilds it that way after
 * every change. The marker cell's add button opens the image chooser, and onActivityResult
 * replaces mImagePaths with the returned list. Each image cell shows its local file and has a
 * delete button that removes its path and rebuilds the grid.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.galleno.imagechooser.ui.ImageBrowseActivity;

import java.util.ArrayList;

/**
 * 校园资讯
 */
public class SchoolNewsAddActivity extends BaseActivity {

    @Bind(R.id.noScrollgridview)
    GridView mImagesGv;
    QuickAdapter<String> mDataQuickAdapter;
    /**
     * Paths of the chosen images, without the marker; notifyData appends the marker only to the
     * adapter.
     */
    ArrayList<String> mImagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_news_add);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("");

        init();
    }


    void init() {
        initDataAdapter();
        notifyData(mImagePaths);
        requestData();
    }


    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<String>(mActivity, R.layout.item_add_image_two) {
                @Override
                protected void convert(BaseAdapterHelper helper, final String item) {
                    // The marker string appended by notifyData selects the add layout; any other
                    // string is treated as a local file path.
                    if (item.equals("add_pic_ico")) {
                        helper.setVisible(R.id.add_layout, true);
                        helper.setVisible(R.id.pic_layout, false);
                        //还没选过照片
                        helper.setOnClickListener(R.id.add_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityNav.startImageChooseActivity(mActivity);
                            }
                        });
                    } else {
                        helper.setVisible(R.id.add_layout, false);
                        helper.setVisible(R.id.pic_layout, true);
                        ImageView imageView = helper.getView(R.id.iv_image);
                        if (MyTextUtils.isNotBlank(item)) {
                            ImageLoaderHelper.displayImage("file://" + item, imageView);
                        } else {
                            imageView.setImageResource(R.drawable.ic_launcher);
                        }
                        //已经选过照片
                        helper.setOnClickListener(R.id.del_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removes the first path equal to this cell's item, so if a path
                                // appears twice, each click removes one copy.
                                mImagePaths.remove(item);
                                notifyData(mImagePaths);
                            }
                        });
                    }
                }
            };
        }
        mImagesGv.setAdapter(mDataQuickAdapter);
        mImagesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, ImageBrowseActivity.class);
                // The index is the grid position, and the marker cell, which is always last,
                // counts as a position too.
                intent.putExtra("extra_index", i);
                startActivity(intent);
            }
        });
    }

    void requestData() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-choice result is handled; the returned list replaces the current
        // paths rather than adding to them.
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentRequestCode.REQUEST_IMAGE_CHOOSE) {
                ArrayList<String> imagePaths = (ArrayList<String>) data.getSerializableExtra("imagePaths");
                mImagePaths.clear();
                mImagePaths.addAll(imagePaths);
                notifyData(mImagePaths);
            }
        }
    }

    void notifyData(ArrayList<String> resultList) {
        mDataQuickAdapter.replaceAll(resultList);


        // Appended after the paths so the add cell is always last: two paths give three cells, and
        // no paths give only the add cell.
        mDataQuickAdapter.add("add_pic_ico");


        mDataQuickAdapter.notifyDataSetChanged();
    }
}
