/*
 * Shows the profile banner's pages and plays its video page through a single TXVodPlayer.
 * onBindView loads each page's image and, for a video page, records the page's view and video path
 * in fields. play uses those fields to create the player on first use and to resume it afterwards.
 * setPosition, called as the banner moves, starts the video on its page and pauses it on other
 * pages. resumePlayer resumes after a pause, and releasePlayer stops the player and clears the
 * view, after which play creates a new player.
 */
package app.user.relation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.widget.banner.adapter.BannerBaseAdapter;

import com.cy.yuetian.R;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

/**
 * Pages of the profile banner: the cover video (a PhotoInfo with both the video path and the cover
 * url) and the photos (path only). One player serves the video page; it plays while that page is
 * the current one and stops for good in releasePlayer.
 */
public class PhotoBannerAdapter extends BannerBaseAdapter<PhotoInfo, PhotoBannerAdapter.PhotoHolder> {

    /**
     * Created lazily by play and set back to null by releasePlayer.
     */
    private TXVodPlayer player;
    /**
     * The video view and path of the most recently bound video page; play needs both of them.
     */
    private TXCloudVideoView videoView;
    private String videoUrl;
    /**
     * The current page as last given to setPosition, or 0 before any call.
     */
    private int position;

    public PhotoBannerAdapter(List<PhotoInfo> data) {
        super(data);
    }

    /**
     * A page counts as video when its cover URL is non-empty; its path is then the video source.
     */
    private static boolean isVideo(PhotoInfo info) {
        return info.getUrl() != null && !info.getUrl().isEmpty();
    }

    @Override
    public PhotoHolder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoHolder(frame);
    }

    @Override
    public void onBindView(PhotoHolder holder, PhotoInfo data, int position, int pageSize) {
        // The cover is visible on every page; on a video page, the video view is stacked above it.
        holder.cover.setVisibility(View.VISIBLE);
        if (isVideo(data)) {
            GlideImageLoader.loadNoTransform(holder.itemView.getContext(), data.getUrl(), holder.cover);
            holder.video.setVisibility(View.VISIBLE);
            videoView = holder.video;
            videoUrl = data.getPath();
            // Binding can happen after setPosition, so a video page that is already current starts
            // here; while position is still 0, a video on the first page starts as soon as it is
            // bound.
            if (position == this.position) {
                play();
            }
        } else {
            holder.video.setVisibility(View.GONE);
            GlideImageLoader.loadNoTransform(holder.itemView.getContext(), data.getPath(), holder.cover);
        }
    }

    /** The banner moved to position: the video plays only while its page is shown. */
    public void setPosition(int position) {
        this.position = position;
        PhotoInfo info = getData(position);
        // A missing page or a photo page pauses a running video instead.
        if (info != null && isVideo(info)) {
            play();
        } else if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    private void play() {
        if (videoView == null || videoUrl == null) {
            return;
        }
        // The first play attaches the player to the recorded view, loops it and starts the path;
        // later calls only resume, so the player keeps the view and path it started with.
        if (player == null) {
            player = new TXVodPlayer(videoView.getContext());
            player.setLoop(true);
            player.setPlayerView(videoView);
            player.startVodPlay(videoUrl);
        } else {
            player.resume();
        }
    }

    public void resumePlayer() {
        PhotoInfo info = getData(position);
        // Resumes only while the current page is the video page, so returning to the screen on a
        // photo page leaves the video paused.
        if (player != null && info != null && isVideo(info)) {
            player.resume();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // stopPlay(true) also clears the last frame; setting the player to null lets a later
            // play create a fresh one.
            player.stopPlay(true);
            player = null;
        }
        // The video view is destroyed and forgotten, so play does nothing until a video page is
        // bound again.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
    }

    /**
     * Builds each page in code: a full-size cover image and, added after it, a full-size video
     * view that sits on top of it.
     */
    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TXCloudVideoView video;

        public PhotoHolder(FrameLayout itemView) {
            super(itemView);
            cover = new ImageView(itemView.getContext());
            // The profile's photo viewer opens from this view (R.id.image of the clicked page).
            cover.setId(R.id.image);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            video = new TXCloudVideoView(itemView.getContext());
            itemView.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
