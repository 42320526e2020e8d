/*
 * Announces a member's seat decoration. doTask shows the info layout with "name 装扮了 decoration"
 * and the avatar. If mp4Url is non-empty and ends with "mp4", it plays the animation from a cache
 * file named by the md5, or by the URL's hash, downloading it first when it is absent. Otherwise
 * it only calls unLockBlock after INFO_ONLY_MS. unLockBlock is also called when playback completes
 * or fails and when the download fails. finishTask stops playback and hides both layouts.
 */
package com.tencent.qcloud.tuicore.effect;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListener;
import com.download.library.Extra;
import com.tencent.qcloud.tuicore.databinding.SeatAnimLayoutBinding;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

import task.BaseEffectTask;

/**
 * A member put on a seat decoration: the member's avatar with "name 装扮了 decoration" over the
 * decoration's animation (an mp4 fetched into the cache, checked against its md5), then the queue
 * moves on when the animation ended, or failed.
 */
public class SeatEffect extends BaseEffectTask {

    /**
     * How long the text and avatar alone stay before unLockBlock when there is no playable
     * animation.
     */
    private static final long INFO_ONLY_MS = 3000;

    private final String mp4Url;
    private final String mp4Md5;
    private final SeatAnimLayoutBinding binding;
    private final String nickName;
    private final String decorateName;
    private final String headImg;
    private final Context context;

    public SeatEffect(String mp4Url, String mp4Md5, SeatAnimLayoutBinding binding, String nickName, String decorateName, String headImg, Context context) {
        this.mp4Url = mp4Url;
        this.mp4Md5 = mp4Md5;
        this.binding = binding;
        this.nickName = nickName;
        this.decorateName = decorateName;
        this.headImg = headImg;
        this.context = context;
    }

    @Override
    public void doTask(String tag) {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.seatInfoLayout.setVisibility(View.VISIBLE);
        binding.seatInfoTitle.setText((nickName == null ? "" : nickName) + " 装扮了 " + (decorateName == null ? "" : decorateName));
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(context).load(headImg).into(binding.seatInfoAvatar);
        }
        // Only the ending is checked, so an address such as "a.mp4?x=1" takes the text-only path.
        if (TextUtils.isEmpty(mp4Url) || !mp4Url.endsWith("mp4")) {
            binding.getRoot().postDelayed(this::unLockBlock, INFO_ONLY_MS);
            return;
        }
        // The cache name is "seat_" plus the md5, such as "seat_abc.mp4". Without an md5 it uses
        // the URL's hashCode in hex: a hashCode of -1 gives "seat_ffffffff.mp4".
        File target = new File(context.getCacheDir(), "seat_" + (TextUtils.isEmpty(mp4Md5) ? Integer.toHexString(mp4Url.hashCode()) : mp4Md5) + ".mp4");
        // A file already in the cache plays at once, without being checked against the md5 again.
        if (target.isFile()) {
            play(target);
            return;
        }
        // The download writes straight to the cache file that the check above looks for, so later
        // runs find it there.
        DownloadImpl.getInstance(context).with(mp4Url).target(target).setTargetCompareMD5(mp4Md5 == null ? "" : mp4Md5)
                .enqueue(new DownloadListener() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // Posting moves the result onto the root view's message queue before the
                        // file is checked and the player is touched.
                        binding.getRoot().post(() -> {
                            // Playback needs both no error and the file actually present; either
                            // failure calls unLockBlock.
                            if (throwable == null && target.isFile()) {
                                play(target);
                            } else {
                                unLockBlock();
                            }
                        });
                        return true;
                    }
                });
    }

    private void play(File file) {
        // The listener is set before startPlay, so a completion or failure during playback is
        // reported to it.
        binding.seatAnimView.setAnimListener(new IAnimListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoRender(int frameIndex, AnimConfig config) {
            }

            @Override
            public void onVideoComplete() {
                // Completion and failure both call unLockBlock; start, render and destroy events
                // are ignored.
                unLockBlock();
            }

            @Override
            public void onVideoDestroy() {
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                unLockBlock();
            }
        });
        binding.seatAnimView.startPlay(file);
    }

    @Override
    public void finishTask(String tag) {
        // Stops any playback still running before the layouts are hidden.
        binding.seatAnimView.stopPlay();
        binding.seatInfoLayout.setVisibility(View.GONE);
        binding.getRoot().setVisibility(View.GONE);
    }
}
