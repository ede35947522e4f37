/*
 * Displays a shopping cart grouped by shop in an expandable list, keeping checkbox and quantity
 * edits in the GroupShopCarBean list that the adapter holds by reference. Group rows switch every
 * item of a shop on or off. Item rows switch one item and then recompute the shop's flag. Both
 * kinds of row post an OrderInfo event on the default EventBus and redraw the list. The plus and
 * minus buttons change the quantity text, whose watcher writes the number back to the model before
 * the change event is posted. getCheckedCartIds and getTotalPrice recompute from the same model on
 * each call and count only checked items with stock above zero.
 */
package com.zenmeren.retailers.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.bean.GroupShopCarBean;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Shops with their cart items, read and changed in place by the views, the listeners and the
     * two totals methods, so the list passed in sees every checkbox and quantity change.
     */
    public List<GroupShopCarBean> groups;
    public OnLongClickCallBack longClickCallBack;
    /**
     * Reset to zero and rebuilt on every getTotalPrice call; it holds the unformatted sum from the
     * last call.
     */
    public double totalPrice = 0.00;
    /**
     * Lower bound that the minus button and the quantity watcher clamp to; at its default of 0 the
     * minus button's own stop at 1 takes effect first.
     */
    public int minCount = 0;
    public Context context;
    /**
     * Holds the last string built by getCheckedCartIds.
     */
    public String checkedCartIds;

    public CarExpandableListViewAdapter(Context context, List<GroupShopCarBean> groups, OnLongClickCallBack call) {
        this.groups = groups;
        this.context = context;
        this.longClickCallBack = call;
    }

    @Override
    public int getGroupCount() {
        if (groups != null && groups.size() > 0) {
            return groups.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        // With no groups this returns the boxed Integer 0 rather than a shop, so callers that cast
        // to GroupShopCarBean must ask only for valid positions.
        if (groups != null && groups.size() > 0) {
            return groups.get(groupPosition);
        } else {
            return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groups != null && groups.size() > 0) {
            if (groups.get(groupPosition).list != null && groups.get(groupPosition).list.size() > 0) {
                return groups.get(groupPosition).list.get(childPosition);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; because hasStableIds is false, the list does not rely on them
        // staying the same after data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView = convertView;
        if (null == groupView) {
            groupView = LayoutInflater.from(context).inflate(R.layout.item_carbusiness, parent, false);
        }
        // 用布局 id 作为 tag 的 key 记录位置，组视图的子项位置记为 -1
        groupView.setTag(R.layout.item_carbusiness, groupPosition);
        groupView.setTag(R.layout.item_goods_cart, -1);
        TextView nameText = (TextView) groupView.findViewById(R.id.business_title_tv);
        CheckBox checkBox = (CheckBox) groupView.findViewById(R.id.carbusiness_checkbox);
        ImageView imageUrl = (ImageView) groupView.findViewById(R.id.imageUrl_iv);
        if (groups != null && groups.size() > 0) {
            ImageLoader.loadImage(context, "" + groups.get(groupPosition).imageUrl, 0, 0, imageUrl);
            nameText.setText(groups.get(groupPosition).name);
            if (groups.get(groupPosition).ischeck) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // The handler reads the checkbox after Android has toggled it, copies that state to
            // the shop and to every item in it, then posts OrderInfo(2) and redraws so the child
            // checkboxes show the new state.
            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        groups.get(groupPosition).ischeck = true;
                        for (int j = 0; j < groups.get(groupPosition).list.size(); j++) {
                            groups.get(groupPosition).list.get(j).ischeck = true;
                        }
                    } else {

                        groups.get(groupPosition).ischeck = false;
                        for (int j = 0; j < groups.get(groupPosition).list.size(); j++) {
                            groups.get(groupPosition).list.get(j).ischeck = false;
                        }

                    }
                    EventBus.getDefault().post(new OrderInfo(2));
                    notifyDataSetChanged();
                }
            });
        }
        return groupView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups != null && groups.size() > 0) {
            if (groups.get(groupPosition).list != null && groups.get(groupPosition).list.size() > 0) {
                return groups.get(groupPosition).list.size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView;
        if (null == convertView) {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_goods_cart, parent, false);
        } else {
            rowView = convertView;
        }
        // 用布局 id 作为 tag 的 key 记录组位置和子项位置
        rowView.setTag(R.layout.item_carbusiness, groupPosition);
        rowView.setTag(R.layout.item_goods_cart, childPosition);

        TextView nameTaxt = (TextView) rowView.findViewById(R.id.car_goods_name);
        TextView priceText = (TextView) rowView.findViewById(R.id.price_tv);
        TextView descText = (TextView) rowView.findViewById(R.id.car_goods_desc);
        TextView fanxianText = (TextView) rowView.findViewById(R.id.fanxian_tv);
        TextView currentStock = (TextView) rowView.findViewById(R.id.currentStock_tv);


        View deleteView = rowView.findViewById(R.id.delete_view);
        View addView = rowView.findViewById(R.id.add_view);
        CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.cart_item_chk);
        ImageView reduceImg = (ImageView) rowView.findViewById(R.id.minus_tv);
        ImageView addImg = (ImageView) rowView.findViewById(R.id.add_tv);
        ImageView imgeUrl = (ImageView) rowView.findViewById(R.id.car_goods_iv);
        final EditText countText = (EditText) rowView.findViewById(R.id.count_et);
        // This setText runs while the watcher from the previous bind of this view is still
        // attached; since the tags above already hold the new positions, that watcher writes this
        // same quantity back to the newly bound item.
        countText.setText("" + groups.get(groupPosition).list.get(childPosition).quantity);

        descText.setText("" + groups.get(groupPosition).list.get(childPosition).itemFullSpecs);

        ImageLoader.loadImage(context, groups.get(groupPosition).list.get(childPosition).coverImageUrl, 0, 0, imgeUrl);
        nameTaxt.setText("" + groups.get(groupPosition).list.get(childPosition).name);
        priceText.setText("" + AppUtils.formatDecimal("" + groups.get(groupPosition).list.get(childPosition).price, "###0.00"));
        // Builds the rebate label from selfMission and selfScore.
        fanxianText.setText("返" + groups.get(groupPosition).list.get(childPosition).selfMission + "元" + "+" + groups.get(groupPosition).list.get(childPosition).selfScore + "N币");
        if (groups.get(groupPosition).list.get(childPosition).currentStock > 0) {
            int stock = groups.get(groupPosition).list.get(childPosition).currentStock;
        }
        // Stock 0 shows the stock label and blocks selection, -1 shows the label but still allows
        // selection, and any other value hides the label.
        if (groups.get(groupPosition).list.get(childPosition).currentStock == 0) {
            currentStock.setVisibility(View.VISIBLE);
            checkBox.setEnabled(false);
        } else if (groups.get(groupPosition).list.get(childPosition).currentStock == -1) {
            currentStock.setVisibility(View.VISIBLE);
            checkBox.setEnabled(true);
        } else {
            currentStock.setVisibility(View.GONE);
            checkBox.setEnabled(true);
        }

        // A checked item is drawn as checked only when its stock is above zero or is -1; at stock
        // 0 the box stays unchecked without clearing ischeck in the model.
        if (groups.get(groupPosition).list.get(childPosition).ischeck) {
            if (groups.get(groupPosition).list.get(childPosition).currentStock > 0) {
                checkBox.setChecked(true);
            }
            else if (groups.get(groupPosition).list.get(childPosition).currentStock == -1) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }


        // Decrements the visible count, refuses to go below 1 and clamps to minCount; for example
        // 3 becomes 2, while 1 only shows a toast.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groups.get(groupPosition).list.get(childPosition).currentStock == 0) {
                    AppUtils.showToast("已售罄");
                } else {
                    int paygoodsCount = StringUtils.parseInt(countText.getText().toString());
                    if (paygoodsCount == 1) {
                        AppUtils.showToast("宝贝的数量不能再减少了");
                        return;
                    }
                    paygoodsCount--;
                    int currentZhuangonNum = paygoodsCount < minCount ? minCount : paygoodsCount;
                    // setText runs the quantity watcher synchronously, so quantity in the model
                    // already holds the new count when the event below reads it.
                    countText.setText("" + currentZhuangonNum);
                    // Posts code 8 with the cart id and the updated quantity, finding the item
                    // through the view's tags so it matches the row currently shown.
                    EventBus.getDefault().post(new OrderInfo(8, groups.get((Integer) rowView.getTag(R.layout.item_carbusiness)).list.get((Integer) rowView.getTag(R.layout.item_goods_cart)).cartId, groups.get((Integer) rowView.getTag(R.layout.item_carbusiness)).list.get((Integer) rowView.getTag(R.layout.item_goods_cart)).quantity));

                }
            }
        });

        // Increments the count only while it stays within currentStock; with stock 5, a count of 5
        // would become 6 and is refused. With stock -1 every increment exceeds the stock, so the
        // toast shows and the count stays the same.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groups.get(groupPosition).list.get(childPosition).currentStock == 0) {
                    AppUtils.showToast("已售罄");
                } else {
                    int paygoodsCount = StringUtils.parseInt(countText.getText().toString());
                    paygoodsCount++;
                    if (paygoodsCount > groups.get(groupPosition).list.get(childPosition).currentStock) {
                        AppUtils.showToast("超过库存数量");
                        int a = groups.get(groupPosition).list.get(childPosition).currentStock;
                        return;
                    }

                    // As with the minus button, this setText updates quantity through the watcher
                    // before the event is posted.
                    countText.setText("" + paygoodsCount);
                    EventBus.getDefault().post(new OrderInfo(8, groups.get((Integer) rowView.getTag(R.layout.item_carbusiness)).list.get((Integer) rowView.getTag(R.layout.item_goods_cart)).cartId, groups.get((Integer) rowView.getTag(R.layout.item_carbusiness)).list.get((Integer) rowView.getTag(R.layout.item_goods_cart)).quantity));

                }
            }
        });

        // The watcher from the last bind is kept in a tag on the EditText; removing it first keeps
        // a recycled field from piling up watchers that would each write on every edit.
        Object oldWatcher = countText.getTag(R.id.count_et);
        if (oldWatcher instanceof TextWatcher) {
            countText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int temp = StringUtils.parseInt(countText.getText().toString());
                // Resetting the text re-enters this method with the clamped value, so the
                // write-back below stores minCount.
                if (temp < minCount) {

                    countText.setText("" + minCount);
                }
                // 按视图 tag 把数量写回当前显示的商品，子项位置为 -1 时跳过
                if (((Integer) rowView.getTag(R.layout.item_goods_cart)) != -1) {
                    groups.get((Integer) rowView.getTag(R.layout.item_carbusiness)).list.get((Integer) rowView.getTag(R.layout.item_goods_cart)).quantity = StringUtils.parseInt(countText.getText().toString());
                }
            }
        };
        countText.addTextChangedListener(countWatcher);
        countText.setTag(R.id.count_et, countWatcher);


        // Stores the toggled state on the item, then marks the shop as checked only if every item
        // is checked; the loop stops at the first unchecked item and clears the shop's flag.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    groups.get(groupPosition).list.get(childPosition).ischeck = true;
                } else {
                    groups.get(groupPosition).list.get(childPosition).ischeck = false;
                }
                for (int j = 0; j < groups.get(groupPosition).list.size(); j++) {
                    if (!groups.get(groupPosition).list.get(j).ischeck) {
                        groups.get(groupPosition).ischeck = false;
                        break;
                    } else {
                        if (j == groups.get(groupPosition).list.size() - 1) {
                            groups.get(groupPosition).ischeck = true;
                        }
                    }

                }

                EventBus.getDefault().post(new OrderInfo(2));
                notifyDataSetChanged();
            }
        });


        // Returning true consumes the long press, so the row's click handler does not also open
        // the details page.
        rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickCallBack != null) {
                    longClickCallBack.OnChecked((Integer) rowView.getTag(R.layout.item_carbusiness), (Integer) rowView.getTag(R.layout.item_goods_cart));
                }
                return true;
            }
        });
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the product details screen with itemCommonId as a string extra named id;
                // context must be an Activity here, because it is cast for the slide transition.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id", "" + groups.get((Integer) rowView.getTag(R.layout.item_carbusiness)).list.get((Integer) rowView.getTag(R.layout.item_goods_cart)).itemCommonId);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });


        return rowView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Receives the shop and item positions of a long-pressed row.
     */
    public interface OnLongClickCallBack {
        void OnChecked(int groupPostion, int childPoint);
    }


    /**
     * Builds a comma-separated list of cart ids for checked items with stock above zero, so ids 5
     * and 9 give "5,9". Items at stock -1 are left out even when checked, and with nothing
     * selected the result is an empty string.
     */
    public String getCheckedCartIds() {
        this.checkedCartIds = "";
        for (int b = 0; b < groups.size(); b++) {
            for (int i = 0; i < groups.get(b).list.size(); i++) {

                if (groups.get(b).list.get(i).ischeck && groups.get(b).list.get(i).currentStock > 0) {
                    checkedCartIds = checkedCartIds + groups.get(b).list.get(i).cartId + ",";
                }
            }
        }


        // Drops the comma added after the last id.
        if (checkedCartIds != null && checkedCartIds.length() > 0 && this.checkedCartIds.endsWith(",")) {
            checkedCartIds = checkedCartIds.substring(0, checkedCartIds.length() - 1);
        }

        return checkedCartIds;
    }


    /**
     * Sums price times quantity over the same items getCheckedCartIds selects; for example 12.5 x
     * 2 plus 3 x 1 gives 28.0, which is then formatted with the pattern ###0.00.
     */
    public String getTotalPrice() {
        totalPrice = 0.00;
        for (int b = 0; b < groups.size(); b++) {
            for (int i = 0; i < groups.get(b).list.size(); i++) {
                if (groups.get(b).list.get(i).ischeck && groups.get(b).list.get(i).currentStock > 0) {
                    totalPrice = totalPrice + Double.valueOf(groups.get(b).list.get(i).price) * Double.valueOf(groups.get(b).list.get(i).quantity);
                }
            }
        }

        return AppUtils.formatDecimal("" + totalPrice, "###0.00");
    }
}
