package com.privelio.agent;

import android.content.Context;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privelio.agent.server.ApiServer;
import com.privelio.agent.util.storage.UserStorage;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in for tests: one per Robolectric sandbox, started before ApiClient is loaded
 * so that the api.base.url setting points the app at it.
 */
public final class ApiStandIn {

    public static final ApiServer SERVER = start();

    private static ApiServer start() {
        try {
            ApiServer server = new ApiServer(new File(ApiServer.DATA_FILE));
            System.setProperty("api.base.url", server.start(0));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores what a log-in of agent 1001 (zhangsan) stores. */
    public static void loggedIn(Context context) {
        UserStorage userStorage = new UserStorage(context);
        userStorage.saveToken("tk-1001-5b8e2c");
        userStorage.saveId("1001");
        userStorage.saveAgentInfo("张三", "十年家政经验，专注月嫂、育儿嫂", SERVER.getBaseUrl() + "files/agent-bg.png");
    }

    /** What a pull on the list does: SwipeRefreshLayout calls its refresh listener. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The text shown by the view with that id in the row or screen. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at that position of the list, once it is laid out. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper for a second, long enough for the stand-in's answers to arrive. */
    public static void letAnswersArrive() throws Exception {
        final long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
