/*
 * Shows one order list, chosen by the "id" argument from newInstance, as an expandable list whose
 * groups stay open, with pull-to-refresh and load-more paging. initData relies on the views looked
 * up in initView. It wires the listeners and makes the first request. The presenter's callbacks
 * then merge each page into orderList, which the adapter shares. OrderInfo event 11 reloads from
 * page 1. Event 18 starts a one-second countdown that rewrites the time left in each visible row
 * and reloads when a row runs out. The countdown stops when no visible row is still counting, or
 * when the view is destroyed.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentOrderView;
import com.zenmeren.retailers.ui.adapter.OrderListExpandableAdapter;
import com.zenmeren.retailers.ui.bean.OrderListBean;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.FragmentOrderPresenter;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseMvpFragment<FragmentOrderView, FragmentOrderPresenter> implements FragmentOrderView {
    //倒计时相关
    public Disposable countdownDisposable;
    /**
     * The view fields are filled by initView from rootView and stay null until it runs.
     */
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView noOrderTextView;
    public CustomExpandableListView expandableListView;
    public OrderListExpandableAdapter adapter;
    /**
     * Order type from the "id" argument, sent unchanged with every list request.
     */
    public String orderType;
    /**
     * Current page, starting at 1. Refresh, event 11 and an expired countdown reset it to 1, and
     * getOrderListFail never takes it below 1.
     */
    public int page = 1;
    /**
     * The list the adapter reads. Once the adapter exists, this list is changed in place so the
     * adapter keeps seeing the same object.
     */
    public List<OrderListBean.DataBean.ListBean> orderList;

    public static OrderFragment newInstance(String title) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("id", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public FragmentOrderPresenter createPresenter() {
        return new FragmentOrderPresenter();
    }


    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.order_smartRefreshLayout);
        emptyLayout = rootView.findViewById(R.id.no_orderlist_ll);
        noOrderTextView = rootView.findViewById(R.id.no_order_tv);
        // The empty-state text is clickable and handled by this fragment's onClick.
        noOrderTextView.setOnClickListener(OrderFragment.this);
        expandableListView = rootView.findViewById(R.id.expandablelistview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderType = getArguments().getString("id");
        orderList = new ArrayList<OrderListBean.DataBean.ListBean>();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click stops groups from collapsing, so they stay as
                // expandGroup left them.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Child clicks are consumed here and trigger nothing.
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                presenter.loadOrderList(orderType, page, 1);
                // Ends the refresh animation after 400 ms, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. A failed load steps it back in
                // getOrderListFail.
                page = page + 1;
                presenter.loadOrderList(orderType, page, 1);
                refreshlayout.finishLoadMore(100);
            }
        });
        // First request, for page 1, made once the listeners are in place.
        presenter.loadOrderList(orderType, page, 1);
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getOrderListFail() {
        // Keeps page at 1 or above. For example, a failed load of page 3 returns the counter to 2.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Page 1 replaces orderList's contents and later pages append. An empty first page empties
     * the list and shows emptyLayout, and an empty later page changes nothing. data itself must
     * not be null.
     */
    @Override
    public void getOrderListSuccess(OrderListBean.DataBean data) {
        //获取全部数据
        List<OrderListBean.DataBean.ListBean> listBeanList = data.getList();
        if (listBeanList != null && data.getList().size()>0) {
            if (page == 1) {
                // On the very first load the adapter is still null, so orderList becomes the
                // response list itself and the adapter is built over it. Later first pages clear
                // and refill that same list.
                if (orderList != null && adapter != null) {
                    orderList.clear();
                    orderList.addAll(data.getList());
                } else {
                    orderList = data.getList();
                }
            } else {
                // Later pages append in place. For example, 10 shown orders plus 10 returned gives
                // 20 groups.
                orderList.addAll(data.getList());
            }
            if (adapter == null) {
                adapter = new OrderListExpandableAdapter(getActivity(), orderList, clickCallback);
                expandableListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Every group, old and new, is expanded after each load, and with group clicks
            // consumed none can be collapsed.
            for (int i = 0; i < orderList.size(); i++) {
                expandableListView.expandGroup(i);
            }
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                // orderList is not null here: initData creates it, and it is only replaced by a
                // non-empty response list.
                orderList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Callback handed to the adapter; its handler does nothing.
     */
    public OrderListExpandableAdapter.OnClickCallBack clickCallback = new OrderListExpandableAdapter.OnClickCallBack() {
        @Override
        public void OnClick(int position, int type) {

        }
    };


    @Override
    public void onClick(View v) {
        // Posts OrderInfo events 3 and then 10, in that order, on the default bus.
        if (v.getId() == R.id.no_order_tv) {
            EventBus.getDefault().post(new OrderInfo(3));
            EventBus.getDefault().post(new OrderInfo(10));
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // A null event or any id other than 11 and 18 is ignored.
        if (event != null && event.getId() == 11) {
            page = 1;
            presenter.loadOrderList(orderType, page, 1);
        } else if (event != null && event.getId() == 18) {
                // startCountdown does nothing while a timer is running, so repeated 18 events do
                // not stack timers.
                startCountdown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so it no longer touches rows of a view hierarchy that is being torn
        // down.
        cancelCountdown();
    }

    public final void startCountdown() {
        if (countdownDisposable == null) {
            // Ticks every second, with the first tick one second after start, and delivers each
            // tick on the main thread where the rows can be changed.
            countdownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) {
                                       // Only rows currently laid out are visited, since
                                       // getChildAt indexes visible children and not groups.
                                       if (expandableListView != null && expandableListView.getChildCount() > 0) {
                                           // Stays true unless some visible row still has time
                                           // left. So the timer stops once every timed row has
                                           // expired or no row carries a time.
                                           boolean isCancel = true;
                                           for (int i = 0; i < expandableListView.getChildCount(); i++) {
                                               // Each visible row's root must be a RelativeLayout,
                                               // or this cast throws.
                                               RelativeLayout relativeLayout = (RelativeLayout) expandableListView.getChildAt(i);
                                               TextView timeTextView = (TextView) relativeLayout.findViewById(R.id.time_tv);
                                               if (timeTextView != null && timeTextView.getTag() != null) {
                                                   // The tag must be a Long end time in the same
                                                   // seconds as currentTimeMillis()/1000. The
                                                   // difference is the seconds left.
                                                   Long left_time = (Long) timeTextView.getTag();
                                                   Long now_time = System.currentTimeMillis() / 1000;
                                                   Long over_time = left_time - now_time;
                                                   // An expired row shows zeros and triggers a reload
                                                   // from page 1.
                                                   if (over_time <= 0) {
                                                       timeTextView.setText("00:00:00");
                                                       page = 1;
                                                       presenter.loadOrderList(orderType, page, 1);
                                                   } else {
                                                       // For example, over_time 3725 gives hour 1, minute 2
                                                       // and second 5, shown as 01:02:05. Hours of 100 or
                                                       // more print all their digits.
                                                       int hour = (int) (over_time / 3600);
                                                       //分钟
                                                       int minute = (int) (over_time % 3600 / 60);

                                                       //秒
                                                       int second = (int) (over_time % 60);
                                                       String countdown = (hour < 10 ? "0" + hour : "" + hour) + ":";
                                                       if (minute < 10) {
                                                           countdown = countdown + "0" + minute + ":";
                                                       } else {
                                                           countdown = countdown + minute + ":";
                                                       }
                                                       if (second < 10) {
                                                           countdown = countdown + "0" + second;
                                                       } else {
                                                           countdown = countdown + second;
                                                       }
                                                       timeTextView.setText(countdown);
                                                       isCancel = false;
                                                   }
                                               }
                                           }
                                           if (isCancel) {
                                               cancelCountdown();
                                           }
                                       }
                                   }
                               }

                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // Errors are only printed. countdownDisposable keeps its
                                    // value, so startCountdown starts no new timer until
                                    // cancelCountdown runs.
                                    throwable.printStackTrace();
                                }
                            }
                    );
        }
    }

    public void cancelCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            // Clearing the field lets a later startCountdown create a new timer.
            countdownDisposable = null;
        }
    }

}
