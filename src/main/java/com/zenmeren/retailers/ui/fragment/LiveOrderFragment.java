/*
 * Shows one list of store orders, paged through a pull-to-refresh layout, and lets the user act on
 * each order from its row. initData loads page 1 for the list id passed to newInstance. Pull-down
 * reloads page 1 and pull-up requests the next page, and the presenter reports back through
 * getOrderListSuccess or getOrderListFail. Successful delete, cancel and confirm actions post an
 * OrderInfo event with id 11, and onMessageEvent answers it by reloading page 1. The shared page
 * field ties these paths together. A one-second timer, started by event id 18, rewrites the
 * countdown text in visible rows and reloads when one reaches zero.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentLiveOrderView;
import com.zenmeren.retailers.ui.activity.live.StoreDetailsActivity;
import com.zenmeren.retailers.ui.activity.live.StoreOrderDetailsActivity;
import com.zenmeren.retailers.ui.activity.order.PaymentActivity;
import com.zenmeren.retailers.ui.adapter.LiveOrderListExpandableAdapter;
import com.zenmeren.retailers.ui.bean.OrderListBean;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.LiveOrderPresenter;
import app.util.AppUtils;
import app.util.DisplayUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveOrderFragment extends BaseMvpFragment<FragmentLiveOrderView, LiveOrderPresenter> implements FragmentLiveOrderView {


    /**
     * Shown when page 1 comes back with no orders and hidden again once any page brings rows.
     */
    public LinearLayout emptyLayout;
    public TextView noOrderText;
    public SmartRefreshLayout refreshLayout;

    public LiveOrderListExpandableAdapter adapter;
    /**
     * List id read from the "id" argument in initData and sent with every load request.
     */
    public String orderListId;
    /**
     * Page of the last request, starting at 1: refresh and several events reset it to 1, load-more
     * raises it, and a failed load lowers it again.
     */
    public int page = 1;
    /**
     * Adapter position of the row whose reorder was last requested; it is forwarded in
     * againOrderSuccess.
     */
    public int currentItem = 0;
    public RecyclerView recyclerView;
    /**
     * Handle of the countdown timer; null means no timer is running, which startCountdown checks
     * so it never starts a second one.
     */
    public Disposable timerDisposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the timer here keeps its ticks from reading row views and calling the
        // presenter after the view hierarchy is gone.
        stopCountdown();
    }

    /**
     * Page 1 replaces the whole list and later pages append. A null or empty list clears the
     * adapter and shows the empty layout only on page 1, and is ignored on later pages.
     */
    @Override
    public void getOrderListSuccess(OrderListBean.DataBean data) {
        if (data.getList() != null && data.getList().size() > 0) {
            if(page == 1){
                // The old rows are cleared and the adapter notified before the new list is
                // installed.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setNewInstance(data.getList());
            }else {
                adapter.addData(data.getList());
            }
            emptyLayout.setVisibility(View.GONE);
        } else {
            //第一页没有数据的时候直接显示空布局
            if (page == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getOrderListFail() {
        // Rolls back the increment made by load-more so the failed page is requested again. For
        // example, a failed page 3 leaves page at 2, and the next pull-up asks for 3 again. Page 1
        // is never lowered, so page stays at least 1.
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void deleteOrderSuccess() {
        // Id 11 is handled in onMessageEvent by reloading page 1, so the deleted order drops out
        // of the list. Any other subscriber to OrderInfo receives it too.
        EventBus.getDefault().post(new OrderInfo(11));
    }

    @Override
    public void deleteOrderFail() {

    }

    @Override
    public void cancleOrderSuccess() {
        EventBus.getDefault().post(new OrderInfo(11));
    }

    @Override
    public void cancleOrderFail() {

    }

    @Override
    public void confirmOrderSuccess() {
        EventBus.getDefault().post(new OrderInfo(11));
    }

    @Override
    public void againOrderSuccess(int mId) {
        // mId is the value the presenter passes back. It is sent to the store details screen
        // together with the row position saved by again().
        LogUtils.log("mId====" + mId);

        Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
        intent.putExtra("CurrentItem", currentItem);
        intent.putExtra("intent_param_1", mId);
        startActivity(intent);
    }

    @Override
    public void againOrderFail() {
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * The type string is stored under the "id" key, which initData reads back as orderListId.
     */
    public static LiveOrderFragment newInstance(String type) {
        LiveOrderFragment liveOrderFragment = new LiveOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", type);
        liveOrderFragment.setArguments(bundle);
        return liveOrderFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance or given an equivalent Bundle.
        Bundle arguments = getArguments();
        orderListId = arguments.getString("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes getOrderListSuccess replace
                // the rows instead of appending. The constant 2 is passed unchanged in every load
                // call.
                page = 1;
                presenter.loadOrderList(orderListId, page, 2);
                // The spinner is closed after a fixed delay whatever the request result, so it
                // does not wait for the response.
                refreshLayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and getOrderListFail lowers it again if
                // the request fails.
                page++;
                presenter.loadOrderList(orderListId, page, 2);
                refreshLayout.finishLoadMore(100);

            }
        });
        // Initial load at the field's starting value of page 1.
        presenter.loadOrderList(orderListId, page, 2);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order_live;
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.order_smartRefreshLayout);
        emptyLayout = rootView.findViewById(R.id.no_orderlist_ll);
        noOrderText = rootView.findViewById(R.id.no_order_tv);
        // Routes taps on the empty-list text to onClick in this fragment.
        noOrderText.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.expandablelistview);
        adapter = new LiveOrderListExpandableAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 2 dp of space above and below every row, converted to pixels for the
                // current display.
                outRect.set(0, DisplayUtils.toPx(getContext(), 2),0, DisplayUtils.toPx(getContext(), 2));
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setListener(new LiveOrderListExpandableAdapter.BottomClickListener() {
            @Override
            public void confirmOrder(String orderNo) {
                //确认收货
                QMUIDialog.MessageDialogBuilder actionDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
                actionDialogBuilder.setMessage((CharSequence) "是否确认收货？");
                actionDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The presenter is called only from the confirm button; the cancel button
                        // just closes the dialog.
                        presenter.confirmOrder(orderNo);
                        dialog.dismiss();
                    }
                }).show();

            }

            @Override
            public void pay(String orderNo, int position) {

                // The row is looked up by adapter position, and its id, turned into a string, is
                // what the payment screen gets, marked as a store order.
                OrderListBean.DataBean.ListBean listBean = adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                PaymentBean bean = new PaymentBean();
                bean.setId("" + listBean.getId());
                bean.setStoreIn(true);
                intent.putExtra("intent_param_1", bean);
                startActivity(intent);
            }

            @Override
            public void again(String orderNo, int id, int position) {
                //重新下单
                currentItem = position;
                presenter.reorder(orderNo, id);
            }

            @Override
            public void tip(String orderNo) {
                AppUtils.showToast("已提醒商家加急处理，请耐心等待");
            }

            @Override
            public void code(String orderNo) {
                AppUtils.showToast("提示：您的核销请求商家已知悉");
            }

            @Override
            public void cancel(String orderNo) {
                //取消订单
                QMUIDialog.MessageDialogBuilder actionDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
                actionDialogBuilder.setMessage((CharSequence) "确定取消订单？");
                actionDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only the confirm button cancels the order; on success cancleOrderSuccess
                        // posts id 11 and the list reloads.
                        presenter.cancelStoreOrder(orderNo);
                        dialog.dismiss();
                    }
                }).show();

            }

            @Override
            public void delete(String orderNo) {
                //删除订单
                QMUIDialog.MessageDialogBuilder actionDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
                actionDialogBuilder.setMessage((CharSequence) "确定删除订单？");
                actionDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only the confirm button deletes; on success deleteOrderSuccess posts id
                        // 11 and the list reloads.
                        presenter.deleteOrder(orderNo);
                        dialog.dismiss();
                    }
                }).show();

            }

            @Override
            public void tipsOrder(String orderNo) {
                AppUtils.showToast("已提醒商家加急处理，请耐心等待");
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), StoreOrderDetailsActivity.class);
                // The row id is sent as a String, unlike the reorder flow, which sends an int id.
                intent.putExtra("intent_param_1", adapter.getData().get(i).getId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Runs at most one timer at a time: a call while one is running does nothing. Ticks come every
     * second on the main thread, because the views are changed inside the callback.
     */
    public final void startCountdown() {
        if (timerDisposable == null) {
            timerDisposable = io.reactivex.Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // With no rows attached the tick does nothing and the timer keeps
                            // running.
                            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                                // Stays true unless some row still has time left, so the timer
                                // stops once every tagged row has expired or no row carries a tag.
                                boolean finish =true;
                                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                                    // Every attached child is cast to RelativeLayout, so each row
                                    // layout must have a RelativeLayout as its root.
                                    RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
                                    TextView payTime = relativeLayout.findViewById(R.id.time_tv);
                                    if (payTime != null && payTime.getTag() != null) {
                                        // The tag is read as a Long deadline in epoch seconds and
                                        // compared with the current time in seconds.
                                        Long orderTime = (Long) payTime.getTag();
                                        Long currentTimeStamp = System.currentTimeMillis() / 1000;   //当前时间戳
                                        long endTime = orderTime - currentTimeStamp;
                                        if (endTime <= 0l) {
                                            payTime.setText("00:00:00");
                                            //直接刷新页面
                                            page = 1;
                                            presenter.loadOrderList(orderListId, page, 2);
                                        } else {
                                            // Example: deadline 1000 and now 880 give 120 seconds
                                            // left, so minute is 2 and second is 0, shown as
                                            // "00:02:00". The hour part is always written as "00",
                                            // and minutes are not split into hours.
                                            int second = (int) (endTime % 60);
                                            int mimute = (int) (endTime / 60);
                                            payTime.setText("00:" + (mimute < 10 ? "0" + mimute : "" + mimute) + ":" + (second < 10 ? "0" + second : "" + second));
                                            finish = false;
                                        }
                                    }
                                }
                                if(finish) {
                                    stopCountdown();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // An error ends the interval stream, but timerDisposable is not
                            // cleared, so later startCountdown calls do nothing.
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Disposing and clearing the handle lets a later startCountdown create a new timer. The method
     * is safe to call when no timer is running.
     */
    public void stopCountdown() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }


    @Override
    public LiveOrderPresenter createPresenter() {
        return new LiveOrderPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_order_tv:
                // Posts id 6 and then id 10. This class does not handle either id, so other
                // subscribers act on them.
                EventBus.getDefault().post(new OrderInfo(6));
                EventBus.getDefault().post(new OrderInfo(10));
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        if (orderInfo != null && orderInfo.getId() == 11) {
            page = 1;
            presenter.loadOrderList(orderListId, page, 2);
        } else if (orderInfo != null && orderInfo.getId() == 18) {
            startCountdown();
        } else if (orderInfo != null && orderInfo.getId() == 1001) {
            page = 1;
            presenter.loadOrderList(orderListId, page, 2);
        }else if (orderInfo != null && orderInfo.getId() == 1003) {
            page = 1;
            presenter.loadOrderList(orderListId, 1, 2);
        }
    }
}
