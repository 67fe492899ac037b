/*
 * Reads account and password when the login button is tapped and posts them through ApiClient,
 * with the reply arriving later on the callback. A null body or a network failure shows the shared
 * error. A code other than "0" toasts the server's message. Code "0" stores the token, agent id
 * and profile in UserStorage, then opens MainActivity and closes this screen, so requests built
 * later with BaseRequestParams carry the new login.
 */
package com.privelio.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.model.AgentInfo;
import com.privelio.agent.model.LoginResponse;
import com.privelio.agent.ui.base.BaseActivity;
import com.privelio.agent.util.ToastUtil;
import com.privelio.agent.util.storage.UserStorage;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页面：登录成功后保存token和经纪人信息，打开主页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolBar(false);
        setTitle("登录");
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Inputs are sent exactly as typed, and any validation happens on the server.
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        ApiClient.apiService.login(account, password).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                // Retrofit gives a null body when the HTTP status is unsuccessful, and that case
                // is reported the same way as a network failure.
                if (loginResponse == null) {
                    showServerOrNetworkError();
                } else if ("0".equals(loginResponse.getCode())) {
                    AgentInfo agentInfo = loginResponse.getAgentInfo();
                    UserStorage userStorage = new UserStorage(LoginActivity.this);
                    // Saving happens before MainActivity starts, so any request built afterwards
                    // with BaseRequestParams reads the new token and id.
                    userStorage.saveToken(loginResponse.getToken());
                    userStorage.saveId(agentInfo.getAgentId());
                    userStorage.saveAgentInfo(agentInfo.getName(), agentInfo.getAgentDesc(), agentInfo.getBgImg());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen from the back stack, so pressing Back on the
                    // main screen does not return here.
                    finish();
                } else {
                    ToastUtil.showShortToast(LoginActivity.this, loginResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                showServerOrNetworkError();
            }
        });
    }
}
