/*
 * One Robolectric test of the third main tab. Its list has two rows: the first starts
 * CommonWebActivity on agent 1001's page, and the second asks for confirmation before switching
 * account. Cancelling leaves the stored id and the activity alone. Confirming clears the token and
 * id in UserStorage, starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes MainActivity.
 */
package com.privelio.agent;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.privelio.agent.ui.activity.LoginActivity;
import com.privelio.agent.ui.activity.MainActivity;
import com.privelio.agent.ui.base.CommonWebActivity;
import com.privelio.agent.ui.widget.MainTabLayout;
import com.privelio.agent.util.storage.UserStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.privelio.agent.ApiStandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyResourceFragmentTest {

    static {
        // Initializing ApiStandIn starts the server and sets api.base.url before MainActivity is
        // built.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Test
    public void opensTheAgentPageAndSwitchesAccountAfterConfirming() {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((MainTabLayout) activity.findViewById(R.id.tab_layout)).selectTab(2);
        ListView list = (ListView) activity.findViewById(R.id.lv_mine);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("个人信息", text(list.getAdapter().getView(0, null, list), R.id.tv_item));
        assertEquals("切换账号", text(list.getAdapter().getView(1, null, list), R.id.tv_item));

        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is built into a real CommonWebActivity so that the URL its WebView
        // loads can be read; here that URL carries device=ios and agent 1001's id.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        assertEquals("http://m.agent-portal.example/agent?device=ios&agentId=1001",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Cancel keeps everything.
        list.performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal and any posted work finish before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Null means cancelling started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("1001", new UserStorage(activity).getId());

        list.performItemClick(null, 1, 1);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flag is tested with a mask because other flags may be set as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        assertEquals("", new UserStorage(activity).getToken());
        assertEquals("", new UserStorage(activity).getId());
    }
}
