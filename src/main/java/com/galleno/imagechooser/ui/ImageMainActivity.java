/*
 * Entry screen of the image chooser: it loads image folder groups with ImageLoadTask, shows them
 * in a grid and opens ImageListActivity for a tapped folder. The selection is kept in ConfigUtil
 * storage rather than in this activity, and is read through Util.getSeletedImages. As a result,
 * the submit button count is refreshed in onResume and the result list is rebuilt when the screen
 * finishes. Finishing happens through the header button, or when ImageListActivity returns
 * RESULT_OK. It sends the stored paths back under "imagePaths" and then calls ConfigUtil clear.
 */
package com.galleno.imagechooser.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.galleno.imagechooser.R;
import com.galleno.imagechooser.listener.OnTaskResultListener;
import com.galleno.imagechooser.model.ImageGroup;
import com.galleno.imagechooser.task.ImageLoadTask;
import com.galleno.imagechooser.ui.adapter.ImageGroupAdapter;
import com.galleno.imagechooser.utils.ConfigUtil;
import com.galleno.imagechooser.utils.SDcardUtil;
import com.galleno.imagechooser.utils.TaskUtil;
import com.galleno.imagechooser.utils.Util;
import com.galleno.imagechooser.widget.LoadingLayout;

import java.util.ArrayList;

/**
 * 图片首页，包含图片目录分类
 */
public class ImageMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * 选择多个图片
     */
    public static final int REQUEST_CHOOSE_MANY_IMAGE = 1001;

    /**
     * 加载布局
     */
    private LoadingLayout mLoadingLayout = null;

    /**
     * 显示图片目录的GridView
     */
    private GridView mGroupImagesGv = null;

    /**
     * 提交按钮
     */
    private Button mSubmitBtn = null;

    /**
     * 加载图片目录的Adapter
     */
    private ImageGroupAdapter mGroupAdapter = null;

    /**
     * 异步加载图片的任务
     */
    private ImageLoadTask mLoadTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_main);
        // initView must run before loadImages, which uses mLoadingLayout and, through the
        // callback, mGroupImagesGv.
        initView();
        loadImages();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mGroupImagesGv = (GridView) findViewById(R.id.images_gv);
        mSubmitBtn = (Button) findViewById(R.id.header_right_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doResultFinish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置已有选中的相片
        ArrayList<String> filePathList = Util.getSeletedImages(this);
        // With nothing selected the label is left as it was, so an earlier count is not reset
        // here; with 3 stored paths it reads 确定（3).
        if (filePathList != null && filePathList.size() > 0) {
            mSubmitBtn.setText("确定（" + filePathList.size() + ")");
        }
    }

    /**
     * 加载图片
     */
    private void loadImages() {
        // Loading is shown first; without external storage it is replaced by the empty message,
        // and while a task's status is RUNNING no second task is started.
        mLoadingLayout.showLoading(true);
        if (!SDcardUtil.hasExternalStorage()) {
            mLoadingLayout.showEmpty(getString(R.string.donot_has_sdcard));
        } else if (mLoadTask == null
                || mLoadTask.getStatus() != AsyncTask.Status.RUNNING) {
            mLoadTask = new ImageLoadTask(this, new OnTaskResultListener() {
                @Override
                public void onResult(boolean success, String error, Object result) {
                    // Loading is hidden first; a failure, a null result or a result that is not an
                    // ArrayList all show the failure message.
                    mLoadingLayout.showLoading(false);
                    if (success && result != null && result instanceof ArrayList) {
                        setImageAdapter((ArrayList<ImageGroup>) result);
                    } else {
                        mLoadingLayout.showFailed(getString(R.string.loaded_fail));
                    }
                }
            });
            TaskUtil.execute(mLoadTask);
        }
    }

    /**
     * 为GridView设置Adapter
     */
    private void setImageAdapter(ArrayList<ImageGroup> data) {
        // A null or empty list shows the empty message, but the adapter is still built and
        // attached to the grid.
        if (data == null || data.size() == 0) {
            mLoadingLayout.showEmpty(getString(R.string.no_images));
        }
        mGroupAdapter = new ImageGroupAdapter(this, data, mGroupImagesGv);
        mGroupImagesGv.setAdapter(mGroupAdapter);
        mGroupImagesGv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // A null group is ignored; otherwise the folder name and its image paths go to
        // ImageListActivity as extra_title and extra_images.
        ImageGroup imageGroup = mGroupAdapter.getItem(position);
        if (imageGroup != null) {
            ArrayList<String> childList = imageGroup.getImages();
            Intent mIntent = new Intent(this, ImageListActivity.class);
            mIntent.putExtra("extra_title", imageGroup.getDirName());
            mIntent.putStringArrayListExtra("extra_images",
                    childList);
            startActivityForResult(mIntent, REQUEST_CHOOSE_MANY_IMAGE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the folder list request ends this screen; any other result leaves it
        // open so another folder can be chosen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_MANY_IMAGE) {
                // 选择了图片
                doResultFinish();
            }
        }
    }

    /**
     * 返回结果给请求Activity
     */
    void doResultFinish() {
        // 返回
        ArrayList<String> filePathList = Util.getSeletedImages(this);
        // The stored paths are read before ConfigUtil is cleared at the end, so the result carries
        // them.
        Intent intent = new Intent();
        intent.putExtra("imagePaths", filePathList);
        setResult(RESULT_OK, intent);
        finish();
        // finish only schedules the close, so this clear still runs within the same call.
        ConfigUtil.getInstance(this).clear();
    }
}
