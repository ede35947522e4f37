/*
 * Shows one post with its author, product card, image banner, like toggle and a paged comment list
 * whose groups always stay expanded, plus a popup that pages through the replies under one
 * comment. Requests go out through the presenter's load, like, comment and delete calls, and
 * results come back through the ICircleDeatilsView callbacks. Those callbacks fill the views and
 * the shared commentData and childCommentData models that the two adapters display. pageNo and
 * childPageNo track paging for the main list and the popup, and each steps back when a page load
 * fails. Event-bus messages with ids 24 to 27 and 44 drive comment likes, reply targets, deletes,
 * the popup and closing the screen, and each successful send resets replyMode to "1".
 */
package com.zenmeren.retailers.ui.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ICircleDeatilsView;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.bean.CircleDeatilsBean;
import com.zenmeren.retailers.ui.bean.CommentChildListBean;
import com.zenmeren.retailers.ui.bean.CommentListBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.CircleImageView;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.CircleDetailsPresenter;
import app.ui.adapter.CommentListAdapter2;
import app.ui.adapter.CommentListAdapter3;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文 件 名: CircleDeatilsActivity
 * 描 述：圈子详情
 */
public class CircleDeatilsActivity extends BaseMvpActivity<ICircleDeatilsView, CircleDetailsPresenter> implements ICircleDeatilsView {

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.touxiang_iv)
    public CircleImageView touxiang_iv;

    @BindView(R.id.nickName_tv)
    public TextView nickName_tv;

    @BindView(R.id.content_tv)
    public TextView content_tv;
    @BindView(R.id.pro_title)
    public TextView pro_title;
    @BindView(R.id.prive_tv)
    public TextView prive_tv;
    @BindView(R.id.zuigao_jiangli_tv)
    public TextView zuigao_jiangli_tv;

    @BindView(R.id.comment_count_tv)
    public TextView comment_count_tv;

    @BindView(R.id.like_num_tv)
    public TextView like_num_tv;
    @BindView(R.id.zan_iv_tv)
    public ImageView zan_iv_tv;
    @BindView(R.id.comment_num_tv)
    public TextView comment_num_tv;

    @BindView(R.id.comment_ll)
    public LinearLayout comment_ll;
    @BindView(R.id.zan_ll)
    public LinearLayout zan_ll;

    @BindView(R.id.iv_img)
    public ImageView iv_img;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.comment_edit)
    public EditText comment_edit;
    /**
     * Bottom input row; the keyboard layout listener in initData shows it while the keyboard is up
     * and hides it otherwise.
     */
    @BindView(R.id.edit_rl)
    public RelativeLayout edit_rl;
    /**
     * Bottom action bar; it swaps visibility with edit_rl whenever the keyboard opens or closes.
     */
    @BindView(R.id.show_rl)
    public RelativeLayout show_rl;

    @BindView(R.id.root_View)
    public View rootView;


    @BindView(R.id.send_tv)
    public TextView send_tv;
    @BindView(R.id.pro_rl)
    public RelativeLayout pro_rl;
    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;


    @BindView(R.id.comment_cardview)
    public CardView comment_cardview;

    /**
     * Container scrolled up by the keyboard height so the input row stays above the keyboard.
     */
    @BindView(R.id.rl)
    public RelativeLayout rl;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;


    /**
     * Dimming layer shown while the comment popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.back_bg)
    public View back_bg;
    /**
     * Empty-state row, shown only when the first page of comments comes back empty.
     */
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;


    //评论弹框
    public View popupRootView;
    /**
     * Built once, on the first showCommentPopup call, and reused on later calls; the popup fields
     * below are also set only in that first call, so they stay null until then.
     */
    public PopupWindow commentPopupWindow;
    public CustomExpandableListView childExpandableList;
    public EditText popupEditText;
    public CommentListAdapter2 childCommentAdapter;
    public SmartRefreshLayout popupRefreshLayout;


    /**
     * Reset to 1 by refresh, delete and posting a comment, and raised by load-more. The fail
     * callback lowers it again but never below 1.
     */
    public int pageNo = 1;//评论详情数据当前页码数
    /**
     * Every send path compares it with "1". Event 25 sets it to "2" to start a reply, and
     * nineCirclesCommentSuccess sets it back.
     */
    public String replyMode = "1";   //是回复帖子还是回复具体人    //1   回复帖子   2回复某个人
    /**
     * Index into commentData's list that picks the group a local reply is appended to and whose
     * last reply gets the server id.
     */
    public int selectedCommentIndex;//被选中的回复的评论
    public String replyToName;//被回复的用户昵称
    public String replyToId;//回复的评论的id
    public String replyToUserId;//被回复用户的id
    /**
     * Page of the popup's reply list; reset to 1 each time the popup opens and after a send or
     * delete while the popup is showing.
     */
    public int childPageNo = 1;//评论详情数据当前页码数
    /**
     * 1 means the current user liked the post; any other value is treated as not liked.
     */
    public int isLiked;
    public int likeCount;
    public String circleId;//传的圈子详情帖子
    public String productId;//传的商品ID

    public CommentListAdapter3 commentAdapter;
    /**
     * The bean from the first non-empty page is kept; later pages are copied into its list, so the
     * adapter always sees the same list object.
     */
    public CommentListBean.DataBean commentData;

    /**
     * Holds exactly one group for the popup: the opened comment with its replies as children.
     */
    public CommentListBean.DataBean childCommentData;

    /**
     * Copied from the type of a delete event (id 26). After the delete succeeds, 123 closes the
     * popup and any other value reloads its replies.
     */
    public int popupState;//弹框状态  123时删除评论后关闭弹框
    public String popupCommentId;//弹框时候的类别ID  在回复的时候弹框需要重新获取他也数据


    @OnClick(R.id.goback_iv)
    public void gobakc() {
        // Closes the screen with a slide animation; event 44 closes it the same way.
        ActivityUtils.finishWithSlideOut(CircleDeatilsActivity.this);

    }

    /**
     * 弹出评论输入框
     */
    @OnClick(R.id.comment_ll)
    public void comment_ll() {
        // Needs both the login check and a non-empty stored token. It only hides the bar and
        // focuses the input; the keyboard listener then shows edit_rl.
        if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
            if (SpUtils.getString("token").length() > 0) {
                show_rl.setVisibility(View.GONE);
                showSoftInput2(comment_edit);
            }
        }
    }


    /**
     * 弹出评论输入框
     */
    @OnClick(R.id.comment_cardview)
    public void comment_cardview() {
        // Same gate and steps as comment_ll, so tapping the card opens the same bottom input.
        if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
            if (SpUtils.getString("token").length() > 0) {
                show_rl.setVisibility(View.GONE);
                showSoftInput2(comment_edit);
            }
        }
    }

    /**
     * 点赞
     */
    @OnClick(R.id.zan_ll)
    public void zan_ll() {


        // Like toggle updates the view before the request is sent. For example, isLiked 1 with
        // likeCount 5 becomes 0 and 4, and the request then goes out with the post id and type
        // "1".
        if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
            if (SpUtils.getString("token").length() > 0) {
                if (isLiked == 1) {
                    zan_iv_tv.setImageResource(R.drawable.commentnozan_icon);
                    isLiked = 0;
                    likeCount = likeCount - 1;
                } else {
                    zan_iv_tv.setImageResource(R.drawable.commentzan_icon);
                    isLiked = 1;
                    likeCount = likeCount + 1;
                }

                like_num_tv.setText(likeCount + "");
                presenter.likeNineCircles(circleId, "1");

            }
        }
    }


    /**
     * 跳转到详情界面
     */
    @OnClick(R.id.pro_rl)
    public void pro_rl() {
        // Opens the product page with productId, which is set only when the details have loaded.
        Intent intent = new Intent(CircleDeatilsActivity.this, ProductDetailsActivity.class);
        intent.putExtra("id", productId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    @OnClick(R.id.send_tv)
    public void send_tv() {
        // Sends the text in comment_edit. A local placeholder is added first so the list updates
        // at once, then the request is made; the input is cleared only in the success callback.
        if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
            if (comment_edit.getText().toString() != null && comment_edit.getText().toString().length() > 0) {

                // Commenting on the post: both ids become "0" and the placeholder goes at the end
                // of the list. This happens only when the list already holds a comment; otherwise
                // the reload after success shows the new one.
                if ("1".equals(replyMode)) {
                    replyToId = "0";
                    replyToUserId = "0";
                    if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
                        CommentListBean.DataBean.ListBean data = new CommentListBean.DataBean.ListBean();
                        data.setContent(comment_edit.getText().toString());
                        data.setLikeCount(0);
                        data.setIsLike(0);
                        data.setCommentBy(1);
                        data.setNickName(SpUtils.getString("nickName") + "");
                        data.setHeadImgUrl(SpUtils.getString("headImgUrl") + "");
                        data.setStatus("刚刚评论");
                        commentData.getList().add(data);
                    }

                } else {//回复某个人
                    // Reply mode: the placeholder is appended as a child of the group at
                    // selectedCommentIndex, again only when the list is non-empty.
                    if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {

                        CommentListBean.DataBean.ListBean.ListCommentChildrenBean childdata = new CommentListBean.DataBean.ListBean.ListCommentChildrenBean();
                        childdata.setContent(comment_edit.getText().toString());
                        childdata.setLikeCount(0);
                        childdata.setIsLike(0);
                        childdata.setCommentBy(1);
                        childdata.setNickName(SpUtils.getString("nickName") + "");
                        childdata.setHeadImgUrl(SpUtils.getString("headImgUrl") + "");
                        childdata.setStatus("刚刚评论");
                        // Equal ids leave the prefix empty; otherwise the reply reads as
                        // addressed, for example replyToName "x" gives "@x:".
                        if (replyToId.equals(replyToUserId)) {
                            childdata.setResObjName("");

                        } else {
                            childdata.setResObjName("@" + replyToName + ":");
                        }


                        // A missing or empty children list is replaced by a new list before the
                        // reply is added.
                        if (commentData.getList().get(selectedCommentIndex).getListCommentChildren() != null && commentData.getList().get(selectedCommentIndex).getListCommentChildren().size() > 0) {
                            commentData.getList().get(selectedCommentIndex).getListCommentChildren().add(childdata);
                        } else {
                            ArrayList<CommentListBean.DataBean.ListBean.ListCommentChildrenBean> listCommentChildrenBeans = new ArrayList<>();
                            commentData.getList().get(selectedCommentIndex).setListCommentChildren(listCommentChildrenBeans);
                            commentData.getList().get(selectedCommentIndex).getListCommentChildren().add(childdata);
                        }
                    }

                }
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                }
                // Uses whatever reply ids are current; for mode "1" they were just set to "0".
                presenter.commentNineCircles(circleId, replyToId, replyToUserId, comment_edit.getText().toString());

            } else {
                AppUtils.showToast("评论内容不能为空");
            }

        }
    }


    @Override
    public CircleDetailsPresenter createPresenter() {
        return new CircleDetailsPresenter();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_circledeatils;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Treats the keyboard as open when the visible frame is more than 200 px shorter than the
        // root view. For example, a root height of 2000 and a frame from 0 to 1100 give 900, so
        // edit_rl is shown.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);

                        int screenHeight = rootView.getRootView().getHeight();
                        int heightDifference = screenHeight - (rect.bottom - rect.top);


                        //键盘弹出时显示输入框，收起时恢复
                        if (heightDifference > 200) {
                            // Scrolls by the measured keyboard height so the input row stays
                            // visible above the keyboard.
                            rl.scrollTo(0, getKeyboardHeight(rootView));
                            edit_rl.setVisibility(View.VISIBLE);
                            show_rl.setVisibility(View.GONE);
                        } else {
                            rl.scrollTo(0, 0);
                            edit_rl.setVisibility(View.GONE);
                            show_rl.setVisibility(View.VISIBLE);


                        }
                    }
                });


        // The post id from the intent extra "id" is used in every details, list and comment
        // request.
        circleId = getIntent().getStringExtra("id");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the header and the first comment page.
                pageNo = 1;

                presenter.loadCircleDetails(1, circleId);
                presenter.loadCircleDetailsList(pageNo, circleId);
                // Ends the refresh animation after 400 ms without waiting for the responses.
                refreshLayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it; getCirclesDetailsListFail steps back so
                // the next load-more asks for the same page again.
                pageNo = pageNo + 1;
                presenter.loadCircleDetailsList(pageNo, circleId);
                refreshLayout.finishLoadMore(100);
            }
        });

        presenter.loadCircleDetails(1, circleId);
        presenter.loadCircleDetailsList(pageNo, circleId);

        // Consuming group clicks stops groups from collapsing, so the expandGroup calls keep
        // replies visible.
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //消费点击，分组保持展开
                return true;
            }
        });
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
    }


    /**
     * 获取键盘的高度
     */

    public final int getKeyboardHeight(View v) {
        Rect r = new Rect();
        v.getWindowVisibleDisplayFrame(r);
        v.getResources().getDisplayMetrics();

        // Distance from the view's bottom to the bottom of the visible frame. For example, a
        // bottom of 1900 and a frame bottom of 1100 give a height of 800.
        int h = v.getBottom() - r.bottom;
        return h;
    }


    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
    }


    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists.
     */
    public final void hideKeyboard() {


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = getCurrentFocus();
            if (view != null) {
                IBinder binder = getCurrentFocus().getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder
                            , InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


    @Override
    public void getCirclesDetailsSuccess(CircleDeatilsBean.DataBean data) {
        // Fills the header, counts, like state, images and banner; a null result leaves the screen
        // unchanged.
        if (data != null) {
            data.getIsEffect();

            productId = data.getItemCommmonId() + "";

            nickName_tv.setText(data.getNineCirclesEditorVO().getNickName() + "");
            title_tv.setText(data.getTitle() + "");
            content_tv.setText(data.getContent() + "");
            pro_title.setText(data.getItemName() + "");
            prive_tv.setText(AppUtils.formatDecimal(data.getMinRetailPrice() + "", "###0.00") + "");
            zuigao_jiangli_tv.setText("最高省" + AppUtils.formatDecimal(data.getMaxEarnMission() + "", "###0.00") + "");

            comment_count_tv.setText(data.getCommmonCount() + "");
            like_num_tv.setText(data.getLikeCount() + "");
            // Seeds the local like state from the server so that zan_ll toggles from the real
            // value.
            isLiked = data.getIsLike();
            likeCount = data.getLikeCount();
            if (data.getIsLike() == 1) {
                zan_iv_tv.setImageResource(R.drawable.commentzan_icon);
            } else {
                zan_iv_tv.setImageResource(R.drawable.commentnozan_icon);
            }
            comment_num_tv.setText("共" + data.getCommmonCount() + "条评论");
            ImageLoader.loadImage(CircleDeatilsActivity.this, data.getCoverImage() + "", 0, 0, iv_img);
            ImageLoader.loadImage(CircleDeatilsActivity.this, data.getNineCirclesEditorVO().getHeadImgUrl() + "", R.drawable.touxiang, R.drawable.touxiang, touxiang_iv);


            // A new indicator and holder are set on each details load, and every material becomes
            // one banner page drawn by BannerImageHolder.
            IndicatorView indicatorView = new IndicatorView(CircleDeatilsActivity.this);
            indicatorView.setIndicatorColor(Color.parseColor("#FFCCCCCC"));
            indicatorView.setIndicatorSelectorColor(Color.parseColor("#ffb7781b"));
            banner.setIndicator(indicatorView);
            banner.setHolderCreator(new BannerImageHolder());
            banner.setPages(data.getListMaterial());


        }

    }



    @Override
    public void getCirclesDetailsFail() {

    }

    @Override
    public void getCirclesDetailsListSuccess(CommentListBean.DataBean data) {

        // Load-more turns off when the result is null or the current page equals the page total.
        // For example, with 3 pages it stays on at page 2 and turns off at page 3.
        if (data == null || pageNo == data.getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            noMessage_ll.setVisibility(View.GONE);

            // Page 1 replaces the contents in place so the adapter keeps its list; only the first
            // load adopts the bean itself.
            if (pageNo == 1) {
                if (commentData != null && commentData.getList() != null) {
                    commentData.getList().clear();
                    commentData.getList().addAll(data.getList());

                } else {
                    commentData = data;
                }
            } else {
                // Later pages are appended only when a non-empty list already exists.
                if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
                    commentData.getList().addAll(data.getList());
                }
            }

            // The adapter is created once, bound to commentData; later loads only notify it.
            if (commentAdapter == null) {
                commentAdapter = new CommentListAdapter3(1, CircleDeatilsActivity.this, commentData);
                expandablelistview.setAdapter(commentAdapter);
            } else {
                commentAdapter.notifyDataSetChanged();
            }
            // Every group is expanded after each load so all replies stay visible.
            if (commentData != null && commentData.getList() != null) {
                for (int i = 0; i < commentData.getList().size(); i++) {
                    expandablelistview.expandGroup(i);
                }
            }
        } else {
            // An empty first page clears the list and shows the empty state; an empty later page
            // changes nothing but the load-more switch.
            if (pageNo == 1) {
                if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
                    commentData.getList().clear();
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                }
                smartRefreshLayout.setEnableLoadMore(false);
                noMessage_ll.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public void getCirclesDetailsListFail() {
        // Undoes the increment made by load-more; page 1 is kept as it is.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void daleteCommentSuccess() {
        AppUtils.showToast("删除成功");
        // The main list is reloaded from page 1 so the deleted comment disappears.
        pageNo = 1;
        presenter.loadCircleDetailsList(pageNo, circleId);
        // With the popup open, popupState 123 closes it; any other value reloads the popup's
        // replies from page 1.
        if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
            if (popupState == 123) {
                commentPopupWindow.dismiss();
            } else {
                childPageNo = 1;
                presenter.loadCommentChildList(childPageNo, popupCommentId);
            }
        }
    }

    @Override
    public void daleteCommentFail() {

    }

    @Override
    public void nineCirclesLikeSuccess() {

    }

    @Override
    public void nineCirclesLikeFail() {

    }


    @Override
    public void nineCirclesCommentSuccess(String data) {
        // Reloads the header so the comment count includes the new comment, then restores the bar
        // and clears both inputs.
        presenter.loadCircleDetails(1, circleId);
        show_rl.setVisibility(View.VISIBLE);
        AppUtils.showToast("评论成功");
        comment_edit.setText(""); //清空数据

        if (popupEditText != null) {
            popupEditText.setText(""); //清除评论输入框
        }

        // A comment on the post reloads the first page, which replaces the local placeholder with
        // server data.
        if (replyMode.equals("1")) {
            pageNo = 1;
            presenter.loadCircleDetailsList(pageNo, circleId);

        } else {    //回复放着也更新下数据
            // For a reply sent from the bottom input, data holds the new id and is written to the
            // last reply of the selected group, the placeholder send_tv added. Integer.valueOf
            // throws on text that is not a decimal integer.
            if (data != null && data.length() > 0 && (commentPopupWindow == null || !commentPopupWindow.isShowing())
                    && commentData != null && commentData.getList() != null && commentData.getList().size() > selectedCommentIndex) {
                List<CommentListBean.DataBean.ListBean.ListCommentChildrenBean> replies = commentData.getList().get(selectedCommentIndex).getListCommentChildren();
                if (replies != null && replies.size() > 0) {
                    replies.get(replies.size() - 1).setId(Integer.valueOf(data));
                }
            }
        }
        // After any successful send, the mode returns to commenting on the post.
        replyMode = "1";    //更改为评论帖子
        // A reply sent from the popup refreshes the popup's list from page 1.
        if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
            childPageNo = 1;
            presenter.loadCommentChildList(childPageNo, popupCommentId);
        }

        // Closing the keyboard lets the layout listener hide edit_rl and scroll rl back.
        hideKeyboard();
    }

    @Override
    public void nineCirclesCommentLikeFail() {

    }


    @Override
    public void getCommentChildListSuccess(CommentChildListBean.DataBean data) {

        // Same paging rule as the main list, using the page total inside pageInfo; the popup's
        // layout may still be null if the popup was never built.
        if (data == null || data.getPageInfo() == null || childPageNo == data.getPageInfo().getPages()) {
            if (popupRefreshLayout != null) {
                popupRefreshLayout.setEnableLoadMore(false);
            }

        } else {
            if (popupRefreshLayout != null) {
                popupRefreshLayout.setEnableLoadMore(true);
            }

        }


        if (data != null && data.getPageInfo() != null && data.getPageInfo().getList() != null && data.getPageInfo().getList().size() > 0) {

            // Page 1 rebuilds childCommentData as a single group whose header is the opened
            // comment, taken from NineCirclesCommentVO, with this page's replies as its children.
            if (childPageNo == 1) {
                if (childCommentData == null) {
                    childCommentData = new CommentListBean.DataBean();
                }
                CommentListBean.DataBean.ListBean dataBean = new CommentListBean.DataBean.ListBean();
                dataBean.setContent(data.getNineCirclesCommentVO().getContent() + "");
                dataBean.setLikeCount(data.getNineCirclesCommentVO().getLikeCount());
                dataBean.setIsLike(data.getNineCirclesCommentVO().getIsLike());
                dataBean.setCommentBy(data.getNineCirclesCommentVO().getCommentBy());
                dataBean.setId(data.getNineCirclesCommentVO().getId());
                dataBean.setNickName(data.getNineCirclesCommentVO().getNickName() + "");
                dataBean.setHeadImgUrl(data.getNineCirclesCommentVO().getHeadImgUrl() + "");
                dataBean.setStatus(data.getNineCirclesCommentVO().getStatus() + "");

                ArrayList<CommentListBean.DataBean.ListBean> ListBeans = new ArrayList<>();
                childCommentData.setList(ListBeans);
                childCommentData.getList().add(dataBean);

                ArrayList<CommentListBean.DataBean.ListBean.ListCommentChildrenBean> listCommentChildrenBeans = new ArrayList<>();
                childCommentData.getList().get(0).setListCommentChildren(listCommentChildrenBeans);
                childCommentData.getList().get(0).getListCommentChildren().addAll(data.getPageInfo().getList());
            } else if (childCommentData != null && childCommentData.getList() != null && childCommentData.getList().size() > 0) {
                childCommentData.getList().get(0).getListCommentChildren().addAll(data.getPageInfo().getList());
            }

            if (childCommentAdapter == null) {
                childCommentAdapter = new CommentListAdapter2(2, CircleDeatilsActivity.this, childCommentData);
                childExpandableList.setAdapter(childCommentAdapter);
            } else {
                childCommentAdapter.notifyDataSetChanged();
            }
            // Only group 0 exists, so expanding it shows all the replies.
            if (childExpandableList != null) {
                childExpandableList.expandGroup(0);
            }
        }


    }

    @Override
    public void getCommentChildListFail() {
        // Undoes the popup's load-more increment so the same page is asked for next time.
        if (childPageNo > 1) {
            childPageNo = childPageNo - 1;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // Id 24 is a like on a comment. It needs both the login check and a stored token.
        if (event != null && event.getId() == 24) {
            if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
                if (SpUtils.getString("token").length() > 0) {
                    LogUtils.log("getId===" + event.getTitle());

                    // Token "child" means the liked comment is in this list. Each top-level
                    // comment id is compared as a string with the event title, then the replies
                    // under that comment are checked.
                    if ("child".equals(event.getToken())) {
                        //点赞操作  更新数据信息并刷新页面
                        if (commentData != null && commentData.getList() != null) {
                            for (int i = 0; i < commentData.getList().size(); i++) {
                                LogUtils.log("getId===" + commentData.getList().get(i).getId());

                                if (event.getTitle().equals(commentData.getList().get(i).getId() + "")) {
                                    if (commentData.getList().get(i).getIsLike() == 1) {  //已点赞状态，点击后是取消点赞操作
                                        // Unliking clamps at zero: a count of 0 would give -1, so
                                        // 0 is stored.
                                        int likenum = commentData.getList().get(i).getLikeCount() - 1;
                                        if (likenum >= 0) {
                                            commentData.getList().get(i).setLikeCount(likenum);
                                        } else {
                                            commentData.getList().get(i).setLikeCount(0);
                                        }
                                        commentData.getList().get(i).setIsLike(0);
                                    } else {    //点赞操作
                                        int likenum = commentData.getList().get(i).getLikeCount() + 1;
                                        commentData.getList().get(i).setLikeCount(likenum);
                                        commentData.getList().get(i).setIsLike(1);
                                    }

                                    if (commentAdapter != null) {
                                        commentAdapter.notifyDataSetChanged();
                                    }
                                    // Stops scanning at the first top-level match.
                                    break;
                                } else {
                                    if (commentData.getList().get(i).getListCommentChildren() != null) {
                                        for (int k = 0; k < commentData.getList().get(i).getListCommentChildren().size(); k++) {
                                            LogUtils.log("childgetId===" + commentData.getList().get(i).getListCommentChildren().get(k).getId());

                                            if (event.getTitle().equals(commentData.getList().get(i).getListCommentChildren().get(k).getId() + "")) {
                                                if (commentData.getList().get(i).getListCommentChildren().get(k).getIsLike() == 1) {  //已点赞状态，点击后是取消点赞操作
                                                    commentData.getList().get(i).getListCommentChildren().get(k).setIsLike(0);

                                                    int likenum = commentData.getList().get(i).getListCommentChildren().get(k).getLikeCount() - 1;
                                                    if (likenum >= 0) {
                                                        commentData.getList().get(i).getListCommentChildren().get(k).setLikeCount(likenum);
                                                    } else {
                                                        commentData.getList().get(i).getListCommentChildren().get(k).setLikeCount(0);
                                                    }
                                                } else {    //点赞操作
                                                    int likenum = commentData.getList().get(i).getListCommentChildren().get(k).getLikeCount() + 1;
                                                    commentData.getList().get(i).getListCommentChildren().get(k).setLikeCount(likenum);
                                                    commentData.getList().get(i).getListCommentChildren().get(k).setIsLike(1);

                                                }
                                                if (commentAdapter != null) {
                                                    commentAdapter.notifyDataSetChanged();
                                                }
                                                // Leaves only the reply loop; the outer loop keeps
                                                // checking later comments.
                                                break;
                                            }
                                        }
                                    }
                                }


                            }
                        }

                    }
                    // The like request is sent whether or not a local match was found, using the
                    // title as the id and the event type.
                    presenter.likeNineCircles(event.getTitle(), event.getType() + "");



                }
            }


        } else if (event != null && event.getId() == 25) {

            if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
                if (SpUtils.getString("token").length() > 0) {
                    // Id 25 starts a reply. The level is the group index, author and summary are
                    // the target comment and user ids, and avatar is the nickname shown in the
                    // hints.
                    show_rl.setVisibility(View.GONE);

                    //弹出键盘
                    selectedCommentIndex = event.getLevel();
                    event.getCount();
                    replyToId = event.getAuthor();
                    replyToUserId = event.getSummary();
                    replyMode = "2";    //回复某个人
                    replyToName = event.getAvatar();
                    comment_edit.setHint("回复" + event.getAvatar() + ":");
                    showSoftInput2(comment_edit);

                    if (popupEditText != null) {
                        popupEditText.setHint("回复" + event.getAvatar() + ":");
                        showSoftInput2(popupEditText);
                    }


                }
            }


        } else if (event != null && event.getId() == 26) {
            // Id 26 deletes the comment whose id is in the title; the type decides what
            // daleteCommentSuccess does with the popup.
            popupState = event.getType();
            presenter.deleteComment(event.getTitle());
        } else if (event != null && event.getId() == 27) {
            // Id 27 opens the reply popup, with the title as the nickname for the hint and the
            // type as the comment id.
            showCommentPopup(event.getTitle(), event.getType() + "");

        } else if (event != null && event.getId() == 44) {
            ActivityUtils.finishWithSlideOut(CircleDeatilsActivity.this);
        }
    }


    /**
     * 显示键盘
     */

    public void showSoftInput2(EditText mEtReplyContent) {
        mEtReplyContent.requestFocus();
        InputMethodManager showsoft = (InputMethodManager) getSystemService(CircleDeatilsActivity.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT; focus is requested first so the keyboard
        // attaches to this field.
        showsoft.showSoftInput(mEtReplyContent, 1);
    }

    /**
     * 隐藏键盘
     */
    public final void hideSoftInput(View popupRootView) {
        // Hides the keyboard using the given view's window token; a null view does nothing.
        if (popupRootView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(CircleDeatilsActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(popupRootView.getWindowToken(), 0);
        }
    }

    /**
     * 弹出评论详情弹框
     *
     * @param nickName
     */
    public final void showCommentPopup(String nickName, String commentId) {
        // Records the comment id and requests reply page 1 before the window is shown; the
        // response fills childCommentData.
        popupCommentId = commentId;
        childPageNo = 1;
        presenter.loadCommentChildList(childPageNo, popupCommentId);

        View popupView = LayoutInflater.from(this).inflate(R.layout.commentlist_popview, null);
        // First call only: finds the popup views, wires their listeners and creates the window;
        // later calls reuse them.
        if (commentPopupWindow == null) {
            popupRootView = popupView.findViewById(R.id.root_View);
            TextView send_tv = popupView.findViewById(R.id.send_tv);
            View top_bg = popupView.findViewById(R.id.top_bg);
            popupRefreshLayout = popupView.findViewById(R.id.smartRefreshLayout);
            popupEditText = popupView.findViewById(R.id.comment_edit);
            childExpandableList = (CustomExpandableListView) popupView.findViewById(R.id.childexpandablelistview);

            // The popup supports load-more only; pull-to-refresh is disabled.
            popupRefreshLayout.setEnableRefresh(false);
            popupRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    childPageNo = childPageNo + 1;
                    presenter.loadCommentChildList(childPageNo, popupCommentId + "");
                    refreshLayout.finishLoadMore(100);
                }
            });

            childExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    //消费点击，分组保持展开
                    return true;
                }
            });
            childExpandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    return true;
                }
            });

            commentPopupWindow = AppUtils.createPopupWindow(popupView);
            // ADJUST_RESIZE lets the popup resize when the keyboard opens so its input stays
            // visible.
            commentPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            send_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.checkLogin(CircleDeatilsActivity.this)) {
                        if (popupEditText.getText().toString() != null && popupEditText.getText().toString().length() > 0) {
                            // In mode "1" the reply targets the opened comment, with its id passed
                            // in both id positions; otherwise the ids from event 25 are used.
                            if ("1".equals(replyMode)) {

                                presenter.commentNineCircles(circleId, popupCommentId, popupCommentId, popupEditText.getText().toString());
                            } else {  //回复人
                                presenter.commentNineCircles(circleId, replyToId, replyToUserId, popupEditText.getText().toString());
                            }
                            // Resets the hint and hides the keyboard; the text itself is cleared
                            // in nineCirclesCommentSuccess.
                            if (popupEditText != null) {
                                popupEditText.setHint("来说点什么吧，万一火了呢！");
                            }
                            hideSoftInput(popupRootView);
                        } else {
                            AppUtils.showToast("评论内容不能为空");
                        }

                    }

                }
            });

            // Tapping the area above the list closes the popup.
            top_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentPopupWindow != null) {
                        commentPopupWindow.dismiss();
                    }
                }
            });

        }
        if (popupEditText != null) {
            popupEditText.setHint("回复" + nickName + ":");
        }

        // Reset on every call. On dismiss the reply data is cleared so the next popup starts
        // empty, and the dim layer is removed.
        commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popwindow消失时回调

                if (childCommentData != null && childCommentData.getList() != null && childCommentData.getList().size() > 0) {
                    childCommentData.getList().clear();
                    if (childCommentAdapter != null) {
                        childCommentAdapter.notifyDataSetChanged();
                    }
                }

                back_bg.setVisibility(View.GONE);//背景透明度恢复
            }
        });

        if (commentPopupWindow != null) {
            // Dims the screen and shows the popup centered over the activity root.
            back_bg.setVisibility(View.VISIBLE);//背景半透明度显示
            commentPopupWindow.showAtLocation((View) findViewById(R.id.root_View), Gravity.CENTER, 0, 0);
        }

    }


    /**
     * Each banner page object is cast to ListMaterialBean and drawn stretched (FIT_XY) at a fixed
     * 0.75 aspect ratio; the click listener does nothing.
     */
    public class BannerImageHolder implements HolderCreator {

        @Override
        public View createView(Context context, int position, Object object) {

            CircleDeatilsBean.DataBean.ListMaterialBean listMaterialBean = (CircleDeatilsBean.DataBean.ListMaterialBean) object;
            AspectRatioImageView imageView = new AspectRatioImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            float ratio = (float) 0.75;
            imageView.setAspectRatio(ratio);//设置图片的宽高比
            ImageLoader.loadImage(context, listMaterialBean.getMaterialUrl() + "", 0, 0, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return imageView;
        }
    }


}
