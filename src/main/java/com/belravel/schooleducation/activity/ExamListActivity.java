/*
 * Lists exams for one grade and lets the user switch grades from a slide-in menu. At startup the
 * grade list loads first. Its success callback picks the first grade as gradeid, fills the menu
 * and then requests exams for that grade. Picking a grade in the menu hides the menu, stores the
 * new gradeid and requests exams again. Each exam response replaces the whole exam list, and
 * gradeid is the one piece of state the two requests share.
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
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ScoreWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ExamListTask;
import com.belravel.schooleducation.webapi.task.QueryScoreGradeListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExamListActivity extends BaseActivity {

	@Bind(R.id.data_list_view)
	ListView dataListView;

	@Bind(R.id.mask_view)
	View mMaskView;

	@Bind(R.id.menu_layout)
	LinearLayout mMenuLayout;

	@Bind(R.id.grade_list_view)
	ListView mGradeListView;

	@Bind(R.id.grade_text)
	TextView gradeText;

	QuickAdapter<ExamInfo> mDataQuickAdapter;

	/**
	 * Grade menu entries reuse ScoreFileInfo, reading only its name for display and its id as the
	 * grade to query.
	 */
	QuickAdapter<ScoreFileInfo> mGradeAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_list);
		ButterKnife.bind(this);
		setHeaderBackBtn();
		setHeaderTitle("考试列表");
		init();
	}

	/**
	 * Grade whose exams are requested. It stays null until the grade list arrives or a menu entry
	 * is chosen.
	 */
	String gradeid;

	void init() {
		// A non-blank title extra replaces the default header title set in onCreate.
		String headerTitle = getIntent().getStringExtra("title");
		if (MyTextUtils.isNotBlank(headerTitle)) {
			setHeaderTitle(headerTitle);
		}
		// The grade adapter must exist before the grade request's success path calls
		// notifyGradeData. That path also calls notifyData, which needs the exam adapter created
		// in initDataAdapter.
		initGradeAdapter();
		requestGradeData();
		initDataAdapter();

	}

	void initDataAdapter() {
		if (mDataQuickAdapter == null) {
			mDataQuickAdapter = new QuickAdapter<ExamInfo>(mActivity,
					R.layout.exam_list_item) {
				@Override
				protected void convert(BaseAdapterHelper helper,
						final ExamInfo item) {
					helper.setText(R.id.title_text, item.name);
					helper.setText(R.id.time_text, item.examTime);
					// Tapping the file area opens that exam's file list directly. A tap elsewhere
					// on the row opens the score file list for the whole exam.
					helper.setOnClickListener(R.id.look_file_layout,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									ActivityNav.startExamFileList(mActivity,
											item.files);
								}
							});
				}
			};
		}
		dataListView.setAdapter(mDataQuickAdapter);
		dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ExamInfo articleInfo = mDataQuickAdapter.getItem(position);
				ActivityNav.startScoreFileList(mActivity, articleInfo);
			}
		});

	}

	/**
	 * Reads the current gradeid, so gradeid must be set before this runs.
	 */
	void requestData() {
		ScoreWebService
				.getInstance()
				.queryExamList(
						true,
						gradeid,
						new MyAppServerTaskCallback<ExamListTask.QueryParams, ExamListTask.BodyJO, ExamListTask.ResJO>() {
							@Override
							public void onSuccess(
									ExamListTask.QueryParams queryParams,
									ExamListTask.BodyJO bodyJO,
									ExamListTask.ResJO resJO) {
								// The response maps each exam batch to its exams, and the loop
								// flattens them into one list. For example, {A:[e1,e2], B:[e3]}
								// gives three rows, grouped by batch in the order the map's key
								// set yields them.
								Map<String, List<ExamInfo>> result = resJO.result;
								Set<String> mapSet = result.keySet();
								List<ExamInfo> resultList = new ArrayList<>();
								for (String examBatch : mapSet) {
									resultList.addAll(result.get(examBatch));
								}
								notifyData(resultList);
							}

							// Failure and error leave the exams already on screen unchanged.
							@Override
							public void onFailure(
									ExamListTask.QueryParams queryParams,
									ExamListTask.BodyJO bodyJO,
									ExamListTask.ResJO resJO) {
							}

							@Override
							public void onError(Throwable e) {
							}
						});
	}

	void notifyData(List<ExamInfo> resultList) {
		// replaceAll drops the previous grade's exams, so results from different grades are not
		// mixed.
		mDataQuickAdapter.replaceAll(resultList);
		mDataQuickAdapter.notifyDataSetChanged();
	}

	@OnClick(R.id.grade_text)
	void showGrade() {
		// Menu visibility serves as the toggle state: a visible menu is closed, and anything else
		// is opened.
		if (mMenuLayout.getVisibility() == View.VISIBLE) {
			outMenuGrade();
		} else {
			inMenuGrade();
		}
	}

	void initGradeAdapter() {
		if (mGradeAdapter == null) {
			mGradeAdapter = new QuickAdapter<ScoreFileInfo>(mActivity,
					R.layout.item_score_menu) {
				@Override
				protected void convert(BaseAdapterHelper helper,
						ScoreFileInfo item) {
					helper.setText(R.id.second_menu_tv, item.name);
				}
			};
		}
		mGradeListView.setAdapter(mGradeAdapter);
		mGradeListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Choosing the grade that is already active still reloads its exams.
						ScoreFileInfo item = mGradeAdapter.getItem(position);
						outMenuGrade();
						gradeid = item.id;
						requestData();
					}
				});
	}

	void requestGradeData() {
		ScoreWebService
				.getInstance()
				.queryScoreGradeList(
						true,
						new MyAppServerTaskCallback<QueryScoreGradeListTask.QueryParams, QueryScoreGradeListTask.BodyJO, QueryScoreGradeListTask.ResJO>() {
							@Override
							public void onSuccess(
									QueryScoreGradeListTask.QueryParams queryParams,
									QueryScoreGradeListTask.BodyJO bodyJO,
									QueryScoreGradeListTask.ResJO resJO) {
								// The first grade becomes the default. An empty result leaves the
								// lists empty.
								if (resJO.result.isEmpty()) {
									return;
								}
								// gradeid is set before requestData because that request reads it.
								gradeid = resJO.result.get(0).id;
								notifyGradeData(resJO.result);
								requestData();
							}

							@Override
							public void onFailure(
									QueryScoreGradeListTask.QueryParams queryParams,
									QueryScoreGradeListTask.BodyJO bodyJO,
									QueryScoreGradeListTask.ResJO resJO) {
							}

							@Override
							public void onError(Throwable e) {
							}
						});
	}

	void notifyGradeData(List<ScoreFileInfo> resultList) {
		mGradeAdapter.replaceAll(resultList);
		mGradeAdapter.notifyDataSetChanged();
	}

	void inMenuGrade() {
		Animation translate = AnimationUtils.loadAnimation(mActivity,
				R.anim.menu_slide_in);
		// Opening also makes the grade list visible. outMenuGrade hides only the menu and the
		// mask, so the list keeps its visibility inside the hidden menu.
		ViewUtils.visible(mMenuLayout, mMaskView, mGradeListView);
		mMenuLayout.startAnimation(translate);
	}

	void outMenuGrade() {
		Animation translate = AnimationUtils.loadAnimation(mActivity,
				R.anim.menu_slide_out);
		ViewUtils.gone(mMenuLayout, mMaskView);
		mMenuLayout.startAnimation(translate);
	}

}
