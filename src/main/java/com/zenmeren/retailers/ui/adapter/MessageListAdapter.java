/*
 * Fills a RecyclerView from the list inside one CustomerMessageBean.DataBean, using a single row
 * layout that is chosen for the whole adapter when it is built. With type 2 each row is a notice
 * showing title, indented content and author. With any other type each row shows an icon picked
 * from the message type, plus title, time and content. Rows read the item at their position from
 * data.getList().
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public CustomerMessageBean.DataBean data;
    /**
     * Fixed for the adapter's lifetime. The value 2 selects the notice layout and every other
     * value selects the message layout.
     */
    public int viewType;

    public MessageListAdapter(Context context, CustomerMessageBean.DataBean data, int viewTyp) {
        this.context = context;
        this.data = data;
        this.viewType = viewTyp;
    }


    /**
     * Returns the same type for every position, so the RecyclerView never mixes the two holder
     * kinds within one adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tests the field rather than the viewType parameter. The two always match, because
        // getItemViewType returns this field.
        if (this.viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_noticemessage, parent, false);
            return new NoticeHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_customermessage, parent, false);
            return new LineHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeHolder) {
            NoticeHolder nh = (NoticeHolder) holder;
            // Calling getList() directly is safe here because getItemCount reports zero rows
            // whenever data or its list is null.
            CustomerMessageBean.DataBean.ListBean bean = data.getList().get(position);
            // String concatenation turns a null author into the text "null" rather than throwing.
            nh.author_tv.setText(bean.getAuthor() + "");
            nh.content_tv.setText(bean.getContent());
            // Two transparent leading characters act as an indent
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("缩进" + nh.content_tv.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(0x00000000);
            // The span covers indices 0 to 2, which are exactly the two prepended characters.
            // Colour 0x00000000 has zero alpha, so those characters take up width but are not
            // drawn.
            stringBuilder.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            nh.content_tv.setText(stringBuilder);
            nh.title.setText(bean.getTitle() + "");
        } else if (holder instanceof LineHolder) {
            LineHolder lineHolder = (LineHolder) holder;
            CustomerMessageBean.DataBean.ListBean bean = data.getList().get(position);
            // Picks the icon by message type. For example, type 5 or 6 gives yongjin_icon, and any
            // type outside 1–10, such as 0 or 11, falls through to tongzhi_icon.
            if (
                    bean.getMessageType() == 1 ||
                            bean.getMessageType() == 2 ||
                            bean.getMessageType() == 3
                    ) {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.ordermessage_icon);
            } else if (
                    bean.getMessageType() == 4
                    ) {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.shangpin_icon);
            } else if (
                    bean.getMessageType() == 5 || bean.getMessageType() == 6
                    ) {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.yongjin_icon);
            } else if (
                    bean.getMessageType() == 7 || bean.getMessageType() == 8
                    ) {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.jifen_icon);
            } else if (
                    bean.getMessageType() == 9
                    ) {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.shengji_icon);
            } else if (
                    bean.getMessageType() == 10
                    ) {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.yaoqingmessage_icon);
            } else {
                ((LineHolder) holder).message_iv.setImageResource(R.drawable.tongzhi_icon);
            }
            ((LineHolder) holder).title.setText(bean.getTitle() + "");
            ((LineHolder) holder).time_tv.setText(bean.getAddTime() + "");
            ((LineHolder) holder).content_tv.setText(bean.getMessageContent() + "");
        }
    }

    @Override
    public int getItemCount() {
        // Yields 0 for a null data object, a null list or an empty list, so the list then shows no
        // rows.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            return data.getList().size();
        } else {
            return 0;
        }
    }

    /**
     * Row holder for the message layout. ButterKnife.bind fills the four annotated fields through
     * the generated LineHolder binding.
     */
    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_iv)
        public ImageView message_iv;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content_tv)
        public TextView content_tv;
        @BindView(R.id.time_tv)
        public TextView time_tv;

        public LineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for the notice layout, whose three annotated views are filled by ButterKnife.bind
     * in the constructor.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content_tv)
        public TextView content_tv;
        @BindView(R.id.author_tv)
        public TextView author_tv;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
