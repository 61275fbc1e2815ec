/*
 * Only sets the shared single-item edit layout as its content. It reads no extras and binds no
 * views or listeners.
 */
package com.belravel.schooleducation.activity.cloud;

import android.os.Bundle;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;

public class CloudPlateMoveActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_single_item_edit);
    }
}
