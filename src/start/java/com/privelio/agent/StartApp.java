package com.privelio.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, beside the API server stand-in: the launcher
 * activity is found and started as Android does, and what its screen shows is printed. With
 * -Daccount=... -Dpassword=... it logs in and prints the screen that opens next.
 * Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static {
        System.out.println("API server stand-in at " + ApiStandIn.SERVER.getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = show(launch);

        String account = System.getProperty("account");
        if (account != null) {
            ((EditText) activity.findViewById(R.id.et_account)).setText(account);
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            System.out.println("> log in as " + account);
            activity.findViewById(R.id.btn_login).performClick();
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                show(next);
            } else {
                print(activity);
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        print(activity);
        return activity;
    }

    /** Lets the app's requests to the stand-in come back and the screen update. */
    private static void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), activity);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("toast: " + toast);
        }
    }

    private static void print(View view, Activity activity) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 || textView.getHint() == null
                    ? textView.getText().toString() : "(" + textView.getHint() + ")";
            String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                    ? " #" + activity.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + view.getClass().getSimpleName() + id + ": " + text);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
