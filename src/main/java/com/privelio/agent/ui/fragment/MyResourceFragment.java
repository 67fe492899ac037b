/*
 * Shows the personal area as a list of fixed entries read from a string array resource, and reacts
 * to taps on the first two. onCreateView inflates the layout, binds lvMine and only then runs
 * init, which needs the bound list; onDestroyView unbinds it again. Tapping the first entry opens
 * a web page carrying the user's id. Tapping the second asks for confirmation and then logs the
 * user out.
 */
package com.privelio.agent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.activity.LoginActivity;
import com.privelio.agent.ui.base.BaseFragment;
import com.privelio.agent.ui.base.CommonWebActivity;
import com.privelio.agent.util.DialogUtil;
import com.privelio.agent.util.storage.UserStorage;

/**
 * 我的地盘
 */
public class MyResourceFragment extends BaseFragment {

    /** 我的地盘列表 */
    @Bind(R.id.lv_mine) ListView lvMine;

    /** 用户信息存储器 */
    private UserStorage userStorage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_resource, container, false);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 初始化
     */
    private void init() {
        //用户存储器
        userStorage = new UserStorage(getActivity());

        // Each string of mine_items becomes one row, written into the tv_item text view of
        // view_mine_item. A row's position therefore matches its place in that array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.view_mine_item, R.id.tv_item, getResources().getStringArray(R.array.mine_items));
        lvMine.setAdapter(adapter);

        lvMine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 act; a tap on any other entry does nothing.
                if (position == 0) {

                    //第一个选项是个人信息，打开M站的运营商个人信息（webview）
                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                    intent.putExtra("url", "http://m.agent-portal.example/agent?device=ios&agentId=" + userStorage.getId());
                    startActivity(intent);

                } else if (position == 1) {

                    //第二个选项是切换账号，需要确认，清空用户信息，调转到登录页面
                    DialogUtil.showMessageDialog(getActivity(), R.string.mine_login_out, R.string.mine_login_out_warn, R.string.cancel, R.string.ok, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This runs only for the confirm button, because the cancel button is
                            // given a null listener. The user data is cleared before the login
                            // screen opens, and the host activity is finished so that going back
                            // does not return to it.
                            userStorage.clearUserStorage();

                            //打开登录界面
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                }
            }
        });

    }

}
