/*
 * Robolectric tests of MainActivity's tab layout. Clicking tab child i shows the fragment tagged
 * "tab" plus i, hides the previous one, and gives the chosen tab the selected text colour and top
 * drawable. Another test recreates the activity to check that the restored first tab stays and the
 * other tabs are still added when chosen. A third destroys the activity while requests are
 * pending, so answers that arrive late must not throw. shown and assertSelected are the shared
 * checks.
 */
package com.privelio.agent;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.privelio.agent.ui.activity.MainActivity;
import com.privelio.agent.ui.fragment.MyResourceFragment;
import com.privelio.agent.ui.fragment.OrderListFragment;
import com.privelio.agent.ui.fragment.PropagandaFragment;
import com.privelio.agent.ui.widget.MainTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        // Initializing ApiStandIn starts the server and sets api.base.url before MainActivity is
        // built.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Test
    public void tabsSwitchTheShownFragmentAndTheTabLook() {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainTabLayout tabs = (MainTabLayout) activity.findViewById(R.id.tab_layout);
        // Only tab0 is expected right after setup; the other tags are looked up only after their
        // tab is clicked.
        assertTrue(shown(activity, "tab0") instanceof OrderListFragment);

        tabs.getChildAt(1).performClick();
        assertTrue(shown(activity, "tab1") instanceof PropagandaFragment);
        // Switching hides rather than removes: tab0 is still found by its tag, but it is not
        // visible.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        assertSelected(activity, tabs, 1, R.drawable.main_ic_tab_propaganda_selected);
        // The tab that lost the selection goes back to the plain text colour.
        assertEquals(activity.getResources().getColor(R.color.main_tab_text_color), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        tabs.getChildAt(2).performClick();
        assertTrue(shown(activity, "tab2") instanceof MyResourceFragment);
        tabs.getChildAt(0).performClick();
        assertTrue(shown(activity, "tab0") instanceof OrderListFragment);
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("tab2").isVisible());
        assertSelected(activity, tabs, 0, R.drawable.main_ic_tab_order_selected);
    }

    @Test
    public void recreatingKeepsTheRestoredTabAndAddsTheOthersWhenChosen() {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
        // recreate() destroys and rebuilds the activity with saved state, so the fragment manager
        // restores tab0, which must still be the visible one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertTrue(shown(activity, "tab0") instanceof OrderListFragment);
        ((MainTabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        assertTrue(shown(activity, "tab1") instanceof PropagandaFragment);
    }

    @Test
    public void answersThatArriveAfterTheScreenIsGoneAreDropped() throws Exception {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The order list is pulled and the article tab opened; the screen closes before either answers.
        ApiStandIn.pullToRefresh((SwipeRefreshLayout) controller.get().findViewById(R.id.sfl_order));
        ((MainTabLayout) controller.get().findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Both the refresh and the article load are still pending when the activity is destroyed.
        controller.pause().stop().destroy();
        // Runs the looper for a second so the answers are delivered; the test passes only if no
        // callback throws.
        ApiStandIn.letAnswersArrive();
    }

    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails with the tag in the message if the fragment is hidden; a tag that is not found
        // throws NullPointerException instead.
        assertTrue(tag + " shown", fragment.isVisible());
        return fragment;
    }

    private static void assertSelected(MainActivity activity, MainTabLayout tabs, int position, int drawable) {
        TextView tab = (TextView) tabs.getChildAt(position);
        assertEquals(activity.getResources().getColor(R.color.main_tab_text_color_selected), tab.getCurrentTextColor());
        // Index 1 of getCompoundDrawables is the top drawable, and the shadow records which
        // resource it was created from.
        assertEquals(drawable, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
    }
}
