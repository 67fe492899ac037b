/*
 * Wraps another RecyclerView adapter and appends one extra row for the footer view. Positions
 * below the wrapped adapter's count are passed through unchanged, and the position just after them
 * holds the footer.
 */
package com.privelio.agent.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包装一个RecyclerView适配器，在它的列表之后显示FooterView（只有一个，再添加时替换）
 */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MIN_VALUE serves as the footer's view type, so the wrapped adapter must not use that
     * value for its own types.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private RecyclerView.Adapter adapter;
    private View footerView;

    public HeaderViewRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // 被包装的适配器自己通知变化时（如选中一项），同样刷新列表
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 wrapped items plus a footer give 11 rows: positions 0 to 9 come from the
        // wrapped adapter and position 10 is the footer.
        return adapter.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < adapter.getItemCount() ? adapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The holder only carries the footer view and nothing is bound to it, so the footer
            // shows whatever the caller set on that view.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
