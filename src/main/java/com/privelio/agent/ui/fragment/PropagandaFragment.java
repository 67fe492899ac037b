/*
 * Shows articles fetched from the server a page at a time in a vertical list, with pull-to-refresh
 * restarting from the first page. Each answer appends to articleInfoList, which the inner adapter
 * shares, and the change is announced through the wrapper adapter. The running request is kept in
 * call so that destroying the view can cancel it.
 */
package com.privelio.agent.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.api.BaseRequestParams;
import com.privelio.agent.model.ArticleInfo;
import com.privelio.agent.model.ArticleListResponse;
import com.privelio.agent.ui.adapter.ArticleListAdapter;
import com.privelio.agent.ui.adapter.HeaderViewRecyclerAdapter;
import com.privelio.agent.ui.base.BaseFragment;
import com.privelio.agent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *文章
 */
public class PropagandaFragment extends BaseFragment {
    @Bind(R.id.rv_article)
    RecyclerView rvArticle;
    @Bind(R.id.srl_article)
    SwipeRefreshLayout srlArticle;

    /**
     * Wraps the article adapter so a footer can be appended; change notifications go through this
     * wrapper.
     */
    private HeaderViewRecyclerAdapter adapter;
    //开始序号
    private int start = 0;
    //请求数量
    private int row = 10;
    //文章信息列表
    private List<ArticleInfo> articleInfoList = new ArrayList<>();
    //进行中的请求
    private Call<ArticleListResponse> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_propaganda, container, false);
        // Binding has to come before init, which uses both bound views.
        ButterKnife.bind(this, view);
        // A kept fragment that makes its view again starts from the first page, as a refresh does.
        articleInfoList.clear();
        init();
        queryArticleList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled request answers onFailure, so its page never reaches the next view's list.
        call.cancel();
        ButterKnife.unbind(this);
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArticle.setLayoutManager(layoutManager);
        // The inner adapter gets the list itself, so appends to and clears of articleInfoList show
        // up once the wrapper is notified.
        ArticleListAdapter articleAdapter = new ArticleListAdapter(getActivity(), articleInfoList);
        adapter = new HeaderViewRecyclerAdapter(articleAdapter);
        rvArticle.setAdapter(adapter);
        //下拉刷新时重置开始序号并清空列表后重新请求
        srlArticle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 0;
                articleInfoList.clear();
                // Notifying before the request makes the emptied list appear at once rather than
                // when the answer arrives.
                adapter.notifyDataSetChanged();
                queryArticleList();
            }
        });
    }

    private void queryArticleList() {
        // start and row go as offset and page size, so with 0 and 10 the first ten articles are
        // asked for; the field keeps the newest call for onDestroyView to cancel.
        call = ApiClient.apiService.queryArticleList(start, row, new BaseRequestParams(getActivity()));
        call.enqueue(new Callback<ArticleListResponse>() {
            @Override
            public void onResponse(Response<ArticleListResponse> response) {
                // The views are unbound once the fragment's view is destroyed, so a late answer is
                // dropped.
                if (srlArticle == null) {
                    return;
                }
                // The spinner stops on every answer that reaches here, including an error code or
                // an empty body.
                srlArticle.setRefreshing(false);
                ArticleListResponse articleResponse = response.body();
                if (articleResponse != null) {
                    // Code "0" is success; any other code shows the server's message as a short
                    // toast, while a null body shows nothing.
                    if ("0".equals(articleResponse.getCode())) {
                        if (!articleResponse.getArticleInfoList().isEmpty()) {
                            articleInfoList.addAll(articleResponse.getArticleInfoList());
                            adapter.notifyDataSetChanged();
                            //总数量不小于每页请求条数时，才显示“加载更多”布局
                            if (articleInfoList.size() >= row) {
                                adapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.view_recycler_view_footer, rvArticle, false));
                            }
                        }
                    } else {
                        ToastUtil.showShortToast(getActivity(), articleResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (srlArticle == null) {
                    return;
                }
                srlArticle.setRefreshing(false);
            }
        });
    }
}
