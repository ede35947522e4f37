/*
 * Wires the views of a LivePlaceOrderActivity layout into the activity's fields, and unwires them
 * again. The constructor finds each view by id under the given root view, casts it to the field's
 * type and stores it on the target. The four clickable views are also kept in this object, so
 * their listeners can be removed later. unbind may run only once after construction: it nulls
 * every field it set on the target and detaches those click listeners.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class LivePlaceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null so that a second unbind call can
     * detect it and throw.
     */
    public LivePlaceOrderActivity target;

    /**
     * Kept only so unbind can clear its click listener. The target's addaddress_rl field holds the
     * same view, cast to RelativeLayout.
     */
    public View addAddressView;
    public View payOrderView;
    public View goBackView;
    public View outTimeView;

    /**
     * Each lookup throws if the id is missing under source or the view has the wrong type, and the
     * quoted text names the field or method in that error. Lookups run in order, so the first
     * missing view stops binding and leaves the target only partly filled.
     */
    public LivePlaceOrderActivity_ViewBinding(final LivePlaceOrderActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.no_address_tv = Utils.findRequiredViewAsType(source, R.id.no_address_tv, "field 'no_address_tv'", TextView.class);
        target.receiver_tv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiver_tv'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
        target.fullAddress = Utils.findRequiredViewAsType(source, R.id.fullAddress, "field 'fullAddress'", TextView.class);
        // The untyped lookup comes first because the same View object is used three ways: cast
        // into the typed field, stored for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.addaddress_rl, "field 'addaddress_rl' and method 'onClickView'");
        target.addaddress_rl = Utils.castView(view, R.id.addaddress_rl, "field 'addaddress_rl'", RelativeLayout.class);
        addAddressView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
        // re-enable message runs on the main thread. A quick double tap therefore produces one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Three views share onClickView: add address, go back and the time view. The
                // handler receives the clicked view p0, which is how it can tell them apart.
                target.onClickView(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_name_recycle, "field 'recyclerView'", RecyclerView.class);
        target.address_rl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
        target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.payorder_tv, "field 'payorder_tv' and method 'payorder_tv'");
        target.payorder_tv = Utils.castView(view, R.id.payorder_tv, "field 'payorder_tv'", TextView.class);
        payOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The pay view calls a method with the same name as its field, and passes no
                // argument.
                target.payorder_tv();
            }
        });
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_name_tv, "field 'storeNameTv'", TextView.class);
        target.storeNameIv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_name_iv, "field 'storeNameIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onClickView'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.markTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_mark_tv, "field 'markTv'", EditText.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_amount_tv, "field 'amountTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_price_tv, "field 'priceTv'", TextView.class);
        target.deliverPriceTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_deliver_price_tv, "field 'deliverPriceTv'", TextView.class);
        // Bound as a plain View with no cast, so any view type in the layout is accepted here.
        target.placeorderLiveStoreLayout = Utils.findRequiredView(source, R.id.layout_placeorder_live_store, "field 'placeorderLiveStoreLayout'");
        target.inStoreCb = Utils.findRequiredViewAsType(source, R.id.placeorder_live_in_store_cb, "field 'inStoreCb'", RadioButton.class);
        target.outStoreCb = Utils.findRequiredViewAsType(source, R.id.placeorder_live_out_store_cb, "field 'outStoreCb'", RadioButton.class);
        // The field inTimeTv is filled from the id placeorder_live_out_time_tv. outTimeView keeps
        // the same view for unbind.
        view = Utils.findRequiredView(source, R.id.placeorder_live_out_time_tv, "field 'inTimeTv' and method 'onClickView'");
        target.inTimeTv = Utils.castView(view, R.id.placeorder_live_out_time_tv, "field 'inTimeTv'", TextView.class);
        outTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_name_tv, "field 'nameTv'", EditText.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_phone_tv, "field 'phoneTv'", EditText.class);
        target.peisong_ll = Utils.findRequiredViewAsType(source, R.id.peisong_ll, "field 'peisong_ll'", LinearLayout.class);
        // Also bound as a plain View without a type check.
        target.outTimeLayout = Utils.findRequiredView(source, R.id.placeorder_live_out_time_layout, "field 'outTimeLayout'");
        target.CouponPriceTv = Utils.findRequiredViewAsType(source, R.id.placeorder_live_store_coupon_price_tv, "field 'CouponPriceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LivePlaceOrderActivity target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above still holds even if a later step
        // throws.
        this.target = null;

        target.title = null;
        target.no_address_tv = null;
        target.receiver_tv = null;
        target.phoneNumber = null;
        target.fullAddress = null;
        target.addaddress_rl = null;
        target.recyclerView = null;
        target.address_rl = null;
        target.totalAmount_tv = null;
        target.payorder_tv = null;
        target.storeNameTv = null;
        target.storeNameIv = null;
        target.goback_iv = null;
        target.markTv = null;
        target.amountTv = null;
        target.priceTv = null;
        target.deliverPriceTv = null;
        target.placeorderLiveStoreLayout = null;
        target.inStoreCb = null;
        target.outStoreCb = null;
        target.inTimeTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.peisong_ll = null;
        target.outTimeLayout = null;
        target.CouponPriceTv = null;

        // Listeners are removed through the stored views, not the target's fields, because those
        // fields were just set to null. Removing them drops the anonymous listeners' references to
        // the activity.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        payOrderView.setOnClickListener(null);
        payOrderView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
        outTimeView.setOnClickListener(null);
        outTimeView = null;
    }
}
