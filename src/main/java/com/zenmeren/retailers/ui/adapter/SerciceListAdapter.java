/*
 * Lists question-and-answer entries from a ServiceBean page in a RecyclerView and numbers them Q1,
 * Q2 and so on. Each row shows a title and can expand to show its answer. A plain answer goes into
 * a text view parsed from HTML. An answer containing img goes into a WebView after AppUtils
 * adjusts its images. The expanded state is kept in each item's showContent value, where 1 means
 * open, so it survives scrolling and rebinding. Tapping a row flips that value and updates the
 * views directly.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.ServiceBean;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.util.AppUtils;

public class SerciceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ServiceBean.DataBean data;
    public Context context;

    public SerciceListAdapter(Context context, ServiceBean.DataBean data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Assumes data and its page info are non-null. Only a null or empty list gives zero rows.
        if (data.getPageInfo().getList() == null || data.getPageInfo().getList().size() <= 0) {
            return 0;
        }
        return data.getPageInfo().getList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof LineHolder) {
            final LineHolder holder = (LineHolder) viewholder;
            final ServiceBean.DataBean.PageInfoBean.ListBean item = data.getPageInfo().getList().get(position);
            // Numbering is one-based, so position 0 reads Q1.
            holder.num_tv.setText("Q" + (position+1));
            holder.title_tv.setText(item.getName()+"");
            // These WebView settings are reapplied on every bind: zoom off, wide viewport with
            // overview mode, no caching, UTF-8 text and DOM storage on.
            holder.webview.getSettings().setSupportZoom(false);
            holder.webview.getSettings().setUseWideViewPort(true);
            holder.webview.getSettings().setAppCacheEnabled(false);
            holder.webview.getSettings().setLoadWithOverviewMode(true);
            holder.webview.getSettings().setDefaultTextEncodingName("utf-8");
            holder.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            holder.webview.getSettings().setDomStorageEnabled(true);
            //设置适应屏幕
            holder.webview.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            // Sets the collapsed arrow by default; the branch below replaces it when the item is
            // open.
            holder.jiantou_iv.setImageResource(R.drawable.rightgray_icon);
            // Any value other than 1, including an unset value, is treated as collapsed.
            if(item.getShowContent()==1){
                // The check is a plain substring test, so "img" anywhere in the text selects the
                // WebView and clears the text view. Otherwise the text view renders the HTML and
                // the WebView gets an empty page, so a recycled row drops its old content.
                if (item.getContentDesc().contains("img")) {
                    holder.webview.loadDataWithBaseURL(null, AppUtils.adjustHtmlImages(item.getContentDesc(), this.context), "text/html", "utf-8", null);
                    holder.content_tv.setText("");
                } else {
                    holder.content_tv.setText(Html.fromHtml(item.getContentDesc()));
                    holder.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                }
                holder.webview.setVisibility(View.VISIBLE);
                holder.jiantou_iv.setImageResource(R.drawable.downgary_icon);
                holder.content_tv.setVisibility(View.VISIBLE);
            }else {
                holder.webview.setVisibility(View.GONE);
                holder.jiantou_iv.setImageResource(R.drawable.rightgray_icon);
                holder.content_tv.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing stores 2 rather than 0. Any value other than 1 counts as closed
                    // at bind time.
                    if(item.getShowContent()==1){
                        item.setShowContent(2);
                        holder.content_tv.setVisibility(View.GONE);
                        holder.webview.setVisibility(View.GONE);
                        holder.jiantou_iv.setImageResource(R.drawable.rightgray_icon);
                    }else {
                        // Content is loaded only when the row expands, using the same img test as
                        // onBindViewHolder.
                        if (item.getContentDesc().contains("img")) {
                            holder.webview.loadDataWithBaseURL(null, AppUtils.adjustHtmlImages(item.getContentDesc(), context), "text/html", "utf-8", null);
                            holder.content_tv.setText("");
                        } else {
                            holder.content_tv.setText(Html.fromHtml(item.getContentDesc()));
                            holder.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }
                        // The state is written back to the bean, so a later rebind restores the
                        // row as expanded.
                        item.setShowContent(1);
                        holder.webview.setVisibility(View.VISIBLE);
                        holder.content_tv.setVisibility(View.VISIBLE);
                        holder.jiantou_iv.setImageResource(R.drawable.downgary_icon);
                    }

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serviecelist, parent, false);
        return new LineHolder(view);
    }



    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jiantou_iv)
        public ImageView jiantou_iv;
        @BindView(R.id.num_tv)
        public TextView num_tv;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.content_tv)
        public TextView content_tv;
        @BindView(R.id.webview)
        public WebView webview;
 

        public LineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
 
}
