/*
 * Edits one WatchInfo handed in through the intent and returns it to the caller. init fills the
 * time, duty-person and watch-person labels and lists the watch persons, each row with an EditText
 * whose text is written straight into that person's duty. The two pickers return through
 * onActivityResult, which replaces chooseReceiverInfos or chooseWatchInfos; until then these
 * fields point at mWatch's own lists. Pressing the header button runs addDuty, which checks the
 * selections and copies them onto mWatch. Only when that succeeds does add return mWatch with its
 * index as RESULT_OK and finish.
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
import java.util.HashMap;
import java.util.List;

public class AddDutyActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<WatchPersonDutyInfo> mDataQuickAdapter;

    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;

    @Bind(R.id.choose_watch_text)
    TextView chooseWatchText;

    @Bind(R.id.time_text)
    TextView timeText;

    WatchInfo mWatch;
    /**
     * Position of mWatch in the caller's data, or -1 when the extra is missing; it is handed back
     * unchanged in add so the caller can find the entry.
     */
    int mWatchIndex;

    /**
     * Both selection lists are replaced in init by mWatch's own lists, which may be null, so the
     * empty lists created here are not what the rest of the code reads.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    ArrayList<WatchPersonDutyInfo> chooseWatchInfos = new ArrayList<>();
    HashMap<Integer, String> dutyContentMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_duty);
        setHeaderBackBtn();
        setHeaderTitle("添加职责");
        setHeaderRightBtn("确定");
        // Binding must come before init, which writes to timeText and the labels and sets the list
        // adapter.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        Intent intent = getIntent();
        mWatchIndex = intent.getIntExtra("watchInfoIndex", -1);
        mWatch = (WatchInfo) intent.getSerializableExtra("watchInfo");

        // mWatch is dereferenced right away, so callers must pass a watchInfo extra.
        timeText.setText(mWatch.time);

        // These assignments share list objects with mWatch, so duties typed into the rows change
        // the items of mWatch.watchPersons in place.
        chooseReceiverInfos = mWatch.dutyPersons;
        chooseWatchInfos = mWatch.watchPersons;

        // The labels are filled only when both lists exist; if either is null, both labels are
        // cleared. Joining names A, B, C gives A,B,C, because a comma follows every name but the
        // last. Unlike onActivityResult, all names are shown here, not just six.
        if (chooseReceiverInfos != null && chooseWatchInfos != null) {
            StringBuilder choosePersonSb = new StringBuilder();
            for (int i = 0, len = chooseReceiverInfos.size(); i < len; i++) {
                choosePersonSb.append(chooseReceiverInfos.get(i).name);
                if (i < len - 1) {
                    choosePersonSb.append(",");
                }
            }
            choosePeopleText.setText(choosePersonSb.toString());

            StringBuilder choosePersonSb2 = new StringBuilder();
            for (int i = 0, len = chooseWatchInfos.size(); i < len; i++) {
                choosePersonSb2.append(chooseWatchInfos.get(i).name);
                if (i < len - 1) {
                    choosePersonSb2.append(",");
                }
            }
            chooseWatchText.setText(choosePersonSb2.toString());
        } else {
            choosePeopleText.setText("");
            chooseWatchText.setText("");
        }


        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchPersonDutyInfo>(mActivity,
                    R.layout.item_add_duty) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final WatchPersonDutyInfo item) {
                    helper.setText(R.id.watch_text, item.name);

                    // ListView reuses row views, so this EditText may still hold an earlier item's
                    // watcher in its tag; removing it first stops that watcher from writing this
                    // row's text into the other item.
                    EditText dutyInputEdit = helper.getView(R.id.duty_edit);

                    if (dutyInputEdit.getTag() instanceof TextWatcher) {
                        dutyInputEdit.removeTextChangedListener((TextWatcher) dutyInputEdit.getTag());
                    }

                    // setTextKeepState replaces the text while keeping the current selection
                    // state; a blank duty shows as empty.
                    if (MyTextUtils.isNotBlank(item.duty)) {
                        dutyInputEdit.setTextKeepState(item.duty);
                    } else {
                        dutyInputEdit.setTextKeepState("");
                    }

                    TextWatcher dutyTextWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Empty input stores an empty string, which addDuty later rejects
                            // through TextUtils.isEmpty.
                            if (TextUtils.isEmpty(editable)) {
                                item.duty = "";
                            } else {
                                System.out.println("============="+editable.toString());
                                System.out.println("============="+editable);
                                item.duty = editable.toString();
                            }
                        }
                    };

                    // The watcher is attached only after the text is set above, so filling the row
                    // does not echo back into item.duty.
                    dutyInputEdit.addTextChangedListener(dutyTextWatcher);
                    // 给特殊的view设置tag, 以便在TextWatcher回调中对应editText唯一的TextWatcher
                    dutyInputEdit.setTag(dutyTextWatcher);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    void requestData() {
        // Rows are shown only for an existing, non-empty watch-person list; otherwise the list
        // stays empty.
        if (chooseWatchInfos != null && chooseWatchInfos.size() > 0) {
            notifyData(chooseWatchInfos);
        }
    }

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
        // Returns to the caller only when validation passes; otherwise addDuty has shown a toast
        // and the screen stays open.
        if (addDuty()) {
            Intent intent = new Intent();
            intent.putExtra("watchInfo", mWatch);
            intent.putExtra("watchInfoIndex", mWatchIndex);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    boolean addDuty() {
        // The time is copied first, so mWatch.time changes even when the validation below fails.
        mWatch.time = timeText.getText().toString();

        // Checks run in this order: a duty person must be chosen, every watch person needs a
        // non-empty duty, and the watch list must not be empty. With an empty watch list the duty
        // loop passes, and the later check rejects it.
        if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
            ToastUtils.show(mActivity, "请选择责任人");
            return false;
        } else {
            System.out.println("=============");

            if (chooseWatchInfos != null) {
                for (WatchPersonDutyInfo chooseWatchInfo : chooseWatchInfos) {
                    if (TextUtils.isEmpty(chooseWatchInfo.duty)) {
                        ToastUtils.show(mActivity, "请填写职责");
                        return false;
                    }
                }
            }
            // dutyPersons is written before the watch-person check, so a false return can still
            // leave mWatch with the new duty persons.
            mWatch.dutyPersons = chooseReceiverInfos;

            if (chooseWatchInfos == null || chooseWatchInfos.size() <= 0) {
                ToastUtils.show(mActivity, "请选择值班人");
                return false;
            } else {
                System.out.println("=============");
                mWatch.watchPersons = chooseWatchInfos;
            }

        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2001: duty persons chosen, 2004: watch persons chosen
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON) {
            if (resultCode == RESULT_OK) {
                // Replaces the duty-person list with the picker's choosePersons result; this list
                // is what addDuty validates.
                chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
                if (choosePeopleText != null) {
                    // At most six names go into the label, so eight chosen people show only the
                    // first six. This shortened text is also stored as
                    // mWatch.dutyPersonShowContent.
                    int len = chooseReceiverInfos.size();
                    if (len > 6) {
                        len = 6;
                    }
                    StringBuilder choosePersonSb = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        choosePersonSb.append(chooseReceiverInfos.get(i).name);
                        if (i < len - 1) {
                            choosePersonSb.append(",");
                        }
                    }

                    String dutyPersonShowContent = choosePersonSb.toString();
                    choosePeopleText.setText(dutyPersonShowContent);
                    mWatch.dutyPersonShowContent = dutyPersonShowContent;
                }


            }
        } else if (requestCode == IntentRequestCode.REQUEST_CHOOSE_WATCH) {
            if (resultCode == RESULT_OK) {
                ArrayList<ChooseReceiverInfo> chooseReceiveInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
                if (chooseWatchInfos != null && chooseWatchInfos.size() > 0) {
                    // When chooseWatchInfos is still mWatch's own list, clearing it also empties
                    // mWatch.watchPersons before the field is pointed at a fresh list.
                    chooseWatchInfos.clear();
                }
                chooseWatchInfos = new ArrayList<>();
                // Each picked person becomes a WatchPersonDutyInfo with only its id and name
                // copied, so every row starts with no duty and any duties typed earlier are gone.
                for (ChooseReceiverInfo chooseReceiveInfo : chooseReceiveInfos) {
                    WatchPersonDutyInfo dutyInfo = new WatchPersonDutyInfo();
                    dutyInfo.id = chooseReceiveInfo.id;
                    dutyInfo.name = chooseReceiveInfo.name;
                    chooseWatchInfos.add(dutyInfo);
                }

                // The rows are refreshed from the new list, because the adapter still holds the
                // old items.
                notifyData(chooseWatchInfos);

                // The same six-name cap applies as for duty persons, and the shortened text is
                // stored in mWatch.watchPersonShowContent.
                if (chooseWatchText != null) {
                    int len = chooseWatchInfos.size();
                    if (len > 6) {
                        len = 6;
                    }
                    StringBuilder choosePersonSb = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        choosePersonSb.append(chooseWatchInfos.get(i).name);
                        if (i < len - 1) {
                            choosePersonSb.append(",");
                        }
                    }

                    String watchPersonShowContent = choosePersonSb.toString();
                    chooseWatchText.setText(watchPersonShowContent);
                    mWatch.watchPersonShowContent = watchPersonShowContent;
                }
            }
        }
    }
}
