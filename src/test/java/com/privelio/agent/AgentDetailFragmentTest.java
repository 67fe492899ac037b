/*
 * Robolectric tests of the agent page fragment hosted in NurseDetailActivity. Setup logs agent
 * 1001 in through ApiStandIn, adds the fragment to the activity's content view and keeps its
 * WebView, and each test then drives that view's shadow. The first test checks the loaded URL, the
 * progress bar driven by the chrome client, tel: links turned into dial intents, and back
 * navigation. The sharing tests register a launcher activity for the share package, call share(),
 * pick the first dialog item and inspect the started intent's title, description, url and
 * thumbnail bytes.
 */
package com.privelio.agent;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.privelio.agent.ui.activity.NurseDetailActivity;
import com.privelio.agent.ui.fragment.AgentDetailFragment;
import com.privelio.agent.util.storage.UserStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static com.privelio.agent.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgentDetailFragmentTest {

    static {
        // Touching SERVER initializes ApiStandIn, which starts the API server on a free port and
        // sets the api.base.url system property before any test here builds an activity.
        ApiStandIn.SERVER.getBaseUrl();
    }

    private NurseDetailActivity activity;
    private AgentDetailFragment fragment;
    private WebView webView;

    @Before
    public void showTheAgentPage() {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(NurseDetailActivity.class);
        fragment = new AgentDetailFragment();
        // commitNow attaches the fragment synchronously, so its view and R.id.web_view already
        // exist when findViewById runs on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        webView = (WebView) activity.findViewById(R.id.web_view);
    }

    @Test
    public void loadsTheAgentPageWithProgressDialsAndGoesBack() {
        ShadowWebView shadow = shadowOf(webView);
        // The agentId in the URL is the id 1001 that loggedIn stored in setup.
        assertEquals("http://m.agency.example/agent?device=android&agentId=1001", shadow.getLastLoadedUrl());
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        // Progress below 100 keeps the bar visible and sets its value; a report of 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());

        // Returning true means the fragment handled the tel: link itself, by starting an
        // ACTION_DIAL intent carrying the same URI.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:13800001002"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001002", dial.getDataString());

        // canGoBack follows whatever the WebView reports, which the shadow sets here both ways.
        shadow.setCanGoBack(false);
        assertFalse(fragment.canGoBack());
        shadow.setCanGoBack(true);
        assertTrue(fragment.canGoBack());
        fragment.goBack();
        assertEquals(1, shadow.getGoBackInvocations());

        // The page may go on reporting progress once the fragment's view is gone.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Nothing is asserted: the test passes only if the chrome client tolerates a callback
        // after the fragment's view was removed.
        shadow.getWebChromeClient().onProgressChanged(webView, 60);
    }

    @Test
    public void sharesTheAgentPageWithTheFetchedBackground() throws Exception {
        Intent sent = share();
        assertEquals("安家宝，品牌家政-张三的微店", sent.getStringExtra("title"));
        assertEquals("十年家政经验，专注月嫂、育儿嫂", sent.getStringExtra("description"));
        // The shared url drops the device=android parameter that the loaded URL carries.
        assertEquals("http://m.agency.example/agent?agentId=1001", sent.getStringExtra("url"));
        // The thumbnail is the agent's background (60 x 70), not the launcher icon (48 x 48).
        assertEquals(60, thumbWidth(sent));
    }

    @Test
    public void sharesANursePageWithoutImageWhenTheFetchFails() throws Exception {
        // Pointing the stored background at a file the server does not have makes the image fetch
        // fail.
        new UserStorage(activity).saveAgentInfo("张三", "", ApiStandIn.SERVER.getBaseUrl() + "files/missing.png");
        // Loading a nurse page changes the title, and that page's URL is shared unchanged, device
        // parameter included.
        webView.loadUrl("http://m.homecare.example/nurse/detail?device=android&nurseId=2001&agentId=1001");
        Intent sent = share();
        assertEquals("分享安家宝阿姨", sent.getStringExtra("title"));
        assertEquals("http://m.homecare.example/nurse/detail?device=android&nurseId=2001&agentId=1001", sent.getStringExtra("url"));
        assertEquals(48, thumbWidth(sent));
    }

    private static int thumbWidth(Intent sent) {
        // thumbData holds encoded image bytes; decoding them and reading the width tells which
        // image was sent.
        byte[] thumb = sent.getByteArrayExtra("thumbData");
        return BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth();
    }

    /** Installs WeChat, shares the page to a chat and returns what WeChat got. */
    private Intent share() throws Exception {
        // Registering a MAIN/LAUNCHER activity under this package makes the package manager report
        // the share target as installed.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), filter);
        fragment.share();
        // waitFor runs the main looper in 20 ms steps until the latest dialog is an AlertDialog,
        // failing after 10 seconds; item 0 is then clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }
}
