/*
 * Lists money-flow records in a RecyclerView. Each row shows a relation number, an amount and a
 * source type name, and the amount colour depends on the flow type. onCreateViewHolder builds rows
 * whose views ButterKnife binds into Holder, and onBindViewHolder fills them from the stored list.
 * A tap reports the row's position to the optional callback.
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
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;

import java.util.List;

public class CapitalDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CapitalDetailsBean.DataBean.ListBean> items;
    private OnClickCallBack clickCallBack;

    public interface OnClickCallBack {
        void Onclick(int position);
    }

    public CapitalDetailsAdapter(Context context, List<CapitalDetailsBean.DataBean.ListBean> items,OnClickCallBack onClickCallBack) {
        this.context = context;
        this.items = items;
        this.clickCallBack = onClickCallBack;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof Holder){
            final Holder itemHolder = (Holder) holder;
            itemHolder.id_tv.setText("编号:"+items.get(position).getRelationNo());
            itemHolder.price_tv.setText(""+items.get(position).getAmount());
            itemHolder.name_tv.setText(""+items.get(position).getSourceTypeName());
            // Flow type 1 gets one fixed colour and every other value gets the second, so a
            // recycled row never keeps a stale colour.
            if(items.get(position).getFlowType() == 1){
                itemHolder.price_tv.setTextColor(Color.parseColor("#343434"));
            }else{
                itemHolder.price_tv.setTextColor(Color.parseColor("#B8781C"));
            }


            // The listener captures the position at this bind, so it reports that index even if
            // the list shifts without a rebind.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCallBack != null) {
                        clickCallBack.Onclick(position);
                    }
                }
            });

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated against the parent without attaching, and the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.capitaldetails_item, parent, false);
        return new Holder(view);
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv)
        public TextView id_tv;

        @BindView(R.id.price_tv)
        public TextView price_tv;

        @BindView(R.id.name_tv)
        public TextView name_tv;

        public Holder(View view) {
            super(view);
            // Fills the three fields through ButterKnife before any bind uses them.
            ButterKnife.bind(this, view);
        }

    }




}
