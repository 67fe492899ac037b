/*
 * Shows the nurse detail screen by inflating the activity_nurse_detail layout on creation; no data
 * is loaded or bound here.
 */
package com.privelio.agent.ui.activity;

import android.os.Bundle;

import com.privelio.agent.R;
import com.privelio.agent.ui.base.BaseActivity;

/**
 * 护理详情页
 */
public class NurseDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_detail);
    }
}
