/*
 * Connects StoreOrderDetailsActivity to its inflated layout: the constructor looks up each view by
 * resource id, stores it in the activity's fields and attaches debounced click listeners, and
 * unbind reverses all of it. Eight clickable text views forward to the single onClickView handler
 * with the tapped view, so that handler must tell them apart by the view it receives. The back
 * icon calls gobakc directly instead. Each clickable view is also kept in a field of this class,
 * because unbind needs those references to remove the listeners after the activity's own fields
 * have been cleared.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class StoreOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and a null value marks the bindings as already
     * cleared.
     */
    public StoreOrderDetailsActivity target;

    /**
     * Views carrying click listeners, held apart from the activity's fields so unbind can detach
     * each listener; gobackView has no matching activity field at all.
     */
    public View deleteView;
    public View cancelView;
    public View againView;
    public View tipsView;
    public View codeView;
    public View payToView;
    public View pullOrderView;
    public View copyView;
    public View gobackView;

    /**
     * Every lookup here is required: if source lacks one of these ids or the view has another
     * type, construction fails with an exception quoting the description string, such as "field
     * 'tittle'", so the layout must keep all of these ids.
     */
    public StoreOrderDetailsActivity_ViewBinding(final StoreOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, holding the raw View long enough to cast it into the
        // activity field, save it here and attach the listener.
        View view;
        target.tittle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'addressTv'", TextView.class);
        target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.user_order_name_tv, "field 'orderNameTv'", TextView.class);
        target.orderPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_order_phone_tv, "field 'orderPhoneTv'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.user_order_time_tv, "field 'orderTime'", TextView.class);
        // orderLayout, deliveryLayout and messageLayout are taken as plain View with no cast, so
        // any view type with these ids is accepted.
        target.orderLayout = Utils.findRequiredView(source, R.id.order_layout, "field 'orderLayout'");
        target.peisong_rl = Utils.findRequiredViewAsType(source, R.id.peisong_rl, "field 'peisong_rl'", RelativeLayout.class);
        target.deliveryLayout = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'");
        target.messageLayout = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.store_order_price_tv, "field 'priceTv'", TextView.class);
        target.totalHeadPriceTv = Utils.findRequiredViewAsType(source, R.id.store_order_total_head_price_tv, "field 'totalHeadPriceTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.store_order_total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.store_order_num_tv, "field 'orderNumTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.store_order_time_tv, "field 'timeTv'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.store_order_pay_tv, "field 'payTypeTv'", TextView.class);
        target.markTv = Utils.findRequiredViewAsType(source, R.id.store_order_mark_tv, "field 'markTv'", TextView.class);
        target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.store_order_cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
        // The description names both the field and the handler, so an error for a missing id
        // reports both uses of the view.
        view = Utils.findRequiredView(source, R.id.store_order_delete_tv, "field 'deleteTv' and method 'onClickView'");
        // castView checks the type apart from the lookup; a view with this id that is not a
        // TextView fails here.
        target.deleteTv = Utils.castView(view, R.id.store_order_delete_tv, "field 'deleteTv'", TextView.class);
        deleteView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still pending
        // on the main thread before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on unchanged, so onClickView gets the view with id
                // store_order_delete_tv; the seven listeners below follow the same pattern.
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_order_cancel_tv, "field 'cancelTv' and method 'onClickView'");
        target.cancelTv = Utils.castView(view, R.id.store_order_cancel_tv, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_order_again_tv, "field 'againTv' and method 'onClickView'");
        target.againTv = Utils.castView(view, R.id.store_order_again_tv, "field 'againTv'", TextView.class);
        againView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_order_tips_tv, "field 'tipsTv' and method 'onClickView'");
        target.tipsTv = Utils.castView(view, R.id.store_order_tips_tv, "field 'tipsTv'", TextView.class);
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_order_code_tv, "field 'codeTv' and method 'onClickView'");
        target.codeTv = Utils.castView(view, R.id.store_order_code_tv, "field 'codeTv'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_order_to_pay_tv, "field 'payToTv' and method 'onClickView'");
        target.payToTv = Utils.castView(view, R.id.store_order_to_pay_tv, "field 'payToTv'", TextView.class);
        payToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Layout id and field name differ here: the field pullOrderTv is filled from
        // store_order_product_tv.
        view = Utils.findRequiredView(source, R.id.store_order_product_tv, "field 'pullOrderTv' and method 'onClickView'");
        target.pullOrderTv = Utils.castView(view, R.id.store_order_product_tv, "field 'pullOrderTv'", TextView.class);
        pullOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_order_recycle, "field 'recyclerView'", RecyclerView.class);
        // Bound after the recycler view, but copy_tv joins the same onClickView handler as the
        // order action views.
        view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onClickView'");
        target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These four containers are cast only to ViewGroup, so the layout may use any ViewGroup
        // subclass for them.
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'payLayout'", ViewGroup.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", ViewGroup.class);
        target.markLayout = Utils.findRequiredViewAsType(source, R.id.mark_layout, "field 'markLayout'", ViewGroup.class);
        target.cancelTimeLayout = Utils.findRequiredViewAsType(source, R.id.cancel_time_layout, "field 'cancelTimeLayout'", ViewGroup.class);
        target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.store_order_delivery_price_tv, "field 'deliveryPriceTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.store_order_number_tv, "field 'numberTv'", TextView.class);
        // Bound for its click only: no activity field is assigned, and the listener calls gobakc
        // without passing the view.
        view = Utils.findRequiredView(source, R.id.goback_iv, "method 'gobakc'");
        gobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gobakc();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first because this.target is cleared next while the activity's fields
        // still have to be nulled.
        StoreOrderDetailsActivity target = this.target;
        // A second unbind call throws instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree;
        // afterwards the activity reads null from these fields.
        target.tittle = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.orderNameTv = null;
        target.orderPhoneTv = null;
        target.orderTime = null;
        target.orderLayout = null;
        target.peisong_rl = null;
        target.deliveryLayout = null;
        target.messageLayout = null;
        target.priceTv = null;
        target.totalHeadPriceTv = null;
        target.totalPriceTv = null;
        target.orderNumTv = null;
        target.timeTv = null;
        target.payTypeTv = null;
        target.markTv = null;
        target.cancelTimeTv = null;
        target.deleteTv = null;
        target.cancelTv = null;
        target.againTv = null;
        target.tipsTv = null;
        target.codeTv = null;
        target.payToTv = null;
        target.pullOrderTv = null;
        target.typeIv = null;
        target.recyclerView = null;
        target.copy_tv = null;
        target.payLayout = null;
        target.timeLayout = null;
        target.markLayout = null;
        target.cancelTimeLayout = null;
        target.deliveryPriceTv = null;
        target.numberTv = null;

        // Listeners are removed through the views saved here, since the activity fields were
        // nulled above; each listener holds the activity through target, so leaving it attached
        // would keep the activity reachable from its views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        againView.setOnClickListener(null);
        againView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        payToView.setOnClickListener(null);
        payToView = null;
        pullOrderView.setOnClickListener(null);
        pullOrderView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        gobackView.setOnClickListener(null);
        gobackView = null;
    }
}
