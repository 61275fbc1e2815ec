/*
 * Shows the score files passed in through the launching intent as a list of names and upload
 * times, and opens the score detail screen for whichever row is tapped. onCreate binds the views
 * before calling init, because init reads the intent extra and then fills and wires the already
 * bound ListView through a single QuickAdapter.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ScoreFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;

import java.util.ArrayList;

public class ExamFileListActivity extends BaseActivity {

	@Bind(R.id.file_list_view)
	ListView dataListView;

	QuickAdapter<ScoreFileInfo> mDataQuickAdapter;

	ArrayList<ScoreFileInfo> fileList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_file_list);
		ButterKnife.bind(this);
		setHeaderBackBtn();
		setHeaderTitle("文件列表");
		init();
	}

	void init() {
		fileList = (ArrayList<ScoreFileInfo>) getIntent().getSerializableExtra(
				"examFileList");
		initDataAdapter();

	}

	void initDataAdapter() {
		if (mDataQuickAdapter == null) {
			mDataQuickAdapter = new QuickAdapter<ScoreFileInfo>(mActivity,
					R.layout.score_file_list_item) {
				@Override
				protected void convert(BaseAdapterHelper helper,
						ScoreFileInfo item) {
					helper.setText(R.id.title_text, item.name);
					helper.setText(R.id.time_text, item.uploadTime);
				}
			};
		}
		// addAll appends, so each call to this method adds the whole fileList again after the
		// existing rows.
		mDataQuickAdapter.addAll(fileList);
		dataListView.setAdapter(mDataQuickAdapter);

		dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position indexes the adapter's own list, which follows the order of
				// fileList.
				ScoreFileInfo scoreFileInfo = mDataQuickAdapter
						.getItem(position);
				ActivityNav.startScoreDetail(mActivity, scoreFileInfo);
			}
		});

	}

}
