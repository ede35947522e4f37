/*
 * Drives a merchant home screen: three dashboard counts, a paged list of merchant messages built
 * by hand inside a LinearLayout, and a scrolling ticker of notice texts. The inherited presenter
 * makes every request, and the results come back through the view callbacks here, which fill in
 * the views. Message paging state lives in pageNumber, which is shared by pull-to-refresh,
 * load-more, the fail callback and the reload after a message tap. Page 1 replaces the list, and
 * any later page is appended to it. Taps on the dashboard rows and toolbar icons go through
 * onclick, which the binding class wires up.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentBusinessHomeView;
import com.zenmeren.retailers.ui.activity.MessageListActivity;
import com.zenmeren.retailers.ui.activity.myself.business.OperationManualActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.BusinessOrderDetailsActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.CommodityManagementActivty;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.OrderManagementActivty;
import com.zenmeren.retailers.ui.bean.BusinessHomeBean;
import com.zenmeren.retailers.ui.bean.BusinessMessageBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;
import com.zenmeren.retailers.widget.AutoScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.event.IdHolder;
import app.image.ImageLoader;
import app.presenter.BusinessHomePresenter;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessHomeFragment extends BaseMvpFragment<FragmentBusinessHomeView, BusinessHomePresenter>
        implements FragmentBusinessHomeView {
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.explain_iv)
    public ImageView explain_iv;
    @BindView(R.id.processedOrder_ll)
    public LinearLayout processedOrder_ll;
    @BindView(R.id.todayOrder_ll)
    public LinearLayout todayOrder_ll;
    @BindView(R.id.onSaleItems_ll)
    public LinearLayout onSaleItems_ll;


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.popmain)
    public RelativeLayout popmain;
    @BindView(R.id.message_ll)
    public LinearLayout message_ll;
    @BindView(R.id.meaagecount_tv)
    public TextView meaagecount_tv;
    @BindView(R.id.onSaleItems_tv)
    public TextView onSaleItems_tv;
    @BindView(R.id.todayOrder_tv)
    public TextView todayOrder_tv;
    @BindView(R.id.processedOrder_tv)
    public TextView processedOrder_tv;
    @BindView(R.id.activity_rl)
    public RelativeLayout activity_rl;
    @BindView(R.id.bonusRecords_switcher)
    public AutoScrollTextView bonusRecords_switcher;

    /**
     * Current message page, starting at 1. Page 1 results clear message_ll first, and later pages
     * are appended. Load-more raises it before the request and the fail callback lowers it again,
     * so a failed page-2 load leaves it at 1 and the next load-more asks for page 2 again.
     */
    public int pageNumber = 1;


    @Override
    public void onPause() {
        super.onPause();
        // The switcher field is set to null when the view bindings are cleared, so it is checked
        // before stopping. Scrolling starts again only when a fresh notice list arrives in
        // getMessageListSuccess.
        if (bonusRecords_switcher != null) {
            bonusRecords_switcher.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are made only when a non-empty token is stored. Only the counts and the ticker
        // notices are requested again here, not the message list.
        if (SpUtils.getString("token").length() > 0) {
            presenter.loadBusinessHomeInfo();
            presenter.loadNoticeMessages(1);
        }

    }

    @Override
    public void cancelLoadDialog() {
        // loadDialog is inherited, and it is dismissed only if it exists and is still on screen.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void getBusineeHomeInfoSuccess(BusinessHomeBean.DataBean data) {
        // Concatenating with "" hands setText a String, so a number is shown as text rather than
        // taken as a resource id. A null data leaves the previous counts showing.
        if (data != null) {
            onSaleItems_tv.setText(data.getOnSaleItems() + "");
            todayOrder_tv.setText(data.getTodayOrder() + "");
            processedOrder_tv.setText(data.getProcessedOrder() + "");
        }
    }

    @Override
    public void getBusineeHomeInfoFail() {

    }

    @Override
    public void getBusinessMessageInfoSuccess(final BusinessMessageBean.DataBean data) {
        // On page 1 the list is cleared before a non-empty page is added. An empty or missing page
        // clears the list and shows a zero count only on page 1, so an empty later page leaves
        // both the list and pageNumber as they were.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            if (pageNumber == 1) {
                message_ll.removeAllViews();
            }
            // The total comes from the response, not from the rows shown: a total of 23 shows
            // "(23条)" even when only the first page is loaded.
            meaagecount_tv.setText("(" + data.getTotal() + "条)"); //总计
            for (int i = 0; i < data.getList().size(); i++) {
                // Each row is inflated without a parent, so its layout params come from the
                // addView call below.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.businessmessage_item, null); //消息列表
                TextView messageContent_tv = view.findViewById(R.id.messageContent_tv);//内容
                final TextView stause_tv = view.findViewById(R.id.stause_tv);//状态
                ImageView xingif = view.findViewById(R.id.xin_gif);
                ImageLoader.loadResource(getActivity(), R.drawable.xin, 0, 0, xingif);
                // An isNew of 1 shows the animated marker, and any other value hides it.
                if (data.getList().get(i).getIsNew() == 1) {
                    xingif.setVisibility(View.VISIBLE);
                } else {
                    xingif.setVisibility(View.GONE);
                }

                // Rows with messageType 1 are labelled as needing handling and open order details.
                // Every other type gets the view-only label and opens commodity management.
                if (data.getList().get(i).getMessageType() == 1) {
                    stause_tv.setText("去处理");
                } else {
                    stause_tv.setText("查看");
                }
                messageContent_tv.setText("" + data.getList().get(i).getMessageContent());
                // The loop index is copied into a final local so the listener can read its row
                // from the captured response when it is tapped later.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //根据状态跳转
                        if (data.getList().get(finalI).getMessageType() == 1) {
                            Intent intent = new Intent(getActivity(), BusinessOrderDetailsActivity.class);
                            // relationId is passed as a String extra under the key "id".
                            intent.putExtra("id", "" + data.getList().get(finalI).getRelationId());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        } else {
                            Intent intent = new Intent(getActivity(), CommodityManagementActivty.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }


                        // After navigating, the row's id is reported to the presenter.
                        // merchantMessageItemSuccess then reloads page 1, which rebuilds the list.
                        presenter.loadMerchantMessageItem("" + data.getList().get(finalI).getId());
                    }
                });
                message_ll.addView(view);
            }
        } else {
            if (pageNumber == 1) {
                message_ll.removeAllViews();
                meaagecount_tv.setText("(0条)");

            }
        }
    }

    @Override
    public void getBusinessMessageInfoFail() {
        // Undoes the increment made by load-more so that a retry asks for the same page. On page 1
        // there is nothing to undo.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void getMessageListSuccess(CustomerMessageBean.DataBean data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // Each notice content becomes one ticker line. A null content shows as the text "null"
            // because it is concatenated with "".
            List<String> stringList = new ArrayList();
            for (int i = 0; i < data.getList().size(); i++) {
                stringList.add(data.getList().get(i).getContent() + "");
            }

            // An empty or missing notice list leaves the ticker with its previous lines and scroll
            // state.
            bonusRecords_switcher.setTextList(stringList);
            bonusRecords_switcher.startScroll();
        }
    }

    @Override
    public void getMessageListFail() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_businesshome;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the status bar with light text on white, and fits the content to the system
        // windows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(R.color.colorWhite);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        //设置一个pading 把状态栏的高度传过去   如果是 fragment嵌套 就设置
        popmain.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
        title.setText("商家首页");

        explain_iv.setVisibility(View.VISIBLE);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 so the message response replaces the list instead of
                // extending it.
                pageNumber = 1;
                presenter.loadBusinessHomeInfo();
                presenter.loadBusinessMessageInfo(pageNumber);
                presenter.loadNoticeMessages(1);


                // finishRefresh(400) ends the refresh animation after a 400 ms delay, whether or
                // not the requests have answered.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and getBusinessMessageInfoFail steps it
                // back if the request fails.
                pageNumber++;
                presenter.loadBusinessMessageInfo(pageNumber);
                refreshlayout.finishLoadMore(100);


            }
        });


        // Tapping any ticker line opens the message list with "CurrentItem" set to 1. The tapped
        // position is not used.
        bonusRecords_switcher.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("CurrentItem", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });

        // The first load has no token check, unlike onResume, and it includes page 1 of the
        // merchant messages.
        presenter.loadBusinessHomeInfo();
        presenter.loadBusinessMessageInfo(pageNumber);
        presenter.loadNoticeMessages(1);


    }

    @Override
    public BusinessHomePresenter createPresenter() {
        return new BusinessHomePresenter();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void merchantMessageItemSuccess(CodeBean data) {
        // Resets to page 1 so the reload replaces the whole list with the rows the server now
        // returns.
        pageNumber = 1;
        presenter.loadBusinessMessageInfo(pageNumber);
    }

    @Override
    public void merchantMessageItemFail() {

    }

    /**
     * A shared handler for the six views listed in the annotation. The binding class gives each of
     * them a listener that calls this method.
     */
    @OnClick({R.id.goback_iv, R.id.explain_iv, R.id.processedOrder_ll, R.id.todayOrder_ll, R.id.onSaleItems_ll, R.id.activity_rl})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                // Only posts an IdHolder with 3 on the default EventBus. Whatever happens next is
                // up to the subscribers of that event.
                EventBus.getDefault().post(new IdHolder(3));//底部切换
                break;
            case R.id.explain_iv:
                Intent intent1 = new Intent(getActivity(), OperationManualActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                break;
            case R.id.processedOrder_ll: //待处理订单
                Intent intent2 = new Intent(getActivity(), OrderManagementActivty.class);
                // Both order rows open the same screen, and only the "title" extra differs between
                // them.
                intent2.putExtra("title", "待处理订单");
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.todayOrder_ll: //今日订单
                Intent intent3 = new Intent(getActivity(), OrderManagementActivty.class);
                intent3.putExtra("title", "今日订单");
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                break;
            case R.id.onSaleItems_ll: //在售商品
                Intent intent4 = new Intent(getActivity(), CommodityManagementActivty.class);
                startActivity(intent4);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.activity_rl: //活动
                // The activity entry shows a toast and opens nothing.
                AppUtils.showToast("敬请期待");

                break;
        }
    }
}
