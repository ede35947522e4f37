/*
 * Shows a paged list of either likes or comments the user has received, chosen by the "type"
 * extra: "1" means likes, and any other value, including a missing extra, means comments. initData
 * sets the heading and empty-state text, wires pull-to-refresh and load-more to the presenter, and
 * requests page 1. The presenter answers through getCommentSuccess or getCommentFail. pageNum is
 * shared state: the listeners change it before each request, and the callbacks read it to decide
 * whether to replace or append results and whether more pages exist.
 */
package com.zenmeren.retailers.ui.activity.circle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ICommentZanView;
import com.zenmeren.retailers.ui.adapter.CommentListAdapter;
import com.zenmeren.retailers.ui.bean.CommentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.CommentZanPresenter;
import app.util.ActivityUtils;

public class CommentZanActivity extends BaseMvpActivity<ICommentZanView, CommentZanPresenter> implements ICommentZanView {
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.no_tv)
    public TextView no_tv;
    @BindView(R.id.recyclerView_list)
    public RecyclerView recyclerView_list;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    /**
     * Created on the first non-empty page and kept afterwards; later pages only notify it, because
     * it was built on dataBean, whose list is updated in place.
     */
    public CommentListAdapter adapter;
    public String type;
    public int pageNum = 1;
    /**
     * Accumulates every page loaded so far; the adapter is built on this object.
     */
    public CommentBean.DataBean dataBean;

    @Override
    public void initView() {

    }
    @Override
    public CommentZanPresenter createPresenter() {
        return new CommentZanPresenter();
    }
    @Override
    public int getLayout() {
        return R.layout.activity_commentzan;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Writing "1".equals(type) keeps a missing extra from throwing and sends it to the
        // comments branch.
        if ("1".equals(type)) {
            title.setText("获赞");
            no_tv.setText("还没有赞哦~");
        } else {
            no_tv.setText("还没有评论哦~");
            title.setText("获评");
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                if ("1".equals(type)) {
                    presenter.loadLikes(pageNum);
                } else {
                    presenter.loadComments(pageNum);
                }

                // The refresh indicator closes after 400 ms whether or not the presenter has
                // answered yet.
                refreshLayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request is made; getCommentFail rolls it back if
                // the request fails.
                pageNum += 1;
                if ("1".equals(type)) {
                    presenter.loadLikes(pageNum);
                } else {
                    presenter.loadComments(pageNum);
                }
                refreshLayout.finishLoadMore(100);
            }
        });
        recyclerView_list.setLayoutManager(new LinearLayoutManager(CommentZanActivity.this, LinearLayoutManager.VERTICAL, false));

        if ("1".equals(type)) {
            presenter.loadLikes(pageNum);
        } else {
            presenter.loadComments(pageNum);
        }
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(CommentZanActivity.this);
    }

    @Override
    public void getCommentSuccess(CommentBean.DataBean dataBeanOther) {
        if (dataBeanOther != null && dataBeanOther.getList() != null && dataBeanOther.getList().size() > 0) {
            noMessage_ll.setVisibility(View.GONE);
            // If getPages returns 3, load-more stays on after pages 1 and 2 and turns off once
            // page 3 arrives. The test is equality only, so a pageNum beyond the page count leaves
            // it on.
            if (pageNum == dataBeanOther.getPages()) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
            if (pageNum == 1) {
                // On a refresh, the list contents are replaced in place rather than replacing
                // dataBean, so the adapter built on that object sees the new rows.
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    dataBean.getList().clear();
                    dataBean.getList().addAll(dataBeanOther.getList());
                } else {
                    // On the first load, the response object itself becomes dataBean.
                    dataBean = dataBeanOther;
                }
            } else {
                dataBean.getList().addAll(dataBeanOther.getList());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new CommentListAdapter(CommentZanActivity.this, dataBean, type);
                recyclerView_list.setAdapter(adapter);
            }

        } else {

            // An empty response matters only for page 1; an empty later page leaves the list and
            // load-more unchanged.
            if (pageNum == 1) {
                if (dataBean != null && dataBean.getList() != null) {
                    dataBean.getList().clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both gestures are switched off, so the empty view stays until the activity is
                // started again.
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                noMessage_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCommentFail() {
        // If load-more moved pageNum from 2 to 3 and the request failed, it returns to 2, and the
        // next load-more asks for page 3 again. Page 1 is never taken below 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    @Override
    public void cancelLoadDialog() {
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }
}
