/*
 * Keeps one selected category in a RecyclerView by flipping isSelected flags on the items in data
 * and refreshing only the affected rows. NavigateItemHolder draws the rows and is handed this
 * adapter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.SimpleRecyclerAdapter;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import app.base.BaseRecyclerHolder;
import app.ui.navigate.NavigateItemHolder;

public class SearchSortAdapter extends SimpleRecyclerAdapter<NavigateBean.DataBean> {

    public int selectedPosition; //当前选中位置

    //select item
    public void setSelectedPosition(int position) {
        // selectedPosition starts at 0, so the first call clears item 0. Choosing the current
        // position clears and then sets the same flag, so it stays selected.
        data.get(selectedPosition).isSelected = false;
        notifyItemChanged(selectedPosition);    //更新前一个item
        data.get(position).isSelected = true;
        notifyItemChanged(position);           //更新当前选中的item
        selectedPosition = position;
    }

    @Override
    public BaseRecyclerHolder<NavigateBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigateItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false), this);
    }
}
