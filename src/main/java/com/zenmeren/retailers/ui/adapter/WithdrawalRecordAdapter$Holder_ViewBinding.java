/*
 * Fills the four TextView fields of a WithdrawalRecordAdapter.Holder from its item view, and
 * clears them again on unbind.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class WithdrawalRecordAdapter$Holder_ViewBinding implements Unbinder {
    public WithdrawalRecordAdapter.Holder holder;

    /**
     * Each lookup is required: a missing view, or one of another type, makes ButterKnife throw,
     * naming the quoted field in its message.
     */
    public WithdrawalRecordAdapter$Holder_ViewBinding(WithdrawalRecordAdapter.Holder holder, View view) {
        this.holder = holder;
        holder.id_tv = Utils.findRequiredViewAsType(view,
                R.id.id_tv, "field 'id_tv'", TextView.class);
        holder.price_tv = Utils.findRequiredViewAsType(view,
                R.id.price_tv, "field 'price_tv'", TextView.class);
        holder.data_tv = Utils.findRequiredViewAsType(view,
                R.id.data_tv, "field 'data_tv'", TextView.class);
        holder.stause_tv = Utils.findRequiredViewAsType(view,
                R.id.stause_tv, "field 'stause_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawalRecordAdapter.Holder holder = this.holder;
        // A second unbind finds holder already null and throws, so each binding can be cleared
        // only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding no longer refers to the holder.
        this.holder = null;

        holder.id_tv=null;
        holder.price_tv=null;
        holder.data_tv=null;
        holder.stause_tv=null;


    }
}
