/*
 * Shows the details of one duty shift taken from a WatchInfo passed in the intent: the time, the
 * names of the duty officers, the names of the people on watch, and each watcher's duty on its own
 * line.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.WatchInfo;

/**
 * 值班职责-详情
 */
public class DutyDetailsActivity extends BaseActivity {
    @Bind(R.id.time_text)
    TextView timeText;
    @Bind(R.id.duty_officer_text)
    TextView dutyOfficerText;
    @Bind(R.id.watch_text)
    TextView watchText;
    @Bind(R.id.content_text)
    TextView contentText;
    @Bind(R.id.detail_web_view)
    WebView detailWebView;

    WatchInfo watchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_details);
        setHeaderBackBtn();
        setHeaderTitle("职责详情");
        // ButterKnife.bind must run before init, which writes to the bound text views.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        // The "watchInfo" extra and both person lists must be present; if any is absent, the code
        // below ends in a null pointer exception.
        watchInfo = (WatchInfo) getIntent().getSerializableExtra("watchInfo");
        timeText.setText(watchInfo.time);
        StringBuilder dutySb = new StringBuilder();
        // Names are joined with commas and no trailing comma; an empty list gives an empty string.
        for (int i = 0, len = watchInfo.dutyPersons.size(); i < len; i++) {
            dutySb.append(watchInfo.dutyPersons.get(i).name);
            if (i < len - 1) {
                dutySb.append(",");
            }
        }
        dutyOfficerText.setText(dutySb.toString());
        StringBuilder watchSb = new StringBuilder();
        for (int i = 0, len = watchInfo.watchPersons.size(); i < len; i++) {
            watchSb.append(watchInfo.watchPersons.get(i).name);
            if (i < len - 1) {
                watchSb.append(",");
            }
        }
        watchText.setText(watchSb.toString());
        StringBuilder watchDutySb = new StringBuilder();
        // One "name:duty" line per watcher, separated by newlines. Example: watchers A with duty x
        // and B with duty y give "A:x", then "B:y".
        for (int i = 0, len = watchInfo.watchPersons.size(); i < len; i++) {
            watchDutySb.append(watchInfo.watchPersons.get(i).name).append(":")
                    .append(watchInfo.watchPersons.get(i).duty);
            if (i < len - 1) {
                watchDutySb.append("\n");
            }
        }
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentText.setText(watchDutySb.toString());

    }

}
