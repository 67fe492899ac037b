/*
 * Gives a RadioGroup segmented-button backgrounds once its children are inflated: a left shape on
 * the first child, a right shape on the last and a middle shape on those between.
 */
package com.privelio.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.privelio.agent.R;

public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        this(context, null);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after inflation, so children added later in code get no segment background.
        applySegmentBackgrounds();
    }

    private void applySegmentBackgrounds() {
        final int numberOfChildren = getChildCount();
        // With no child or one child, no background is set. With two, the loop is skipped and they
        // get left and right.
        if (numberOfChildren <= 1) {
            return;
        }

        super.getChildAt(0).setBackgroundResource(R.drawable.segment_bg_radio_left);

        // With four children, children 1 and 2 get the middle background.
        for (int i = 1; i < numberOfChildren - 1; i++) {
            super.getChildAt(i).setBackgroundResource(
                    R.drawable.segment_bg_radio_midle);
        }
        super.getChildAt(numberOfChildren - 1).setBackgroundResource(
                R.drawable.segment_bg_radio_right);
    }

}
