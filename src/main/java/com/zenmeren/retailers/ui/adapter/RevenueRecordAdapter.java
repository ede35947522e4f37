/*
 * Lists revenue records in a RecyclerView, one row per record showing its relation number, amount,
 * time and source type name. Each row is a Holder whose views are bound by annotation when it is
 * created, and a row tap reports the bound position to an optional callback.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import java.util.List;

public class RevenueRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RevenueRecordBean.DataBean.ListBean> records;
    private OnClickCallBack callBack;

    public RevenueRecordAdapter(Context context, List<RevenueRecordBean.DataBean.ListBean> records, OnClickCallBack callBack) {
        this.context = context;
        this.records = records;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows, so onBindViewHolder is never called with an index
        // into it.
        if (records != null && records.size() > 0) {
            return records.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof Holder) {
            Holder holders = (Holder) holder;
            // The number is shown after a fixed text prefix, and appending "" to the other values
            // shows a null as "null" rather than failing.
            holders.id_tv.setText("编号:" + records.get(position).getRelationNo());
            holders.price_tv.setText(records.get(position).getAmount() + "");
            holders.data_tv.setText(records.get(position).getAddTime() + "");
            holders.stause_tv.setText(records.get(position).getSourceTypeName() + "");
            // The position is captured when the row is bound, so if the list changes without a
            // rebind, the callback gets the old index.
            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback may be null, in which case taps do nothing.
                    if (callBack != null)
                        callBack.Onclick(position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and onBindViewHolder still checks
        // for Holder before filling it.
        View view = LayoutInflater.from(context).inflate(R.layout.withdrawalrecord_item, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv)
        public TextView id_tv;
        @BindView(R.id.price_tv)
        public TextView price_tv;
        @BindView(R.id.data_tv)
        public TextView data_tv;
        @BindView(R.id.stause_tv)
        public TextView stause_tv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickCallBack {
        void Onclick(int postition);
    }
}
