/*
 * Holds one page's view for the vertical video pager. The constructor finds the player view once,
 * and the getter hands it to the activity so it can start, pause and preload playback on that
 * page.
 */
package com.zy.gamapp.ui.video;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

public class RecyclerItemNormalHolder extends BaseViewHolder {

    public EmptyControlTxVideo videoPlayer;

    public RecyclerItemNormalHolder(View itemView) {
        super(itemView);
        videoPlayer = itemView.findViewById(R.id.emptyControlVideo);
    }

    public void bindVideo(int position, String videoUrl, String thumbnailUrl) {
        videoPlayer.loadCoverImage(thumbnailUrl, R.drawable.bg_placeholder_r8);
    }

    public EmptyControlTxVideo getVideoPlayer() {
        return videoPlayer;
    }

}
