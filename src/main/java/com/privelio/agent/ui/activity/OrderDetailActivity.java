/*
 * Shows one order's details and five paged sections about it, and lets the user call the order's
 * agents, recommend a nurse by id, or share the order through WeChat. onCreate binds the views
 * first. init then reads the order id from the intent, wraps each section's list in an adapter and
 * routes all clicks to onClick, after which six Retrofit calls are enqueued at once. Their
 * callbacks finish in any order and write into shared state. orderInfo, set by the detail call,
 * gates the contact and share actions. Each list section keeps its own start offset, list and
 * adapter, which both the first load and later view-more taps advance.
 */
package com.privelio.agent.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.api.BaseRequestParams;
import com.privelio.agent.model.BaseResponse;
import com.privelio.agent.model.FollowupInfo;
import com.privelio.agent.model.FollowupListResponse;
import com.privelio.agent.model.NurseInfo;
import com.privelio.agent.model.NurseListResponse;
import com.privelio.agent.model.OrderDetailResponse;
import com.privelio.agent.model.OrderInfo;
import com.privelio.agent.model.OrderListResponse;
import com.privelio.agent.presenter.OrderPresenter;
import com.privelio.agent.ui.adapter.NurseListAdapter;
import com.privelio.agent.ui.adapter.OrderFollowupAdapter;
import com.privelio.agent.ui.adapter.RelevantOrderListAdapter;
import com.privelio.agent.ui.base.BaseActivity;
import com.privelio.agent.ui.widget.FlowLayout;
import com.privelio.agent.ui.widget.NoScrollListView;
import com.privelio.agent.util.DeviceUtil;
import com.privelio.agent.util.DialogUtil;
import com.privelio.agent.util.ToastUtil;
import com.privelio.agent.util.WeiXinUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    // 视图元素
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    /**
     * Every id here is looked up as required by the binder class, so activity_order_detail must
     * contain all of them with matching widget types.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date_time)
    TextView tvDateTime;
    @Bind(R.id.fl_tag)
    FlowLayout flTag;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_contact_admin_agent)
    TextView tvContactAdminAgent;
    @Bind(R.id.ll_contact_admin_agent)
    LinearLayout llContactAdminAgent;
    @Bind(R.id.tv_contact_followup_agent)
    TextView tvContactFollowupAgent;
    @Bind(R.id.ll_contact_followup_agent)
    LinearLayout llContactFollowupAgent;
    @Bind(R.id.ll_followup)
    LinearLayout llFollowup;
    @Bind(R.id.tv_followup)
    TextView tvFollowup;
    @Bind(R.id.tv_view_more_followup)
    TextView tvViewMoreFollowup;
    @Bind(R.id.lv_followup)
    NoScrollListView lvFollowup;
    @Bind(R.id.tv_nurse_booked)
    TextView tvNurseBooked;
    @Bind(R.id.lv_nurse_booked)
    NoScrollListView lvNurseBooked;
    @Bind(R.id.tv_view_more_nurse_booked)
    TextView tvViewMoreNurseBooked;
    @Bind(R.id.ll_nurse_booked)
    LinearLayout llNurseBooked;
    @Bind(R.id.tv_nurse_recommended)
    TextView tvNurseRecommended;
    @Bind(R.id.lv_nurse_recommended)
    NoScrollListView lvNurseRecommended;
    @Bind(R.id.tv_view_more_nurse_recommend)
    TextView tvViewMoreNurseRecommend;
    @Bind(R.id.ll_nurse_recommended)
    LinearLayout llNurseRecommended;
    @Bind(R.id.tv_nurse_grab)
    TextView tvNurseGrab;
    @Bind(R.id.lv_nurse_grab)
    NoScrollListView lvNurseGrab;
    @Bind(R.id.tv_view_more_nurse_grab)
    TextView tvViewMoreNurseGrab;
    @Bind(R.id.ll_nurse_grab)
    LinearLayout llNurseGrab;
    @Bind(R.id.ll_relevant_order)
    LinearLayout llRelevantOrder;
    @Bind(R.id.tv_relevant_order)
    TextView tvRelevantOrder;
    @Bind(R.id.tv_view_more_relevant_order)
    TextView tvViewMoreRelevantOrder;
    @Bind(R.id.lv_relevant_order)
    NoScrollListView lvRelevantOrder;
    @Bind(R.id.btn_recommend_nurse)
    Button btnRecommendNurse;
    @Bind(R.id.btn_add_followup)
    Button btnAddFollowup;
    @Bind(R.id.btn_share_order)
    Button btnShareOrder;

    /**
     * Read from the intent extra "orderId" in init. When that extra is absent it stays null,
     * onCreate sends no requests, and every section stays as the layout defines it.
     */
    private String orderId;
    /**
     * Used only in queryOrderDetail, to format the header views from the loaded order.
     */
    private OrderPresenter orderPresenter;
    /**
     * Each list section pages with a start/row pair. start moves forward by row only after a
     * non-empty page arrives, so a page that comes back empty is requested again with the same
     * start on the next tap. A page whose start has already moved on (a second tap before the
     * first page returned) is dropped, so no page is added twice.
     */
    private int followupStart = 0;// 回访信息分页开始
    /**
     * Page size for both the request and the offset step. With row 3, successive requests ask for
     * starts 0, 3, 6 and so on.
     */
    private int followupRow = 3;// 回访信息分页行数
    /**
     * Passed to followupAdapter in init. The callbacks append pages here with addAll and then
     * notify the adapter, and the list's size is compared with the server count to decide when to
     * hide the view-more link.
     */
    private List<FollowupInfo> followupInfoList = new ArrayList<>();
    private OrderFollowupAdapter followupAdapter;
    private int nurseBookedStart = 0;// 预约阿姨分页开始
    private int nurseBookedRow = 3;// 预约阿姨分页行数
    /**
     * Plays the same role as followupInfoList for the booked section. The recommended and grab
     * lists below follow the same pattern, each with its own offset.
     */
    private List<NurseInfo> nurseBookedNurseInfoList = new ArrayList<>();
    private NurseListAdapter nurseBookedAdapter;
    private int nurseRecommendedStart = 0;// 门店优选阿姨分页开始
    private int nurseRecommendedRow = 3;// 门店优选阿姨分页行数
    private List<NurseInfo> nurseRecommendedNurseInfoList = new ArrayList<>();
    private NurseListAdapter nurseRecommendedAdapter;
    private int nurseGrabStart = 0;// 自主抢单阿姨分页开始
    private int nurseGrabRow = 3;// 自主抢单阿姨分页行数
    private List<NurseInfo> nurseGrabNurseInfoList = new ArrayList<>();
    private NurseListAdapter nurseGrabAdapter;
    private int relevantOrderStart = 0;// 相关订单分页开始
    private int relevantOrderRow = 3;// 相关订单分页行数
    /**
     * Holds the relevant-order rows, built up page by page in the same way as the other section
     * lists.
     */
    private List<OrderInfo> orderInfoList = new ArrayList<>();
    private RelevantOrderListAdapter orderAdapter;
    /**
     * Null until queryOrderDetail gets a success code. The contact and share click handlers check
     * it and do nothing before then.
     */
    private OrderInfo orderInfo;
    /**
     * Created and registered in init, then handed to WeiXinUtil each time an order is shared.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding has to follow setContentView, since the binder looks up views in the content
        // that was just set. It also has to come before init, which uses the bound fields.
        ButterKnife.bind(this);
        initToolBar(true);
        setTitle("订单详情");
        init();

        // The six requests do not wait for one another, so, for example, a section list can appear
        // before the header is filled.
        if (orderId != null) {
            queryOrderDetail();
            queryOrderFollowup();
            queryRelevantOrder();
            queryOrderBooking();
            queryOrderNurseRecommended();
            queryOrderNurseGrab();
        }
    }

    @Override
    public void onClick(View v) {
        // Every registered click arrives here and is dispatched by view id. A view-more tap
        // re-runs that section's query, which asks for the next page from the section's stored
        // start.
        switch (v.getId()) {
            case R.id.ll_contact_admin_agent://  联系管理代理
                // orderInfo is filled by the detail request, so a tap before that request has
                // succeeded does nothing.
                if (orderInfo != null) {
                    DeviceUtil.callPhone(this, orderInfo.getAdminMobile(), 0);
                }
                break;
            case R.id.ll_contact_followup_agent://  联系回访代理
                if (orderInfo != null) {
                    DeviceUtil.callPhone(this, orderInfo.getFollowupMobile(), 0);
                }
                break;
            case R.id.tv_view_more_followup:// 查看更多回访
                queryOrderFollowup();
                break;
            case R.id.tv_view_more_nurse_booked:// 查看更多阿姨
                queryOrderBooking();
                break;
            case R.id.tv_view_more_nurse_recommend:// 查看更多阿姨
                queryOrderNurseRecommended();
                break;
            case R.id.tv_view_more_nurse_grab:// 查看更多阿姨
                queryOrderNurseGrab();
                break;
            case R.id.tv_view_more_relevant_order:
                queryRelevantOrder();
                break;
            case R.id.btn_recommend_nurse:
                showRecommendNurseDialog();
                break;
            case R.id.btn_share_order:
                if (orderInfo != null) {
                    // The item position decides the message. Position 0 sends a fixed title, and
                    // position 1 builds a title from the service name and tags. Both link to the
                    // same order page keyed by getOrderNum and go to the chat-session scene.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setItems(new String[]{"分享给客户", "分享给经纪人"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The launcher icon is decoded again on each choice and used as the
                            // share thumbnail.
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                            if (which == 0) {
                                WeiXinUtil.sendWebPageToWX(OrderDetailActivity.this, iwxapi, SendMessageToWX.Req.WXSceneSession, thumb, "", "为您推荐了阿姨，点击查看",
                                        "http://m.agency.example/order/orderInfo?orderNum=" + orderInfo.getOrderNum(), "ShareOrder");
                            } else if (which == 1) {
                                // Example: service name "A" with tags ["x", "y"] gives
                                // 有个A单,#x#y，求合作，详情点击查看.
                                String title = "有个" + orderInfo.getServerName() + "单,";
                                for (String tag : orderInfo.getTags()) {
                                    title += "#" + tag;
                                }
                                title += "，求合作，详情点击查看";
                                WeiXinUtil.sendWebPageToWX(OrderDetailActivity.this, iwxapi, SendMessageToWX.Req.WXSceneSession, thumb, "", title,
                                        "http://m.agency.example/order/orderInfo?orderNum=" + orderInfo.getOrderNum(), "ShareOrder");
                            }
                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // The same app id string goes to createWXAPI and registerApp. Registration happens once
        // here, before any share can use iwxapi.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");
        // orderId has to be read here, because onCreate checks it right after init returns.
        orderId = getIntent().getStringExtra("orderId");
        orderPresenter = new OrderPresenter(this);
        // Each adapter is built over this activity's list for its section. The query callbacks add
        // to those lists and call notifyDataSetChanged rather than creating new adapters.
        followupAdapter = new OrderFollowupAdapter(this, followupInfoList);
        lvFollowup.setAdapter(followupAdapter);
        nurseBookedAdapter = new NurseListAdapter(this, nurseBookedNurseInfoList);
        lvNurseBooked.setAdapter(nurseBookedAdapter);
        nurseRecommendedAdapter = new NurseListAdapter(this, nurseRecommendedNurseInfoList);
        lvNurseRecommended.setAdapter(nurseRecommendedAdapter);
        nurseGrabAdapter = new NurseListAdapter(this, nurseGrabNurseInfoList);
        lvNurseGrab.setAdapter(nurseGrabAdapter);
        orderAdapter = new RelevantOrderListAdapter(this, orderInfoList);
        lvRelevantOrder.setAdapter(orderAdapter);

        // All click targets share this activity as their listener. A view whose id has no case in
        // onClick falls to default and does nothing.
        llContactAdminAgent.setOnClickListener(this);
        llContactFollowupAgent.setOnClickListener(this);
        tvViewMoreFollowup.setOnClickListener(this);
        tvViewMoreNurseBooked.setOnClickListener(this);
        tvViewMoreNurseRecommend.setOnClickListener(this);
        tvViewMoreNurseGrab.setOnClickListener(this);
        tvViewMoreRelevantOrder.setOnClickListener(this);
        btnRecommendNurse.setOnClickListener(this);
        btnAddFollowup.setOnClickListener(this);
        btnShareOrder.setOnClickListener(this);
    }

    /**
     * 显示推荐阿姨对话框
     */
    private void showRecommendNurseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("推荐阿姨");
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recommend_nurse_dialog, null);
        final EditText etNurseId = (EditText) view.findViewById(R.id.et_nurse_id);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Outside taps do not cancel the dialog, so a half-typed id is lost only through the
        // cancel button or the back key.
        alertDialog.setCanceledOnTouchOutside(false);
        // The buttons are set on the created dialog rather than on the builder. An empty id shows
        // a toast and calls blockDialogDismiss with false. A non-empty id calls it with true,
        // dismisses the dialog and only then sends the recommendation.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String nurseId = etNurseId.getText().toString();
                if (TextUtils.isEmpty(nurseId)) {
                    ToastUtil.showShortToast(OrderDetailActivity.this, "请输入阿姨id");
                    DialogUtil.blockDialogDismiss(alertDialog, false);
                } else {
                    DialogUtil.blockDialogDismiss(alertDialog, true);
                    dialog.dismiss();
                    // The request runs after the dialog has closed, and its result shows only as a
                    // toast.
                    recommendNurse(nurseId);
                }
            }
        });
        // Cancel calls blockDialogDismiss with true before dismissing, as the success path does.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.blockDialogDismiss(alertDialog, true);
                dialog.dismiss();
            }
        });
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is requested once the dialog is shown, when the EditText belongs to
                // a visible window. SHOW_IMPLICIT marks this as an implicit request, so the system
                // may not show the keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etNurseId, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        alertDialog.show();
    }

    /**
     * 查询订单详情
     */
    private void queryOrderDetail() {
        // A new BaseRequestParams built from this activity goes with every request in this class.
        Call<OrderDetailResponse> call = ApiClient.apiService.queryOrderDetail(orderId, new BaseRequestParams(this));
        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Response<OrderDetailResponse> response) {
                // body() is null when the response is not successful or has no parsed body. This
                // callback then does nothing at all, not even a toast.
                OrderDetailResponse detailResponse = response.body();
                if (detailResponse != null) {
                    // Only the string code "0" counts as success. Any other code shows the
                    // server's message and leaves the header views and orderInfo unset.
                    if ("0".equals(detailResponse.getCode())) {
                        // orderInfo is assigned before the views are filled. From this point the
                        // contact and share handlers start acting.
                        orderInfo = detailResponse.getOrderInfo();
                        // The presenter writes the id, title, date and time, content and tags into
                        // their views. showDateTime receives the whole OrderInfo rather than a
                        // single field.
                        orderPresenter.showOrderId(tvOrderId, orderInfo.getOrderId());
                        orderPresenter.showOrderTitle(tvTitle, orderInfo.getServerName());
                        orderPresenter.showDateTime(tvDateTime, orderInfo);
                        orderPresenter.showContent(tvContent, orderInfo.getContent());
                        orderPresenter.showOrderTag(flTag, orderInfo.getTags());
                        tvContactAdminAgent.setText("联系" + orderInfo.getAdminName());
                        // The follow-up contact row is hidden when no follow-up agent is named or
                        // when that name equals the admin name. For example, admin "A" with
                        // follow-up "A" leaves only the admin row, while follow-up "B" shows 联系B.
                        if (TextUtils.isEmpty(orderInfo.getFollowupAgent()) || orderInfo.getFollowupAgent().equals(orderInfo.getAdminName())) {
                            llContactFollowupAgent.setVisibility(View.GONE);
                        } else {
                            tvContactFollowupAgent.setText("联系" + orderInfo.getFollowupAgent());
                        }
                    } else {
                        ToastUtil.showShortToast(OrderDetailActivity.this, detailResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network or conversion failure only shows a toast with the throwable's message,
                // and the header stays unset.
                ToastUtil.showShortToast(OrderDetailActivity.this, "订单详情加载失败：" + t.getMessage());
            }
        });
    }

    /**
     * 查询订单回访
     */
    private void queryOrderFollowup() {
        // start records the offset this request was made with, so the callback can tell whether
        // the offset moved while the request was in flight.
        final int start = followupStart;
        Call<FollowupListResponse> call = ApiClient.apiService.queryOrderFollowup(orderId, followupStart, followupRow, new BaseRequestParams(this));
        call.enqueue(new Callback<FollowupListResponse>() {
            @Override
            public void onResponse(Response<FollowupListResponse> response) {
                FollowupListResponse followupResponse = response.body();
                if (followupResponse != null) {
                    if ("0".equals(followupResponse.getCode())) {
                        // count is the section's total on the server, not the page size. It labels
                        // the header and ends paging.
                        if (followupResponse.getCount() > 0) {
                            // The header text is rewritten on every successful page from the
                            // format resource and the current total, so it follows any change in
                            // count between pages.
                            tvFollowup.setText(String.format(getString(R.string.order_followup_format), followupResponse.getCount()));
                            if (!followupResponse.getFollowupInfoList().isEmpty() && start == followupStart) {
                                followupInfoList.addAll(followupResponse.getFollowupInfoList());
                                followupAdapter.notifyDataSetChanged();
                                followupStart += followupRow;
                            }
                            // The view-more link disappears once the rows held equal the total.
                            // With count 7 and row 3, the pages at 0, 3 and 6 bring the list to 3,
                            // 6 and 7 rows, and only the third page hides the link. The match must
                            // be exact, so a list that never reaches count keeps the link.
                            if (followupInfoList.size() == followupResponse.getCount()) {
                                tvViewMoreFollowup.setVisibility(View.GONE);
                            }
                        } else {
                            // A total of zero hides the whole section, header and link included.
                            llFollowup.setVisibility(View.GONE);
                        }
                    } else {
                        // An error code leaves the section and its rows unchanged and shows the
                        // server message.
                        ToastUtil.showShortToast(OrderDetailActivity.this, followupResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Any transport failure hides the whole section, including rows already loaded by
                // earlier pages.
                llFollowup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询预约阿姨
     */
    private void queryOrderBooking() {
        final int start = nurseBookedStart;
        // Booked nurses use their own endpoint but follow the same start/row paging, count label
        // and hiding rules as queryOrderFollowup.
        Call<NurseListResponse> call = ApiClient.apiService.queryOrderBooking(orderId, nurseBookedStart, nurseBookedRow, new BaseRequestParams(this));
        call.enqueue(new Callback<NurseListResponse>() {
            @Override
            public void onResponse(Response<NurseListResponse> response) {
                NurseListResponse listResponse = response.body();
                if (listResponse != null) {
                    if ("0".equals(listResponse.getCode())) {
                        if (listResponse.getCount() > 0) {
                            tvNurseBooked.setText(String.format(getString(R.string.order_nurse_booked_format), listResponse.getCount()));
                            if (!listResponse.getNurseInfoList().isEmpty() && start == nurseBookedStart) {
                                nurseBookedNurseInfoList.addAll(listResponse.getNurseInfoList());
                                nurseBookedAdapter.notifyDataSetChanged();
                                nurseBookedStart += nurseBookedRow;
                            }
                            if (nurseBookedNurseInfoList.size() == listResponse.getCount()) {
                                tvViewMoreNurseBooked.setVisibility(View.GONE);
                            }
                        } else {
                            llNurseBooked.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShortToast(OrderDetailActivity.this, listResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                llNurseBooked.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询门店优选阿姨
     */
    private void queryOrderNurseRecommended() {
        final int start = nurseRecommendedStart;
        // The recommended and grab lists both use queryOrderNurseList. They differ only in the
        // second argument, "1" here and "0" in queryOrderNurseGrab, and in their own offsets,
        // lists and views.
        Call<NurseListResponse> call = ApiClient.apiService.queryOrderNurseList(orderId, "1", nurseRecommendedStart, nurseRecommendedRow, new BaseRequestParams(this));
        call.enqueue(new Callback<NurseListResponse>() {
            @Override
            public void onResponse(Response<NurseListResponse> response) {
                NurseListResponse listResponse = response.body();
                if (listResponse != null) {
                    if ("0".equals(listResponse.getCode())) {
                        if (listResponse.getCount() > 0) {
                            tvNurseRecommended.setText(String.format(getString(R.string.order_nurse_recommended_format), listResponse.getCount()));
                            if (!listResponse.getNurseInfoList().isEmpty() && start == nurseRecommendedStart) {
                                nurseRecommendedNurseInfoList.addAll(listResponse.getNurseInfoList());
                                nurseRecommendedAdapter.notifyDataSetChanged();
                                nurseRecommendedStart += nurseRecommendedRow;
                            }
                            if (nurseRecommendedNurseInfoList.size() == listResponse.getCount()) {
                                tvViewMoreNurseRecommend.setVisibility(View.GONE);
                            }
                        } else {
                            llNurseRecommended.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShortToast(OrderDetailActivity.this, listResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                llNurseRecommended.setVisibility(View.GONE);
                // Unlike the follow-up, booked and relevant sections, this failure is also logged
                // at debug level with the throwable's message.
                Log.d("请求", "查询门店优选阿姨请求失败：" + t.getMessage());
            }
        });
    }

    /**
     * 查询自主抢单阿姨
     */
    private void queryOrderNurseGrab() {
        // Captures the offset like the other sections do, so a response for a superseded start
        // adds no rows.
        final int start = nurseGrabStart;
        Call<NurseListResponse> call = ApiClient.apiService.queryOrderNurseList(orderId, "0", nurseGrabStart, nurseGrabRow, new BaseRequestParams(this));
        call.enqueue(new Callback<NurseListResponse>() {
            @Override
            public void onResponse(Response<NurseListResponse> response) {
                NurseListResponse listResponse = response.body();
                if (listResponse != null) {
                    if ("0".equals(listResponse.getCode())) {
                        if (listResponse.getCount() > 0) {
                            tvNurseGrab.setText(String.format(getString(R.string.order_nurse_grab_format), listResponse.getCount()));
                            if (!listResponse.getNurseInfoList().isEmpty() && start == nurseGrabStart) {
                                nurseGrabNurseInfoList.addAll(listResponse.getNurseInfoList());
                                nurseGrabAdapter.notifyDataSetChanged();
                                nurseGrabStart += nurseGrabRow;
                            }
                            if (nurseGrabNurseInfoList.size() == listResponse.getCount()) {
                                tvViewMoreNurseGrab.setVisibility(View.GONE);
                            }
                        } else {
                            llNurseGrab.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShortToast(OrderDetailActivity.this, listResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                llNurseGrab.setVisibility(View.GONE);
                Log.d("请求", "查询自主抢单阿姨请求失败：" + t.getMessage());
            }
        });
    }

    /**
     * 查询相关订单
     */
    private void queryRelevantOrder() {
        final int start = relevantOrderStart;
        // Relevant orders page exactly like follow-ups, filling orderInfoList through
        // orderAdapter.
        Call<OrderListResponse> call = ApiClient.apiService.queryOrderRelevant(orderId, relevantOrderStart, relevantOrderRow, new BaseRequestParams(this));
        call.enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Response<OrderListResponse> response) {
                OrderListResponse orderResponse = response.body();
                if (orderResponse != null) {
                    if ("0".equals(orderResponse.getCode())) {
                        if (orderResponse.getCount() > 0) {
                            tvRelevantOrder.setText(String.format(getString(R.string.order_relevant_format), orderResponse.getCount()));
                            if (!orderResponse.getOrderInfoList().isEmpty() && start == relevantOrderStart) {
                                orderInfoList.addAll(orderResponse.getOrderInfoList());
                                orderAdapter.notifyDataSetChanged();
                                relevantOrderStart += relevantOrderRow;
                            }
                            if (orderInfoList.size() == orderResponse.getCount()) {
                                tvViewMoreRelevantOrder.setVisibility(View.GONE);
                            }
                        } else {
                            llRelevantOrder.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShortToast(OrderDetailActivity.this, orderResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                llRelevantOrder.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 推荐阿姨
     *
     * @param nurseId 阿姨id
     */
    private void recommendNurse(String nurseId) {
        // Sends the order id and the typed nurse id. Success only shows a toast, and none of the
        // nurse lists on screen is reloaded.
        Call<BaseResponse> call = ApiClient.apiService.recommendOrderNurse(orderId, nurseId, new BaseRequestParams(this));
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if ("0".equals(baseResponse.getCode())) {
                        ToastUtil.showShortToast(OrderDetailActivity.this, "推荐成功");
                    } else {
                        ToastUtil.showShortToast(OrderDetailActivity.this, baseResponse.getMessage());
                    }
                } else {
                    // Unlike the query callbacks, a null body here is reported to the user as a
                    // failure.
                    ToastUtil.showShortToast(OrderDetailActivity.this, "推荐失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures show the throwable's message after the fixed failure text.
                ToastUtil.showShortToast(OrderDetailActivity.this, "推荐失败：" + t.getMessage());
            }
        });
    }
}
