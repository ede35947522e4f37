/*
 * Renders a looping banner whose slides are either still images (viewType 1) or videos (viewType
 * 2). Every view type gets the same banner_video layout in a VideoViewHolder, and onBindView then
 * shows either the cover image or a configured player. For video slides, player callbacks show and
 * hide the cover, and tapping the cover opens BrowseImageActivity. The constructor's Context loads
 * images, builds thumbnails and starts that activity, and it must be an Activity because the click
 * handler casts it to one.
 */
package app.live.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.BrowseImageActivity;
import com.zenmeren.retailers.ui.bean.DataBean;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.youth.banner.util.LogUtils;

import app.image.ImageLoader;
import app.video.VideoViewHolder;

import java.util.List;

public class BannerVideoAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {

    /**
     * The click handlers read this field each time they run, not once at bind time, so reassigning
     * it changes where later taps launch from.
     */
    public Context context;

    public BannerVideoAdapter(Context context, List<DataBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The incoming position may count the banner's extra loop pages, so getRealPosition maps
        // it back to an index into the data list before the viewType is read; onCreateHolder and
        // onBindView both switch on this value.
        return getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean dataBean, int position, int size) {
        // Only view types 1 and 2 are bound; a slide with any other viewType still gets a holder
        // but its views stay as inflated.
        switch (holder.getItemViewType()) {
            case 1:
            case 2:
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                // For a video slide the cover starts hidden so the player shows, and only the
                // start-icon callback below makes it visible again.
                if (holder.getItemViewType() == 2) {
                    viewHolder.player.setVisibility(View.VISIBLE);
                    viewHolder.cover.setVisibility(View.GONE);
                    // setShowType is static on GSYVideoType, so this sets the display mode for
                    // every player in the process, not just this one.
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                    viewHolder.player.getBackButton().setVisibility(View.GONE);
                    viewHolder.player.setDismissControlTime(0);
                    viewHolder.player.getFullscreenButton().setVisibility(View.GONE);  //隐藏全屏播放按钮
                    viewHolder.player.setShowPauseCover(false);//暂停时不显示封面
                    viewHolder.player.setIfCurrentIsFullscreen(false);
                    // Keeps the cover in step with playback: visible once the start icon is
                    // clicked, hidden again when the video completes or fails. A tap on the cover
                    // therefore reaches the listener below only while a video is playing. All
                    // other events are ignored.
                    viewHolder.player.setVideoAllCallBack(new VideoAllCallBack() {
                        @Override
                        public void onStartPrepared(String url, Object... objects) {

                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            viewHolder.cover.setVisibility(View.VISIBLE);


                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStop(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStopFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickResume(String url, Object... objects) {

                        }

                        @Override
                        public void onClickResumeFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickSeekbar(String url, Object... objects) {

                        }

                        @Override
                        public void onClickSeekbarFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            viewHolder.cover.setVisibility(View.GONE);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onQuitSmallWidget(String url, Object... objects) {

                        }

                        @Override
                        public void onEnterSmallWidget(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekVolume(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekPosition(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekLight(String url, Object... objects) {

                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            LogUtils.d("onPlayError===");
                            viewHolder.cover.setVisibility(View.GONE);
                        }

                        @Override
                        public void onClickStartThumb(String url, Object... objects) {

                        }

                        @Override
                        public void onClickBlank(String url, Object... objects) {

                        }

                        @Override
                        public void onClickBlankFullscreen(String url, Object... objects) {

                        }
                    });
                    // A new ImageView is built on each bind and filled from ThumbUrl, while
                    // imageUrl is passed to setUp as the video address, so for video slides
                    // imageUrl is not an image.
                    ImageView thumbImageView = new ImageView(context);
                    thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(context, dataBean.ThumbUrl, 0, 0, thumbImageView);
                    viewHolder.player.setThumbImageView(thumbImageView);
                    viewHolder.player.setUp(dataBean.imageUrl, true, null);
                    // The listener captures this bind's position. The animation override comes
                    // after startActivity because Android applies it to the transition just
                    // started.
                    viewHolder.cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BrowseImageActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("video", "1");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.animation_scale_in, 0);

                        }
                    });
                } else {
                    // For an image slide the cover shows imageUrl and the player is hidden. Both
                    // visibilities are set on every bind because holders are recycled.
                    viewHolder.cover.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, dataBean.imageUrl, 0, 0, viewHolder.cover);
                    viewHolder.player.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
                // Both known types and the fallback below inflate the same layout, so every holder
                // is a VideoViewHolder and the cast in onBindView holds for any type.
                return new VideoViewHolder(BannerUtils.getView(parent, R.layout.banner_video));

        }
        return new VideoViewHolder(BannerUtils.getView(parent, R.layout.banner_video));
    }


}
