/*
 * Looks up the four views of AddressManagementActivity in a source view, stores them in the
 * activity's fields, and sends clicks on the back and add views to go_back_iv() and
 * add_address_tv() through debouncing listeners. The two clickable views are kept so that unbind
 * can remove their listeners. unbind clears every field and may run only once; a second call
 * throws.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  public AddressManagementActivity target;

  public View goBackView;

  public View addAddressView;

  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing from the layout or the view has a
    // different type, so a layout change fails here at bind time.
    target.recyclerView_address = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerView_address'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back_iv, "field 'go_back_iv' and method 'go_back_iv'");
    target.go_back_iv = Utils.castView(view, R.id.go_back_iv, "field 'go_back_iv'", ImageView.class);
    goBackView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.go_back_iv();
      }
    });
    target.noaddress_ll = Utils.findRequiredViewAsType(source, R.id.noaddress_ll, "field 'noaddress_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'add_address_tv' and method 'add_address_tv'");
    target.add_address_tv = Utils.castView(view, R.id.add_address_tv, "field 'add_address_tv'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.add_address_tv();
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerView_address = null;
    target.go_back_iv = null;
    target.noaddress_ll = null;
    target.add_address_tv = null;

    // Removing the listeners stops the retained views from calling into the activity after unbind.
    goBackView.setOnClickListener(null);
    goBackView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
