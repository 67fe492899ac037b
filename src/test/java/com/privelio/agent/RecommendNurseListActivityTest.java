/*
 * Robolectric tests of RecommendNurseListActivity for order 3010. They cover paging, refresh,
 * keyword search, choosing a nurse and recommending her. The activity is opened through open,
 * which sets the orderId and keyword extras. The tests then wait on the RecyclerView's adapter
 * count as the local ApiServer's answers arrive, and finally check the server's stored list of
 * preferred nurses.
 */
package com.privelio.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.privelio.agent.ui.activity.RecommendNurseListActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendNurseListActivityTest {

    static {
        // Reading ApiStandIn.SERVER initialises ApiStandIn before any test. getBaseUrl only works
        // once the server has been started.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Before
    public void logIn() {
        // Logs in before each test so the activity's calls carry an accepted agent id and token.
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
    }

    /**
     * setup runs create, start and resume. A null keyword opens the list without a search.
     */
    private static ActivityController<RecommendNurseListActivity> open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendNurseListActivity.class)
                .putExtra("orderId", "3010").putExtra("keyword", keyword);
        return Robolectric.buildActivity(RecommendNurseListActivity.class, intent).setup();
    }

    @Test
    public void pagesAndRefreshesTheNurses() throws Exception {
        ActivityController<RecommendNurseListActivity> controller = open(null);
        RecommendNurseListActivity activity = controller.get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_nurse);
        // 10 nurses and the footer; the end of the list loads the last 4.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling far past the end reaches the footer, which triggers the next page. 10 nurses
        // plus 4 more plus the footer gives 15 rows, so row 13 is the last nurse.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("林月娥", text(row(list, 13), R.id.tv_nurse_name));

        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.sfl_nurse);
        ApiStandIn.pullToRefresh(refresh);
        // Refreshing clears the rows down to the footer alone.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // A search that finds no one empties the list, which then scrolls.
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("无此人");
        // The search action on the keyboard starts the search; the wait then lasts until the
        // refresh indicator stops.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !refresh.isRefreshing());
        list.scrollBy(0, 100000);
        // Scrolling the empty list must not request another page, so only the footer remains.
        assertEquals(1, list.getAdapter().getItemCount());

        // The screen closes before a refresh answers.
        ApiStandIn.pullToRefresh(refresh);
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity while its refresh is still pending, then letting the answer
        // arrive, checks that a late answer does not fail the test.
        controller.pause().stop().destroy();
        ApiStandIn.letAnswersArrive();
    }

    @Test
    public void searchesChoosesAndRecommendsANurse() throws Exception {
        // The keyword "玉" from the intent matches a single nurse, so the count is 2 with the
        // footer.
        RecommendNurseListActivity activity = open("玉").get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_nurse);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 0);
        assertEquals("陈玉梅", text(row, R.id.tv_nurse_name));
        assertEquals("（2003）", text(row, R.id.tv_nurse_id));
        assertEquals("选择TA", text(row, R.id.tv_nurse_checked));

        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait checks the name as well as the count, because the earlier result also had two
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "王秀兰".equals(text(row(list, 0), R.id.tv_nurse_name)));
        search.setText("");
        // An empty keyword only shows a toast; the previous two rows stay in place.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入阿姨id或者姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_ok).performClick();
        // Confirming before any nurse is chosen is refused with this toast.
        assertEquals("请先选择阿姨", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.ll_nurse_item).performClick();
        // A click on the row marks her as chosen, and the row's label changes to "已选择".
        waitFor(() -> "已选择".equals(text(row(list, 0), R.id.tv_nurse_checked)));
        activity.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        // After "推荐成功", the activity sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The recommended nurse, 王秀兰 with id 2001, is now stored among the order's preferred
        // nurses. The 2003 shown in the first search was never chosen.
        assertTrue(ApiStandIn.SERVER.isPreferred("3010", "2001"));
        assertFalse(ApiStandIn.SERVER.isPreferred("3010", "2003"));
    }
}
