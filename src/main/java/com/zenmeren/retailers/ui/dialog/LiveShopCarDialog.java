/*
 * Shows the shopping-cart items in a bottom-sheet list with a running item count and price total,
 * and passes user actions out to listeners. Callers hand the list in through setCartItems: before
 * the dialog is created it is only stored, and initView applies it once onCreate runs; afterwards
 * it goes straight to the adapter. A quantity edit in a row goes out through ShopNumChangeListener
 * with that row's item. updateQuantity lets callers write a new quantity back, editing or removing
 * the row and recomputing totals. The clear and pay buttons only call DialogClickListener.
 */
package com.zenmeren.retailers.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.adapter.StoreShopCartListAdapter;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.MaxHeightRecyclerView;

import app.dialog.PopupDialog;
import app.util.DisplayUtils;
import app.util.NumberFormatUtils;

import java.util.List;

/**
 * Description: 显示购物车里面的商品
 */
public class LiveShopCarDialog extends PopupDialog {
    /**
     * Both are filled by initView, so they stay null until onCreate has run; clearCart checks
     * totalNumView for that reason.
     */
    public TextView totalNumView, totalPriceView;
    public StoreShopCartListAdapter shopCartAdapter;
    public Activity activity2;
    /**
     * List last passed to setCartItems; updateTotal sums over it, so it must be non-null whenever
     * totals are recomputed.
     */
    public List<LiveShopCarBean> cartItems;
    public DialogClickListener clickListener;
    /**
     * Passed to the adapter's setStoreClosed each time items are applied.
     */
    public boolean selectable;
    public ShopNumChangeListener numChangeListener;

    public LiveShopCarDialog(Activity context, ShopNumChangeListener numChangeListener, boolean selectable) {
        super(context, R.style.common_dialog, R.layout.dialog_live_shop_car);
        activity2 = context;
        this.numChangeListener=numChangeListener;
        this.selectable=selectable;
    }

    /**
     * Does nothing before initView has created the views. The zeros written first are then
     * replaced by updateTotal, which recomputes from cartItems.
     */
    public void clearCart() {
        if (totalNumView != null) {
            totalNumView.setText("0");
            totalPriceView.setText("0");
            shopCartAdapter.getData().clear();
            shopCartAdapter.notifyDataSetChanged();
            updateTotal();
        }
    }

    /**
     * Counts rows in the adapter, so it needs initView to have run.
     */
    public int getItemCount(){
        return shopCartAdapter.getData().size();
    }
    /**
     * Runs from onCreate; binds the views, wires the listeners and applies any items stored by
     * setCartItems before the dialog was created.
     */
    public final void initView() {
        MaxHeightRecyclerView recyclerView = findViewById(R.id.dialog_live_shop_car_recycle);
        TextView clearView = findViewById(R.id.dialog_live_shop_car_clear_tv);
        TextView payView = findViewById(R.id.store_details_payorder_tv);
        totalNumView = findViewById(R.id.store_details_total_num_tv);
        totalPriceView = findViewById(R.id.store_details_total_price_tv);
        //设置RecyclerView的布局
        recyclerView.setLayoutManager(new LinearLayoutManager(activity2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above and below every row, so adjacent rows end up 20dp apart.
                outRect.set(0, DisplayUtils.toPx(getContext(), 10), 0, DisplayUtils.toPx(getContext(), 10));
            }
        });
        shopCartAdapter = new StoreShopCartListAdapter(activity2);

        shopCartAdapter.setNumChangeListener(new StoreShopCartListAdapter.NumChangeListener() {
            @Override
            public void change(int position, int num) {
                // The adapter reports only a row position; it is mapped to the item at that index
                // in the adapter's current data before being passed on with the new count. Nothing
                // is forwarded when no listener was given.
                if (numChangeListener!=null){
                    LogUtils.log("position==="+position);
                    numChangeListener.change(shopCartAdapter.getData().get(position),num);
                }

            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear and pay only notify the listener; the dialog itself changes nothing here.
                if (clickListener != null) {
                    clickListener.clearBtn();
                }
            }
        });
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.payBtn();
                }
            }
        });
        recyclerView.setAdapter(shopCartAdapter);
        if (cartItems != null) {
            shopCartAdapter.setStoreClosed(selectable);
            shopCartAdapter.setNewInstance(cartItems);
            updateTotal();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        // 设置Window
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.choose_item_dialog_animation);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes, then widens the window to full screen width and
        // lets its height follow the content, so the sheet spans the bottom edge.
        if (getWindow() != null) {
            lp.copyFrom(getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }
        initView();
    }

    public void setDialogClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sums quantities and line prices over cartItems, skipping rows whose quantity is zero or
     * below. Each line total is passed through formatMoney and parsed back before adding, and the
     * final sum is formatted again for display. Example: quantities 2 and 0 give a count of 2, and
     * only the first row's price times 2 is added. Needs initView to have run and cartItems to be
     * non-null.
     */
    public final void updateTotal() {
        int totalCount = 0;
        double totalPrice = 0.0;
        for (LiveShopCarBean item : cartItems) {
            if (item.getQuantity() > 0) {
                totalCount += item.getQuantity();
                totalPrice += Double.parseDouble(NumberFormatUtils.formatMoney(item.getPrice() * item.getQuantity()));
            }
        }
        totalNumView.setText(totalCount + "");
        totalPriceView.setText(NumberFormatUtils.formatMoney(totalPrice));
    }

    /**
     * Stores the list; if the adapter does not exist yet, initView applies it later.
     */
    public void setCartItems(List<LiveShopCarBean> cartItems) {
        this.cartItems = cartItems;
        if (shopCartAdapter != null) {
            // selectable reaches the adapter here, or in initView for items set before it ran.
            shopCartAdapter.setStoreClosed(selectable);
            shopCartAdapter.setNewInstance(cartItems);
            updateTotal();
        }
    }

    /**
     * Finds rows by both commodity id and group id and sets the new quantity on each match. For a
     * quantity of 0, the index of the last match is removed from the adapter; otherwise rows stay
     * and only the display refreshes. Totals are then recomputed from cartItems. Needs initView to
     * have run.
     */
    public void updateQuantity(int teseId, int commodityId, int quantity) {
        int roomId = -1;
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            LiveShopCarBean item = shopCartAdapter.getData().get(i);
            if (item.getId() == commodityId &&item.getGroupId() == teseId) {
                item.setQuantity(quantity);
                if (quantity == 0)
                    roomId = i;
            }
        }
        // Removal happens after the loop so the indexes walked above do not shift mid-scan.
        if (roomId != -1) {
            shopCartAdapter.removeAt(roomId);
        }
        shopCartAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Implemented by the caller to act on the clear and pay buttons.
     */
    public interface DialogClickListener {
        void clearBtn();

        void payBtn();
    }
    /**
     * Receives the row's item and the count the adapter reported for it.
     */
    public interface ShopNumChangeListener{
        void change(LiveShopCarBean item, int num);
    }
}
