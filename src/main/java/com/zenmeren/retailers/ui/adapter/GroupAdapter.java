/*
 * Shows a list of group entries, one name per row, and reports row taps through a callback.
 * onCreateViewHolder inflates newgroup_item into a Holder, and ButterKnife fills in its name view.
 * onBindViewHolder then writes the entry name and attaches a click listener that hands the bound
 * position to OnClickCallBack.Onclick. The list and callback are stored as given, so the caller
 * keeps ownership of the list.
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
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ItemGroupBeans.DataBean> items;
    public Context context;
    public OnClickCallBack callback;
    public GroupAdapter(Context context, List<ItemGroupBeans.DataBean> items,OnClickCallBack callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so the adapter works even when it
        // is built without data.
        if(items!=null&&items.size()>0){
            return items.size() ;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            final Holder myHolder = (Holder) holder;
            // Appending an empty string turns a null name into the text null instead of failing
            // inside setText.
            myHolder.name_tv.setText(items.get(position).getName()+"");
            ((Holder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null callback, row taps do nothing.
                    if (callback!=null){
                        callback.Onclick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.newgroup_item, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        public TextView name_tv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

 public interface OnClickCallBack {
        void Onclick(int position);
    }


}
