/*
 * Shows a centered popup whose banner holds poster pages, each overlaid with a QR code, the invite
 * code and a download tip. onCreate builds the QR bitmap once, fills pageIds and hands both to
 * PosterAdapter, which records each view it binds. The download, space and wx buttons render the
 * page at the banner's current position into a bitmap. Download saves that bitmap to the album
 * after a storage permission request; the other two pass it to PayManager's share methods. The
 * hosting context must be a FragmentActivity, because it is cast for the permission request and as
 * the banner's LifecycleOwner.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pay.PayManager;


import com.widget.banner.adapter.BannerBaseAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.QrCodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import android.view.LayoutInflater;

public class SharePosterDialog extends CenterPopupView {

    /**
     * Drawable resource ids, one per banner page; onCreate fills it before creating the adapter,
     * and dismiss sets it to null.
     */
    public List<Integer> pageIds = new ArrayList<>();

    public Banner banner;

    public String posterUrl;

    public String inviteCode;

    public PosterAdapter adapter;

    public SharePosterDialog(Context context, String posterUrl, String inviteCode) {
        super(context);
        this.posterUrl = posterUrl;
        this.inviteCode = inviteCode;
    }

    /**
     * Indexes the adapter's recorded views by the pager's current item, then returns the inner
     * constraintLayout so the bitmap covers only the poster content. With the single page added in
     * onCreate the index is 0.
     */
    private View getBitmapView() {
        View view = adapter.getViews().get(banner.getViewPager2().getCurrentItem());
        return view.findViewById(R.id.constraintLayout);
    }

    /**
     * The explanation dialog is shown before the request starts, so the user sees the reason while
     * the system prompt runs. The bitmap is encoded as PNG only after the permission is granted.
     */
    public final void saveToAlbum(Bitmap bitmap) {
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "存储权限说明", "需要开启存储权限，以保证您能正常分享图片。", PermissionUtils2.storagePermissions);
        PermissionUtils2.requestPermissions((FragmentActivity) (getContext()), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                // A null or missing file counts as failure, so both cases show the failure toast.
                File file = ImageUtils.save2Album(bitmap, "share", Bitmap.CompressFormat.PNG);
                if (file != null && file.exists()) {
                    ToastUtil.toastShortMessage("保存成功");

                } else {
                    ToastUtil.toastShortMessage("保存失败");
                }
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> permissions) {

            }

            @Override
            public void onForwardToSettings(List<String> permissions) {
                // Runs when the permission can only be granted from system settings, so the user
                // is directed there.
                DialogHelper.getInstance().showPermissionDialog(getContext(), "存储");
            }
        }, PermissionUtils2.storagePermissions);
    }

    /**
     * Runs super.dismiss before clearing the fields.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        pageIds = null;
        inviteCode = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        banner = findViewById(R.id.banner);
        // The QR content is the poster URL with the invite code appended as a query parameter,
        // drawn at 55 dp square in pixels for this screen.
        Bitmap qrBitmap = QrCodeUtils.createQrCode(posterUrl + "?inviteCode=" + inviteCode, AutoSizeUtils.dp2px(getContext(), 55), AutoSizeUtils.dp2px(getContext(), 55));
        // The white rounded background is 58 dp square, 3 dp larger than the 55 dp code.
        Bitmap bgBitmap = QrCodeUtils.createRoundedBackground(AutoSizeUtils.dp2px(getContext(), 58), AutoSizeUtils.dp2px(getContext(), 58), AutoSizeUtils.dp2px(getContext(), 3), "#FFFFFF");
        // From here qrBitmap holds the combined image, and that is what the adapter puts on every
        // page.
        qrBitmap = QrCodeUtils.addCenterImage(bgBitmap, qrBitmap);
        // Each button press renders the view again, so the bitmap always reflects the page visible
        // at that moment.
        findViewById(R.id.download_btn).setOnClickListener(v -> {
            saveToAlbum(ConvertUtils.view2Bitmap(getBitmapView()));
        });
        findViewById(R.id.ll_space).setOnClickListener(v -> {
            PayManager.getInstance().shareToQzone(ConvertUtils.view2Bitmap(getBitmapView()));
        });
        findViewById(R.id.ll_wx).setOnClickListener(v -> {
            PayManager.getInstance().shareToWechat(ConvertUtils.view2Bitmap(getBitmapView()));
        });
        // Only one page resource is added, so the banner shows one poster.
        pageIds.add(R.mipmap.share_page3);
        banner.setGalleryEffect(10, 10, 0, 1.0f);
        banner.setAutoLoop(false);
        CircleIndicator indicator = findViewById(R.id.guide_indicator);
        // Built after pageIds is filled, and it receives the same list object, not a copy.
        adapter = new PosterAdapter(pageIds, qrBitmap, inviteCode);
        banner.setAdapter(adapter, false);
        // Throws ClassCastException if the context is not a LifecycleOwner.
        banner.addLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicator(indicator, false);
        banner.setIndicatorSpace(AutoSizeUtils.dp2px(getContext(), 18));
        // Both indicator widths are 6 dp, and pages are spaced 18 dp apart.
        banner.setIndicatorWidth(AutoSizeUtils.dp2px(getContext(), 6), AutoSizeUtils.dp2px(getContext(), 6));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_poster;
    }


    /**
     * Binds each page id to the item_banner_share layout and keeps a list of bound item views for
     * rendering.
     */
    public static class PosterAdapter extends BannerBaseAdapter<Integer, PosterAdapter.ViewHolder> {

        /**
         * Filled only by onBindView in binding order; a view bound again is appended again.
         */
        public List<View> views = new ArrayList<>();

        public Bitmap qrBitmap;

        public String inviteText;

        public PosterAdapter(List<Integer> mDatas, Bitmap qrBitmap, String inviteText) {
            super(mDatas);
            this.qrBitmap = qrBitmap;
            this.inviteText = inviteText;
        }


        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_share, parent, false);
            return new ViewHolder(view);
        }

        /**
         * The image resource comes from the data id; the QR bitmap, invite text and tip are the
         * same on every page.
         */
        @Override
        public void onBindView(ViewHolder holder, Integer data, int position, int size) {
            GlideImageLoader.loadNoTransform(holder.itemView.getContext(), data, holder.imageView);
            holder.codeImage.setImageBitmap(qrBitmap);
            holder.codeText.setText(inviteText);
            holder.tipText.setText("扫描二维码下载" + AppUtils.getAppName() + "~");
            // This is what lets getBitmapView later find a page's view by position.
            views.add(holder.itemView);
        }

        public List<View> getViews() {
            return views;
        }

        /**
         * Caches the four child views looked up once from the inflated item layout.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public TextView codeText;
            public TextView tipText;

            public ImageView codeImage;

            public ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.image);
                codeText = view.findViewById(R.id.tv_code);
                tipText = view.findViewById(R.id.tv_tip);
                codeImage = view.findViewById(R.id.iv_code);
            }
        }
    }


}
