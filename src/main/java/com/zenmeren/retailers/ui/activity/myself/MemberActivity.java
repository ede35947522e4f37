/*
 * Shows the member-benefits screen. On start and on each pull-to-refresh it asks the presenter for
 * the user's own level data and for the full list of levels, and the presenter reports back
 * through the IMemberView callbacks. customerPermissionsConfigSuccess fills the header (nickname,
 * VIP number, experience bar), styles it through applyLevelStyle, and rebuilds two icon grids from
 * the returned lists. allcustomerPermissionsConfigSuccess only stores the level list. That list is
 * drawn later, when the next-level row is tapped, as banner pages built by LevelBannerCreator and
 * opened at currentLevel. The rule link and the jump icons open other screens through intents.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IMemberView;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.CircleImageView;
import com.zenmeren.retailers.widget.DashPointView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;

import app.image.ImageLoader;
import app.presenter.MemberPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;

import java.io.Serializable;
import java.util.List;

public class MemberActivity extends BaseMvpActivity<IMemberView, MemberPresenter> implements IMemberView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;

    @BindView(R.id.nickName_tv)
    public TextView nickName_tv;
    @BindView(R.id.level_name)
    public TextView level_name;
    @BindView(R.id.nextlevel_tv)
    public TextView nextlevel_tv;
    @BindView(R.id.vip_num)
    public TextView vip_num;
    @BindView(R.id.Experience_tv)
    public TextView Experience_tv;
    @BindView(R.id.touxiang_iv)
    public ImageView touxiang_iv;
    @BindView(R.id.level_bg_iv)
    public AspectRatioImageView level_bg_iv;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.close_iv)
    public ImageView close_iv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nextleve_ll)
    public LinearLayout nextleve_ll;
    @BindView(R.id.showlevel_rl)
    public RelativeLayout showlevel_rl;
    @BindView(R.id.bigbanner)
    public Banner bigbanner;
    @BindView(R.id.indicator2)
    public DashPointView dashPointView;
    @BindView(R.id.levellist_ll)
    public LinearLayout levellist_ll;
    @BindView(R.id.level_bg_ll)
    public LinearLayout level_bg_ll;
    @BindView(R.id.prograss_bar)
    public ProgressBar prograss_bar;
    @BindView(R.id.floatLayout)
    public QMUIFloatLayout floatLayout;

    /**
     * Level list from the most recent allcustomerPermissionsConfigSuccess. It is null until that
     * callback runs, and nextleve_ll hands it to the banner as it is.
     */
    public List<AllCustomerPermissionsBean.DataBean> permissionsList;
    /**
     * Zero-based banner page to open on, set by applyLevelStyle. For levels 1 to 5 it equals the
     * level number, so level 2 opens page index 2, the third page. It stays at its previous value,
     * 0 at first, for any level outside 1 to 6.
     */
    public int currentLevel = 0;
    /**
     * Rule page address from the last successful load, sent as the "url" extra by cancleorder_tv.
     * Before the first load it is null, which the + "" there turns into the text "null".
     */
    public String ruleContent;

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void initView() {

    }

    /**
     * Sets up the title bar, the refresh layout and the banner, then issues the same two requests
     * that the refresh listener repeats.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("会员权益");
        cancleorder_tv.setText("等级规则");
        cancleorder_tv.setVisibility(View.VISIBLE);

        // Only pull-down refresh is used, so paging on pull-up is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadCustomerPermissions();

                presenter.loadAllCustomerPermissions();
                // The spinner is closed after a fixed 400 ms delay, not when the requests return.
                // The results update the views on their own through the callbacks.
                refreshLayout.finishRefresh(400);
            }
        });

        // dashPointView becomes the banner's indicator. nextleve_ll also sets its position
        // directly so the dots match the starting page.
        bigbanner.setIndicator(dashPointView,false);
        // Every banner page is built by LevelBannerCreator from one element of permissionsList.
        bigbanner.setHolderCreator(new LevelBannerCreator());
        dashPointView.setPointSpacing(DisplayUtils.toPx(this, 6.0F));

        // Auto-play is off, so the banner stays on the page chosen by currentLevel until the user
        // swipes.
        bigbanner.setAutoPlay(false);
        bigbanner.setPageMargin(DisplayUtils.toPx(this, 20.0F), DisplayUtils.toPx(this, 12.0F));//设置左右页面可见区域



        presenter.loadCustomerPermissions();
        presenter.loadAllCustomerPermissions();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_member;
    }

    /**
     * Builds one banner page per level: a background image, the level name, and a float-layout
     * grid of that level's benefit icons. A null page object yields the inflated layout with
     * nothing filled in.
     */
    public class LevelBannerCreator implements HolderCreator {

        @Override
        public View createView(Context context, int position, Object object) {
            AllCustomerPermissionsBean.DataBean levelBean = (AllCustomerPermissionsBean.DataBean) object;
            View view = LayoutInflater.from(MemberActivity.this).inflate(R.layout.item_level_banner, null);
            QMUIFloatLayout floatLayout = (QMUIFloatLayout) view.findViewById(R.id.floatLayout);
            TextView level_name_tv = (TextView) view.findViewById(R.id.level_name_tv);
            AspectRatioImageView level_bg = (AspectRatioImageView) view.findViewById(R.id.level_bg);
            if (levelBean != null) {
                ImageLoader.loadImage(MemberActivity.this, levelBean.getMainImgUrl(), 0, 0, level_bg);
                level_name_tv.setText(levelBean.getName() + "");

                // The grid is cleared and refilled only when the level has benefits. A null or
                // empty list leaves whatever the item layout inflates.
                if (levelBean.getCustomerPermissionsConfigVOList() != null && levelBean.getCustomerPermissionsConfigVOList().size() > 0) {
                    floatLayout.removeAllViews();
                    for (int i = 0; i < levelBean.getCustomerPermissionsConfigVOList().size(); i++) {
                        AllCustomerPermissionsBean.DataBean.CustomerPermissionsConfigVOListBean interests = levelBean.getCustomerPermissionsConfigVOList().get(i);
                        View view2 = LayoutInflater.from(MemberActivity.this).inflate(R.layout.item_showlevel, null);
                        CircleImageView level_iv = (CircleImageView) view2.findViewById(R.id.level_iv);
                        TextView level_tv = (TextView) view2.findViewById(R.id.level_tv);

                        level_tv.setText(interests.getTitle() + "");

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) level_tv.getLayoutParams();
                        // Each label is a third of the screen width less 64 units converted by
                        // DisplayUtils.toPx, with integer division. For example, a 1080 px screen
                        // with a 192 px margin gives (1080 - 192) / 3 = 296 px.
                        layoutParams.width = (DisplayUtils.getScreenWidth(MemberActivity.this) - DisplayUtils.toPx(MemberActivity.this,64.0F))/3;
                        level_tv.setLayoutParams(layoutParams);

                        ImageLoader.loadImage(MemberActivity.this, interests.getIconUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, level_iv);
                        floatLayout.addView(view2);
                    }
                }
            }


            return view;
        }
    }

    /**
     * Picks the header background and the level-name colour for levels 1 to 6, and records the
     * banner start index in currentLevel. Any other level only sets the text to white, leaving the
     * previous background and currentLevel in place.
     */
    public final void applyLevelStyle(int level) {
        switch (level) {
            case 1:
                level_bg_ll.setBackgroundResource(R.drawable.vleve_bg);
                level_name.setTextColor(Color.parseColor("#FFFFFF"));
                currentLevel = 1;
                break;
            case 2:
                level_bg_ll.setBackgroundResource(R.drawable.vleve2_bg);
                level_name.setTextColor(Color.parseColor("#FFFFFF"));
                currentLevel = 2;
                break;
            case 3:
                level_bg_ll.setBackgroundResource(R.drawable.vleve3_bg);
                level_name.setTextColor(Color.parseColor("#FFFFFF"));
                currentLevel = 3;
                break;
            case 4:
                level_bg_ll.setBackgroundResource(R.drawable.vleve4_bg);
                level_name.setTextColor(Color.parseColor("#FFFFFF"));
                currentLevel = 4;
                break;
            case 5:
                level_bg_ll.setBackgroundResource(R.drawable.vleve5_bg);
                level_name.setTextColor(Color.parseColor("#FFFFFF"));
                currentLevel = 5;
                break;
            case 6:
                level_bg_ll.setBackgroundResource(R.drawable.vleve6_bg);
                level_name.setTextColor(Color.parseColor("#F5D5BC"));
                // The top level has no next page, so the banner opens on its own, the last of the
                // six (index 5).
                currentLevel = 5;
                break;
            default:
                level_name.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void customerPermissionsConfigSuccess(CustomerPermissionsBean.DataBean data) {
        // A null response changes nothing on screen.
        if (data != null) {
            ruleContent = data.getRuleContent();
            vip_num.setText(data.getVip() + "");

            applyLevelStyle(data.getLevel());

            nickName_tv.setText(data.getNickName() + "");
            level_name.setText(data.getName() + "");
            nextlevel_tv.setText(data.getNextNameLogo() + "  >");
            // The top level has no threshold, so the bar is forced full and the label shows only
            // the current experience. Otherwise the threshold is the maximum: 350 of 1000 shows
            // "经验值  350/1000" with the bar at 35%.
            if (data.getLevel() == 6) {
                prograss_bar.setMax(100);
                prograss_bar.setProgress(100);
                Experience_tv.setText("经验值  " + data.getCurrentExperience());
                Experience_tv.setTextColor(Color.parseColor("#F5D5BC"));
            } else {
                prograss_bar.setMax(data.getThreshold());
                prograss_bar.setProgress(data.getCurrentExperience());
                Experience_tv.setText("经验值  " + data.getCurrentExperience() + "/" + data.getThreshold());
            }


            ImageLoader.loadImage(this, data.getHeadImgUrl(), R.drawable.membertouxiang_icon, R.drawable.membertouxiang_icon, touxiang_iv);
            ImageLoader.loadImage(this, data.getMainImgUrl(), 0, 0, level_bg_iv);

            // The old rows are removed first so a refresh does not duplicate them. A null or empty
            // list keeps the rows from the previous load.
            if (data.getCustomerPermissionsConfigVOList() != null && data.getCustomerPermissionsConfigVOList().size() > 0) {
                levellist_ll.removeAllViews();
                for (int i = 0; i < data.getCustomerPermissionsConfigVOList().size(); i++) {
                    CustomerPermissionsBean.DataBean.CustomerPermissionsConfigVOListBean interests = data.getCustomerPermissionsConfigVOList().get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.item_levellist, null);
                    CircleImageView level_iv = (CircleImageView) view.findViewById(R.id.level_iv);
                    TextView level_tv = (TextView) view.findViewById(R.id.level_tv);
                    ImageLoader.loadImage(this, interests.getIconUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, level_iv);

                    level_tv.setText(interests.getTitle() + "");
                    // The tag holds the row's position. The click reads it back so
                    // MoreInterestsActivity opens on the tapped item.
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.getCustomerPermissionsConfigVOList() != null && data.getCustomerPermissionsConfigVOList().size() > 0) {
                                Intent intent = new Intent(MemberActivity.this, MoreInterestsActivity.class);
                                // The listener captures data, so it sends the list from the
                                // response that built this row. The cast throws ClassCastException
                                // at runtime if that list is not Serializable.
                                intent.putExtra("customerPermissionsConfigVOList", (Serializable) data.getCustomerPermissionsConfigVOList());
                                intent.putExtra("CurrentItem", (int) view.getTag());
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            }
                        }
                    });
                    levellist_ll.addView(view);
                }
            }

            // Jump icons follow the same clear-then-fill pattern into floatLayout. Each click
            // routes through jumpByType.
            if (data.getCustomerPermissionsConfigJumpVOList() != null && data.getCustomerPermissionsConfigJumpVOList().size() > 0) {
                floatLayout.removeAllViews();
                for (int i = 0; i < data.getCustomerPermissionsConfigJumpVOList().size(); i++) {
                    CustomerPermissionsBean.DataBean.CustomerPermissionsConfigJumpVOListBean interests = data.getCustomerPermissionsConfigJumpVOList().get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.item_jumplevellist, null);
                    CircleImageView level_iv = (CircleImageView) view.findViewById(R.id.level_iv);
                    TextView level_tv = (TextView) view.findViewById(R.id.level_tv);

                    level_tv.setText(interests.getTitle() + "");

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) level_tv.getLayoutParams();
                    // Unlike the banner grid, no margin is subtracted here: a 1080 px screen gives
                    // 360 px per label.
                    layoutParams.width = DisplayUtils.getScreenWidth(MemberActivity.this)/3;
                    level_tv.setLayoutParams(layoutParams);

                    ImageLoader.loadImage(this, interests.getIconUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, level_iv);


                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The numeric jump type is turned into a string with "" + so that
                            // jumpByType can switch on string cases.
                            jumpByType("" + interests.getJumpType(), interests.getJumpUrl());
                        }
                    });
                    floatLayout.addView(view);
                }
            }
        }
    }

    @Override
    public void customerPermissionsConfigFail() {

    }

    /**
     * Only stores the list; nothing is redrawn. The banner picks it up the next time nextleve_ll
     * runs.
     */
    @Override
    public void allcustomerPermissionsConfigSuccess(List<AllCustomerPermissionsBean.DataBean> data) {
        permissionsList = data;
    }

    @Override
    public void allcustomerPermissionsConfigFail() {

    }

    /**
     * "1" opens WebViewActivity at url, "3" shows a toast, and "4" opens PrizepoolActivity without
     * using url. Any other type, "2" included, does nothing.
     */
    public final void jumpByType(String type, String url) {
        switch (type) {
            case "1":
                Intent intent = new Intent(MemberActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case "3":
                AppUtils.showToast("功能未开发");
                break;
            case "4":
                Intent intent2 = new Intent(this, PrizepoolActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }
    }


    /**
     * Opens the level-rule page in WebViewActivity, passing ruleContent as the url together with
     * fixed type and title extras.
     */
    @OnClick(R.id.cancleorder_tv)
    public void cancleorder_tv() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", ruleContent + "");
        intent.putExtra("type", "1");
        intent.putExtra("title", "等级规则");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * The back arrow finishes the screen through ActivityUtils.finishWithSlideOut.
     */
    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.close_iv)
    public void close_iv() {
        // The close icon and a tap on the overlay itself (showlevel_rl below) both hide the level
        // overlay.
        showlevel_rl.setVisibility(View.GONE);
    }

    @OnClick(R.id.nextleve_ll)
    public void nextleve_ll() {
        // Loads the stored level list into the banner at currentLevel and moves the dots to the
        // same index before the overlay is shown. A list that has not arrived yet is passed on as
        // null.
        bigbanner.setPages(permissionsList, currentLevel);
        dashPointView.setCurrentPosition(currentLevel);
        showlevel_rl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.showlevel_rl)
    public void showlevel_rl() {
        showlevel_rl.setVisibility(View.GONE);
    }
}
