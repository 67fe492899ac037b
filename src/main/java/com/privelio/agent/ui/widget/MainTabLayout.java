/*
 * Builds three tabs in code, each a TextView with an icon above its label, with the first one
 * starting selected. The three arrays are read by the same index, so tab i takes its normal icon,
 * selected icon and label from position i. A click reads the tab's index from its tag and calls
 * selectTab, which resets all tabs, highlights the chosen one and then tells the listener.
 */
package com.privelio.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privelio.agent.R;

public class MainTabLayout extends LinearLayout {
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * init loops over this array's length and indexes the other two arrays with it, so all three
     * must keep the same length and order.
     */
    private int[] tabBgResIds = {
            R.drawable.main_ic_tab_order, R.drawable.main_ic_tab_propaganda,
            R.drawable.main_ic_tab_my_resource};
    private int[] tabBgSelectedResIds = {
            R.drawable.main_ic_tab_order_selected, R.drawable.main_ic_tab_propaganda_selected,
            R.drawable.main_ic_tab_my_resource_selected};
    private int[] tabTexts = {
            R.string.order_list, R.string.propaganda,
            R.string.my_resource};

    /**
     * Both other constructors end here, so init runs exactly once however the view is made.
     */
    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        for (int i = 0; i < tabBgResIds.length; i++) {
            TextView tvTab = new TextView(context);
            tvTab.setGravity(Gravity.CENTER);
            tvTab.setCompoundDrawablesWithIntrinsicBounds(0,
                    i == 0 ? tabBgSelectedResIds[i] : tabBgResIds[i],
                    0, 0);
            tvTab.setTextColor(i == 0 ?
                    getResources().getColor(R.color.main_tab_text_color_selected) :
                    getResources().getColor(R.color.main_tab_text_color));
            tvTab.setText(tabTexts[i]);
            // Weight 1 on each tab shares the bar's space equally.
            addView(tvTab, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            tvTab.setTag(i);
            tvTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curPosition = (Integer) v.getTag();
                    selectTab(curPosition);
                }
            });
        }
    }

    private void initTab() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tvTab = (TextView) getChildAt(i);
            tvTab.setCompoundDrawablesWithIntrinsicBounds(0, tabBgResIds[i], 0, 0);
            tvTab.setTextColor(getResources().getColor(R.color.main_tab_text_color));
        }
    }

    /**
     * position must be within the tab count; the listener is called even when the tab was already
     * selected or when the call comes from code rather than a click.
     */
    public void selectTab(int position) {
        initTab();
        TextView tvTab = (TextView) getChildAt(position);
        tvTab.setCompoundDrawablesWithIntrinsicBounds(0, tabBgSelectedResIds[position], 0, 0);
        tvTab.setTextColor(getResources().getColor(R.color.main_tab_text_color_selected));
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public int[] getTabTexts() {
        return tabTexts;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
