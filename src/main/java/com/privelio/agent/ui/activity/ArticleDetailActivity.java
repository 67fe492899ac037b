/*
 * Reuses CommonWebActivity to load the page, then sets the toolbar title from the ArticleInfo
 * passed in the Intent.
 */
package com.privelio.agent.ui.activity;

import android.os.Bundle;

import com.privelio.agent.model.ArticleInfo;
import com.privelio.agent.ui.base.CommonWebActivity;

/**
 * 文章详情：显示"url"的网页，标题取自"articleInfo"
 */
public class ArticleDetailActivity extends CommonWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put an ArticleInfo under this key, while the page itself comes from the
        // separate url extra.
        ArticleInfo articleInfo = (ArticleInfo) getIntent().getSerializableExtra("articleInfo");
        setTitle(articleInfo.getTitle());
    }
}
