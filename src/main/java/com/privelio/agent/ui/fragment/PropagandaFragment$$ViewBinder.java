/*
 * Copies the fragment's article list and swipe-refresh views out of its inflated layout into the
 * fragment's fields, and clears both fields again on unbind.
 */
package com.privelio.agent.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class PropagandaFragment$$ViewBinder<T extends PropagandaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_article, "field 'rvArticle'");
        target.rvArticle = finder.castView(view, R.id.rv_article, "field 'rvArticle'");
        view = finder.findRequiredView(source, R.id.srl_article, "field 'srlArticle'");
        target.srlArticle = finder.castView(view, R.id.srl_article, "field 'srlArticle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields lets the fragment's request callbacks test srlArticle for null to
        // tell that its view is gone.
        target.rvArticle = null;
        target.srlArticle = null;
    }
}
