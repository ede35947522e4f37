/*
 * Lists withdrawal records in a RecyclerView. Each row shows the apply number, the total amount,
 * the time and a status name, with status 1 drawn in red and every other status in dark gray. Rows
 * use Holder, whose TextView fields ButterKnife fills on creation. A tap hands the row's position
 * to the OnClickCallBack given in the constructor.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;

import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list appear once the adapter is
     * notified.
     */
    public List<WithdrawalRecordBean.DataBean.ListBean> items;
    public Context context;
    public OnClickCallBack callback;
    public WithdrawalRecordAdapter(Context context, List<WithdrawalRecordBean.DataBean.ListBean> items, OnClickCallBack callBack) {
       this.context = context;
        this.items = items;
        this.callback = callBack;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, the same as an empty one.
        if (items != null && items.size() > 0)
            return items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {
            Holder holder1 = (Holder) holder;
            holder1.id_tv.setText("编号:"+items.get(position).getApplyNo());
            // The amount is shown with a leading dash.
            holder1.price_tv.setText("—"+items.get(position).getTotalAmount());
            holder1.data_tv.setText(""+items.get(position).getAddTime());
            holder1.stause_tv.setText(""+items.get(position).getStatusName());
            // Only status 1 gets red; the else branch must set the gray back because held views
            // are reused across rows.
            if (items.get(position).getStatus()==1)
            {
                holder1.stause_tv.setTextColor(Color.parseColor("#FF2424"));
            }else {
                holder1.stause_tv.setTextColor(Color.parseColor("#333333"));
            }
            // A new listener replaces the old one on each bind and reports the position captured
            // at that bind.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null callback, taps do nothing.
                    if (callback != null) {
                        callback.Onclick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdrawalrecord_item, parent, false);
        return new Holder(view);
    }
    public class Holder extends RecyclerView.ViewHolder  {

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
            // Fills the four annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);

        }
    }
    public interface OnClickCallBack {
        void Onclick(int pos);
    }
}
