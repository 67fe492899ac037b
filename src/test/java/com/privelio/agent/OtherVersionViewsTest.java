/*
 * Robolectric tests that drive NurseDetailActivity, SegmentedRadioGroup, FilterPopupWindow and
 * OrderNurseListAdapter directly, each test building the activity or widget it needs rather than
 * reaching them through the app's screens. Tests that need data log in with ApiStandIn.loggedIn
 * and then read it from the local ApiServer through ApiClient.apiService. The static block below
 * makes sure that server is running before any test in the class.
 */
package com.privelio.agent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.api.BaseRequestParams;
import com.privelio.agent.model.FilterType;
import com.privelio.agent.model.FilterTypeItem;
import com.privelio.agent.model.NurseInfo;
import com.privelio.agent.ui.activity.NurseDetailActivity;
import com.privelio.agent.ui.adapter.OrderNurseListAdapter;
import com.privelio.agent.ui.base.CommonWebActivity;
import com.privelio.agent.ui.widget.FilterPopupWindow;
import com.privelio.agent.ui.widget.SegmentedRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static com.privelio.agent.ApiStandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens and widgets from other versions of the app, each run from its own start. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionViewsTest {

    static {
        // Reading ApiStandIn.SERVER initialises the ApiStandIn class before any test runs.
        // getBaseUrl reads the HttpServer's address, so it only succeeds once start has been
        // called.
        ApiStandIn.SERVER.getBaseUrl();
    }

    @Test
    public void nurseDetailOpensWithItsLayout() {
        Activity activity = Robolectric.setupActivity(NurseDetailActivity.class);
        // A set-up activity's content frame holds one child, the layout given to setContentView.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void segmentedGroupGivesItsButtonsTheirSegments() throws Exception {
        // As LayoutInflater builds a group from a layout: the children are added, then onFinishInflate runs.
        SegmentedRadioGroup group = new SegmentedRadioGroup(RuntimeEnvironment.getApplication());
        // Three buttons, so the left, middle and right segment backgrounds each occur exactly
        // once.
        for (int i = 0; i < 3; i++) {
            group.addView(new RadioButton(RuntimeEnvironment.getApplication()));
        }
        // onFinishInflate is protected on View, so reflection is needed to reach it. Method.invoke
        // dispatches virtually, so the group's own override is the code that runs.
        Method onFinishInflate = View.class.getDeclaredMethod("onFinishInflate");
        onFinishInflate.setAccessible(true);
        onFinishInflate.invoke(group);
        // The drawables in order for children 0, 1 and 2; the "midle" spelling is the resource's
        // real name.
        int[] segments = {R.drawable.segment_bg_radio_left, R.drawable.segment_bg_radio_midle, R.drawable.segment_bg_radio_right};
        for (int i = 0; i < 3; i++) {
            // Robolectric's drawable shadow records the resource id each background was loaded
            // from, so the assertion proves which resource each child got.
            assertEquals(segments[i], shadowOf(group.getChildAt(i).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void filterPopupShowsReportsAndCloses() {
        // The first type carries two children; the second has no "child" key at all.
        FilterType[] types = new Gson().fromJson("[{\"name\":\"服务\",\"child\":[{\"name\":\"月嫂\"},{\"name\":\"育儿嫂\"}]},"
                + "{\"name\":\"区域\"}]", FilterType[].class);
        // A type without a "child" key yields an empty list rather than null, so callers can
        // iterate it without a check.
        assertTrue(types[1].getTypeItemList().isEmpty());
        Activity activity = Robolectric.setupActivity(NurseDetailActivity.class);
        FilterPopupWindow<FilterTypeItem> popup = new FilterPopupWindow<>(activity);
        // The 7 is handed back as the third argument of the first list's callback, as the expected
        // "育儿嫂 1 7" below shows.
        popup.setItems(types[0].getTypeItemList(), 7);
        // The second list holds only the first type's second item, so its position 0 is 育儿嫂.
        popup.setSecondItems(new FilterTypeItem[]{types[0].getTypeItemList().get(1)});
        final List<String> reported = new ArrayList<>();
        // One listener serves both lists: the first list calls the three-argument overload and the
        // second list calls the two-argument one. Each entry is built from the item's toString,
        // which here is its name.
        FilterPopupWindow.OnItemSelectedListener<FilterTypeItem> listener = new FilterPopupWindow.OnItemSelectedListener<FilterTypeItem>() {
            @Override
            public void onItemSelected(FilterTypeItem item, int position, int id) {
                reported.add(item + " " + position + " " + id);
            }

            @Override
            public void onItemSelected(FilterTypeItem item, int position) {
                reported.add(item + " " + position);
            }
        };
        popup.setOnItemSelectedListener(listener);
        popup.setOnSecondItemSelectedListener(listener);
        // The popup needs an attached window to show in; the decor view of a set-up activity
        // provides one.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);

        View content = popup.getContentView();
        ListView first = (ListView) content.findViewById(R.id.lv_first);
        ListView second = (ListView) content.findViewById(R.id.lv_second);
        assertEquals("育儿嫂", text(first.getAdapter().getView(1, null, first), R.id.tv_item_name));
        assertEquals("育儿嫂", text(second.getAdapter().getView(0, null, second), R.id.tv_item_name));
        popup.setPositionSelected(1);
        // Both rows' backgrounds must be ColorDrawables or these casts fail. Once position 1 is
        // selected, its colour differs from row 0's.
        assertNotEquals(((ColorDrawable) first.getAdapter().getView(0, null, first).getBackground()).getColor(),
                ((ColorDrawable) first.getAdapter().getView(1, null, first).getBackground()).getColor());
        // performItemClick runs the list's item-click listener with a null view, position 1 and id
        // 1.
        first.performItemClick(null, 1, 1);
        second.performItemClick(null, 0, 0);
        // First list, position 1, id 7 gives "育儿嫂 1 7". Second list, position 0 gives "育儿嫂 0",
        // with no id.
        assertEquals("[育儿嫂 1 7, 育儿嫂 0]", reported.toString());

        popup.hideSubListView();
        assertEquals(View.GONE, second.getVisibility());
        // Hiding the second list also hides the divider that sits between the two lists.
        assertEquals(View.GONE, content.findViewById(R.id.iv_first_divider).getVisibility());
        popup.showSubListView();
        assertEquals(View.VISIBLE, second.getVisibility());
        // A click on the content view outside the lists dismisses the popup.
        content.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void orderNurseRowsShowNursesOpenTheirPageAndReportDeletes() throws Exception {
        Activity activity = Robolectric.setupActivity(NurseDetailActivity.class);
        ApiStandIn.loggedIn(activity);
        // execute runs the Retrofit call synchronously on the test thread. The test goes on to use
        // rows 0 to 3, so the answer must hold at least four nurses.
        List<NurseInfo> nurses = ApiClient.apiService.queryOrderBooking("3001", 0, 4, new BaseRequestParams(activity))
                .execute().body().getNurseInfoList();
        ListView list = new ListView(activity);
        // The third argument turns on the delete buttons; the two-argument constructor used below
        // leaves them GONE.
        OrderNurseListAdapter adapter = new OrderNurseListAdapter(activity, nurses, true);
        list.setAdapter(adapter);
        View row = adapter.getView(0, null, list);
        assertEquals("王秀兰", text(row, R.id.tv_nurse_name));
        assertEquals("联系电话（13900000001）", text(row, R.id.tv_call));
        // A masked number gives way to her agent's.
        assertEquals("联系电话（13800001001）", text(adapter.getView(3, null, list), R.id.tv_call));

        row.findViewById(R.id.ll_nurse_item).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the row's nurse id 2001 and her agent's id 1001.
        assertEquals("http://m.homecare.example/nurse/detail?device=android&nurseId=2001&agentId=1001", page.getStringExtra("url"));

        final List<Integer> deleted = new ArrayList<>();
        adapter.setOnDeleteOrderNurseListener(new OrderNurseListAdapter.OnDeleteOrderNurseListener() {
            @Override
            public void onDelete(int position) {
                deleted.add(position);
            }
        });
        // The delete listener reports the position of the row it was bound to, here 2.
        View third = adapter.getView(2, null, list);
        third.findViewById(R.id.iv_delete).performClick();
        assertEquals("[2]", deleted.toString());
        View plain = new OrderNurseListAdapter(activity, nurses).getView(2, null, list);
        assertEquals(View.GONE, plain.findViewById(R.id.iv_delete).getVisibility());

        // Bound again to a nurse with no photo, the recycled row drops the last nurse's.
        ImageView avatar = (ImageView) row.findViewById(R.id.iv_nurse_avatar);
        // A red drawable serves only as a marker. If it is still there after rebinding, the
        // adapter kept the previous nurse's photo.
        Drawable photo = new ColorDrawable(Color.RED);
        avatar.setImageDrawable(photo);
        adapter.getView(1, row, list);
        assertNotSame(photo, avatar.getDrawable());
    }
}
