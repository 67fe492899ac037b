/*
 * Shows a paged list of recommended nurses for a region and type, with pull-to-refresh and loading
 * more on scroll. setRecommendNurseData and a refresh both reset to the first page, and scrolling
 * fetches the next one. Every path goes through loadNurses, which appends a successful page to the
 * list shared with the adapter and advances offset. Each of these paths uses the adapter built in
 * setupList, so the view must already be created.
 */
package com.privelio.agent.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.api.BaseRequestParams;
import com.privelio.agent.model.NurseInfo;
import com.privelio.agent.model.NurseListResponse;
import com.privelio.agent.ui.adapter.HeaderViewRecyclerAdapter;
import com.privelio.agent.ui.adapter.RecommendNurseListAdapter;
import com.privelio.agent.ui.base.BaseFragment;
import com.privelio.agent.ui.listener.RecyclerViewLoadMoreListener;
import com.privelio.agent.ui.widget.recyclerview.DividerItemDecoration;
import com.privelio.agent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendNurseListFragment extends BaseFragment{

    @Bind(R.id.rv_nurse)
    RecyclerView rvNurse;
    @Bind(R.id.sfl_nurse)
    SwipeRefreshLayout sflNurse;
    @Bind(R.id.tv_nurse_count)
    TextView tvNurseCount;

    /**
     * The adapter receives this list, so the list is cleared and filled in place instead of being
     * replaced.
     */
    private List<NurseInfo> nurseList = new ArrayList<>();
    private  RecommendNurseListAdapter nurseAdapter;
    private HeaderViewRecyclerAdapter adapter;
    /**
     * Start index of the next page to request; it only grows by pageSize when a page is accepted.
     */
    private int offset = 0;
    private int pageSize = 10;
    private String recommendType,recommendRegion,recommendExtra;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nurse_list, container, false);
        ButterKnife.bind(this, view);
        tvNurseCount.setVisibility(View.GONE);
        setupList();
        return view;
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNurse.setLayoutManager(layoutManager);
        rvNurse.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.bg_nurse_list_divider));
        nurseAdapter = new RecommendNurseListAdapter(getActivity(), nurseList,"select");
        // The wrapper holds the footer view, so change notifications go to it and not to
        // nurseAdapter.
        adapter = new HeaderViewRecyclerAdapter(nurseAdapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycler_view_footer, rvNurse, false);
        adapter.addFooterView(view);
        rvNurse.setAdapter(adapter);

        sflNurse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                nurseList.clear();
                adapter.notifyDataSetChanged();
                loadNurses();
            }
        });

        // currentPage is ignored; offset alone decides which page loads next.
        rvNurse.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadNurses();
            }

        });
    }

    /**
     * Both filters are stored before the reset so that the first-page request uses the new values.
     */
    public  void setRecommendNurseData(String regionNo, String nurseType){
        this.recommendRegion=regionNo;
        this.recommendType=nurseType;
        offset =0;
        nurseList.clear();
        adapter.notifyDataSetChanged();
        loadNurses();
    }

  public String getNurseIdSelected(){
      return nurseAdapter.getNurseIdSelected();
  }

    private void loadNurses(){
        // The spinner is shown only for a first-page load and is hidden in either callback.
        if (offset == 0) {
            sflNurse.setRefreshing(true);
        }
        // Captured so the callback can tell whether offset moved while the request was in flight.
        final int requestOffset = offset;
        Call<NurseListResponse> call=ApiClient.apiService.queryNurseRecommendList(recommendRegion, recommendType, offset, pageSize, new BaseRequestParams(getActivity()));
        call.enqueue(new Callback<NurseListResponse>() {
            @Override
            public void onResponse(Response<NurseListResponse> response) {
                // The views are unbound once the fragment's view is destroyed, so a late answer is
                // dropped.
                if (sflNurse == null) {
                    return;
                }
                sflNurse.setRefreshing(false);
                NurseListResponse nurseListResponse = response.body();
                if (nurseListResponse != null) {
                    // A code of "0" means success; any other code shows the server's message as a
                    // toast.
                    if ("0".equals(nurseListResponse.getCode())) {
                        // A page asked for before a refresh or with an offset already loaded is dropped.
                        if (!nurseListResponse.getNurseInfoList().isEmpty() && requestOffset == offset) {
                            nurseList.addAll(nurseListResponse.getNurseInfoList());
                            Log.d("请求","请求结果："+nurseList.size());
                            adapter.notifyDataSetChanged();
                            // For example, after the pages at 0 and 10 are accepted, offset is 20.
                            // An empty page leaves offset unchanged, so the next scroll asks for
                            // the same offset again.
                            offset += pageSize;
                        }
                    } else {
                        ToastUtil.showShortToast(getActivity(), nurseListResponse.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if (sflNurse == null) {
                    return;
                }
             sflNurse.setRefreshing(false);
                Log.d("请求","请求结果："+t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, late network callbacks find sflNurse null and return early.
        ButterKnife.unbind(this);
    }

}
