/*
 * Shows one of two paged message lists, chosen by the "id" argument that newInstance stores: "1"
 * loads customer messages and any other value loads notices. initData fetches page 1 and wires
 * pull-to-refresh and load-more. Both change the matching page counter and ask the presenter,
 * which answers through getMessageListSuccess or getMessageListFail. Replies are merged into one
 * messageData object whose list grows page by page, and the adapter is built from it on the first
 * non-empty reply. Each list has its own counter, but an instance only ever moves the counter for
 * its own type.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentMessageView;
import com.zenmeren.retailers.ui.adapter.MessageListAdapter;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.presenter.MessageListPresenter;

public class MessageFragment extends BaseMvpFragment<FragmentMessageView, MessageListPresenter> implements FragmentMessageView {


    @BindView(R.id.recyclerView_MessageList)
    public RecyclerView recyclerView_MessageList;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public MessageListAdapter messageAdapter;


    // "1" shows the customer message list, any other value the second list
    public String type;

    /**
     * Current page of the customer list. It starts at 1 and is moved by refresh, load-more and
     * failures.
     */
    public int pageType1 = 1;
    /**
     * Same as pageType1, but for the second list.
     */
    public int pageType2 = 1;

    /**
     * Holds every row loaded so far; it stays null until the first non-empty reply.
     */
    public CustomerMessageBean.DataBean messageData;

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_messagelist;
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {



        // getArguments() must be non-null here, which holds when the fragment is created through
        // newInstance.
        type=getArguments().getString("id");

        if("1".equals(type)){

            presenter.loadCustomerMessages(pageType1);

        }else {

            presenter.loadNoticeMessages(pageType2);
        }


        // Refresh resets the counter to 1 so that the reply replaces the rows. The header closes
        // after 400 ms regardless of the reply.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if("1".equals(type)){

                    pageType1=1;
                    presenter.loadCustomerMessages(pageType1);

                }else {

                    pageType2=1;
                    presenter.loadNoticeMessages(pageType2);
                }

                refreshLayout.finishRefresh(400);
            }
        });
        // Load-more bumps the counter first so that the reply is appended; the failure path undoes
        // this bump.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if("1".equals(type)){

                    pageType1++;
                    presenter.loadCustomerMessages(pageType1);

                }else {

                    pageType2++;
                    presenter.loadNoticeMessages(pageType2);

                }


                refreshLayout.finishLoadMore(100);
            }
        });



        recyclerView_MessageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Steps the counter back after a failed load so the next load-more asks for the same page
     * again. For example, a failed page 3 leaves the counter at 2. Page 1 is never lowered.
     */
    @Override
    public void getMessageListFail() {
        if("1".equals(type)){
            if(pageType1>1){
                pageType1--;
            }
        }else {
            if(pageType2>1){
                pageType2--;
            }
        }
    }


    /**
     * Load-more stays on unless the reply is null or the current page equals the reported page
     * count; for example, page 3 of 3 turns it off. A non-empty reply hides the empty view,
     * replaces the rows on page 1 and appends them on later pages. An empty reply on page 1 clears
     * the rows and shows the empty view. An empty later page changes nothing except the load-more
     * switch.
     */
    @Override
    public void getMessageListSuccess(CustomerMessageBean.DataBean data) {

        if("1".equals(type)) {


            if(data==null || pageType1==data.getPages()){

                smartRefreshLayout.setEnableLoadMore(false);

            }else {
                smartRefreshLayout.setEnableLoadMore(true);

            }
        }else {

            if(data==null || pageType2==data.getPages()){

                smartRefreshLayout.setEnableLoadMore(false);

            }else {
                smartRefreshLayout.setEnableLoadMore(true);

            }

        }


        if(data!=null && data.getList()!=null && data.getList().size()>0){

            noMessage_ll.setVisibility(View.GONE);

            // Rows are cleared and added in place on the existing messageData, which the adapter
            // was built with, instead of swapping the object.
            if(messageData!=null && messageData.getList()!=null){

                if("1".equals(type)) {

                    if(pageType1==1){
                        messageData.getList().clear();
                    }

                }else {

                    if(pageType2==1){
                        messageData.getList().clear();
                    }
                }


                messageData.getList().addAll(data.getList());


            }else {
                // The first non-empty reply becomes messageData itself.
                messageData=data;
            }




            // The adapter is built once, with mode 1 or 2 for the list type, and after that it is
            // only notified.
            if(messageAdapter!=null){
                messageAdapter.notifyDataSetChanged();
            }else {

                if(("1").equals(type)){
                    messageAdapter=new MessageListAdapter(getActivity(),messageData,1);

                }else {
                    messageAdapter=new MessageListAdapter(getActivity(),messageData,2);

                }

                recyclerView_MessageList.setAdapter(messageAdapter);
            }




        }else {

            if("1".equals(type)) {
                if(pageType1==1){
                    noMessage_ll.setVisibility(View.VISIBLE);
                    if(messageData!=null && messageData.getList()!=null && messageData.getList().size()>0){
                        messageData.getList().clear();

                    }

                    if(messageAdapter!=null){
                        messageAdapter.notifyDataSetChanged();
                    }
                }
            }else {

                if(pageType2==1){
                    noMessage_ll.setVisibility(View.VISIBLE);

                    if(messageData!=null && messageData.getList()!=null && messageData.getList().size()>0){
                        messageData.getList().clear();

                    }
                    if(messageAdapter!=null){
                        messageAdapter.notifyDataSetChanged();
                    }
                }
            }


        }


    }



    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
    }


    /**
     * Stores the list type under "id", which initData reads back from the arguments.
     */
    public static MessageFragment newInstance(String id) {

        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }
}
