/*
 * Carries one article entry parsed by Gson; being Serializable lets ArticleDetailActivity read it
 * back from an Intent extra, and webUrl gives the page address.
 */
package com.privelio.agent.model;

import java.io.Serializable;

public class ArticleInfo implements Serializable {
    private String title;
    private String posttime;
    private String descStr;
    private String image;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public String getPosttime() {
        return posttime;
    }

    public String getDescStr() {
        return descStr;
    }

    public String getImage() {
        return image;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
