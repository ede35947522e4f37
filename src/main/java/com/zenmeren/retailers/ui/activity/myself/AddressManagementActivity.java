/*
 * Lists the user's saved addresses and, when opened with type "choose_address", lets the user pick
 * one and hands it back to the caller under result code 888. The list reloads in onResume whenever
 * the stored token is non-empty, so coming back from the add screen shows new entries. The
 * presenter answers through getAddressInfoSuccess (rebuild the list), deleteAddressSuccess (reload
 * after a long-press delete) and checkAddress (return the pick once the merchant check passes).
 * The picked address is kept in activity fields between the row click and that checkAddress
 * callback.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.AddressView;
import com.zenmeren.retailers.ui.adapter.AddressAdapter;
import com.zenmeren.retailers.ui.bean.AddressBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import app.presenter.AddressPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ActivityUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class AddressManagementActivity extends BaseMvpActivity<AddressView, AddressPresenter> implements AddressView {


    @BindView(R.id.recyclerView_address)
    public RecyclerView recyclerView_address;
    @BindView(R.id.go_back_iv)
    public ImageView go_back_iv;
    @BindView(R.id.noaddress_ll)
    public LinearLayout noaddress_ll;
    @BindView(R.id.add_address_tv)
    public TextView add_address_tv;

    /**
     * Replaced by a new instance on every successful load.
     */
    public AddressAdapter addressAdapter;

    /**
     * Holds the extras returned to the caller; rebuilt on each pick.
     */
    public Intent resultIntent;

    /**
     * Only the value "choose_address" makes a row click return an address; any other value, or
     * none, leaves clicks doing nothing.
     */
    public String type;
    /**
     * Stays -1 when the caller sent no merchantId, which selects the direct-return path in
     * onClickCallBack.
     */
    public int merchantId;

    @Override
    public void initView() {

    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address;
    }

    @OnClick(R.id.add_address_tv)
    public void add_address_tv() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        // The flag is sent as the string "0", not a boolean.
        intent.putExtra("isEdit", "0");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // getIntExtra falls back to -1 when the extra is absent.
        merchantId = getIntent().getIntExtra("merchantId", -1);
        recyclerView_address.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds 2 pixels below every row; see ItemSpacingDecoration.
        recyclerView_address.addItemDecoration(new ItemSpacingDecoration(2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the stored token has at least one character; otherwise the list keeps
        // whatever it showed before.
        if (SpUtils.getString("token").length() > 0)
            presenter.loadAddresses();
    }

    @Override
    public void getAddressInfoFail() {

    }

    @Override
    public void getAddressInfoSuccess(final List<AddressBean.Data> data) {
        // A null or empty list shows the empty-state view, drops the rows shown before and returns.
        if (data == null || data.size() <= 0) {
            noaddress_ll.setVisibility(View.VISIBLE);
            // Detaching the adapter clears rows left from an earlier load, for example after the
            // last address is deleted.
            recyclerView_address.setAdapter(null);
            return;
        }
        noaddress_ll.setVisibility(View.GONE);
        // The adapter gets both callbacks, so its row clicks and long presses reach
        // onClickCallBack and onLongClickCallBack below.
        addressAdapter = new AddressAdapter(this, data, onLongClickCallBack, onClickCallBack);
        recyclerView_address.setAdapter(addressAdapter);
    }

    /**
     * Filled on a row click and read later by checkAddress, so they must stay untouched while the
     * merchant check is pending.
     */
    public String addressId, receiver, detailedAddress, phoneNumber;

    public AddressAdapter.OnClickCallBack onClickCallBack = new AddressAdapter.OnClickCallBack() {
        @Override
        public void Onclick(String id, String rece, String phoneNu, String detailAddress) {
            if (type != null && "choose_address".equals(type)) {
                addressId = id;
                receiver = rece;
                phoneNumber = phoneNu;
                detailedAddress = detailAddress;
                // The result is set to canceled first, so if the merchant check never calls
                // checkAddress (checkAddressFail does nothing) leaving the screen reports
                // canceled.
                setResult(RESULT_CANCELED);

                if (merchantId != -1) {
                    // merchantId is turned into a String by appending it to "". The outcome
                    // arrives through checkAddress or checkAddressFail.
                    presenter.checkAddress3(addressId, merchantId + "");
                } else {
                    resultIntent = new Intent();
                    resultIntent.putExtra("id", id);
                    resultIntent.putExtra("receiver", rece);
                    resultIntent.putExtra("phoneNumber", phoneNu);
                    resultIntent.putExtra("detailedAddress", detailAddress);
                    // Callers must test for 888 rather than RESULT_OK; checkAddress uses the same
                    // code and the same four extra keys.
                    setResult(888, resultIntent);
                    ActivityUtils.finishWithSlideOut(AddressManagementActivity.this);
                }


            }
        }
    };
    /**
     * A long press opens a two-action dialog; only the second action sends the delete, and the
     * first just closes it.
     */
    public AddressAdapter.OnLongClickCallBack onLongClickCallBack = new AddressAdapter.OnLongClickCallBack() {
        @Override
        public void OnLongclick(final String id) {
            new QMUIDialog.MessageDialogBuilder(AddressManagementActivity.this)
                    .setTitle("请选择")
                    .setMessage((CharSequence) "确定要删除吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction("删除", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // On success, deleteAddressSuccess reloads the list.
                    presenter.deleteAddress(id + "");
                    dialog.dismiss();
                }
            }).show();
        }
    };

    @Override
    public Dialog getLoadDialog() {
        // loadDialog is inherited from BaseMvpActivity.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only when the dialog exists and is showing, so repeated calls do no harm.
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
    }

    @Override
    public void deleteAddressSuccess() {
        // Reloading routes the new list through getAddressInfoSuccess, which switches to the empty
        // view when the last address is gone.
        presenter.loadAddresses();
        AppUtils.showToast("删除地址成功");
    }

    @Override
    public void deleteAddressFail() {
        AppUtils.showToast("删除地址失败");
    }

    @Override
    public void checkAddressFail() {
    }

    @Override
    public void checkAddress() {
        // Builds the same extras as the direct path, taken from the fields saved at click time
        // instead of the callback arguments.
        resultIntent = new Intent();
        resultIntent.putExtra("id", addressId);
        resultIntent.putExtra("receiver", receiver);
        resultIntent.putExtra("phoneNumber", phoneNumber);
        resultIntent.putExtra("detailedAddress", detailedAddress);
        setResult(888, resultIntent);
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.go_back_iv)
    public void go_back_iv() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Sets only the bottom offset of each item, so the gap appears under every row, the last one
     * included.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
 {
            // The other three sides keep the values passed in.
            outRect.bottom = spacing;
        }
    }


}
