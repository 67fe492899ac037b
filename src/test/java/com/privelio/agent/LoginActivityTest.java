/*
 * Robolectric tests of the login screen against the API server from ApiStandIn. The launcher
 * intent resolves to LoginActivity. Right credentials finish it, start MainActivity and store the
 * token, id, name and background URL in UserStorage. Wrong ones show the server's message in a
 * toast and store nothing. showServerOrNetworkError picks its toast text by whether an active
 * network exists. Login answers come back through the main looper, so the credential tests poll
 * with waitFor instead of asserting right after the click.
 */
package com.privelio.agent;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import com.privelio.agent.ui.activity.LoginActivity;
import com.privelio.agent.ui.activity.MainActivity;
import com.privelio.agent.util.storage.UserStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static {
        // Initializing ApiStandIn here starts the server and sets api.base.url before any activity
        // in this class is built.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Test
    public void theLauncherIntentStartsTheLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry, so this checks
        // the manifest as well as the activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("登录", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void rightCredentialsOpenTheMainScreenAndStoreTheAgent() throws Exception {
        final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_account)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();

        // The answer arrives asynchronously; the activity finishing is the signal that the login
        // completed.
        ApiStandIn.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserStorage userStorage = new UserStorage(activity);
        assertEquals("tk-1001-5b8e2c", userStorage.getToken());
        assertEquals("1001", userStorage.getId());
        assertEquals("张三", userStorage.getName());
        // Only the suffix is compared because the base URL contains the port the server picked at
        // start.
        assertTrue(userStorage.getBgImg().endsWith("files/agent-bg.png"));
    }

    @Test
    public void aFailureIsReportedAsNetworkOrServerError() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.showServerOrNetworkError();
        // With the default active network present, the server message is chosen; clearing the
        // network on the next lines switches it to the network message.
        assertEquals(activity.getString(R.string.error_message_server), ShadowToast.getTextOfLatestToast());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.showServerOrNetworkError();
        assertEquals(activity.getString(R.string.error_message_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCredentialsShowTheServerMessageAndStay() throws Exception {
        final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_account)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        activity.findViewById(R.id.btn_login).performClick();

        ApiStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty token shows that nothing was saved for the failed login.
        assertEquals("", new UserStorage(activity).getToken());
    }
}
