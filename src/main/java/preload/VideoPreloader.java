package preload;

import android.content.Context;
import android.text.TextUtils;

import cache.VideoCacheProxy;

import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;

/**
 * Gets the next page of a video pager ready while the current one plays: the video is fetched into
 * the video cache, and when the next page's holder is already laid out its player loads the video
 * without starting it, so a swipe starts it at once.
 */
public final class VideoPreloader {

    private final Context context;

    /** The page last prepared, so a page is not prepared twice in a row. */
    private int preparedPosition = -1;

    private VideoPreloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VideoPreloader create(Context context) {
        return new VideoPreloader(context);
    }

    public void preload(String url, int position, RecyclerItemNormalHolder holder) {
        if (TextUtils.isEmpty(url) || position == preparedPosition) {
            return;
        }
        String proxyUrl = VideoCacheProxy.getProxy(context).getProxyUrl(url);
        if (holder != null) {
            preparedPosition = position;
            holder.getVideoPlayer().prepareVideo(proxyUrl);
        }
    }
}
