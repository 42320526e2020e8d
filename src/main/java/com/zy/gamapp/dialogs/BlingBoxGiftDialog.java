/*
 * Shows a centered popup that plays an animation and presents one gift's image and name with a
 * quantity of one. Call setData before the popup is created: onCreate finds the views, fills them
 * once from the stored gift, and makes the button close the popup, so a later setData does not
 * update what is shown.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.utils.SvgaUtils;

public class BlingBoxGiftDialog extends CenterPopupView {

    public SVGAImageView svgaImage;
    public ImageView giftImage;
    public ImageView getButton;
    public TextView nameText;

    public GiftListBean gift;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bling_box_gift;
    }

    public final void bindData() {

        // With no gift set, the views keep their layout defaults.
        if (gift == null) return;

        SvgaUtils.loadSvgaResource("https://files.example/resource/bling_gift.svga", svgaImage, true);
        GlideImageLoader.loadOriginalSize(getContext(), gift.getStaticImgUrl(), giftImage);
        // The title "Rose" gives "Rosex1"; the "x1" suffix is then styled with the pink color.
        String giftName = gift.getTitle() +"x" + "1";
        nameText.setText(ColorTextUtils.setSignalSpanClick(giftName, "x" + "1", "#FF7EBB", null));

    }

    public final void initView() {
        svgaImage = findViewById(R.id.svga_iv);
        giftImage = findViewById(R.id.gift_iv);
        getButton = findViewById(R.id.get_btn);
        nameText = findViewById(R.id.name_tv);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run first, since bindData writes into the views it assigns.
        initView();
        bindData();
        getButton.setOnClickListener(view -> {
            dismiss();
        });
    }

    public BlingBoxGiftDialog(Context context) {
        super(context);
    }

    public void setData(GiftListBean giftData) {
        gift = giftData;
    }
}
