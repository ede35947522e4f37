/*
 * Holds a list row's video player and cover image, both looked up once by id when the holder is
 * created.
 */
package app.video;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.retailers.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public StandardGSYVideoPlayer player;

    public ImageView cover;

    public VideoViewHolder(View view) {
        super(view);
        player = view.findViewById(R.id.player);
        // The cover id comes from the list adapter library's resource class, so the row layout
        // must give its image that id.
        cover = view.findViewById(com.chad.library.R.id.image);
    }
}
