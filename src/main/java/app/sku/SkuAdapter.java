/*
 * Builds one row per spec group, each with a label per option, and tracks which option is chosen
 * in each group. Labels are kept in optionViews by group and option index, the chosen spec id per
 * group in selectedValues, and the chosen option index as text in selectedMap. Each click runs
 * disableAll, updateChildren and markSelected in that order: every label turns grey and disabled,
 * labels still found in some item together with the other groups' choices are enabled again, and
 * chosen labels get the selected background and an unselect listener. Selections and deselections
 * are reported through skuInterface.
 */
package app.sku;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.bean.ProductSpuBeans.Data.ItemList;
import com.zenmeren.retailers.bean.ProductSpuBeans.Data.SpecsList;
import com.zenmeren.retailers.bean.ProductSpuBeans.Data.SpecsList.SpecsList2;
import com.zenmeren.retailers.common.SKUInterface;
import com.zenmeren.retailers.ui.adapter.sku.BaseRecyclerAdapter;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.sku.SKUViewGroup;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class SkuAdapter extends BaseRecyclerAdapter<SpecsList> {
    /**
     * Indexed [group][option]; the constructor gives each group an empty array so the refresh
     * loops can run before that group's row is bound.
     */
    public AppCompatTextView[][] optionViews;
    public SKUInterface skuInterface;
    /**
     * One slot per group: "" when nothing is chosen there, otherwise the spec id read from the
     * chosen label's tag.
     */
    public String[] selectedValues;
    /**
     * Maps group index to the chosen option index as text; "" after an unselect, no key before a
     * first choice.
     */
    public androidx.collection.ArrayMap<Integer, String> selectedMap;
    /**
     * Last clicked group and option; updateChildren requests focus for that label.
     */
    public int selectedIndex, selectedSection;

    /**
     * Items whose itemSpecsValueIds are matched against the chosen spec ids to decide which
     * options stay available.
     */
    public List<ItemList> items2;

    /**
     * Type 0x100 selects the clicked option and 0x101 clears it; markSelected swaps a chosen
     * label's listener to 0x101, so a second click unselects it.
     */
    public class ClickListener implements View.OnClickListener {
        public int section, index, type;

        public ClickListener(int type, int section, int index) {
            this.type = type;
            this.section = section;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            selectedSection = section;
            selectedIndex = index;
            // Tags are joined with "", so a null tag becomes the text "null" instead of throwing.
            String tName = "" + optionViews[section][index].getTag();
            String imgurl = optionViews[section][index].getTag(R.id.tag_img) + "";

            switch (type) {
                // select the option
                case 0x100: {
                    selectedMap.put(section, "" + index);

                    // Overwrites any earlier choice in this group, since each group holds one
                    // slot.
                    selectedValues[section] = tName;
                    skuInterface.selectedAttribute(selectedValues);
                    skuInterface.selectedImgurl("" + imgurl);
                    break;
                }


                // unselect the option
                case 0x101: {
                    selectedMap.put(section, "");
                    // Clears the first slot in any group holding this spec id, not necessarily the
                    // clicked group's slot.
                    for (int i = 0; i < selectedValues.length; i++) {
                        if (selectedValues[i].equals(tName)) {
                            selectedValues[i] = "";
                            break;
                        }
                    }
                    skuInterface.uncheckAttribute(selectedValues);
                    break;
                }
            }
            // Order matters: markSelected runs last so its selected background is not overwritten
            // by the plain background updateChildren sets on enabled labels.
            disableAll();
            updateChildren();
            markSelected();
        }
    }

    public class FocusListener implements View.OnFocusChangeListener {
        public int section, index;

        public FocusListener(int section, int index) {
            this.section = section;
            this.index = index;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
             // This local shadows the adapter's selectedIndex field; it holds the chosen option
             // index of this group as text.
             String selectedIndex = selectedMap.get(section);
            if (hasFocus) {
                if (!TextUtils.isEmpty(selectedIndex)) {
                    if (selectedIndex.equals("" + index)) {
                    }
                }

            } else {
                // When focus leaves a label, its text returns to the normal color unless it is the
                // chosen option in its group.
                if(TextUtils.isEmpty(selectedIndex)){
                    ((TextView) v).setTextColor(ContextCompat.getColor(context, R.color.balck_333));

                }else {
                    if(!selectedIndex.equals("" + index)){
                        ((TextView) v).setTextColor(ContextCompat.getColor(context, R.color.balck_333));
                    }
                }
            }
        }
    }

    public void setSkuInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_skuattrs;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, final int position, SpecsList attribute) {
        TextView tvItemName = holder.getTextView(R.id.tv_ItemName);
        SKUViewGroup vgSkuItem = (SKUViewGroup) holder.getView(R.id.vg_skuItem);
        // Clears labels left in a recycled row before adding this group's labels.
        vgSkuItem.removeAllViews();

        tvItemName.setText(attribute.value);
        final List<SpecsList2> nameChildrenList = attribute.specsList;

        int size = nameChildrenList.size();
        final AppCompatTextView[] childrenViews = new AppCompatTextView[size];

        for (int i = 0; i < size; i++) {
            // Each label is 65 by 32 dp with 15 dp top and right margins; its text auto-sizes from
            // 8 to 12 sp in 1 sp steps within at most two lines.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(context, 65), QMUIDisplayHelper.dp2px(context, 32));
            int m = QMUIDisplayHelper.dp2px(context, 15);
            params.setMargins(0, m, m, 0);

            final AppCompatTextView label = new AppCompatTextView(context);
            label.setGravity(Gravity.CENTER);
            label.setMaxLines(2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP);
            label.setLayoutParams(params);
            label.setBackgroundResource(R.drawable.chk_skulabelselector);
            label.setText("" + nameChildrenList.get(i).value);
            // The unkeyed tag holds the spec id that all selection checks compare; the tag_img tag
            // holds the image URL reported on select.
            label.setTag(nameChildrenList.get(i).specsId);
            label.setTag(R.id.tag_img, nameChildrenList.get(i).imgUrl);
            label.setTextColor(ContextCompat.getColor(context, R.color.balck_333));
            label.setBackgroundResource(R.drawable.noclick_bg);
            label.setEnabled(true);
            label.setFocusable(true);
            label.setOnClickListener(new ClickListener(0x100, position, i));
            label.setOnFocusChangeListener(new FocusListener(position, i));
            childrenViews[i] = label;
            vgSkuItem.addView(childrenViews[i]);
        }

        optionViews[position] = childrenViews;

        // With a single group the refresh runs on bind, so availability shows at once; with more
        // groups it first runs on a click.
        if (optionViews.length == 1) {
            disableAll();
            updateChildren();
            markSelected();
        }

    }

    public SkuAdapter(Context context, List<SpecsList> list, List<ItemList> items2) {
        super(context, list);
        this.items2 = items2;
        selectedMap = new androidx.collection.ArrayMap<>();
        optionViews = new AppCompatTextView[list.size()][0];
        selectedValues = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Empty strings rather than null let equals and TextUtils.isEmpty run on every slot.
            selectedValues[i] = "";
        }
    }

    // Enables the options that still match an item together with the other selected values
    public final void updateChildren() {
        // For each group i and item j, the item qualifies if its ids contain every non-empty
        // choice from the other groups; group i's own choice is skipped so its alternatives stay
        // selectable. Labels in group i whose spec id the qualifying item contains are enabled.
        // Example: with "c1" chosen in group 0 and items {c1,s1} and {c2,s2}, group 1 gets only s1
        // enabled, while group 0 keeps c1 and c2 since group 1 has no choice.
        LogUtils.log("childrenViews====" + optionViews.length);
        for (int i = 0; i < optionViews.length; i++) {
            for (int j = 0; j < items2.size(); j++) {
                boolean shouldMark = true;
                for (int k = 0; k < selectedValues.length; k++) {

                    if (i != k && (!TextUtils.isEmpty(selectedValues[k]))) {
                        LogUtils.log("selectedValue====" + selectedValues[k]);
                        LogUtils.log("getItemSpecsValueIds====" + items2.get(j).itemSpecsValueIds);
                        // shouldMark stays true when no other group has a choice, so every item
                        // qualifies then.
                        if (items2.get(j).itemSpecsValueIds.contains(selectedValues[k])) {
                            shouldMark = true;
                        } else {
                            shouldMark = false;
                            break;
                        }
                    }
                }

                if (shouldMark) {
                    LogUtils.log("childrenViews[i].length====" + optionViews[i].length);
                    for (int q = 0; q < optionViews[i].length; q++) {
                        TextView cItemText = optionViews[i][q];
                        String name = cItemText.getTag() + "";
                        LogUtils.log("name====" + name);
                        LogUtils.log("getItemSpecsValueIds====" + items2.get(j).itemSpecsValueIds);
                        if (items2.get(j).itemSpecsValueIds.contains(name)) {
                            cItemText.setEnabled(true);
                            cItemText.setFocusable(true);
                            //check current (i,q) index
                            if (selectedSection == i && selectedIndex == q) {
                                cItemText.setTextColor(ContextCompat.getColor(context, R.color.balck_333));

                                cItemText.setBackgroundResource(R.drawable.noclick_bg);
                                cItemText.requestFocus();
                            } else {
                                cItemText.setTextColor(ContextCompat.getColor(context, R.color.balck_333));

                                cItemText.setBackgroundResource(R.drawable.noclick_bg);
                            }
                            // Listeners are reset to select mode here; markSelected then switches
                            // chosen labels back to unselect mode.
                            cItemText.setOnClickListener(new ClickListener(0x100, i, q));
                            cItemText.setOnFocusChangeListener(new FocusListener(i, q));
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles every label whose spec id equals the choice of any group, not only its own, and gives
     * it an unselect listener for its own group and index.
     */
    public final void markSelected() {
        LogUtils.log("getSelected====");
        for (int i = 0; i < optionViews.length; i++) {
            for (int j = 0; j < optionViews[i].length; j++) {
                TextView cItemText = optionViews[i][j];
                String name = cItemText.getTag() + "";
                for (int k = 0; k < selectedValues.length; k++) {
                    if (selectedValues[k].equals(name)) {
                        cItemText.setTextColor(ContextCompat.getColor(context, R.color.balck_333));
                        cItemText.setBackgroundResource(R.drawable.red_out_pink_inner_bg);
                        cItemText.setOnClickListener(new ClickListener(0x101, i, j));
                    }
                }
            }
        }
    }

    /**
     * Resets every bound label to disabled, unfocusable, grey text and a grey-outlined background;
     * updateChildren then re-enables what remains available.
     */
    public final void disableAll() {
        LogUtils.log("initOptions====");
        for (int i = 0; i < optionViews.length; i++) {
            for (int j = 0; j < optionViews[i].length; j++) {
                TextView cItemText = optionViews[i][j];
                cItemText.setEnabled(false);
                cItemText.setFocusable(false);
                cItemText.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                cItemText.setBackgroundResource(R.drawable.gray_out_white_inner_bg);
            }
        }
    }


}
