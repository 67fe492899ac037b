/*
 * Robolectric tests of the order list on MainActivity's first tab, backed by ApiStandIn's server
 * with agent 1001 logged in. The RecyclerView adapter counts one footer row beyond the loaded
 * orders, so counts of 11, 21 and 24 mean 10, 20 and 23 orders. Scrolling to the end requests the
 * next page, while pull-to-refresh or resuming the activity reloads from the first page. A refused
 * token leaves only the footer, shows the server's message and stops the refresh indicator.
 */
package com.privelio.agent;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privelio.agent.ui.activity.MainActivity;
import com.privelio.agent.ui.activity.OrderDetailActivity;
import com.privelio.agent.util.storage.UserStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.privelio.agent.ApiStandIn.row;
import static com.privelio.agent.ApiStandIn.text;
import static com.privelio.agent.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    static {
        // Initializing ApiStandIn starts the server and sets api.base.url before MainActivity is
        // built.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Before
    public void logIn() {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pagesRefreshesAndOpensAnOrder() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_order);
        // The first page of 10 orders, and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 0);
        View row = row(list, 0);
        assertEquals("单号：3001", text(row, R.id.tv_order_id));
        assertEquals("月嫂", text(row, R.id.tv_title));
        assertEquals("2027-01-02 08:00-18:00", text(row, R.id.tv_date_time));
        assertEquals("李四跟进：第7次回访：客户确认面试时间", text(row, R.id.tv_followup));
        assertEquals("抢单阿姨：5人", text(row, R.id.tv_qd_nurse_num));
        assertEquals("推荐阿姨：4人", text(row, R.id.tv_recommend_nurse_num));
        ViewGroup tags = (ViewGroup) row.findViewById(R.id.fl_tag);
        assertEquals(3, tags.getChildCount());
        assertEquals("加急", ((TextView) tags.getChildAt(2)).getText().toString());

        // Scrolling to the end loads the next page.
        list.scrollBy(0, 100000);
        // Scrolling far past the end loads the next page of 10 orders, giving 20 orders plus the
        // footer.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        // The third page holds only 3 orders, so there are 24 items; position 22 is the last
        // order, 3023, just before the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        assertEquals("单号：3023", text(row(list, 22), R.id.tv_order_id));

        // Pull-to-refresh reloads from the start.
        ApiStandIn.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.sfl_order));
        // The count drops back to 11, so a refresh replaces the loaded pages instead of appending
        // to them.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("单号：3001", text(row(list, 0), R.id.tv_order_id));

        row(list, 0).findViewById(R.id.ll_order_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", detail.getStringExtra("orderId"));
    }

    @Test
    public void comingBackEmptiesTheListBeforeItScrolls() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.rv_order);
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 0);
        // Pausing and resuming triggers a reload of the first page.
        controller.pause().resume();
        // The list scrolls before the reloaded page arrives.
        list.scrollBy(0, 1000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("单号：3001", text(row(list, 0), R.id.tv_order_id));
    }

    @Test
    public void aRefusedTokenShowsTheServerMessage() throws Exception {
        // The server refuses this token, so the first load fails.
        new UserStorage(RuntimeEnvironment.getApplication()).saveToken("expired");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Only the footer remains, showing that no orders were added.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_order)).getAdapter().getItemCount());
        // The refresh indicator is turned off even though the load failed.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.sfl_order)).isRefreshing());
    }
}
