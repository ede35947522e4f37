/*
 * Binds each store row of a store list: logo, name, business type, distance, credit rating shown
 * as stars, and a status label shown only when the store is not open for business. On every
 * convert call the views are looked up from the holder and assigned to the adapter's own fields.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;
import com.zenmeren.retailers.utils.RatingBar;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

import app.image.ImageLoader;

public class LiveStoreAdapter extends XBaseAdapter<LiveStoreBean.ListBean> {

    @BindView(R.id.item_live_store_name_tv)
    public TextView mStoreNameTv;
    @BindView(R.id.rb)
    public RatingBar ratingBar;
    @BindView(R.id.item_live_store_type_tv)
    public TextView mStoreTypeTv;
    @BindView(R.id.distance_tv)
    public TextView distance_tv;
    public ImageView storeImage;

    public LiveStoreAdapter(Context mContext) {
        super(R.layout.item_live_store, mContext);
    }

    @Override
    public void convert(XBaseViewHolder holder, LiveStoreBean.ListBean data) {
        // These fields are shared by all rows and are overwritten on each bind, so afterwards they
        // point at the views of the last row bound.
        storeImage = holder.findView(R.id.item_live_store_iv);
        mStoreNameTv = holder.findView(R.id.item_live_store_name_tv);
        distance_tv = holder.findView(R.id.distance_tv);
        ratingBar = holder.findView(R.id.rb);
        mStoreTypeTv = holder.findView(R.id.item_live_store_type_tv);
        TextView status = holder.findView(R.id.item_live_store_statue_tv);
        ImageLoader.loadImage(mContext, data.getLogoImgUrl(), storeImage);
        mStoreTypeTv.setText(data.getBusinessTypeName());
        mStoreNameTv.setText(data.getName());
        distance_tv.setText(data.getDistanceDesc() + "");
        // The credit level is converted to a Float for the star count, and clicks on the rating
        // bar are turned off so it only displays.
        ratingBar.setStar((Float.valueOf(data.getCreditLevel())));
        ratingBar.setClickable(false);
        // Both branches set visibility because a recycled row may still show the label from an
        // earlier store.
        if (data.getOnBusiness() == 0) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
