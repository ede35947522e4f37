/*
 * Shows a list of product beans as RecyclerView rows and routes each row's button taps to an
 * OnClickCallBack supplied by the host. The mode string fixed at construction and each item's
 * viewStatus together decide, during onBindViewHolder, which row controls are visible; mode "4"
 * then hides the action buttons again. Typing in the count field, or tapping add_view or
 * delete_view, writes the new stock into the bound item and reports it through
 * OnclickUpdataestock. Beans are shared with the caller's list and changed in place (stock and
 * check flag), so the host reads those changes from that same list.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.ProductListBeans;

import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public List<ProductListBeans.DataBean.ListBean> items;
    public OnClickCallBack callBack;
    /**
     * Lower bound used by the minus button: a count decremented below it is raised back to it. It
     * is public and starts at 0, so unless changed the count stops at 0.
     */
    public int minCount = 0;
    /**
     * Compared with the strings "1" to "4" in onBindViewHolder and with "2" in the count watcher;
     * any other value takes the final else branch of the first mode check.
     */
    public String mode;
    /**
     * Every adapter event goes through these methods, with ids passed as strings built from
     * getId(). The adapter checks callBack for null before each call, so a null callback only
     * silences events.
     */
    public interface OnClickCallBack {


        void Onclickedit(String id);

        void Onclickwithdraw(String productId);

        void Onclickdelete(String mode,List<String> productIds);

        void Onclickselectall();

        /**
         * Used by both shangjia_tv, which passes "1", and xiajia_tv, which passes "2".
         */
        void OnclickShangjia(String productId, String mode);

        void OnclickLook(String remark);

        void Onclick(int mode);

        void OnclickUpdataestock(String productId, String stock);
    }


    /**
     * The list is kept by reference, not copied, so the adapter and the caller see the same bean
     * objects.
     */
    public CommodityManageAdapter(String mode,Context context, List<ProductListBeans.DataBean.ListBean> items,OnClickCallBack callBack) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.commoditymanage_item, parent,false);
        CommodityManageAdapter.Holder holder = new CommodityManageAdapter.Holder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so a null items shows nothing instead of
        // throwing.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder houlder, final int position) {
        if (houlder instanceof CommodityManageAdapter.Holder) {
            final CommodityManageAdapter.Holder holder = (CommodityManageAdapter.Holder) houlder;
            final ProductListBeans.DataBean.ListBean item = items.get(position);
            // Holders are recycled, so these eight views are hidden first; without this reset a
            // row would keep buttons that were shown for a previously bound item.
            holder.count_rl.setVisibility(View.GONE);
            holder.xiajia_tv.setVisibility(View.GONE);
            holder.edit_tv.setVisibility(View.GONE);
            holder.withdraw_tv.setVisibility(View.GONE);
            holder.shangjia_tv.setVisibility(View.GONE);
            holder.look_tv.setVisibility(View.GONE);
            holder.delete_tv.setVisibility(View.GONE);
            holder.status_tv.setVisibility(View.GONE);
            // Mode "1" adds nothing here. Any mode other than "1", "2" or "3", including "4",
            // shows the delete time and the checkbox.
            if(!"1".equals(mode)){
                if("2".equals(mode)){
                    holder.delete_tv.setVisibility(View.VISIBLE);
                }else if("3".equals(mode)){
                    holder.status_tv.setVisibility(View.VISIBLE);
                    holder.withdraw_tv.setVisibility(View.VISIBLE);
                }else{
                    holder.delete_time_tv.setVisibility(View.VISIBLE);
                    holder.cart_item_chk.setVisibility(View.VISIBLE);
                }
            }
            //选择
            if (item.isIscheck()) {
                holder.cart_item_chk.setChecked(true);
            } else {
                holder.cart_item_chk.setChecked(false);
            }
            holder.currentStock_tv.setVisibility(View.GONE);
            // These status rules add to the mode settings rather than replace them. For example,
            // mode "3" with viewStatus 3 ends with status_tv, withdraw_tv, edit_tv, shangjia_tv
            // and delete_tv all visible. A status outside 1 and 3 to 6 changes nothing.
            if (item.getViewStatus()== 1) {//正常出售
                holder.edit_tv.setVisibility(View.VISIBLE);
                holder.delete_tv.setVisibility(View.VISIBLE);
                holder.status_tv.setVisibility(View.VISIBLE);
            }else if (item.getViewStatus() == 3) {//已下架
                holder.edit_tv.setVisibility(View.VISIBLE);
                holder.shangjia_tv.setVisibility(View.VISIBLE);
                holder.delete_tv.setVisibility(View.VISIBLE);
            }else  if (item.getViewStatus() ==4) {//审核未通过
                holder.edit_tv.setVisibility(View.VISIBLE);
                holder.look_tv.setVisibility(View.VISIBLE);
                holder.withdraw_tv.setVisibility(View.GONE);
            }else if(item.getViewStatus() == 5){
                holder.xiajia_tv.setVisibility(View.VISIBLE);
                holder.count_rl.setVisibility(View.VISIBLE);
            }
            else if (item.getViewStatus() ==6){
                holder.delete_tv.setVisibility(View.GONE);
                holder.count_rl.setVisibility(View.VISIBLE);
                holder.currentStock_tv.setVisibility(View.VISIBLE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.status_tv.setVisibility(View.GONE);
            }
            // Runs after the status rules and hides every action view again, so a mode "4" row
            // keeps only the delete time and checkbox shown by the else branch above.
            if("4".equals(mode)){
                holder.shangjia_tv.setVisibility(View.GONE);
                holder.xiajia_tv.setVisibility(View.GONE);
                holder.count_rl.setVisibility(View.GONE);
                holder.currentStock_tv.setVisibility(View.GONE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.look_tv.setVisibility(View.GONE);
                holder.withdraw_tv.setVisibility(View.GONE);
                holder.status_tv.setVisibility(View.GONE);
                holder.delete_tv.setVisibility(View.GONE);
            }
            // Concatenating with "" makes a null value appear as the word null.
            holder.status_tv.setText(""+item.getViewName());
            holder.name_tv.setText(""+item.getName());
            holder.stock_tv.setText("库存 " + item.getStock());
            holder.sales_tv.setText("销量 " + item.getSales());
            holder.price_tv.setText("" + AppUtils.formatDecimal("" + item.getPrice(), "###0.00"));

            // Decides currentStock_tv from stock alone, overriding what status 6 and mode "4" set
            // above. For example, a stock of 0 shows it even in mode "4".
            if(item.getStock() >0){
                holder.currentStock_tv.setVisibility(View.GONE);
            }else{
                holder.currentStock_tv.setVisibility(View.VISIBLE);
            }
            // The watcher from the previous bind must be detached before setText. Otherwise
            // writing this item's stock would fire it and store the value into the previously
            // bound bean.
            if (holder.countWatcher != null) {
                holder.count_et.removeTextChangedListener(holder.countWatcher);
            }
            holder.count_et.setText("" + item.getStock());
            // Moves the cursor after the last digit; a stock of 25 gives selection 2.
            if (holder.count_et.getText().toString() != null && holder.count_et.getText().toString().length() > 0) {
                holder.count_et.setSelection(holder.count_et.getText().toString().length());
            }
            holder.delete_time_tv.setText("删除时间："+item.getDeleteTime());
            ImageLoader.loadImage(context, "" + item.getImgUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, holder.car_goods_iv);

            // Created after the field is filled, and attached further down, so the initial stock
            // text is not reported as an edit.
            holder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String count = editable.toString().trim();
                    // Collapses a leading zero. For "05", the second character is not ".", so the
                    // text is cut to "0" and the method returns; that setText fires this watcher
                    // again with "0". "0.5" passes this check.
                    if (editable.toString().startsWith("0")&&editable.toString().trim().length()>1) {
                        //如果为0，并且字符串长度大于1
                        if((!(editable.toString().substring(1, 2)).equals("."))){
                            holder.count_et.setText(editable.subSequence(0, 1));
                            holder.count_et.setSelection(1);
                            return;
                        }
                    }
                    // Non-integers such as "0.5", or values too large for int, throw and return
                    // here, leaving the label and bean unchanged.
                    if(count!=null&&count.length()>0){
                        int stock;
                        try {
                            stock = Integer.valueOf(count);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        //返回去修改显示库存
                        holder.stock_tv.setText("库存 " + count);
                        //修改集合
                        item.setStock(stock);

                        // Typed edits are reported only in mode "2" for items with viewStatus 5 or
                        // 6; in other cases only the label and bean change.
                        if("2".equals(mode)&&(item.getViewStatus()==5||item.getViewStatus()==6)){
                            if(callBack!=null){
                                callBack.OnclickUpdataestock(""+item.getId(),""+holder.count_et.getText().toString().trim());
                            }
                        }

                    }else{
                        // An emptied field is reset to 1 in the label, the bean and the field, and
                        // this is reported regardless of mode or status.
                        holder.stock_tv.setText("库存 " + 1);
                        //修改集合
                        item.setStock(1);
                        holder.count_et.setText(""+ 1);
                        //修改输入框光标
                        holder.count_et.setSelection(holder.count_et.getText().length());
                        if(callBack!=null){
                            callBack.OnclickUpdataestock(""+item.getId(),""+holder.count_et.getText().toString().trim());
                        }
                    }
                }
            };
            holder.count_et.addTextChangedListener(holder.countWatcher);

            //表示撤回
            holder.withdraw_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.Onclickwithdraw(""+item.getId());
                    }
                }
            });

            //表示编辑
            holder.edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.Onclickedit(""+item.getId());
                    }
                }
            });

            //表示删除
            holder.delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        List<String> productIds = new ArrayList<>();
                        productIds.add(""+item.getId());
                        // Wraps the single id in a new list to fit the list-taking callback, with
                        // mode fixed at "1".
                        callBack.Onclickdelete("1",productIds);
                    }
                }
            });

            //表示上架
            holder.shangjia_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.OnclickShangjia(""+item.getId(),"1");
                    }
                }
            });
            //表示下架
            holder.xiajia_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.OnclickShangjia(""+item.getId(),"2");
                    }

                }
            });

            //表示查看
            holder.look_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        // Passes the item's remark instead of its id.
                        callBack.OnclickLook(item.getRemark());
                    }
                }
            });


            //加
            holder.add_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current field text, not the bean, so the count starts from
                    // whatever the user typed.
                    int count = StringUtils.parseInt(holder.count_et.getText().toString());
                    count++;//加1

                    // Writing the field fires the attached count watcher, which also updates
                    // stock_tv and the bean. When the field held "0", the count becomes 1 and the
                    // field is left unchanged, yet the callback below still receives "1".
                    if(count!=1){
                        //返回去修改显示库存
                        holder.count_et.setText("" + count);

                        //修改输入框光标
                        holder.count_et.setSelection(holder.count_et.length());
                    }

                    if(callBack!=null){
                        callBack.OnclickUpdataestock(""+item.getId(),""+count);
                    }
                }
            });
            //减
            holder.delete_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int count = StringUtils.parseInt(holder.count_et.getText().toString());
                    // At 0 the tap only shows a toast, and no callback is made.
                    if(count==0){
                        AppUtils.showToast("数量不能再减少了");
                        return;
                    }
                    count--;//减1
                    //判断商品数量
                    if (count < minCount) {
                        count = minCount;
                    }
                    if(count!=0){
                        //返回去修改显示库存
                        holder.count_et.setText("" + count);

                        //修改输入框光标
                        holder.count_et.setSelection(holder.count_et.length());
                    }
                    if(callBack!=null){
                        callBack.OnclickUpdataestock(""+item.getId(),""+count);
                    }
                }
            });

            //选择
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean's ischeck flag is toggled together with the checkbox so that a
                    // later rebind restores the same state. The callback gets no arguments, so the
                    // receiver must read the flags from the items list.
                    if (holder.cart_item_chk.isChecked()) {
                        holder.cart_item_chk.setChecked(false);
                        item.setIscheck(false);
                    } else {
                        holder.cart_item_chk.setChecked(true);
                        item.setIscheck(true);
                    }
                    if (callBack != null) {
                        callBack.Onclickselectall();
                    }
                }
            });

        }
    }


    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through
     * CommodityManageAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete_tv)
        public TextView delete_tv;
        @BindView(R.id.add_view)
        public View add_view;
        @BindView(R.id.delete_view)
        public View delete_view;
        @BindView(R.id.count_et)
        public EditText count_et;
        @BindView(R.id.car_goods_iv)
        public ImageView car_goods_iv;
        @BindView(R.id.currentStock_tv)
        public TextView currentStock_tv;
        @BindView(R.id.status_tv)
        public TextView status_tv;
        @BindView(R.id.edit_tv)
        public TextView edit_tv;
        @BindView(R.id.look_tv)
        public TextView look_tv;
        @BindView(R.id.withdraw_tv)
        public TextView withdraw_tv;
        @BindView(R.id.shangjia_tv)
        public TextView shangjia_tv;
        @BindView(R.id.xiajia_tv)
        public TextView xiajia_tv;
        @BindView(R.id.count_rl)
        public RelativeLayout count_rl;
        @BindView(R.id.delete_time_tv)
        public TextView delete_time_tv;
        @BindView(R.id.name_tv)
        public TextView name_tv;
        @BindView(R.id.stock_tv)
        public TextView stock_tv;
        @BindView(R.id.sales_tv)
        public TextView sales_tv;
        @BindView(R.id.price_tv)
        public TextView price_tv;
        @BindView(R.id.cart_item_chk)
        public CheckBox cart_item_chk;
        /**
         * Kept per holder so that the next bind can remove it; it is null until the first bind.
         */
        private TextWatcher countWatcher;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
