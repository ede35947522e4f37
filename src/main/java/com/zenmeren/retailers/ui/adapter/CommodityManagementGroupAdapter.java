/*
 * A RecyclerView adapter for a list of product groups. Each row shows a group's name and count, up
 * and down arrows for reordering, an edit button, an add-product button and a hidden delete panel.
 * Edit and reorder taps go to OnClickCallBack. Add-product starts AddProductActivity. Delete posts
 * an OrderInfo event with code 52 on the default EventBus. Nothing here changes items or calls
 * notify, so rows change only when the owner updates the list and tells the adapter. The delete
 * panel opens on a long press, but only for a group whose number is 0.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.AddProductActivity;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;

import app.event.OrderInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommodityManagementGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The owner's list is held by reference. Click handlers read it at tap time using the position
     * captured at bind, so the list and the shown rows have to stay in step.
     */
    public List<ItemGroupBeans.DataBean> items;
    /**
     * This may be null. Every callback use is guarded, and a null callBack just ignores edit and
     * sort taps.
     */
    public OnClickCallBack callBack;

    public CommodityManagementGroupAdapter(Context context, List<ItemGroupBeans.DataBean> items, OnClickCallBack callBack) {
        this.context = context;
        this.items = items;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows. Any other list gives its size.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {
            final Holder viewHolder = (Holder) holder;
            // The "" + concatenation means a null name shows as the text "null" rather than
            // failing.
            viewHolder.name_tv.setText("" + items.get(position).getName());
            // The count is shown with the suffix 个. For example, number 3 shows as "3个".
            viewHolder.count_tv.setText("" + items.get(position).getNumber() + "个");
            // Holders are recycled, so the delete panel is closed on every bind. Otherwise a panel
            // opened on one row would reappear on whichever row reuses that holder.
            viewHolder.delete_ll.setVisibility(View.GONE);
            // The first row has no upward move. INVISIBLE keeps the arrow's space so the rows stay
            // aligned, and an invisible view gets no taps, so the handler below never reads index
            // -1.
            if (position == 0) {
                viewHolder.toup_iv.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.toup_iv.setVisibility(View.VISIBLE);
            }

            // The last row has no downward move. A one-item list hides both arrows.
            if (position == items.size() - 1) {
                viewHolder.todown_iv.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.todown_iv.setVisibility(View.VISIBLE);
            }
            // Edit passes only the adapter position. The owner finds the group in its own list.
            viewHolder.edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                }
            });
            // Moving up sends (this row's id, previous row's id). At position 2 it sends the ids
            // of items 2 and 1.
            viewHolder.toup_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.OnclickSort("" +
                                        items.get(position).getId()
                                , "" +
                                        items.get(position - 1).getId());
                    }
                }
            });

            // Moving down sends (next row's id, this row's id), so both arrows give the lower row
            // first and the upper row second. At position 1 of 4 it sends the ids of items 2 and
            // 1.
            viewHolder.todown_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.OnclickSort("" +
                                        items.get(position + 1).getId()
                                , "" +
                                        items.get(position).getId());
                    }
                }
            });
            viewHolder.edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                }
            });
            viewHolder.add_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new screen gets the group's name and id as strings under the keys
                    // thirdCategoryName and thirdCategoryId.
                    Intent intent = new Intent(context, AddProductActivity.class);
                    intent.putExtra("thirdCategoryName", "" + items.get(position).getName());
                    intent.putExtra("thirdCategoryId", "" + items.get(position).getId());
                    // The cast on the next line needs context to be an Activity. Any other Context
                    // throws ClassCastException after the activity has started.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            // Tapping the open panel itself closes it without deleting.
            viewHolder.delete_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.delete_ll.setVisibility(View.GONE);
                }
            });
            viewHolder.delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is only announced here, as OrderInfo code 52 with the group id. The
                    // row stays until the list is reloaded by whoever handles the event.
                    EventBus.getDefault().post(new OrderInfo(52, "" + items.get(position).getId()));
                    viewHolder.delete_ll.setVisibility(View.GONE);
                }
            });
            // A long press shows the delete panel only for a group with number 0. Returning true
            // consumes the press, so no click follows it.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (items.get(position).getNumber() == 0) {
                        viewHolder.delete_ll.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            // Child views with their own listeners take their own long presses, so the same
            // zero-count rule is set on each button and arrow.
            viewHolder.add_pro.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (items.get(position).getNumber() == 0) {
                        viewHolder.delete_ll.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            viewHolder.edit_tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (items.get(position).getNumber() == 0) {
                        viewHolder.delete_ll.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            viewHolder.todown_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (items.get(position).getNumber() == 0) {
                        viewHolder.delete_ll.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            viewHolder.toup_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (items.get(position).getNumber() == 0) {
                        viewHolder.delete_ll.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached.
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.commoditymanagementnewgroup_item, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * This is an inner (non-static) class. Its fields are filled by ButterKnife.bind during
     * construction.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.edit_tv)
        public TextView edit_tv;
        @BindView(R.id.add_pro)
        public TextView add_pro;
        @BindView(R.id.delete_tv)
        public TextView delete_tv;
        @BindView(R.id.count_tv)
        public TextView count_tv;
        @BindView(R.id.delete_ll)
        public LinearLayout delete_ll;
        @BindView(R.id.toup_iv)
        public ImageView toup_iv;
        @BindView(R.id.todown_iv)
        public ImageView todown_iv;

        public Holder(View view) {
            super(view);
            // Binding must finish in the constructor, because onBindViewHolder uses every field
            // without a null check.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Onclick gets the adapter position of the group being edited. OnclickSort gets two group ids
     * as strings, the lower row's first.
     */
    public interface OnClickCallBack {
        void Onclick(int position);

        void OnclickSort(String s, String s1);

    }

}
