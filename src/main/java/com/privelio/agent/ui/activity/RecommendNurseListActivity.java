/*
 * Screen for recommending a nurse for an order. It reads the order id and a starting keyword from
 * the launching intent, pre-fills the search box, and asks the embedded list fragment to load
 * matching nurses. A keyboard search action reloads the fragment with the typed text, and Cancel
 * closes the screen. OK takes the id that the fragment reports as selected and posts it with the
 * order id. Only a response code of "0" counts as success; that returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.privelio.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.api.BaseRequestParams;
import com.privelio.agent.model.BaseResponse;
import com.privelio.agent.ui.base.BaseActivity;
import com.privelio.agent.ui.fragment.RecommendNurseListFragment;
import com.privelio.agent.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：推荐阿姨列表
 */
public class RecommendNurseListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_ok)
    Button btnOk;
    RecommendNurseListFragment nurseFragment;

    private String orderId;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_nurse_list);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initToolBar(true);
        setTitle("推荐阿姨");
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        keyword = intent.getStringExtra("keyword");

        etSearch.setText(keyword);

        // The fragment is declared in the layout, so it exists once setContentView has run. It
        // first loads with the intent keyword, which is null if the caller passed none.
        nurseFragment = (RecommendNurseListFragment) getSupportFragmentManager().findFragmentById(R.id.nurse_fragment);
        nurseFragment.setRecommendNurseData(orderId,keyword);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This local shadows the field, so a typed search reloads the list while the
                // keyword field keeps the intent value.
                String keyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)){
                    ToastUtil.showShortToast(RecommendNurseListActivity.this,"请输入阿姨id或者姓名");
                }else {
                    hideSoftInput(etSearch);
                    nurseFragment.setRecommendNurseData(orderId,keyword);
                }
                // Returning true consumes every editor action, including an empty search that only
                // shows the prompt.
                return true;
            }
        });
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                // The selection is held by the fragment. An empty or null id stops here with a
                // prompt, so no request is made.
                String nurseId = nurseFragment.getNurseIdSelected();
                if (TextUtils.isEmpty(nurseId)){
                    ToastUtil.showShortToast(this,"请先选择阿姨");
                    return;
                }
                recommendNurse(nurseId);

                break;
        }
    }

    private void recommendNurse(String nurseId) {
        // The order id, the nurse id and request parameters built from this activity go out
        // asynchronously. The callback then reports back on this activity.
        ApiClient.apiService.recommendOrderNurse(orderId,nurseId,new BaseRequestParams(this)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response) {
                BaseResponse result = response.body();
                // A null body, as Retrofit gives for a non-success HTTP status, is shown as a
                // generic failure. A body with any code other than "0" shows the server's message.
                if (result != null){
                    if ("0".equals(result.getCode())){
                        ToastUtil.showShortToast(RecommendNurseListActivity.this,"推荐成功");
                        // RESULT_OK tells the screen that started this one that the recommendation
                        // went through, before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        ToastUtil.showShortToast(RecommendNurseListActivity.this,result.getMessage());
                    }
                }else {
                    ToastUtil.showShortToast(RecommendNurseListActivity.this,"推荐失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network and conversion errors land here and are shown with the throwable's
                // message appended.
                ToastUtil.showShortToast(RecommendNurseListActivity.this,"推荐失败："+t.getMessage());
            }
        });
    }
}
