/*
 * Counts pages from 1 and requests the next one from onScrolled, blocking further requests until
 * the adapter's item count changes.
 */
package com.privelio.agent.ui.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑动到底部时加载下一页。加载后要等到列表条数变化，才会再次加载
 */
public abstract class RecyclerViewLoadMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    /** 上次加载时的条数 */
    private int previousTotal;
    private boolean loading;
    private int currentPage = 1;

    public RecyclerViewLoadMoreListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // The block lifts only when the count differs from the count at the last request, so a
        // load that adds no items keeps further loads blocked.
        if (loading && totalItemCount != previousTotal) {
            loading = false;
        }
        // Fires only on a downward scroll with the last item visible; for example, with 20 items
        // and item 19 visible it records 20, blocks and requests page 2.
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            previousTotal = totalItemCount;
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * 加载下一页
     * @param currentPage 要加载的页码，从2开始
     */
    public abstract void onLoadMore(int currentPage);
}
