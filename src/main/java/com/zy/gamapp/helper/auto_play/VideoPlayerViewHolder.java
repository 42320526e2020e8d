package com.zy.gamapp.helper.auto_play;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row that carries a video: the address its player plays when the row is the one that
 * auto-plays (empty when the row shows no video).
 */
public class VideoPlayerViewHolder extends BaseViewHolder {

    private String videoUrl = "";

    public VideoPlayerViewHolder(@NonNull View view) {
        super(view);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
