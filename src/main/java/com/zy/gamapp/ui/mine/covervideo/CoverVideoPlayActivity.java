/*
 * Opens through start(), which passes the type, video URL and cover URL as extras. onCreate shows
 * or hides the example marks, shows the cover image and starts looping playback. togglePlay is
 * shared by the tap on the video and the tap on the play icon. The icon is shown only while
 * playback is paused. The player is paused in onPause and released in onDestroy.
 */
package com.zy.gamapp.ui.mine.covervideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cy.yuetian.R;
import com.zy.gamapp.databinding.ActivityCoverVideoPlayBinding;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * Shows how a cover video looks to a caller: the video loops behind the call screen. An example
 * video (TYPE_EXAMPLE) shows the example marks; the user's own (TYPE_MINE) does not. A tap on the
 * video pauses or resumes it.
 */
public class CoverVideoPlayActivity extends AppCompatActivity {

    public static final int TYPE_EXAMPLE = 1;
    public static final int TYPE_MINE = 2;

    private ActivityCoverVideoPlayBinding binding;

    public static void start(Context context, int type, String videoUrl, String coverUrl) {
        Intent intent = new Intent(context, CoverVideoPlayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoverVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing type counts as an example; any value other than TYPE_EXAMPLE hides both marks.
        boolean example = getIntent().getIntExtra("type", TYPE_EXAMPLE) == TYPE_EXAMPLE;
        binding.eg1Iv.setVisibility(example ? View.VISIBLE : View.GONE);
        binding.eg2Iv.setVisibility(example ? View.VISIBLE : View.GONE);
        String coverUrl = getIntent().getStringExtra("coverUrl");
        // The cover is loaded twice: as a still image in previewIv, and as the player's own cover,
        // which uses a grey placeholder until it loads.
        GlideImageLoader.loadNoTransform(this, coverUrl, binding.previewIv);
        binding.backBtn.setOnClickListener(v -> finish());
        binding.playVideoview.setLooping(true);
        binding.playVideoview.loadCoverImage(coverUrl, R.drawable.bg_placeholder_f1f1f1);
        binding.playVideoview.startPlay(getIntent().getStringExtra("videoUrl"));
        binding.playVideoview.setVideoClickListener(this::togglePlay);
        binding.playIv.setOnClickListener(v -> togglePlay());
    }

    private void togglePlay() {
        if (binding.playVideoview.isPaused()) {
            binding.playVideoview.resumePlayback(false);
        } else {
            binding.playVideoview.pausePlayback();
        }
        // The state is read again after the toggle, so the icon shows the new state: visible after
        // a pause, gone after a resume.
        binding.playIv.setVisibility(binding.playVideoview.isPaused() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing resumes playback on return. It stays paused until a tap on the video calls
        // togglePlay, which sees isPaused and resumes.
        binding.playVideoview.pausePlayback();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the binding still holds it.
        binding.playVideoview.release();
        super.onDestroy();
    }
}
