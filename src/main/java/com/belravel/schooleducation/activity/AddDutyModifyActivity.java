/*
 * Screen that edits one WatchInfo record handed in by the caller and returns it with its index
 * once it passes validation. init reads the record from the intent and shows its time and its
 * comma-joined duty and watch names. It also fills a list with one editable row per watch person,
 * and each row's text box writes straight into that person's duty. The two pick buttons open
 * pickers whose results arrive in onActivityResult, which swaps in the chosen lists and refreshes
 * the views. The header confirm button runs addDuty to check that duty people, watch people and
 * every duty text are present, then finishes with RESULT_OK.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.WatchInfo;
import com.belravel.schooleducation.bean.WatchPersonDutyInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDutyModifyActivity extends BaseActivity{
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;

    @Bind(R.id.choose_watch_text)
    TextView chooseWatchText;

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.time_text)
    TextView timeText;

    /**
     * Both lists start empty but are replaced in init by the lists held on mWatch, which may be
     * null. The join code, addDuty and the watch-picker path each check for null.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    ArrayList<WatchPersonDutyInfo> chooseWatchInfos = new ArrayList<>();

    /**
     * Created once in initDataAdapter and then reused. notifyData assumes it already exists, so
     * initDataAdapter must run before requestData or any picker result.
     */
    QuickAdapter<WatchPersonDutyInfo> mDataQuickAdapter;
    WatchInfo mWatch;
    /**
     * Set to -1 when the extra is absent, and passed back unchanged with the result.
     */
    int mWatchIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_duty);
        setHeaderBackBtn();
        setHeaderTitle("添加职责");
        setHeaderRightBtn("确定");
        // Binding must follow setContentView so the ids resolve, and it must come before init,
        // which writes to the bound views.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        Intent intent = getIntent();
        mWatchIndex = intent.getIntExtra("watchInfoIndex", -1);
        // init requires the caller to supply the watchInfo extra, because mWatch is dereferenced
        // on the next line.
        mWatch = (WatchInfo) intent.getSerializableExtra("watchInfo");
        timeText.setText(mWatch.time);

        // These assignments point at mWatch's own lists rather than copying them. Later in-place
        // changes to chooseWatchInfos therefore show up in mWatch.watchPersons too.
        chooseReceiverInfos = mWatch.dutyPersons;
        chooseWatchInfos = mWatch.watchPersons;

        // Names are shown only when both lists exist, and if either is null both labels are
        // blanked. The join puts a comma between names only: [A, B, C] gives "A,B,C", and an empty
        // list gives an empty string.
        if (chooseReceiverInfos != null && chooseWatchInfos != null) {
            StringBuilder dutySb = new StringBuilder();
            int i = 0;
            int len = chooseReceiverInfos.size();
            for (; i < len; ++i) {
                dutySb.append(chooseReceiverInfos.get(i).name);
                if (i < len - 1) {
                    dutySb.append(",");
                }
            }
            choosePeopleText.setText(dutySb.toString());

            StringBuilder watchSb = new StringBuilder();
            i = 0;
            len = chooseWatchInfos.size();
            for (; i < len; ++i) {
                watchSb.append(chooseWatchInfos.get(i).name);

                if (i < len - 1) {
                    watchSb.append(",");
                }
            }
            chooseWatchText.setText(watchSb.toString());
        } else {
            choosePeopleText.setText("");
            chooseWatchText.setText("");
        }

        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // Each row pairs a watch person's name with an EditText for that person's duty.
            mDataQuickAdapter = new QuickAdapter<WatchPersonDutyInfo>(mActivity, R.layout.item_add_duty) {
                @Override
                protected void convert(BaseAdapterHelper helper, final WatchPersonDutyInfo item) {
                    if (MyTextUtils.isNotBlank(item.name)) {
                        helper.setText(R.id.watch_text, item.name);
                    } else {
                        helper.setText(R.id.watch_text, "");
                    }
                    final EditText dutyInput = helper.getView(R.id.duty_edit);
                    // drop the watcher left over from the recycled row before filling it
                    if (dutyInput.getTag() instanceof TextWatcher) {
                        dutyInput.removeTextChangedListener((TextWatcher) dutyInput.getTag());
                    }
                    // The text is set only after the old watcher is gone. Otherwise filling the
                    // recycled box with this item's duty would be written into the previous row's
                    // item. setTextKeepState keeps the box's current selection where it can.
                    if (MyTextUtils.isNotBlank(item.duty)) {
                        dutyInput.setTextKeepState(item.duty);
                    } else {
                        dutyInput.setTextKeepState("");
                    }
                    TextWatcher watcher = new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (TextUtils.isEmpty(s)) {
                                item.duty = "";
                            } else {
                                System.out.println("=============" + s.toString());
                                System.out.println("=============" + s);
                                item.duty = s.toString();
                            }
                        }
                    };
                    dutyInput.addTextChangedListener(watcher);
                    // The tag remembers this watcher so the next convert on this recycled view can
                    // find and remove it before binding another item.
                    dutyInput.setTag(watcher);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Data is pushed only when there is at least one watch person, so a record without any leaves
     * the list empty.
     */
    void requestData() {
        if (chooseWatchInfos != null && chooseWatchInfos.size() > 0) {
            notifyData(chooseWatchInfos);
        }
    }

    /**
     * replaceAll swaps the adapter's whole contents, and notifyDataSetChanged then redraws the
     * rows.
     */
    void notifyData(List<WatchPersonDutyInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.btn_choose_colleague)
    void toChooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    @OnClick(R.id.btn_choose_watch)
    void toChooseWatch() {
        ActivityNav.startChooseWatch(mActivity);
    }

    @OnClick(R.id.header_right_btn)
    void add() {
        if (addDuty()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("watchInfo", mWatch);
            resultIntent.putExtra("watchInfoIndex", mWatchIndex);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Checks run in order: duty people, then watch people, then each duty text, stopping at the
     * first failure with its toast. mWatch.time and mWatch.dutyPersons are written as soon as they
     * are reached, before the later checks run. Returns true only when all checks pass; for
     * example, two watch people with one blank duty returns false.
     */
    boolean addDuty() {
        mWatch.time = timeText.getText().toString();
        if (chooseReceiverInfos != null && chooseReceiverInfos.size() > 0) {
            System.out.println("=============");
            mWatch.dutyPersons = chooseReceiverInfos;
        } else {
            ToastUtils.show(mActivity, "请选择责任人");
            return false;
        }

        if (chooseWatchInfos == null || chooseWatchInfos.size() <= 0) {
            ToastUtils.show(mActivity, "请选择值班人");
            return false;
        }

        System.out.println("=============");
        for (WatchPersonDutyInfo chooseWatchInfo : chooseWatchInfos) {
            // A null or empty duty fails here. People just added by the watch picker start with no
            // duty, so they fail until text is typed into their row.
            if (TextUtils.isEmpty(chooseWatchInfo.duty)) {
                ToastUtils.show(mActivity, "请填写职责");
                return false;
            }
        }

        mWatch.watchPersons = chooseWatchInfos;

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001: colleague picker, 2004: watch person picker
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            // The picker returns its selection under choosePersons, and that list replaces
            // chooseReceiverInfos outright.
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if (choosePeopleText != null) {
                // At most the first six names are shown; eight picks show six names joined by five
                // commas. The full list stays in chooseReceiverInfos, and only the shown text is
                // saved as mWatch.dutyPersonShowContent.
                int len = chooseReceiverInfos.size();
                len = len > 6 ? 6 : len;
                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; ++i) {
                    choosePersonSb.append((chooseReceiverInfos.get(i).name));
                    if (i < len - 1) {
                        choosePersonSb.append(",");
                    }
                }
                String text = choosePersonSb.toString();
                choosePeopleText.setText(text);
                mWatch.dutyPersonShowContent = text;
            }
        } else if (requestCode == IntentRequestCode.REQUEST_CHOOSE_WATCH && resultCode == RESULT_OK) {
            // The watch picker returns the same ChooseReceiverInfo type. Each pick is converted
            // into a new WatchPersonDutyInfo carrying only id and name, so earlier typed duties
            // are discarded, even for people picked again.
            ArrayList<ChooseReceiverInfo> chooseReceiveInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            // A non-empty list is cleared in place, which also empties mWatch.watchPersons when
            // init pointed both at the same list. A null or empty list is replaced by a new one.
            if (chooseWatchInfos != null && chooseWatchInfos.size() > 0) {
                chooseWatchInfos.clear();
            } else {
                chooseWatchInfos = new ArrayList<>();
            }
            for (ChooseReceiverInfo chooseReceiveInfo : chooseReceiveInfos) {
                WatchPersonDutyInfo dutyInfo = new WatchPersonDutyInfo();
                dutyInfo.id = chooseReceiveInfo.id;
                dutyInfo.name = chooseReceiveInfo.name;
                chooseWatchInfos.add(dutyInfo);
            }

            // Rows are rebuilt from the new list, each starting with an empty duty box.
            notifyData(chooseWatchInfos);

            if (chooseWatchText != null) {
                int len = chooseWatchInfos.size();
                // Same six-name cap as the duty label, saved as mWatch.watchPersonShowContent.
                len = len > 6 ? 6 : len;
                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; ++i) {
                    choosePersonSb.append((chooseWatchInfos.get(i).name));
                    if (i < len - 1) {
                        choosePersonSb.append(",");
                    }
                }
                String text = choosePersonSb.toString();
                chooseWatchText.setText(text);
                mWatch.watchPersonShowContent = text;
            }
        }
    }

}
