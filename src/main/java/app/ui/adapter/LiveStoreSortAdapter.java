/*
 * A single-selection list of names. The row whose layout position equals selectedPosition gets the
 * indicator view, a white background and the selected text color, and every other row gets the
 * gray style.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.widget.recycle.base.XBaseAdapter;
import com.zenmeren.retailers.widget.recycle.base.XBaseViewHolder;

public class LiveStoreSortAdapter extends XBaseAdapter<LiveStoreDetailsProductBean> {

    /**
     * Starts at 0, so the first row is highlighted until a caller sets another position.
     */
    public int selectedPosition;

    public LiveStoreSortAdapter(Context context) {
        super(R.layout.recyclerview_item_search_sort_left, context);
    }

    /**
     * Only stores the index. Rows restyle on their next bind, so callers must refresh the adapter,
     * for example with notifyDataSetChanged, for the change to show.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }

    @Override
    public void convert(XBaseViewHolder helper, LiveStoreDetailsProductBean item) {
        TextView textview = (TextView) helper.findView(R.id.tv_left);
        View v = helper.findView(R.id.view);
        textview.setText(item.getName());
        // Both branches set visibility, background and color, so a recycled row never keeps the
        // previous row's selected style.
        if (helper.getLayoutPosition() == selectedPosition) {
            v.setVisibility(View.VISIBLE);
            textview.setBackgroundResource(R.color.colorWhite);
            textview.setTextColor(getContext().getResources().getColor(R.color.txt_select));
        } else {
            v.setVisibility(View.GONE);
            textview.setBackgroundResource(R.color.background_gray_color);
            textview.setTextColor(getContext().getResources().getColor(R.color.white_666));
        }
    }
}
