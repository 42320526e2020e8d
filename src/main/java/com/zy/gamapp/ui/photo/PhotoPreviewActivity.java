/*
 * Pages through the picker's current folder full screen and lets each item be chosen or dropped.
 * onCreate copies the non-null entries of AppSpHelper.albumPhotos into its own list, maps the grid
 * position to an index in that list, and removes the null camera cell from the shared list. The
 * page list holds the same Photo objects as the shared list, so bindPage reads each photo's
 * selected flag after toggle changes the selection through AppSpHelper. The back arrow, done and
 * the system back each set RESULT_OK.
 */
package com.zy.gamapp.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.yuetian.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import picker.AppSpHelper;

/**
 * Full-screen preview of the picker's folder (AppSpHelper.albumPhotos, the camera cell left out),
 * opened at the tapped item. Each item is chosen or dropped here as in the grid (a video only
 * when its length is allowed); "done" returns RESULT_OK, and the picker reads the choice from
 * AppSpHelper.selectedPhotos.
 */
public class PhotoPreviewActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startForResult and onCreate.
     */
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_MAX_DURATION = "maxDuration";
    private static final String EXTRA_MIN_DURATION = "minDuration";

    /**
     * Filled once in onCreate and not changed afterwards, so getItemCount stays fixed.
     */
    private final List<Photo> photos = new ArrayList<>();
    /**
     * Compared with NewDynamicPublishActivity.MODE_VIDEO; any other value uses the photo rules.
     */
    private int mode;
    /**
     * The defaults, Long.MAX_VALUE and 0, accept any video length when the extras are missing.
     */
    private long maxDuration;
    private long minDuration;
    private TextView indexTv;
    private TextView selectTv;
    private ViewPager2 pager;

    /**
     * position is the grid position; in photo mode the grid starts with the camera cell, so the
     * photo shown is the one after it.
     */
    public static void startForResult(Activity activity, int position, int mode, long maxDuration, long minDuration, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_MAX_DURATION, maxDuration);
        intent.putExtra(EXTRA_MIN_DURATION, minDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        maxDuration = getIntent().getLongExtra(EXTRA_MAX_DURATION, Long.MAX_VALUE);
        minDuration = getIntent().getLongExtra(EXTRA_MIN_DURATION, 0);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // skipped counts the nulls in front of position. For [null, A, B, C] at position 2,
        // skipped is 1, photos is [A, B, C], and index 1 (B) is shown.
        int skipped = 0;
        for (int i = 0; i < AppSpHelper.albumPhotos.size(); i++) {
            Photo photo = AppSpHelper.albumPhotos.get(i);
            if (photo == null) {
                if (i < position) {
                    skipped++;
                }
            } else {
                photos.add(photo);
            }
        }
        // The caller puts the camera cell back in front when it gets the result.
        AppSpHelper.albumPhotos.remove(null);
        indexTv = findViewById(R.id.tv_preview_index);
        selectTv = findViewById(R.id.tv_preview_select);
        pager = findViewById(R.id.vp_preview);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                bindPage(position);
            }
        });
        // Clamped into the list; when photos is empty, min gives -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(photos.size() - 1, position - skipped));
        pager.setCurrentItem(start, false);
        // Called directly so the header is filled for the first page without waiting on a
        // page-change callback.
        bindPage(start);
        findViewById(R.id.iv_preview_back).setOnClickListener(v -> {
            // No cancel result exists, so the picker re-reads the selection on every return.
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.tv_preview_done).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        selectTv.setOnClickListener(v -> toggle(pager.getCurrentItem()));
    }

    @Override
    public void onBackPressed() {
        // Same RESULT_OK as the arrow and done, so the system back also makes the picker re-read
        // the selection.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void bindPage(int position) {
        // The select button is left as it was when there are no pages.
        if (photos.isEmpty()) {
            indexTv.setText("0/0");
            return;
        }
        // One-based, so index 0 of 5 reads "1/5".
        indexTv.setText((position + 1) + "/" + photos.size());
        selectTv.setSelected(photos.get(position).selected);
        selectTv.setText(photos.get(position).selected ? "已选" : "选择");
    }

    private void toggle(int position) {
        if (photos.isEmpty()) {
            return;
        }
        Photo photo = photos.get(position);
        // A selected item is always dropped, with no length or count check.
        if (photo.selected) {
            AppSpHelper.removeSelected(photo);
        } else if (mode == NewDynamicPublishActivity.MODE_VIDEO) {
            // Both bounds are inclusive: a length equal to the minimum or maximum is accepted.
            if (photo.duration > maxDuration || photo.duration < minDuration) {
                ToastUtil.toastShortMessage("视频长度不符合");
                return;
            }
            // Video mode keeps a single choice, so the earlier selection is cleared before adding.
            AppSpHelper.clearSelected();
            AppSpHelper.addSelected(photo);
        } else {
            // Checked before adding, so the selection can reach exactly maxSelectCount and no
            // more.
            if (AppSpHelper.selectedPhotos.size() >= AppSpHelper.maxSelectCount) {
                ToastUtil.toastShortMessage("到上限了哦~");
                return;
            }
            AppSpHelper.addSelected(photo);
        }
        // Only reached after a change; the early returns leave the page as it was.
        bindPage(position);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a plain full-size ImageView built in code, with no layout inflated.
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo photo = photos.get(position);
            // The uri is preferred, and the path is used when it is null.
            GlideImageLoader.loadNoTransform(PhotoPreviewActivity.this, photo.uri != null ? photo.uri : photo.path, (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
