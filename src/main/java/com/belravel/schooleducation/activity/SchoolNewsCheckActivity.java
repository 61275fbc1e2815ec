/*
 * Lists school news waiting for review and opens the review detail for a tapped item. requestData
 * fetches page 1, and notifyData puts the result into the list adapter. onCreate calls requestData
 * through init and onResume calls it again, so opening the screen makes two requests and returning
 * from the detail screen refreshes the list. convert picks one of three row layouts from the
 * item's image count.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.SchoolNewsInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnCheckListTask;

import java.util.List;

/**
 * 校园资讯审核
 */
public class SchoolNewsCheckActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<SchoolNewsInfo> mNewsInfoQuickAdapter;
    /**
     * A value of 1 means a response replaces the list, and any other value appends. Nothing here
     * changes it, so every response replaces the list.
     */
    int mPageIndex = 1;
    /**
     * Passed as is to the detail screen on item click.
     */
    private String newsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_news_check);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("审核资讯");
        init();
    }

    /**
     * Image view ids of the three slots in the three-image row, indexed by the loop in convert.
     */
    int ids[] = {R.id.iv_image1, R.id.iv_image2, R.id.iv_image3};


    void init() {
        initDataAdapter();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    void initDataAdapter() {
        if (mNewsInfoQuickAdapter == null) {
            mNewsInfoQuickAdapter = new QuickAdapter<SchoolNewsInfo>(mActivity, R.layout.item_school_news) {
                @Override
                protected void convert(BaseAdapterHelper helper, SchoolNewsInfo item) {
                    // No images, whether a null or an empty list, gives the text-only row with
                    // title, content, read count and date.
                    if (item.img == null || (item.img != null && item.img.size() == 0)) {
                        helper.setVisible(R.id.wenzilayout, true);
                        helper.setVisible(R.id.oneimagelayout, false);
                        helper.setVisible(R.id.threeimagelayout, false);
                        helper.setText(R.id.tv_title_text, item.title);
                        helper.setText(R.id.tv_content_text, item.content);
                        helper.setText(R.id.tv_read_people_text, item.readCount);
                        helper.setText(R.id.tv_create_date, item.createDate);
                    } else if (item.img.size() > 0 && item.img.size() < 3) {

                        // One or two images give the one-image row, which shows only the first
                        // image; a blank first path shows the launcher icon.
                        helper.setVisible(R.id.wenzilayout, false);
                        helper.setVisible(R.id.oneimagelayout, true);
                        helper.setVisible(R.id.threeimagelayout, false);
                        helper.setText(R.id.title_text_one, item.title);
                        helper.setText(R.id.content_text_one, item.content);
                        helper.setText(R.id.read_people_text_one, item.readCount);
                        helper.setText(R.id.create_date_one, item.createDate);
                        ImageView imageView = helper.getView(R.id.iv_image_one);
                        if (MyTextUtils.isNotBlank(item.img.get(0))) {
                            ImageLoaderHelper.displayImage(item.img.get(0), imageView);
                        } else {
                            imageView.setImageResource(R.drawable.ic_launcher);
                        }
                    } else {

                        // Three or more images give the three-image row, which has no content
                        // text. With five images only the first three load, and a blank path hides
                        // its slot.
                        helper.setVisible(R.id.wenzilayout, false);
                        helper.setVisible(R.id.oneimagelayout, false);
                        helper.setVisible(R.id.threeimagelayout, true);
                        helper.setText(R.id.title_text_three, item.title);
                        helper.setText(R.id.read_people_text_three, item.readCount);
                        int imageLen = item.img.size();
                        for (int i = 0; i < 3; i++) {
                            ImageView imageView = helper.getView(ids[i]);
                            if (i < imageLen && MyTextUtils.isNotBlank(item.img.get(i))) {
                                imageView.setVisibility(View.VISIBLE);
                                ImageLoaderHelper.displayImage(item.img.get(i), imageView);
                            } else {
                                ViewUtils.gone(imageView);
                            }
                        }
                        helper.setText(R.id.create_date_three, item.createDate);
                    }
                }
            };
        }
        mDataListView.setAdapter(mNewsInfoQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SchoolNewsInfo resultList = mNewsInfoQuickAdapter.getItem(i);

                // Opens the review detail for the tapped item's id; coming back runs onResume and
                // refreshes the list.
                ActivityNav.startNewsDetailsCheck(mActivity, resultList.id,newsType);
            }
        });
    }

    void requestData() {
        // Always requests page 1, whatever mPageIndex holds.
        SchoolNewsService.getInstance().schoolNewsCheckonList(true, 1, new MyAppServerTaskCallback<SchoolNewsColumnCheckListTask.QueryParams, SchoolNewsColumnCheckListTask.BodyJO, SchoolNewsColumnCheckListTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsColumnCheckListTask.QueryParams queryParams, SchoolNewsColumnCheckListTask.BodyJO bodyJO, SchoolNewsColumnCheckListTask.ResJO resJO) {

                notifyData(resJO.result);
            }

            @Override
            public void onFailure(SchoolNewsColumnCheckListTask.QueryParams queryParams, SchoolNewsColumnCheckListTask.BodyJO bodyJO, SchoolNewsColumnCheckListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void notifyData(List<SchoolNewsInfo> resultList) {
        if (mPageIndex == 1) {
            mNewsInfoQuickAdapter.replaceAll(resultList);
            mNewsInfoQuickAdapter.notifyDataSetChanged();
        } else {
            mNewsInfoQuickAdapter.addAll(resultList);
            mNewsInfoQuickAdapter.notifyDataSetChanged();
        }
    }
}
