package videolist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dynamic.provider.UserVideoProvider;
import autoplay.AutoPlayHelper;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

import java.util.List;

/**
 * Grid of users with cover videos (UserVideoProvider cards). Once bound to its list, the card
 * that shows enough of its player plays when scrolling stops; the screen pauses and resumes the
 * visible players with its own lifecycle. A tap on a card's video goes to the call listener.
 */
public class UserVideoAdapter extends BaseProviderMultiAdapter<UserBaseInfoBean> implements LoadMoreModule {

    private final AutoPlayHelper autoPlayHelper = new AutoPlayHelper(60, AutoPlayHelper.DIRECTION_VERTICAL);

    private RecyclerView recyclerView;

    /** Whether the viewer is a VIP, as the last loaded page said. */
    private boolean vipChecked;

    public UserVideoAdapter(UserVideoProvider.ItemClickListener callClickListener) {
        addItemProvider(new UserVideoProvider(true, callClickListener));
    }

    @Override
    protected int getItemType(@NonNull List<? extends UserBaseInfoBean> data, int position) {
        return 1;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayHelper.onScrollStopped(rv);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                autoPlayHelper.onScrolling();
            }
        });
    }

    /** Back to the first card, and plays it once the list has settled. */
    public void scrollToTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
        recyclerView.post(() -> autoPlayHelper.onScrollStopped(recyclerView));
    }

    public void pauseVideos() {
        if (recyclerView == null) return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            EmptyControlTxVideo player = recyclerView.getChildAt(i).findViewById(R.id.video_player);
            if (player != null) player.pauseIfPlaying();
        }
    }

    public void resumeVideos() {
        if (recyclerView == null) return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            EmptyControlTxVideo player = recyclerView.getChildAt(i).findViewById(R.id.video_player);
            if (player != null) player.resumeIfPaused();
        }
    }

    public void setVipChecked(boolean vipChecked) {
        this.vipChecked = vipChecked;
    }
}
