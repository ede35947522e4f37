/*
 * Lists orders in a RecyclerView with two row layouts. An order whose item list has exactly one
 * entry uses ordermanage_item2 and Holder2, which show that item's name and cover directly. Every
 * other order uses ordermanage_item and Holder, which inflate one order_item child per item into
 * items_ll. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from items. A tap on a row sets the order's read flag to 1, reports
 * the row position through OnClickCallBack and rebinds every row, which hides that order's
 * xin_gif.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;

import app.image.ImageLoader;

import java.util.List;

public class OrderManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * This is the caller's own list, not a copy, so changes the caller makes to it appear only
     * after a notify call.
     */
    public List<BusinessOrderBeans.DataBean.ListBean> items;
    /**
     * Holds the last value computed by getItemViewType; onCreateViewHolder uses its own parameter
     * instead.
     */
    public int viewType;
    /**
     * May be null; each click handler checks it before calling.
     */
    public OnClickCallBack callBack;

    /**
     * Receives the adapter position captured when the row was bound. It is called after setRead(1)
     * and before notifyDataSetChanged.
     */
    public interface OnClickCallBack {
        void Onclick(int position);
    }

    public OrderManageAdapter(String num, Context context, List<BusinessOrderBeans.DataBean.ListBean> items, OnClickCallBack callBack) {
        this.context = context;
        this.items = items;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0, so the adapter can be attached before any
        // orders arrive.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one item gives type 2 (Holder2); zero or several give type 1 (Holder). For
        // example, an order with 3 items yields 1 and gets the ordermanage_item layout.
        if (items.get(position).getItems().size() == 1) {
            viewType = 2;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            Holder holder1 = (Holder) holder;
            final BusinessOrderBeans.DataBean.ListBean dataBean = items.get(position);
            // Both views are reset before the status checks because holders are recycled. Without
            // the reset, a row reused from a status 3 order would keep look_tv visible. Results:
            // status 3 hides chuli_tv and shows look_tv; status 4 or 6 hides both; any other
            // status shows only chuli_tv.
            holder1.chuli_tv.setVisibility(View.VISIBLE);
            holder1.look_tv.setVisibility(View.GONE);
            if (dataBean.getStatus() == 4 || dataBean.getStatus() == 6) {
                holder1.chuli_tv.setVisibility(View.GONE);
            }
            if (dataBean.getStatus() == 3) {
                holder1.chuli_tv.setVisibility(View.GONE);
                holder1.look_tv.setVisibility(View.VISIBLE);
            }
            holder1.name_tv.setText("" + dataBean.getNickName());
            holder1.price_tv.setText("" + dataBean.getFinalTotalAmount());
            holder1.num_tv.setText("共" + dataBean.getTotalQuantity() + "件");
            // Only a read value of 1 hides xin_gif; any other value shows it.
            if (dataBean.getRead() == 1) {
                holder1.xin_gif.setVisibility(View.GONE);
            } else {
                holder1.xin_gif.setVisibility(View.VISIBLE);
            }
            if (dataBean.getStatus() == 3) {
                holder1.yipei_icon.setVisibility(View.VISIBLE);
            } else {
                holder1.yipei_icon.setVisibility(View.GONE);
            }
            // A recycled holder still carries the previous order's children, and without this call
            // the new ones would be appended after them.
            holder1.items_ll.removeAllViews();
            for (int i = 0; i < dataBean.getItems().size(); i++) {
                // These children are inflated with no parent, and their name_tv and iv are looked
                // up on the child itself, not taken from the holder fields of the same name.
                View view = LayoutInflater.from(context).inflate(R.layout.order_item, null);
                BusinessOrderBeans.DataBean.ListBean.ItemsBean itemsBean = dataBean.getItems().get(i);
                TextView name_tv = view.findViewById(R.id.name_tv);
                ImageView iv = view.findViewById(R.id.iv);
                name_tv.setText("" + itemsBean.getName());
                ImageLoader.loadImage(context, itemsBean.getCoverImgUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, iv);
                holder1.items_ll.addView(view);
            }

            // The same four steps run for taps on items_ll, img_rl, total_ll and the whole row, so
            // any of these areas acts as the row's click.
            holder1.items_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.setRead(1);

                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                    // Rebinding every row is what hides xin_gif for this order now that its read
                    // value is 1.
                    notifyDataSetChanged();
                }
            });

            holder1.img_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.setRead(1);

                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                    notifyDataSetChanged();
                }
            });

            holder1.total_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.setRead(1);

                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                    notifyDataSetChanged();
                }
            });

            // The xin drawable is loaded into xin_gif on every bind, whether or not it is visible.
            ImageLoader.loadResource(context, R.drawable.xin, 0, 0, holder1.xin_gif);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.setRead(1);

                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                    notifyDataSetChanged();


                }
            });
        } else {
            // Any holder that is not a Holder is cast to Holder2. This cast holds because
            // onCreateViewHolder creates only these two classes.
            Holder2 holder1 = (Holder2) holder;
            final BusinessOrderBeans.DataBean.ListBean dataBean = items.get(position);

            ImageLoader.loadResource(context, R.drawable.xin, 0, 0, holder1.xin_gif);
            holder1.name_tv.setText("" + dataBean.getNickName());
            holder1.price_tv.setText("" + dataBean.getFinalTotalAmount());
            holder1.num_tv.setText("共" + dataBean.getTotalQuantity() + "件");
            if (dataBean.getRead() == 1) {
                holder1.xin_gif.setVisibility(View.GONE);
            } else {
                holder1.xin_gif.setVisibility(View.VISIBLE);
            }
            // The same recycle reset as for Holder, except that yipei_icon is handled in the
            // status 3 branch alongside look_tv.
            holder1.chuli_tv.setVisibility(View.VISIBLE);
            holder1.look_tv.setVisibility(View.GONE);
            if (dataBean.getStatus() == 4 || dataBean.getStatus() == 6) {
                holder1.chuli_tv.setVisibility(View.GONE);
            }
            if (dataBean.getStatus() == 3) {
                holder1.chuli_tv.setVisibility(View.GONE);
                holder1.look_tv.setVisibility(View.VISIBLE);
                holder1.yipei_icon.setVisibility(View.VISIBLE);
            } else {
                holder1.yipei_icon.setVisibility(View.GONE);
            }

            // Only the first item is read. Type 2 rows come only from orders whose item list has
            // exactly one entry, as decided in getItemViewType.
            BusinessOrderBeans.DataBean.ListBean.ItemsBean itemsBean = dataBean.getItems().get(0);
            holder1.business_title_tv.setText("" + itemsBean.getName());
            ImageLoader.loadImage(context, itemsBean.getCoverImgUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, holder1.iv);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBean.setRead(1);
                    if (callBack != null) {
                        callBack.Onclick(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the type passed in by the RecyclerView
        if (viewType == 1) {
            // Passing parent with false gives the row the RecyclerView's layout params without
            // attaching it, since RecyclerView attaches rows itself.
            View view = LayoutInflater.from(context).inflate(R.layout.ordermanage_item, parent, false);
            return new Holder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ordermanage_item2, parent, false);
            return new Holder2(view);
        }

    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * OrderManageAdapter$Holder_ViewBinding, so they are set before the holder is returned for
     * binding.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.items_ll)
        public LinearLayout items_ll;
        @BindView(R.id.img_rl)
        public RelativeLayout img_rl;
        @BindView(R.id.total_ll)
        public LinearLayout total_ll;
        @BindView(R.id.xin_gif)
        public ImageView xin_gif;
        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.price_tv)
        public TextView price_tv;
        @BindView(R.id.num_tv)
        public TextView num_tv;
        @BindView(R.id.chuli_tv)
        public TextView chuli_tv;
        @BindView(R.id.look_tv)
        public TextView look_tv;
        @BindView(R.id.yipei_icon)
        public ImageView yipei_icon;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row holder for single-item orders. Instead of a child list it has its own iv and
     * business_title_tv, and it is bound through OrderManageAdapter$Holder2_ViewBinding.
     */
    public class Holder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.xin_gif)
        public ImageView xin_gif;
        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.business_title_tv)
        public TextView business_title_tv;
        @BindView(R.id.chuli_tv)
        public TextView chuli_tv;
        @BindView(R.id.price_tv)
        public TextView price_tv;
        @BindView(R.id.num_tv)
        public TextView num_tv;
        @BindView(R.id.look_tv)
        public TextView look_tv;
        @BindView(R.id.yipei_icon)
        public ImageView yipei_icon;

        public Holder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
