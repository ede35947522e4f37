/*
 * Backs a two-level expandable list of balance history: each group is one entry of data's list,
 * showing its month and that month's total, and each child is one account flow record of that
 * entry. The count methods and getGroup/getChild check for null or empty lists and report zero.
 * The two view methods index the lists directly, so they depend on the framework asking only for
 * positions below those counts. Rows are recycled through convertView. Every row is tagged with
 * its group position and its child position, and group rows use -1 as the child position.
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
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;

/**
 * 余额Adpter
 */

public class BalanceDetailsAdapter extends BaseExpandableListAdapter {

    /**
     * Read on every count and view call rather than copied, so a change to this bean or its lists
     * is seen the next time the list queries the adapter.
     */
    public BalanceDeatilsBean.DataBean data;
    public Context context;

    public BalanceDetailsAdapter(Context context, BalanceDeatilsBean.DataBean dataBean) {
        this.data = dataBean;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only emptiness is checked, not range. When data or the group's flow list is null or
        // empty, a boxed Integer 0 is returned instead of a record, so callers must check the type
        // before casting.
        if (data != null && data.getList() != null && data.getList().size() > 0 && data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList() != null && data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList().size() > 0) {
            return data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList().get(childPosition);
        }
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions. This matches hasStableIds returning false, because ids shift
        // whenever the data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deatilsbalance, parent, false);
        }
        // Two layout resource IDs serve only as tag keys, one holding the group position and one
        // the child position. getGroupView stores -1 under the second key so code reading the tags
        // can tell group rows from child rows.
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, childPosition);
        TextView title_tv = convertView.findViewById(R.id.sourceCustomerName_tv);
        TextView time_tv = convertView.findViewById(R.id.addTime_tv);
        TextView money_tv = convertView.findViewById(R.id.amount_tv);
        TextView status_tv = convertView.findViewById(R.id.incomeStatus_tv);
        LinearLayout child_ll = convertView.findViewById(R.id.child_ll);
        // There is no null check here. It relies on getChildrenCount returning 0 when the flow
        // list is null or empty, so this line is never reached for such a group.
        BalanceDeatilsBean.DataBean.ListBean.CustomerAccountAmountFlowVOListBean customerAccountAmountFlowVOListBean = data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList().get(childPosition);
        // Plain string concatenation, so a null name or description is shown as the text "null".
        title_tv.setText(customerAccountAmountFlowVOListBean.getSourceCustomerName() + customerAccountAmountFlowVOListBean.getDescription());
        time_tv.setText(customerAccountAmountFlowVOListBean.getAddTime() + "");
        money_tv.setText(customerAccountAmountFlowVOListBean.getAmount() + "");
        status_tv.setText(customerAccountAmountFlowVOListBean.getIncomeStatusName() + "");
        if (customerAccountAmountFlowVOListBean.getRelatedItemList() != null && customerAccountAmountFlowVOListBean.getRelatedItemList().size() > 0) {
            child_ll.setVisibility(View.VISIBLE);
            // Required because a recycled convertView still holds the sub-rows of the record it
            // showed before; without this the sub-rows would pile up on every rebind.
            child_ll.removeAllViews();
            for (int i = 0; i < customerAccountAmountFlowVOListBean.getRelatedItemList().size(); i++) {
                BalanceDeatilsBean.DataBean.ListBean.CustomerAccountAmountFlowVOListBean.RelatedItemListBean relatedItemListBean = customerAccountAmountFlowVOListBean.getRelatedItemList().get(i);
                // Inflated with no parent, so the root layout parameters from the XML are not
                // applied and the LinearLayout's defaults are used instead.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_childdeatilsbalance, null);
                TextView title_child_tv = itemView.findViewById(R.id.sourceCustomerName_tv);
                TextView time_child_tv = itemView.findViewById(R.id.addTime_tv);
                TextView money_child_tv = itemView.findViewById(R.id.amount_tv);
                TextView status_child_tv = itemView.findViewById(R.id.incomeStatus_tv);
                title_child_tv.setText(relatedItemListBean.getSourceCustomerName() + relatedItemListBean.getDescription());
                time_child_tv.setText(relatedItemListBean.getAddTime() + "");
                money_child_tv.setText(relatedItemListBean.getAmount() + "");
                // Only incomeStatus 1, 2 and 3 get a label. Any other value leaves the freshly
                // inflated view's default text in place.
                if (relatedItemListBean.getIncomeStatus() == 1) {
                    status_child_tv.setText("待入账");
                } else if (relatedItemListBean.getIncomeStatus() == 2) {
                    status_child_tv.setText("已入账");
                } else if (relatedItemListBean.getIncomeStatus() == 3) {
                    status_child_tv.setText("退款");
                }
                child_ll.addView(itemView);
            }
        } else {
            // Hiding the container also hides any sub-rows left over from a recycled view, so they
            // are not removed here.
            child_ll.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (data != null && data.getList() != null && data.getList().size() > 0 && data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList() != null && data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList().size() > 0) {
            return data.getList().get(groupPosition).getCustomerAccountAmountFlowVOList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            return data.getList().get(groupPosition);
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            return data.getList().size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_totalbalance, parent, false);
        }
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        // -1 marks this as a group row, since group rows have no child position.
        convertView.setTag(R.layout.item_goods_cart, -1);
        TextView time_month_tv = convertView.findViewById(R.id.date_month);
        TextView totalMoney_tv = convertView.findViewById(R.id.totalMonth_tv);
        View line = convertView.findViewById(R.id.lines);
        // The divider is hidden only for the first group, so no line appears above the top month.
        if (groupPosition==0){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        BalanceDeatilsBean.DataBean.ListBean listBean = data.getList().get(groupPosition);
        time_month_tv.setText(listBean.getMonth() + "");
        totalMoney_tv.setText(listBean.getMonthTotalAmount() + "");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
