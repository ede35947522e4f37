/*
 * Draws one category row and reads the shared SearchSortAdapter's selectedPosition on every bind
 * instead of keeping a selected flag of its own, so a row's highlight changes only when the
 * adapter rebinds it after that index changes.
 */
package app.ui.navigate;

import android.view.View;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import app.base.BaseRecyclerHolder;
import app.ui.adapter.SearchSortAdapter;

/**
 * Left-hand category row: the name, with the indicator and white background on the adapter's
 * selected row.
 */
public class NavigateItemHolder extends BaseRecyclerHolder<NavigateBean.DataBean> {

    public SearchSortAdapter adapter;
    public TextView tvLeft;
    public View indicator;

    public NavigateItemHolder(View itemView, SearchSortAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        tvLeft = itemView.findViewById(R.id.tv_left);
        indicator = itemView.findViewById(R.id.view);
    }

    @Override
    public void bind(NavigateBean.DataBean item, int position) {
        tvLeft.setText(item.getName());
        // Both branches set the indicator, the background and the text colour because holders are
        // recycled, so a holder last bound as the selected row would otherwise keep its highlight
        // when reused for another position.
        if (position == adapter.selectedPosition) {
            indicator.setVisibility(View.VISIBLE);
            tvLeft.setBackgroundResource(R.color.colorWhite);
            tvLeft.setTextColor(itemView.getResources().getColor(R.color.txt_select));
        } else {
            indicator.setVisibility(View.GONE);
            tvLeft.setBackgroundResource(R.color.background_gray_color);
            tvLeft.setTextColor(itemView.getResources().getColor(R.color.white_666));
        }
    }
}
