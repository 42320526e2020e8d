package autoplay;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

/**
 * Plays the video of a list when the list stops scrolling: the first row whose player
 * (R.id.video_player) shows at least visiblePercent of its height along the list's direction
 * plays, the others stop. While the list scrolls, a player scrolled out of view stops.
 */
public class AutoPlayHelper {

    public static final int DIRECTION_VERTICAL = 1;
    public static final int DIRECTION_HORIZONTAL = 2;

    private final int visiblePercent;
    private final int direction;
    private EmptyControlTxVideo playing;

    public AutoPlayHelper(int visiblePercent, int direction) {
        this.visiblePercent = visiblePercent;
        this.direction = direction;
    }

    public void onScrollStopped(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        EmptyControlTxVideo target = null;
        for (int i = Math.max(0, first); i <= last && target == null; i++) {
            View row = manager.findViewByPosition(i);
            EmptyControlTxVideo player = row == null ? null : row.findViewById(R.id.video_player);
            if (player != null && visibleEnough(player)) {
                target = player;
            }
        }
        if (playing != null && playing != target) {
            playing.stop();
        }
        playing = target;
        if (target != null && !target.isPlaying()) {
            target.reloadVideo();
        }
    }

    public void onScrolling() {
        if (playing != null && !visibleEnough(playing)) {
            playing.stop();
            playing = null;
        }
    }

    /**
     * Pauses the video that plays (the screen goes to the background); resume goes on with it.
     */
    public void pause() {
        if (playing != null) {
            playing.pausePlayback();
        }
    }

    public void resume() {
        if (playing != null) {
            playing.resumePlayback(false);
        }
    }

    private boolean visibleEnough(View view) {
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        int size = direction == DIRECTION_HORIZONTAL ? view.getWidth() : view.getHeight();
        int shown = direction == DIRECTION_HORIZONTAL ? rect.width() : rect.height();
        return size > 0 && shown * 100 >= size * visiblePercent;
    }
}
