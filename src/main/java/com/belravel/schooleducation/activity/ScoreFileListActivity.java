/*
 * Lists the score files for the exam in the "examInfo" extra and lets the user narrow them with a
 * sliding menu that holds grade, class and student lists. init creates four QuickAdapters and then
 * loads the files once with no class filter. Each header label click fetches its menu list from
 * ScoreWebService and toggles the shared menu layout. Picking a grade stores gradeId and clears
 * clazzId, while picking a class stores clazzId and reloads the files. Tapping a file opens a
 * preview of its server URL through ActivityNav.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ExamInfo;
import com.belravel.schooleducation.bean.ScoreFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.ScoreWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryScoreClassListTask;
import com.belravel.schooleducation.webapi.task.QueryScoreGradeListTask;
import com.belravel.schooleducation.webapi.task.QueryScoreStudentListTask;
import com.belravel.schooleducation.webapi.task.ScoreFileListTask;

import java.util.List;

public class ScoreFileListActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mGradeListView;
    @Bind(R.id.data_list_view1)
    ListView mClassListView;
    @Bind(R.id.data_list_view2)
    ListView mStudentListView;
    @Bind(R.id.mask_view)
    View mMaskView;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @Bind(R.id.grade_text)
    TextView gradeText;
    @Bind(R.id.class_text)
    TextView classText;
    @Bind(R.id.student_text)
    TextView studentText;
    @Bind(R.id.file_list_view)
    ListView dataListView;

    /**
     * The menu adapters reuse ScoreFileInfo as their row type; menu rows display only name, and
     * only id is read when a grade or class is picked.
     */
    QuickAdapter<ScoreFileInfo> mGradeAdapter;
    QuickAdapter<ScoreFileInfo> mClassAdapter;
    QuickAdapter<ScoreFileInfo> mStudentAdapter;
    QuickAdapter<ScoreFileInfo> mDataQuickAdapter;
    /**
     * gradeId is the parameter for the class query and clazzId for the student and file queries.
     * Both stay null until the user picks an entry.
     */
    String gradeId;
    String clazzId;
    /**
     * Read from the intent in init; its id is sent with every file query, so the extra must be
     * present.
     */
    ExamInfo examInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views.
        setContentView(R.layout.score_file_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("文件列表");
        init();
    }

    void init() {
        // Starting with both ids null makes the first file query carry no class filter.
        gradeId = null;
        clazzId = null;
        examInfo = (ExamInfo) getIntent().getSerializableExtra("examInfo");
        // The adapters are built before requestData so that its callback finds mDataQuickAdapter
        // already set.
        initGradeAdapter();
        initClassAdapter();
        initStudentAdapter();
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        // The null check reuses an existing adapter and its rows if init runs again, though the
        // list's click listener is replaced each time.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.score_file_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    // Each file row shows its name and upload time.
                    helper.setText(R.id.title_text, item.name)
                            .setText(R.id.time_text, item.uploadTime);
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo scoreFileInfo = mDataQuickAdapter.getItem(position);
                String path = scoreFileInfo.path;
                // Builds the same URL as ScoreDetailActivity, the score server base plus the path
                // with every "/WEB-INF" removed, but passes it unencoded to the preview screen.
                ActivityNav.startFilePreview(mActivity,
                        BaseAppServerUrl.getScoreAppServerUrl() +  path.replace("/WEB-INF", ""));
            }
        });
    }

    void requestData() {
        // Files are filtered by the exam's id and by clazzId, which stays null until a class has
        // been picked.
        ScoreWebService.getInstance().queryScoreFileList(true, examInfo.id, clazzId,
                new MyAppServerTaskCallback<ScoreFileListTask.QueryParams, ScoreFileListTask.BodyJO, ScoreFileListTask.ResJO>() {
                    @Override
                    public void onSuccess(ScoreFileListTask.QueryParams queryParams, ScoreFileListTask.BodyJO bodyJO, ScoreFileListTask.ResJO resJO) {
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(ScoreFileListTask.QueryParams queryParams, ScoreFileListTask.BodyJO bodyJO, ScoreFileListTask.ResJO resJO) {
                        // A failed response is handled like a success, so whatever result list it
                        // carries replaces the rows; onError leaves the list unchanged.
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    void notifyData(List<ScoreFileInfo> resultList) {
        // Replaces all rows with the new list and then redraws the list view.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * The request starts before the toggle and answers asynchronously, so an opening menu first
     * shows the previous grade rows until the callback replaces them.
     */
    @OnClick(R.id.grade_text)
    void showGrade() {
        requestGradeData();
        // The toggle checks only whether the menu is visible, not which list it holds; tapping the
        // grade label while the class list is open closes the menu instead of switching lists.
        if(mMenuLayout.getVisibility() == View.VISIBLE){
            outMenuGrade();
        }else{
            inMenuGrade();
        }
    }

    @OnClick(R.id.class_text)
    void showClass() {
        // Uses the current gradeId, which is null before any grade has been picked.
        requestClassData();
        if(mMenuLayout.getVisibility() == View.VISIBLE){
            outMenuClass();
        }else{
            inMenuClass();
        }
    }

    @OnClick(R.id.student_text)
    void showStudent() {
        // Uses the current clazzId, which is null before a class is picked and is cleared again by
        // each grade pick.
        requestStudentData();
        if(mMenuLayout.getVisibility() == View.VISIBLE){
            outMenuStudent();
        }else{
            inMenuStudent();
        }
    }

    void initGradeAdapter() {
        if (mGradeAdapter == null) {
            mGradeAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.item_score_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }
        mGradeListView.setAdapter(mGradeAdapter);
        mGradeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo scoreFileInfo = mGradeAdapter.getItem(position);
                // The old class belongs to the previous grade, so it is cleared; the file list is
                // not reloaded here and still shows the last class's files until a new class is
                // picked.
                gradeId = scoreFileInfo.id;
                clazzId = null;
                outMenuGrade();
            }
        });
    }

    void initClassAdapter() {
        if (mClassAdapter == null) {
            mClassAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.item_score_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }
        mClassListView.setAdapter(mClassAdapter);
        mClassListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo scoreFileInfo = mClassAdapter.getItem(position);
                clazzId = scoreFileInfo.id;
                // The menu closes before the reload, and the new rows replace the current ones
                // when the file query answers.
                outMenuClass();
                requestData();
            }
        });
    }

    void initStudentAdapter() {
        if (mStudentAdapter == null) {
            mStudentAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.item_score_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }
        mStudentListView.setAdapter(mStudentAdapter);
        mStudentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo scoreFileInfo = mStudentAdapter.getItem(position);
                // Picking a student only closes the menu; no id is stored and the files are not
                // reloaded.
                outMenuStudent();
            }
        });
    }

    void requestGradeData() {
        // On failure or error the grade list keeps its previous rows.
        ScoreWebService.getInstance().queryScoreGradeList(true,
                new MyAppServerTaskCallback<QueryScoreGradeListTask.QueryParams, QueryScoreGradeListTask.BodyJO, QueryScoreGradeListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryScoreGradeListTask.QueryParams queryParams, QueryScoreGradeListTask.BodyJO bodyJO, QueryScoreGradeListTask.ResJO resJO) {
                        notifyGradeData(resJO.result);
                    }

                    @Override
                    public void onFailure(QueryScoreGradeListTask.QueryParams queryParams, QueryScoreGradeListTask.BodyJO bodyJO, QueryScoreGradeListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    void requestClassData() {
        // Sends gradeId to fetch that grade's classes; on failure or error the class list keeps
        // its previous rows.
        ScoreWebService.getInstance().queryScoreClassList(true,gradeId,
                new MyAppServerTaskCallback<QueryScoreClassListTask.QueryParams, QueryScoreClassListTask.BodyJO, QueryScoreClassListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryScoreClassListTask.QueryParams queryParams, QueryScoreClassListTask.BodyJO bodyJO, QueryScoreClassListTask.ResJO resJO) {
                        notifyClassData(resJO.result);
                    }

                    @Override
                    public void onFailure(QueryScoreClassListTask.QueryParams queryParams, QueryScoreClassListTask.BodyJO bodyJO, QueryScoreClassListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    void requestStudentData() {
        // Sends clazzId to fetch that class's students; on failure or error the student list keeps
        // its previous rows.
        ScoreWebService.getInstance().queryScoreStudentList(true,clazzId,
                new MyAppServerTaskCallback<QueryScoreStudentListTask.QueryParams, QueryScoreStudentListTask.BodyJO, QueryScoreStudentListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryScoreStudentListTask.QueryParams queryParams, QueryScoreStudentListTask.BodyJO bodyJO, QueryScoreStudentListTask.ResJO resJO) {
                        notifyStudentData(resJO.result);
                    }

                    @Override
                    public void onFailure(QueryScoreStudentListTask.QueryParams queryParams, QueryScoreStudentListTask.BodyJO bodyJO, QueryScoreStudentListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * All three lists share mMenuLayout, so opening one shows it with the mask and hides the other
     * two; the chosen label turns blue, the other two turn dark, and the layout slides in.
     */
    void inMenuGrade() {
        Animation  translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout, mMaskView, mGradeListView);
        ViewUtils.gone(mClassListView, mStudentListView);
        gradeText.setTextColor(getResources().getColor(R.color.holo_blue_00));
        classText.setTextColor(getResources().getColor(R.color.black_3d));
        studentText.setTextColor(getResources().getColor(R.color.black_3d));
        mMenuLayout.startAnimation(translate);
    }

    /**
     * Hides the menu and mask and resets all three labels to dark; the class and student close
     * methods do the same steps, so any of them closes the menu whichever list is showing.
     */
    void outMenuGrade() {
        Animation  translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        ViewUtils.gone( mMenuLayout, mMaskView);
        gradeText.setTextColor(getResources().getColor(R.color.black_3d));
        classText.setTextColor(getResources().getColor(R.color.black_3d));
        studentText.setTextColor(getResources().getColor(R.color.black_3d));
        mMenuLayout.startAnimation(translate);
    }

    /**
     * Does the same as inMenuGrade, but for the class list and the class label.
     */
    void inMenuClass() {
        Animation  translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout, mMaskView, mClassListView);
        ViewUtils.gone(mGradeListView, mStudentListView);
        classText.setTextColor(getResources().getColor(R.color.holo_blue_00));
        gradeText.setTextColor(getResources().getColor(R.color.black_3d));
        studentText.setTextColor(getResources().getColor(R.color.black_3d));
        mMenuLayout.startAnimation(translate);
    }

    void outMenuClass() {
        Animation  translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        ViewUtils.gone(mMenuLayout, mMaskView);
        gradeText.setTextColor(getResources().getColor(R.color.black_3d));
        classText.setTextColor(getResources().getColor(R.color.black_3d));
        studentText.setTextColor(getResources().getColor(R.color.black_3d));
        mMenuLayout.startAnimation(translate);
    }

    /**
     * Does the same as inMenuGrade, but for the student list and the student label.
     */
    void inMenuStudent() {
        Animation  translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout, mMaskView, mStudentListView);
        ViewUtils.gone(mGradeListView, mClassListView);
        studentText.setTextColor(getResources().getColor(R.color.holo_blue_00));
        gradeText.setTextColor(getResources().getColor(R.color.black_3d));
        classText.setTextColor(getResources().getColor(R.color.black_3d));
        mMenuLayout.startAnimation(translate);
    }

    void outMenuStudent() {
        Animation  translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        ViewUtils.gone(mMenuLayout, mMaskView);
        gradeText.setTextColor(getResources().getColor(R.color.black_3d));
        classText.setTextColor(getResources().getColor(R.color.black_3d));
        studentText.setTextColor(getResources().getColor(R.color.black_3d));
        mMenuLayout.startAnimation(translate);
    }

    /**
     * Each notify method replaces its whole adapter with the fetched list and redraws; an empty
     * list empties the menu.
     */
    void notifyGradeData(List<ScoreFileInfo> resultList) {
        mGradeAdapter.replaceAll(resultList);
        mGradeAdapter.notifyDataSetChanged();
    }

    void notifyClassData(List<ScoreFileInfo> resultList) {
        mClassAdapter.replaceAll(resultList);
        mClassAdapter.notifyDataSetChanged();
    }

    void notifyStudentData(List<ScoreFileInfo> resultList) {
        mStudentAdapter.replaceAll(resultList);
        mStudentAdapter.notifyDataSetChanged();
    }
}
