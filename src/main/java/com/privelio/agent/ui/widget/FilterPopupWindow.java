/*
 * Shows a full-screen popup holding a filter list and an optional second list beside it, both
 * drawn by the inner FilterAdapter from item lists the popup owns. Callers fill the lists with
 * setItems and setSecondItems, and show or hide the second list and its divider. A tap on a row
 * calls the matching listener, then stores that row as the list's selected position, which getView
 * reads to grey that row. The group index passed to setItems goes back to the first list's
 * listener.
 */
package com.privelio.agent.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privelio.agent.R;
import com.privelio.agent.ui.adapter.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterPopupWindow<T> extends PopupWindow {
    private Context context;

    private ListView firstListView;
    private ImageView firstDivider;
    private ListView secondListView;
    private List<T> firstItems = new ArrayList<T>();
    private List<T> secondItems = new ArrayList<T>();


    private FilterAdapter firstAdapter;
    private FilterAdapter secondAdapter;

    private OnItemSelectedListener firstItemSelectedListener;
    private OnItemSelectedListener secondItemSelectedListener;

    /**
     * Selected rows read by FilterAdapter.getView when it picks each row's background; both start
     * at 0, so row 0 is greyed until another row is chosen.
     */
    private int firstSelectedPosition;
    private int secondSelectedPosition;
    /**
     * Passed to the first list's listener as its id argument, so one popup can serve several
     * filter groups.
     */
    private int groupIndex;

    public FilterPopupWindow(Context context) {
        this(context, null);
    }

    public FilterPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initLayout();
    }

    private void initLayout() {
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // popup's MATCH_PARENT size below sets its size instead.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_filter_popup_window, null);
        firstListView = (ListView) layout.findViewById(R.id.lv_first);
        firstDivider = (ImageView) layout.findViewById(R.id.iv_first_divider);
        secondListView = (ListView) layout.findViewById(R.id.lv_second);

        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (firstItemSelectedListener != null) {
                    // Reads the item from firstAdapter, not from the view's adapter, so it assumes
                    // setItems has run and setAdapter has not replaced that adapter.
                    firstItemSelectedListener.onItemSelected(firstAdapter.getItem(position), position, groupIndex);
                }
                // Only the field is updated here; the grey row moves once the adapter is notified,
                // for example through setPositionSelected or notifyDataSetChanged.
                firstSelectedPosition = position;
            }
        });

        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (secondItemSelectedListener != null) {
                    // The second list uses the two-argument callback, without a group index.
                    secondItemSelectedListener.onItemSelected(secondAdapter.getItem(position), position);
                }
                secondSelectedPosition = position;
            }
        });

        // A tap on the root, outside both lists, closes the popup; list rows handle their own
        // taps.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Focusable lets the popup take key events such as back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setContentView(layout);
    }

    public void hideSubListView() {
        firstDivider.setVisibility(View.GONE);
        secondListView.setVisibility(View.GONE);
    }

    public void showSubListView() {
        firstDivider.setVisibility(View.VISIBLE);
        secondListView.setVisibility(View.VISIBLE);
    }

    public void setAdapter(ListAdapter adapter) {
        firstListView.setAdapter(adapter);
    }

    /**
     * Copies the items into firstItems in place and keeps that same list inside the adapter, so
     * the adapter is built once and only notified on later calls. A null list throws on addAll.
     */
    public void setItems(List<T> keyValues, int groupIndex) {
        this.groupIndex = groupIndex;
        firstItems.clear();
        firstItems.addAll(keyValues);

        if (firstAdapter == null) {
            firstAdapter = new FilterAdapter(context, firstItems, 0);
            setAdapter(firstAdapter);
        } else {
            firstAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Arrays.asList wraps the array, and its contents are then copied into firstItems.
     */
    public void setItems(T[] keyValues, int groupIndex) {
        setItems(Arrays.asList(keyValues), groupIndex);
    }

    public void setSecondAdapter(ListAdapter adapter) {
        secondListView.setAdapter(adapter);
    }

    public void setSecondItems(List<T> keyValues) {
        secondItems.clear();
        secondItems.addAll(keyValues);

        if (secondAdapter == null) {
            secondAdapter = new FilterAdapter(context, secondItems, 1);
            setSecondAdapter(secondAdapter);
        } else {
            secondAdapter.notifyDataSetChanged();
        }
    }

    public void setSecondItems(T[] keyValues) {
        setSecondItems(Arrays.asList(keyValues));
    }

    public void notifyDataSetChanged() {
        if (firstAdapter != null) {
            firstAdapter.notifyDataSetChanged();
        }
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets which row of the first list is greyed and redraws that list if it exists; an index
     * outside the list greys no row.
     */
    public void setPositionSelected(int position) {
        firstSelectedPosition = position;
        if (firstAdapter != null) {
            firstAdapter.notifyDataSetChanged();
        }
    }

    public void setSecondePositionSelected(int position) {
        secondSelectedPosition = position;
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        firstItemSelectedListener = l;
    }

    public void setOnSecondItemSelectedListener(OnItemSelectedListener l) {
        secondItemSelectedListener = l;
    }

    /**
     * The first list calls the three-argument form and the second list the two-argument form, so
     * an implementation serving both should handle both.
     */
    public interface OnItemSelectedListener<T>{
        void onItemSelected(T item, int position, int id);
        void onItemSelected(T item, int position);
    }

    /**
     * Caches the row's TextView in the view tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView nameView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_item_name);
        }
    }

    class FilterAdapter extends CommonBaseAdapter<T> {
        /**
         * 0 makes the adapter use firstSelectedPosition and 1 makes it use secondSelectedPosition.
         */
        private int level;

        public FilterAdapter(Context context, List<T> list, int level) {
            super(context, list);
            this.level = level;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.view_filter_list_item, parent, false);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Object entry = getItem(position);
            // CharSequence items are set as they are, which keeps any styled spans; other items
            // show their toString text.
            if(entry instanceof CharSequence){
                holder.nameView.setText((CharSequence)entry);
            } else {
                holder.nameView.setText(entry.toString());
            }
            // The background is set on every bind because views are recycled. The selected entry of
            // each list is grey, the others white.
            int selectedPosition = level == 0 ? firstSelectedPosition : secondSelectedPosition;
            // For example, with secondSelectedPosition 2 in the second list, row 2 gets 0xFFEEEEEE
            // and rows 0, 1 and 3 get 0xFFFFFFFF.
            convertView.setBackgroundColor(position == selectedPosition ? 0xFFEEEEEE : 0xFFFFFFFF);

            return convertView;
        }
    }
}
