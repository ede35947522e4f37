/*
 * A full-screen pager that browses the list of image URLs stored in SpUtils under "imgUrllist". It
 * opens at the position given in the intent and shows an "n/total" counter. When the "video" extra
 * is "1", page 0 is a video player for the first URL with the second URL as its cover, and the
 * later pages are images; otherwise every page is a zoomable photo. Tapping a photo, pressing
 * close or pressing back finishes the activity with a scale-out animation, and onDestroy releases
 * all GSY video playback. ButterKnife must bind the views in onCreate before initViews reads them.
 */
package com.zenmeren.retailers.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.BrowsePhotoView;
import com.zenmeren.retailers.widget.HackyViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.gyf.immersionbar.ImmersionBar;
import app.image.ImageLoader;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description: 列表图片浏览
 */
public class BrowseImageActivity extends AppCompatActivity {
    // startPosition点击列表那张图片的位置索引

    @BindView(R.id.viewpager)
    public HackyViewPager  vp;

    /**
     * Shows the 1-based position over the total, for example "3/5".
     */
    @BindView(R.id.pic_position)
    public TextView picPosition;

    @BindView(R.id.close_iv)
    public ImageView close_iv;
    /**
     * Starts empty and is replaced in initViews by the SpUtils lookup, which receives this list as
     * its second argument.
     */
    public List<String> imageUrls = new ArrayList();
    public int            startPosition = 0;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Set from the "video" extra. "1" turns page 0 into a video player; a missing extra gives
     * null, which means image mode.
     */
    public String         videoFlag = "0";

    @OnClick(R.id.close_iv)
    public void close_iv(){
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every exit path (close, photo tap, back) uses the scale-out
        // exit animation.
        overridePendingTransition(0, R.anim.animation_scale_out);
    }

    public void initViews() {
        // The list is read only here; refreshPages only notifies the adapter and does not reload
        // it.
        imageUrls = SpUtils.getList("imgUrllist", imageUrls);
        videoFlag = getIntent().getStringExtra("video");
        startPosition = getIntent().getIntExtra("position", 0);
        vp.setBackgroundColor(Color.parseColor("#ffffff"));
        pagerAdapter = new ImagePagerAdapter();
        vp.setAdapter(pagerAdapter);
        // The page listener is not attached yet, so the next line sets the counter for the
        // starting page by hand.
        vp.setCurrentItem(startPosition);
        picPosition.setText((startPosition + 1) + "/" + imageUrls.size());
        // Keeps every page alive off-screen, so swiping back does not rebuild pages or reload
        // images.
        vp.setOffscreenPageLimit(imageUrls.size());
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so page 0 shows "1/N".
                picPosition.setText((position + 1) + "/" + imageUrls.size());
            }
        });
    }
    /**
     * Does nothing for a null or empty list; otherwise tells the pager to re-query its pages.
     */
    public void refreshPages() {
        if (imageUrls != null && imageUrls.size() > 0) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {

        public ImagePagerAdapter() {

        }

        @Override
        public int getCount() {

            // A null list produces no pages.
            if (imageUrls == null) {
                return 0;
            }
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void notifyDataSetChanged() {

            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = null;
            //如果设置为1，说明是浏览视频模式
            String urlName = null;
            // Putting the literal first avoids a NullPointerException when the extra is missing.
            if ("1".equals(videoFlag)) {
                //如果是第一张图，则浏览视频
                if (position == 0) {
                    //inflate view
                    v = LayoutInflater.from(BrowseImageActivity.this)
                            .inflate(R.layout.item_video, null);
                    // In video mode, the URL at index 0 is the video source.
                    urlName = imageUrls.get(position);

                    StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) v.findViewById(R.id.player);
                    // This is a static call, so the display type applies beyond this one player.
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.setDismissControlTime(1500);
                    videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    videoPlayer.setShowPauseCover(false);
                    videoPlayer.setIfCurrentIsFullscreen(false);
                    // With one URL there is no cover. With two or more, URL 1 becomes the cover
                    // and also appears as page 1's image.
                    if (imageUrls.size() >= 2) {
                        ImageView imageView = new ImageView(BrowseImageActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.loadImage(BrowseImageActivity.this, imageUrls.get(1), 0, 0, imageView);
                        //把该封面图放置在视频上
                        videoPlayer.setThumbImageView(imageView);
                    }
                    //放入值
                    videoPlayer.setUp(urlName, true, null);
                    ((ViewPager) container).addView(v, 0);
                } else {
                    //说明已经不是播放视频了，变为播放图片模式
                    //inflate view
                    v = LayoutInflater.from(BrowseImageActivity.this)
                            .inflate(R.layout.browse_image_view, null);
                    urlName = imageUrls.get(position);
                    BrowsePhotoView imageView = (BrowsePhotoView) v.findViewById(R.id.photo_view);
                    // Tapping on or outside the photo closes the browser.
                    imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                            finish();
                        }
                        public void onOutsidePhotoTap() {
                            finish();
                        }
                    });
                    ImageLoader.loadImage(BrowseImageActivity.this, urlName, 0, 0, imageView);
                    ((ViewPager) container).addView(v, 0);
                }
            } else {
                //如果videoFlag不等于1，说明是浏览图片模式
                //inflate view
                v = LayoutInflater.from(BrowseImageActivity.this)
                        .inflate(R.layout.browse_image_view, null);
                // Every page in image mode loads the URL at its own index.
                urlName = imageUrls.get(position);
                BrowsePhotoView imageView = (BrowsePhotoView) v.findViewById(R.id.photo_view);
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                    }
                    public void onOutsidePhotoTap() {
                        finish();
                    }
                });
                ImageLoader.loadImage(BrowseImageActivity.this, urlName, 0, 0, imageView);
                ((ViewPager) container).addView(v, 0);
            }
            // The returned view serves as the key for isViewFromObject and destroyItem.
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }
    @Override
    public void onResume() {
        // Runs on every resume, including the first one right after onCreate.
        super.onResume();
        //刷新界面
        refreshPages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_image);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // Binding must come before initViews, which dereferences vp and picPosition.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops and releases the GSY players before the activity is torn down.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

}
