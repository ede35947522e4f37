/*
 * Shows each stored search string as one row of item_live_hestory_list, writing the text into
 * history_item_tv unchanged.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

public class SearchHistoryAdapter extends XBaseAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(R.layout.item_live_hestory_list, context);
    }

    @Override
    public void convert(XBaseViewHolder helper, String item) {
        TextView itemTv = (TextView) helper.findView(R.id.history_item_tv);

        itemTv.setText(item);
    }
}
