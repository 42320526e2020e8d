/*
 * Shows a full-screen centered popup with a swipeable poster carrying a QR code for the invite
 * link, plus buttons to save the visible poster, share it as an image, or copy the link. onCreate
 * builds the QR bitmap once from shareUrl and inviteCode and hands it to PosterAdapter, which
 * records each bound item view; the save and share buttons render the current page's view to a
 * bitmap through getBitmapView. The host context must be a FragmentActivity, since savePoster
 * casts it to one and the banner setup casts it to LifecycleOwner.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pay.PayManager;


import com.widget.banner.adapter.BannerBaseAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.widget.banner.Banner;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.QrCodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import android.view.LayoutInflater;

/**
 * 选择分享
 */
public class SharePosterAndLinkDialog extends CenterPopupView {

    public Banner banner;
    public PosterAdapter posterAdapter;
    public LinearLayout linkButton;
    public String shareUrl;
    public String inviteCode;
    public List<Integer> posterImages;

    public SharePosterAndLinkDialog(Context context, String shareUrl, String inviteCode) {
        super(context);
        posterImages = new ArrayList<>();
        this.shareUrl = shareUrl;
        this.inviteCode = inviteCode;
    }

    /**
     * Maps the ViewPager2 current index onto itemViews, which holds views in bind order; with the
     * single poster both are 0, so the first bound view is used. Only the inner constraintLayout
     * is returned, so only that layout's area is rendered.
     */
    private View getBitmapView() {
        View view = posterAdapter.getItemViews().get(banner.getViewPager2().getCurrentItem());
        return view.findViewById(R.id.constraintLayout);
    }

    /**
     * Shows an explanation dialog for storage access, then requests it; only on success is the
     * bitmap written as PNG to the album, and the toast reports whether a file came back and
     * exists.
     */
    public final void savePoster(Bitmap bitmap) {
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "存储权限说明", "需要开启存储权限，以保证您能正常分享图片。", PermissionUtils2.STORAGE_PERMISSIONS);
        PermissionUtils2.request((FragmentActivity) getContext(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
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
            public void onExplainResult(List<String> deniedList) {

            }

            // Only this callback gives feedback, opening the storage permission dialog; the fail
            // and explain callbacks are empty, so those outcomes show nothing.
            @Override
            public void onForwardToSettings(List<String> deniedList) {
                DialogHelper.getInstance().showPermissionDialog(getContext(), "存储");
            }
        }, PermissionUtils2.STORAGE_PERMISSIONS);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After this posterImages is null, so onCreate must not run again on this instance, since
        // it adds to that list.
        posterImages = null;
        inviteCode = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        banner = findViewById(R.id.banner);
        // The QR code holds shareUrl plus an inviteCode query parameter, the same string the copy
        // button puts on the clipboard; the 55 dp code is combined with a 58 dp white background
        // through addCenterImage, and that composite is what the posters show.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(shareUrl + "?inviteCode=" + inviteCode, AutoSizeUtils.dp2px(getContext(), 55), AutoSizeUtils.dp2px(getContext(), 55));
        Bitmap qrCodeBgBitmap = QrCodeUtils.createRoundedBackground(AutoSizeUtils.dp2px(getContext(), 58), AutoSizeUtils.dp2px(getContext(), 58), AutoSizeUtils.dp2px(getContext(), 3), "#FFFFFF");
        qrCodeBitmap = QrCodeUtils.addCenterImage(qrCodeBgBitmap, qrCodeBitmap);

        // Each handler renders the poster at click time, so the bitmap matches whatever page is
        // showing then.
        findViewById(R.id.download_btn).setOnClickListener(v -> savePoster(ConvertUtils.view2Bitmap(getBitmapView())));
        findViewById(R.id.ll_space).setOnClickListener(v -> {
            // The image shares stop with a toast when PayManager reports the messaging app
            // missing, leaving the popup open.
            if (!PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            PayManager.getInstance().shareImageToMoments(ConvertUtils.view2Bitmap(getBitmapView()));
        });
        findViewById(R.id.ll_wx).setOnClickListener(v -> {
            if (!PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            PayManager.getInstance().shareImageToFriend(ConvertUtils.view2Bitmap(getBitmapView()));
        });

        // A single poster resource is added, so the banner has one page and its current item index
        // is 0.
        posterImages.add(R.mipmap.share_page3);
        banner.setGalleryEffect(30, 30, 10, 0.85f);
        banner.setAutoLoop(false);
        posterAdapter = new PosterAdapter(posterImages, qrCodeBitmap, inviteCode);
        banner.setAdapter(posterAdapter, false);
        banner.addLifecycleObserver((LifecycleOwner) getContext());
        banner.setBannerRound(AutoSizeUtils.dp2px(getContext(), 18));

        banner.setIndicatorWidth(AutoSizeUtils.dp2px(getContext(), 6), AutoSizeUtils.dp2px(getContext(), 6));

        linkButton = findViewById(R.id.link_btn);
        linkButton.setOnClickListener(v -> {
            ClipboardUtils.copyText(shareUrl + "?inviteCode=" + inviteCode);
            ToastUtil.toastShortMessage("复制成功");
            this.dismiss();
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_poster_and_link;
    }

    /**
     * Popup height and maximum width and height all equal the screen size, letting the poster
     * layout fill the display.
     */
    @Override
    public int getPopupHeight() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public int getMaxHeight() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Binds each poster resource id together with the shared QR bitmap and invite text, and keeps
     * the bound item views so the dialog can render the visible one.
     */
    public static class PosterAdapter extends BannerBaseAdapter<Integer, PosterAdapter.PosterViewHolder> {

        public Bitmap qrBitmap;
        public String inviteText;
        public List<View> itemViews = new ArrayList<>();

        public PosterAdapter(List<Integer> datas, Bitmap qrBitmap, String inviteText) {
            super(datas);
            this.qrBitmap = qrBitmap;
            this.inviteText = inviteText;
        }

        @Override
        public void onBindView(PosterViewHolder holder, Integer data, int position, int size) {
            GlideImageLoader.loadNoTransform(holder.itemView.getContext(), data, holder.posterImage);
            holder.qrCodeView.setImageBitmap(qrBitmap);
            holder.codeView.setText(inviteText);
            holder.tipView.setText("扫描二维码下载" + AppUtils.getAppName() + "~");
            // Appends on every bind without removal, so itemViews grows with each bind rather than
            // with each position.
            itemViews.add(holder.itemView);
        }

        @Override
        public PosterViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_share, parent, false);
            return new PosterViewHolder(view);
        }

        public List<View> getItemViews() {
            return itemViews;
        }

        public static class PosterViewHolder extends RecyclerView.ViewHolder {
            public ImageView posterImage, qrCodeView;
            public TextView codeView, tipView;

            public PosterViewHolder(View itemView) {
                super(itemView);
                posterImage = itemView.findViewById(R.id.image);
                codeView = itemView.findViewById(R.id.tv_code);
                qrCodeView = itemView.findViewById(R.id.iv_code);
                tipView = itemView.findViewById(R.id.tv_tip);
            }
        }
    }
}
