/*
 * Feeds a RecyclerView with article rows. Each row shows a title, time, description and optional
 * image, opens ArticleDetailActivity when tapped, and offers a WeChat share button. The
 * constructor keeps the list it is given as is, so getItemCount and onBindViewHolder read whatever
 * that list holds when they run. One IWXAPI, registered once in the constructor, serves the share
 * action of every row.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privelio.agent.R;
import com.privelio.agent.model.ArticleInfo;
import com.privelio.agent.ui.activity.ArticleDetailActivity;
import com.privelio.agent.util.ShareUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleViewHolder> {

    private Context context;
    private List<ArticleInfo> articleInfoList;
    /**
     * WeChat API handle, created and registered in the constructor and handed to ShareUtil on
     * every share tap.
     */
    private IWXAPI iwxapi;

    public ArticleListAdapter(Context context, List<ArticleInfo> articleInfoList) {
        this.context = context;
        this.articleInfoList = articleInfoList;
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        //将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_article_list_item, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final ArticleInfo articleInfo = articleInfoList.get(position);
        // The detail page gets webUrl with "&device=android" appended, so "…?id=7" becomes
        // "…?id=7&device=android", while sharing below uses the bare webUrl. A null webUrl would
        // yield the text "null&device=android".
        final String url = articleInfo.getWebUrl() + "&device=android";

        holder.tvArticleTitle.setText(articleInfo.getTitle());
        holder.tvArticleTime.setText(articleInfo.getPosttime());
        holder.tvArticleDesc.setText(articleInfo.getDescStr());
        // An empty image URL skips the Glide load and clears the picture a recycled row still holds.
        if (!TextUtils.isEmpty(articleInfo.getImage())) {
            Glide.with(context).load(articleInfo.getImage()).into(holder.ivArticleImage);
        } else {
            Glide.clear(holder.ivArticleImage);
            holder.ivArticleImage.setImageDrawable(null);
        }

        // Listeners are replaced on every bind and capture the final locals, so a recycled row
        // always opens the article now bound at this position.
        holder.llArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("url", url);
                // The whole ArticleInfo travels as an Intent extra next to the decorated url,
                // which needs ArticleInfo to be storable in an Intent.
                intent.putExtra("articleInfo", articleInfo);
                context.startActivity(intent);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the title, the description and the webUrl without the device suffix; the
                // string "ShareArticle" is passed through to ShareUtil unchanged.
                ShareUtil.showShareToWeChatDialog(context, iwxapi, articleInfo.getTitle(), articleInfo.getDescStr(), articleInfo.getWebUrl(), "ShareArticle");
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleInfoList.size();
    }

    /**
     * Holds the six row views. ButterKnife.bind fills them once per inflated row in the
     * constructor, so binding a recycled row does no view lookups.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_article)
        LinearLayout llArticle;
        @Bind(R.id.tv_article_title)
        TextView tvArticleTitle;
        @Bind(R.id.tv_article_time)
        TextView tvArticleTime;
        @Bind(R.id.iv_article_image)
        ImageView ivArticleImage;
        @Bind(R.id.tv_article_desc)
        TextView tvArticleDesc;
        @Bind(R.id.btn_share)
        Button btnShare;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
