/*
 * Robolectric tests of the order detail screen, opened per test with an orderId extra against
 * ApiStandIn's server after agent 1001 is logged in. The screen fills its sections from separate
 * answers, so tests poll with waitFor until the needed views have content. The first test checks
 * headings, contact rows that start ACTION_DIAL intents, and each paged list: three rows at first
 * and three more per "view more" tap until the heading's count is reached. Other tests cover an
 * order with empty sections, an unknown order, the recommend-nurse dialog that changes server
 * state, a double tap on "view more", and sharing when the share target is not installed.
 */
package com.privelio.agent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.privelio.agent.ui.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.privelio.agent.ApiStandIn.text;
import static com.privelio.agent.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    static {
        // Initializing ApiStandIn starts the server and sets api.base.url before any
        // OrderDetailActivity is built.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Before
    public void logIn() {
        ApiStandIn.loggedIn(RuntimeEnvironment.getApplication());
    }

    private static OrderDetailActivity open(String orderId) {
        // The activity reads the order to show from the orderId string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheOrderItsContactsAndItsPagedSections() throws Exception {
        final OrderDetailActivity activity = open("3001");
        final View screen = activity.findViewById(android.R.id.content);
        // Waits for text in views that are filled by different parts of the load, so every later
        // assertion sees a complete screen.
        waitFor(() -> text(screen, R.id.tv_relevant_order).length() > 0 && text(screen, R.id.tv_nurse_grab).length() > 0
                && text(screen, R.id.tv_order_id).length() > 0 && text(screen, R.id.tv_nurse_booked).length() > 0);
        assertEquals("单号：3001", text(screen, R.id.tv_order_id));
        assertEquals("月嫂", text(screen, R.id.tv_title));
        assertEquals(3, ((android.view.ViewGroup) activity.findViewById(R.id.fl_tag)).getChildCount());
        assertEquals("联系张三", text(screen, R.id.tv_contact_admin_agent));
        assertEquals("联系李四", text(screen, R.id.tv_contact_followup_agent));
        activity.findViewById(R.id.ll_contact_admin_agent).performClick();
        // Each contact row starts ACTION_DIAL with that agent's number; assertDialed takes the
        // intent off the started-activity queue.
        assertDialed(activity, "tel:13800001001");
        activity.findViewById(R.id.ll_contact_followup_agent).performClick();
        assertDialed(activity, "tel:13800001002");

        // The counts come from the server's data for order 3001; for 7 follow-ups, assertSection
        // taps at 3 and then 6 rows, reaching 6 and then 7, after which "view more" is hidden.
        assertSection(activity, R.id.tv_followup, "跟进记录（7）", R.id.lv_followup, R.id.tv_view_more_followup, 7);
        assertSection(activity, R.id.tv_nurse_booked, "预约阿姨（4）", R.id.lv_nurse_booked, R.id.tv_view_more_nurse_booked, 4);
        assertSection(activity, R.id.tv_nurse_recommended, "门店优选阿姨（4）", R.id.lv_nurse_recommended, R.id.tv_view_more_nurse_recommend, 4);
        assertSection(activity, R.id.tv_nurse_grab, "自主抢单阿姨（5）", R.id.lv_nurse_grab, R.id.tv_view_more_nurse_grab, 5);
        assertSection(activity, R.id.tv_relevant_order, "相关订单（6）", R.id.lv_relevant_order, R.id.tv_view_more_relevant_order, 6);

        // A relevant order opens its own detail.
        row(activity, R.id.lv_relevant_order, 0).findViewById(R.id.ll_order_item).performClick();
        // Row 0 of the relevant orders is order 3002, and its detail intent carries that id in
        // orderId.
        assertEquals("3002", shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));
        // A nurse's call row dials her; a masked number is not dialed.
        View nurse = row(activity, R.id.lv_nurse_booked, 0);
        assertEquals("联系电话（13900000001）", text(nurse, R.id.tv_call));
        nurse.findViewById(R.id.tv_call).performClick();
        assertDialed(activity, "tel:13900000001");
        // Bound again to a nurse with no photo, the recycled row drops the last nurse's.
        ImageView avatar = (ImageView) nurse.findViewById(R.id.iv_nurse_avatar);
        Drawable photo = new ColorDrawable(Color.RED);
        avatar.setImageDrawable(photo);
        ListView booked = (ListView) activity.findViewById(R.id.lv_nurse_booked);
        // Passing the used row as convertView rebinds it to position 1, a nurse with no photo, so
        // the red drawable must have been replaced.
        booked.getAdapter().getView(1, nurse, booked);
        assertNotSame(photo, avatar.getDrawable());
        View masked = row(activity, R.id.lv_nurse_booked, 3);
        assertEquals("联系电话（139****0004）", text(masked, R.id.tv_call));
        masked.findViewById(R.id.tv_call).performClick();
        // No dial intent is started for a masked number, so the started-activity queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The heading shows the count; three rows, then three more a tap, and "view more" hides at the count. */
    private static void assertSection(OrderDetailActivity activity, int heading, String title, int listId, int moreId,
                                      final int count) throws Exception {
        assertEquals(title, ((android.widget.TextView) activity.findViewById(heading)).getText().toString());
        final ListView list = (ListView) activity.findViewById(listId);
        View more = activity.findViewById(moreId);
        // Trace for count 5: with shown at 3, it asserts 3 rows and a visible link, taps, and
        // waits for min(6, 5) = 5 rows; shown then becomes 6, the loop ends, and the link must be
        // gone. For a count of 3 or less, the loop never runs.
        for (int shown = 3; shown < count; shown += 3) {
            assertEquals(shown, list.getAdapter().getCount());
            assertEquals(View.VISIBLE, more.getVisibility());
            more.performClick();
            // next is a new final local so the lambda can capture it; min caps the last page at
            // the rows that remain.
            final int next = Math.min(shown + 3, count);
            waitFor(() -> list.getAdapter().getCount() == next);
        }
        assertEquals(View.GONE, more.getVisibility());
    }

    private static View row(OrderDetailActivity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // Builds a fresh row with a null convertView instead of reading a laid-out child, so any
        // position can be inspected.
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertDialed(OrderDetailActivity activity, String uri) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getDataString());
    }

    @Test
    public void hidesTheFollowupContactWhenItIsTheAdminAndEmptySections() throws Exception {
        // The server's data for order 3023 leaves every section empty, and its follow-up contact
        // is the admin agent.
        final OrderDetailActivity activity = open("3023");
        final int[] sections = {R.id.ll_followup, R.id.ll_nurse_booked, R.id.ll_nurse_recommended, R.id.ll_nurse_grab, R.id.ll_relevant_order};
        // Polls until all five section containers and the follow-up contact row are GONE, since
        // they are only hidden once the answer has been handled.
        waitFor(() -> {
            for (int id : sections) {
                if (activity.findViewById(id).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return activity.findViewById(R.id.ll_contact_followup_agent).getVisibility() == View.GONE;
        });
        assertEquals("联系张三", ((android.widget.TextView) activity.findViewById(R.id.tv_contact_admin_agent)).getText().toString());
    }

    @Test
    public void anUnknownOrderShowsTheServerMessage() throws Exception {
        open("9999");
        // The toast text is the server's message for an unknown order id.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("订单不存在：9999", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendsANurseFromTheDialog() throws Exception {
        final OrderDetailActivity activity = open("3005");
        AlertDialog dialog = openRecommendDialog(activity);
        // Submitting with no id shows a toast, and the dialog must stay attached so an id can
        // still be typed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入阿姨id", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());

        ((EditText) dialog.findViewById(R.id.et_nurse_id)).setText("9999");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for this exact text because the earlier toast stays the latest one until the new
        // answer arrives.
        waitFor(() -> "阿姨不存在：9999".equals(ShadowToast.getTextOfLatestToast()));

        dialog = openRecommendDialog(activity);
        ((EditText) dialog.findViewById(R.id.et_nurse_id)).setText("2010");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        // isPreferred reads the server's own state, confirming that the recommendation reached it.
        assertTrue(ApiStandIn.SERVER.isPreferred("3005", "2010"));
    }

    @Test
    public void aSecondTapBeforeThePageArrivesAddsThatPageOnce() throws Exception {
        final OrderDetailActivity activity = open("3001");
        final ListView list = (ListView) activity.findViewById(R.id.lv_followup);
        // Waits for the first page of three follow-ups before tapping.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View more = activity.findViewById(R.id.tv_view_more_followup);
        more.performClick();
        // The second tap comes before the first tap's page has been handled.
        more.performClick();
        waitFor(() -> list.getAdapter().getCount() == 6);
        // Gives any second answer a full second to arrive; the count must still be 6, so that page
        // was added only once.
        ApiStandIn.letAnswersArrive();
        assertEquals(6, list.getAdapter().getCount());
        more.performClick();
        // Order 3001 has 7 follow-ups, so the third page adds one row and hides the link.
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals(View.GONE, more.getVisibility());
    }

    private static AlertDialog openRecommendDialog(OrderDetailActivity activity) {
        activity.findViewById(R.id.btn_recommend_nurse).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sharingTheOrderAsksWeChatWhichIsNotInstalled() throws Exception {
        final OrderDetailActivity activity = open("3001");
        // Waits until the order has loaded, so the share choice is offered with the order's data.
        waitFor(() -> text(activity.findViewById(android.R.id.content), R.id.tv_order_id).length() > 0);
        activity.findViewById(R.id.btn_share_order).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("分享给经纪人", dialog.getListView().getAdapter().getItem(1));
        // Item 1 is the broker option; no launcher activity is registered for the share package in
        // this test, so a toast is shown instead of sharing.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("需要安装微信才能分享", ShadowToast.getTextOfLatestToast());
    }
}
