/*
 * Connects the search box and the two buttons of the nurse recommendation screen to the activity's
 * fields by view id, and clears those fields again on unbind.
 */
package com.privelio.agent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class RecommendNurseListActivity$$ViewBinder<T extends RecommendNurseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing any of the three ids fails at bind time
        // instead of leaving a null field; castView then converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.etSearch = null;
        target.btnCancel = null;
        target.btnOk = null;
    }
}
