/*
 * Article list reply, holding the common code and message plus the articles returned for the
 * requested start and row.
 */
package com.privelio.agent.model;

import java.util.List;

public class ArticleListResponse extends BaseResponse {
    private List<ArticleInfo> articleInfoList;

    public List<ArticleInfo> getArticleInfoList() {
        return articleInfoList;
    }
}
