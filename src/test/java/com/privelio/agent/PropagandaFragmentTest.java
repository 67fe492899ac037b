/*
 * Robolectric tests of MainActivity's article tab. They cover paging and pull-to-refresh,
 * rebinding recycled rows, opening ArticleDetailActivity, the share dialog, and a refused token.
 * Every test logs in first through the @Before method. Each then opens the tab with openArticleTab
 * and waits, with waitFor, for the local ApiServer's answers to reach the RecyclerView's adapter.
 */
package com.privelio.agent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.privelio.agent.model.ArticleInfo;
import com.privelio.agent.ui.activity.ArticleDetailActivity;
import com.privelio.agent.ui.activity.MainActivity;
import com.privelio.agent.ui.widget.MainTabLayout;
import com.privelio.agent.util.storage.UserStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.privelio.agent.ApiStandIn.row;
import static com.privelio.agent.ApiStandIn.text;
import static com.privelio.agent.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PropagandaFragmentTest {

    static {
        // Reading ApiStandIn.SERVER initialises ApiStandIn before any test. getBaseUrl only works
        // once the server has been started.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Before
    public void logIn() {
        // The login is stored against the application, so the activity each test creates sends an
        // accepted agent id and token. aServerErrorCodeShowsItsMessage overwrites that token
        // afterwards.
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
    }

    /**
     * The article list only exists once tab 1 has been selected, so it is looked up after
     * selectTab.
     */
    private static RecyclerView openArticleTab(MainActivity activity) {
        ((MainTabLayout) activity.findViewById(R.id.tab_layout)).selectTab(1);
        return (RecyclerView) activity.findViewById(R.id.rv_article);
    }

    @Test
    public void listsRefreshesAndOpensAnArticle() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView list = openArticleTab(activity);
        // A full page of 10 articles, so the footer follows them.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        View row = row(list, 0);
        assertEquals("家政经纪人实用技巧（1）", text(row, R.id.tv_article_title));
        assertEquals("2026-12-16", text(row, R.id.tv_article_time));
        assertEquals("如何向客户介绍月嫂", text(row, R.id.tv_article_desc));

        ApiStandIn.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.srl_article));
        // Refreshing clears the rows and leaves only the footer, giving a count of 1 until the new
        // page arrives.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Bound again to an article with no picture, the recycled row drops the last one's.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.iv_article_image);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // Binding the holder to position 1, an article with no picture, must clear the red marker
        // image set just above.
        list.getAdapter().bindViewHolder(holder, 1);
        assertNull(image.getDrawable());

        row(list, 0).findViewById(R.id.ll_article).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail activity is built from the same intent the click produced, so the title and
        // URL checked below come only from its extras.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("家政经纪人实用技巧（1）", detail.getTitle().toString());
        assertEquals("http://m.agency.example/article/detail?id=1&device=android",
                shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The article travels in the "articleInfo" extra as a serialised ArticleInfo.
        assertEquals("家政经纪人实用技巧（1）", ((ArticleInfo) intent.getSerializableExtra("articleInfo")).getTitle());
    }

    @Test
    public void aKeptFragmentThatMakesItsViewAgainListsEachArticleOnce() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView shown = openArticleTab(activity);
        waitFor(() -> shown.getAdapter().getItemCount() == 11);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The fragment behind tab index 1 is registered under the tag "tab1".
        Fragment tab = fragments.findFragmentByTag("tab1");
        // Detach and attach keep the fragment but destroy and recreate its view. commitNow applies
        // each step at once.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        // The view was recreated, so the RecyclerView is looked up again.
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_article);
        // The condition uses ">=" so that a second load appending rows would also end the wait.
        // Once pending answers have arrived, exactly 11 shows that each article was listed once.
        waitFor(() -> list.getAdapter().getItemCount() >= 11);
        ApiStandIn.letAnswersArrive();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void sharingAnArticleAsksWeChatWhichIsNotInstalled() throws Exception {
        final RecyclerView list = openArticleTab(Robolectric.setupActivity(MainActivity.class));
        row(list, 0).findViewById(R.id.btn_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's second choice is WeChat Moments.
        assertEquals("微信朋友圈", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 0, 0);
        // No WeChat app is installed on the test device, so choosing the first option only shows
        // this toast.
        assertEquals("需要安装微信才能分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorCodeShowsItsMessage() throws Exception {
        // The saved token no longer matches the agent's, so the server rejects every call with
        // "登录已失效，请重新登录".
        new UserStorage(RuntimeEnvironment.getApplication()).saveToken("expired");
        RecyclerView list = openArticleTab(Robolectric.setupActivity(MainActivity.class));
        // The order tab is refused too: one toast each.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // On a refused call the adapter stays empty, with not even a footer.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
