/*
 * Holds the caller's list by reference, reading the count and items from it on every call, so
 * changes made to that list show on the next refresh. Subclasses supply getView using the shared
 * context and inflater. Item ids are plain positions and shift when the list changes.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView适配器基类，显示调用者的列表；列表变化后调用notifyDataSetChanged
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    private List<T> dataList;

    public CommonBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
