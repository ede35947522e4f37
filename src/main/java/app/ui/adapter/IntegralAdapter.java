/*
 * Shows score history as an expandable list. Each group row is a month with its total score, and
 * each child row is one score-flow entry of that month. Each entry's related items are drawn as
 * extra rows inside the child's container. The count and getter methods guard against a missing
 * data object or empty lists. The view methods index straight into the lists, so they rely on
 * positions staying within those counts.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.IntegralBean;

public class IntegralAdapter extends BaseExpandableListAdapter {

    /**
     * A null data object or a null or empty list yields zero groups.
     */
    public IntegralBean.DataBean data;
    public Context context;

    public IntegralAdapter(Context context, IntegralBean.DataBean data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 : data.getList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month with a null or empty flow list has no children; groupPosition itself is not
        // range-checked.
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 :
                data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList() == null || data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList().size() <= 0 ? 0 : data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed Integer 0 instead of a bean when there are no months.
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 : data.getList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 :
                data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList() == null || data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList().size() <= 0 ? 0 : data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group; hasStableIds() reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_totalbalance, parent, false);
        }
        // Group rows tag groupPosition and -1, and child rows tag groupPosition and childPosition,
        // under the same two layout-id keys.
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, -1);

        TextView date_month = (TextView) convertView.findViewById(R.id.date_month);
        TextView totalMonth_tv = (TextView) convertView.findViewById(R.id.totalMonth_tv);
        IntegralBean.DataBean.ListBean bean = data.getList().get(groupPosition);
        // Appending "" makes setText take a String, so a numeric value is shown as text and not
        // looked up as a string resource id.
        date_month.setText(bean.getMonth() + "");
        totalMonth_tv.setText(bean.getMonthTotalScore() + "");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deatilsbalance, parent, false);
        }
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, childPosition);

        TextView sourceCustomerName_tv = (TextView) convertView.findViewById(R.id.sourceCustomerName_tv);
        TextView addTime_tv = (TextView) convertView.findViewById(R.id.addTime_tv);
        TextView amount_tv = (TextView) convertView.findViewById(R.id.amount_tv);
        TextView incomeStatus_tv = (TextView) convertView.findViewById(R.id.incomeStatus_tv);
        LinearLayout child_ll = (LinearLayout) convertView.findViewById(R.id.child_ll);

        IntegralBean.DataBean.ListBean.CustomerAccountScoreFlowVOListBean bean = data.getList().get(groupPosition).getCustomerAccountScoreFlowVOList().get(childPosition);
        // The customer name and the description are joined with no separator.
        sourceCustomerName_tv.setText(bean.getSourceCustomerName() + bean.getDescription());
        addTime_tv.setText(bean.getAddTime() + "");
        amount_tv.setText(bean.getScore() + "");
        incomeStatus_tv.setText(bean.getIncomeStatusName() + "");

        //子view
        if (bean.getRelatedItemList() != null && bean.getRelatedItemList().size() > 0) {
            child_ll.setVisibility(View.VISIBLE);
            // The container is cleared first because convertView may be a recycled row that still
            // holds another entry's related items; without this, rows would pile up on each
            // rebind.
            child_ll.removeAllViews();
            for (int i = 0; i < bean.getRelatedItemList().size(); i++) {
                IntegralBean.DataBean.ListBean.CustomerAccountScoreFlowVOListBean.RelatedItemListBean bean1 = bean.getRelatedItemList().get(i);
                // Inflated with a null parent, so the root's XML layout params are not applied,
                // and addView gives it the container's default params.
                View item1 = LayoutInflater.from(context).inflate(R.layout.item_childdeatilsbalance, null);
                TextView sourceCustomerName_tv1 = (TextView) item1.findViewById(R.id.sourceCustomerName_tv);
                TextView addTime_tv1 = (TextView) item1.findViewById(R.id.addTime_tv);
                TextView amount_tv1 = (TextView) item1.findViewById(R.id.amount_tv);
                TextView incomeStatus_tv1 = (TextView) item1.findViewById(R.id.incomeStatus_tv);
                sourceCustomerName_tv1.setText(bean1.getSourceCustomerName() + bean1.getDescription());
                addTime_tv1.setText(bean1.getAddTime() + "");
                amount_tv1.setText(bean1.getScore() + "");
                // Status 1, 2 and 3 map to the pending, credited and refund labels; other values
                // set no text.
                if (bean1.getIncomeStatus() == 1) {
                    incomeStatus_tv1.setText("待入账");
                } else if (bean1.getIncomeStatus() == 2) {
                    incomeStatus_tv1.setText("已入账");
                } else if (bean1.getIncomeStatus() == 3) {
                    incomeStatus_tv1.setText("退款");
                }
                child_ll.addView(item1);
            }
        } else {
            // With no related items the container is hidden. Its old children stay in it until the
            // next non-empty bind clears them.
            child_ll.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
