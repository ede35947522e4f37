/*
 * Shows a bottom-anchored wheel picker over a list of strings and reports the chosen index.
 * Callers set the items and listeners before the dialog is created, because initViews reads items
 * once during onCreate. The wheel keeps selectedIndex current as it scrolls. Confirming passes
 * that index to OnItemClickListener, calls OnCancelListener if set, then dismisses. Back and
 * outside touches do not close it.
 */
package com.zenmeren.retailers.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.zenmeren.retailers.R;

import app.dialog.PopupDialog;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectBottomDialog extends PopupDialog implements View.OnClickListener {
    public Context context;
    public OnItemClickListener itemClickListener;
    public OnCancelListener cancelListener;//按键取消监听
    /**
     * Starts at 0 and changes only when the wheel reports a selection, so confirming without
     * scrolling reports the first item.
     */
    public int selectedIndex;//所选的条目
    public List<String> items;// 每一列的值

    public SelectBottomDialog(Activity context) {
        super(context, R.style.common_dialog, R.layout.dialog_bottom_select);
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void initViews(){
        TextView cancleTv = findViewById(R.id.bottom_dialog_cancel);
        TextView conformTv = findViewById(R.id.bottom_dialog_conform);
        WheelView gender = findViewById(R.id.deliver_select_wheel);
        gender.setCyclic(false);//禁止循环
        gender.setTextSize(15);//设置文字大小
        gender.setLineSpacingMultiplier(2.5f);//设置间距
        // A null list becomes empty so the adapter always gets a list.
        if(items==null)items=new ArrayList<>();
        ArrayWheelAdapter adapter =new ArrayWheelAdapter(items);
        gender.setAdapter(adapter);
        // 设置选中监听器
        gender.setOnItemSelectedListener(index -> selectedIndex=index);
        // 设置监听
        cancleTv.setOnClickListener(this);
        conformTv.setOnClickListener(this);

        // This listener replaces the one set on the line above, so confirm runs this lambda rather
        // than onClick. itemClickListener is called without a null check and must be set before
        // confirm is pressed.
        conformTv.setOnClickListener(view -> {
            itemClickListener.onItemClick(selectedIndex);
            if(cancelListener!=null){
                cancelListener.cancel();
            }
            dismiss();
        });
    }
    @Override
    public void onClick(View v) {
        // Only the cancel button still reaches this method; both cases just dismiss.
        switch (v.getId()) {
            case R.id.bottom_dialog_cancel:
                dismiss();
                break;
            case R.id.bottom_dialog_conform:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        //对话框外取消对话框（默认TRUE）
        setCanceledOnTouchOutside(false);
        //点击Back键来取消对话框
        setCancelable(false);//不可以用“返回键”取消
        // 设置Window
        setGravity(Gravity.BOTTOM);
        // Views are wired before the animation and window size are applied; the window is then
        // stretched to full width, with its height following the content.
        initViews();
        setAnimations(R.style.choose_item_dialog_animation);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (getWindow() != null) {
            lp.copyFrom(getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }
    }

    public interface OnCancelListener {
        void cancel();
    }

    public void setOnCancelListener(OnCancelListener cancelListener){
        this.cancelListener=cancelListener;
    }
    /**
     * 列表选中回调
     */
    public interface OnItemClickListener {
        void onItemClick(int selectIndex);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
