/*
 * Hosts three fragments in one container and switches among them with show and hide rather than
 * replace, so each tab keeps its state once opened. A fragment is tagged "tab" plus its index when
 * first added. onCreate looks those tags up so that, after recreation, restored instances are
 * reused instead of duplicated, and new fragments are created only for the missing ones.
 */
package com.privelio.agent.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.privelio.agent.R;
import com.privelio.agent.ui.base.BaseActivity;
import com.privelio.agent.ui.fragment.MyResourceFragment;
import com.privelio.agent.ui.fragment.OrderListFragment;
import com.privelio.agent.ui.fragment.PropagandaFragment;
import com.privelio.agent.ui.widget.MainTabLayout;

/**
 * 主页面：底部三个标签，分别显示订单、宣传和我的地盘
 */
public class MainActivity extends BaseActivity implements MainTabLayout.OnTabSelectedListener {

    private Fragment[] fragments = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 页面重建时沿用FragmentManager恢复的Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // All three are built on every onCreate, and an instance is dropped when a restored
        // fragment with the matching tag exists.
        Fragment[] created = {new OrderListFragment(), new PropagandaFragment(), new MyResourceFragment()};
        for (int i = 0; i < fragments.length; i++) {
            // 从未显示过的标签没有可恢复的Fragment
            fragments[i] = fragmentManager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = created[i];
            }
        }
        MainTabLayout tabLayout = (MainTabLayout) findViewById(R.id.tab_layout);
        tabLayout.setOnTabSelectedListener(this);
        // MainTabLayout显示第0个标签为选中，但不回调，这里显示它的Fragment
        onTabSelected(0);
    }

    @Override
    public void onTabSelected(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The selected fragment is added on its first selection and shown after that, every
            // other added fragment is hidden, and fragments never added are left alone; for
            // example, selecting 1 right after start adds tab1 and hides tab0.
            if (i == position && !fragments[i].isAdded()) {
                transaction.add(R.id.fl_content, fragments[i], "tab" + i);
            } else if (i == position) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction at once, so isAdded is already true on the next
        // selection and a fragment is never added twice.
        transaction.commitNow();
    }
}
