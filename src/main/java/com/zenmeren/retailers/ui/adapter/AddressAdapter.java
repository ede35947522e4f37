/*
 * Shows saved addresses in a RecyclerView, one row per address record, and routes three gestures
 * out of each row. A tap passes the id, receiver, phone and joined address to the click callback,
 * and a long press passes only the id to the long-press callback. The edit icon opens
 * AddAddressActivity with isEdit set and every field sent as a string extra. onCreateViewHolder
 * builds each LineHolder, whose views ButterKnife binds, and onBindViewHolder fills it from the
 * list held by the adapter.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.AddAddressActivity;
import com.zenmeren.retailers.ui.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as passed, not copied. Counts and binds read it directly, so the owner must call a
     * notify method after changing it.
     */
    private List<AddressBean.Data> data;
    private OnClickCallBack clickCallBack;
    private OnLongClickCallBack longClickCallBack;

    /**
     * Both callbacks may be null, and each listener checks before calling.
     */
    public interface OnLongClickCallBack {
        void OnLongclick(String id);
    }

    public interface OnClickCallBack {
        void Onclick(String id,String name,String phoneNumber,String detail);
    }

    public AddressAdapter(Context context, List<AddressBean.Data> data,OnLongClickCallBack onLongClickCallBack,OnClickCallBack onClickCallBack) {
        this.context = context;
        this.data = data;
        this.longClickCallBack = onLongClickCallBack;
        this.clickCallBack = onClickCallBack;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LineHolder) {
            LineHolder itemHolder = (LineHolder) holder;
            final AddressBean.Data item = data.get(position);

            // String concatenation turns a null receiver or phone into the text null instead of
            // passing null to setText.
            itemHolder.add_name.setText(""+item.getReceiver());
            itemHolder.add_phone.setText(""+item.getPhoneNumber());
            // Parts are joined with no separator: province A, city B, district C and detail D show
            // as ABCD.
            itemHolder.xiangxi_add.setText(item.getProvince()+item.getCity()+item.getDistrict()+item.getDetailedAddress());
            // Only the exact string 1 shows the default badge. Any other value, null included,
            // hides it, which also resets a recycled row.
            if("1".equals(item.getIsDefault())){
                itemHolder.moren_tv.setVisibility(View.VISIBLE);
            }else{
                itemHolder.moren_tv.setVisibility(View.GONE);
            }

            // Labels 1, 2 and 3 pick one of three fixed tag texts, and any other value hides the
            // tag.
            if("1".equals(item.getLabel())){
                itemHolder.label_tv.setText("家");
                itemHolder.label_tv.setVisibility(View.VISIBLE);
            }else if("2".equals(item.getLabel())){
                itemHolder.label_tv.setText("公司");
                itemHolder.label_tv.setVisibility(View.VISIBLE);
            }else if("3".equals(item.getLabel())){
                itemHolder.label_tv.setText("学校");
                itemHolder.label_tv.setVisibility(View.VISIBLE);
            }else{
                itemHolder.label_tv.setVisibility(View.GONE);
            }

            itemHolder.addedit_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,AddAddressActivity.class);
                    // Every extra is built by concatenation, so a null field arrives as the text
                    // null.
                    intent.putExtra("isEdit","1");
                    intent.putExtra("id",""+item.getId());
                    intent.putExtra("province",""+item.getProvince());
                    intent.putExtra("city",""+item.getCity());
                    intent.putExtra("district",""+item.getDistrict());
                    intent.putExtra("detailedAddress",""+item.getDetailedAddress());
                    intent.putExtra("defaultAddress",""+item.getDefaultAddress());
                    intent.putExtra("receiver",""+item.getReceiver());
                    intent.putExtra("phoneNumber",""+item.getPhoneNumber());
                    intent.putExtra("label",""+item.getLabel());
                    intent.putExtra("districtCode",""+item.getDistrictCode());
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });

            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickCallBack != null) {
                        longClickCallBack.OnLongclick(""+item.getId());
                    }
                    // Returning true consumes the long press, so the plain click listener below
                    // does not also fire for it.
                    return true;
                }
            });

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        if (clickCallBack != null) {
                            // Unlike the displayed text, receiver and phone are passed as they
                            // are, so they may be null.
                            clickCallBack.Onclick(""+item.getId(),item.getReceiver(),item.getPhoneNumber(),
                                    item.getProvince()+item.getCity()+item.getDistrict()+item.getDetailedAddress());
                        }
                }
            });



        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new LineHolder(view);
    }


    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.moren_tv)
        public TextView moren_tv;
        @BindView(R.id.add_name)
        public TextView add_name;
        @BindView(R.id.add_phone)
        public TextView add_phone;
        @BindView(R.id.xiangxi_add)
        public TextView xiangxi_add;
        @BindView(R.id.addedit_iv)
        public ImageView addedit_iv;
        @BindView(R.id.label_tv)
        public TextView label_tv;

        public LineHolder(View view) {
            super(view);
            // Fills the annotated fields through ButterKnife; they are usable only after this
            // call.
            ButterKnife.bind(this, view);
        }


    }



}
