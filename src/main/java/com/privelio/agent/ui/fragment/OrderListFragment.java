/*
 * Shows an order list in pages, with pull-to-refresh and loading of the next page on scroll. Every
 * load goes through queryOrderList, which asks the API for row orders starting at offset start. On
 * a good answer it appends them to orderInfoList, the list the adapter reads, and moves start
 * forward. onResume and a pull both reset start to 0 and empty the list before loading, so the
 * list is rebuilt each time the screen is shown. init must run before onResume, which uses the
 * adapter that init creates.
 */
package com.privelio.agent.ui.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.api.BaseRequestParams;
import com.privelio.agent.model.OrderInfo;
import com.privelio.agent.model.OrderListResponse;
import com.privelio.agent.ui.adapter.HeaderViewRecyclerAdapter;
import com.privelio.agent.ui.adapter.OrderListAdapter;
import com.privelio.agent.ui.base.BaseFragment;
import com.privelio.agent.ui.listener.RecyclerViewLoadMoreListener;
import com.privelio.agent.ui.widget.recyclerview.DividerItemDecoration;
import com.privelio.agent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment {

    /** 刷新 */
    @Bind(R.id.sfl_order) SwipeRefreshLayout sflOrder;
    /** 订单列表 */
    @Bind(R.id.rv_order) RecyclerView rvOrder;
    /** 自定义适配器 */
    private HeaderViewRecyclerAdapter recyclerAdapter;

    /** 订单列表数据 */
    private List<OrderInfo> orderInfoList = new ArrayList<>();
    /** 请求参数 */
    private Map<String, String> filterMap = new ArrayMap<>();
    /** 起始 */
    private int start = 0;
    /** 每页个数 */
    private int row = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);


        //初始化列表
        init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //重新加载订单
        start = 0;
        orderInfoList.clear();
        // The adapter is notified right after clearing, so the list does not keep showing rows for
        // data that is gone while the first page reloads.
        recyclerAdapter.notifyDataSetChanged();
        queryOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    /**
     * 初始化列表
     */
    private void init() {
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The list is vertical. The same manager is passed to the load-more listener, which uses
        // it to read the scroll position.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);
        //分割线（竖直列表）
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.bg_order_list_divider));
        //数据适配器
        OrderListAdapter orderAdapter = new OrderListAdapter(getActivity(), orderInfoList);
        //添加FooterView
        recyclerAdapter = new HeaderViewRecyclerAdapter(orderAdapter);
        // The footer is inflated with rvOrder as parent, for its layout params, but is not
        // attached. The wrapping adapter shows it after the order rows.
        recyclerAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.view_recycler_view_footer, rvOrder, false));
        rvOrder.setAdapter(recyclerAdapter);
        //刷新
        sflOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 0;
                orderInfoList.clear();
                recyclerAdapter.notifyDataSetChanged();
                queryOrderList();
            }
        });

        //添加滑动监听
        rvOrder.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number passed in is not used; the offset kept in start decides which
                // page is requested.
                queryOrderList();
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void queryOrderList() {
        // The spinner is shown only for the first page; loading further pages leaves it off.
        if (start == 0) {
            sflOrder.setRefreshing(true);
        }
        //发送网络请求
        final int requestStart = start;
        // requestStart keeps the offset this call asked for, so the answer can be compared with
        // start when it arrives. No entries are added to filterMap in this class.
        Call<OrderListResponse> call = ApiClient.apiService.queryOrderList(start, row, filterMap, new BaseRequestParams(getActivity()));
        call.enqueue(new Callback<OrderListResponse>() {

            @Override
            public void onResponse(Response<OrderListResponse> response) {
                // The views are unbound once the fragment's view is destroyed, so a late answer is
                // dropped.
                if (sflOrder == null) {
                    return;
                }
                sflOrder.setRefreshing(false);

                OrderListResponse listResponse = response.body();
                if (listResponse != null) {
                    // A code of "0" means success. Any other code shows the server's message as a
                    // toast and leaves the list and the offset unchanged.
                    if ("0".equals(listResponse.getCode())) {
                        // A page asked for before a reload or with an offset already loaded is dropped.
                        if (!listResponse.getOrderInfoList().isEmpty() && requestStart == start) {
                            orderInfoList.addAll(listResponse.getOrderInfoList());
                            recyclerAdapter.notifyDataSetChanged();

                            // Example with row 10: the first good page moves start from 0 to 10,
                            // so the next scroll asks for offset 10. If two loads for offset 10
                            // race, the second answer finds start at 20 and is dropped. An empty
                            // page leaves start unchanged, so scrolling again asks for the same
                            // offset.
                            start += row;
                        }
                    } else {
                        ToastUtil.showShortToast(getActivity(), listResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (sflOrder == null) {
                    return;
                }
                sflOrder.setRefreshing(false);

                // A failed call is only logged. The list and start stay as they were, so the next
                // pull or scroll retries the same offset.
                Log.d("请求", "请求结果：" + t.getMessage());
            }

        });
    }

}
