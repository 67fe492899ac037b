/*
 * Places children in rows, first working out the size in onMeasure and then repeating the same
 * wrapping in onLayout, so each child's position matches the measured size. GONE children are
 * skipped in both passes. SPACING separates neighbours within a row and also separates the rows.
 */
package com.privelio.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图从左到右排成一行，放不下时换到下一行
 */
public class FlowLayout extends ViewGroup {

    /** 子视图之间的间距（像素） */
    private static final int SPACING = 8;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // With an unspecified width there is no wrap limit, so all children fall in a single row.
        int maxWidth = unbounded ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps at least one child on every row, even a child wider than the
            // limit; for example, with a limit of 100 and widths 60 and 50, x becomes 68, then 68
            // + 50 exceeds 100, so the second child starts row two at y = first row height + 8.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            x += w + SPACING;
            // Subtracting SPACING drops the trailing gap after the last child in the row.
            usedWidth = Math.max(usedWidth, x - SPACING);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // A bounded width takes the full offered size, and only an unbounded width shrinks to the
        // widest row plus padding.
        int width = unbounded ? usedWidth + getPaddingLeft() + getPaddingRight() : widthSize;
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the height within an AT_MOST or EXACTLY limit from the parent.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // This is the same test as in onMeasure, shifted by the left padding, so rows break at
            // the same children as long as the width given here matches the measured one.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + SPACING;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
