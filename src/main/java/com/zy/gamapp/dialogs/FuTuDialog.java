/*
 * Shows a centered popup with one or more image items, a title, a button label and a target url.
 * Callers set the list, title, button text and url through the setters before the popup is
 * created, because onCreate reads those fields once to build the views. A single item is shown as
 * one large image with its name, while several items go into a flexbox-laid-out RecyclerView. The
 * confirm button opens the url in WebActivity and closes the popup; the close icon only closes it.
 */
package com.zy.gamapp.dialogs;

import app.adapter.FuTuAdapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.modules.bean.FuTuBean;
import com.zy.gamapp.App;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.databinding.DialogFutuBinding;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.MediaUtils;

import java.util.List;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FuTuDialog extends CenterPopupView {
    public List<FuTuBean> futuBeans;
    public FuTuAdapter adapter;
    public DialogFutuBinding binding;
    public String title;
    public String btnText;
    public String url;

    public FuTuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup at 70% of the screen width, so a 1080 px wide screen gives a maximum of
        // 756 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.7);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_futu;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds to the already inflated layout root instead of inflating again, so the binding and
        // the popup share the same views.
        binding = DialogFutuBinding.bind(this.findViewById(R.id.container));
        // An empty or null title or button text leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(btnText)) {
            binding.tvContent.setText(btnText);
        }
        // With a null list this returns early, so neither the recycler nor the confirm and close
        // click handlers are set up.
        if (futuBeans == null) {
            return;
        }
        // Three or four items fix the grid width at 180 dp; other counts keep the width from the
        // layout.
        if (futuBeans.size() == 3 || futuBeans.size() == 4) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.futuView.getLayoutParams();
            params.width = AutoSizeUtils.dp2px(App.getContext(), 180f);
        }
        // One item hides the grid and shows that item's image at original size, with its name
        // underneath.
        if (futuBeans.size() == 1) {
            binding.futuView.setVisibility(GONE);
            binding.singleImgIv.setVisibility(VISIBLE);
            binding.nameTv.setVisibility(VISIBLE);
            binding.nameTv.setText(futuBeans.get(0).getName());
            GlideImageLoader.loadOriginalSize(getContext(), futuBeans.get(0).getImgUrl(), binding.singleImgIv);
        } else {
            binding.futuView.setVisibility(VISIBLE);
            binding.singleImgIv.setVisibility(GONE);
            binding.nameTv.setVisibility(GONE);
        }
        // The recycler is filled even in the single-item case, where it stays hidden.
        initRecycler();
        // Routes clicks on the confirm and close views to onButtonClick through the Kotlin helper.
        FamilyViewKt.setClickListeners(binding.container, new int[]{R.id.confirm_btn, R.id.close_iv}, this::onButtonClick);
    }

    /**
     * Adapts handleClick to the Kotlin function type that setClickListeners takes, returning null
     * for the Unit result.
     */
    private Unit onButtonClick(View v) {
        handleClick(v);
        return null;
    }

    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                // Opens the stored url with an empty title, then closes the popup.
                WebActivity.launchWithTitle(getContext(), url, "");
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    public final void initRecycler() {
        adapter = new FuTuAdapter();
        // With exactly two items, every item after the first gets an 8 dp left gap so the pair
        // sits apart; any other count adds no offset. The size is read from futuBeans at layout
        // time.
        binding.futuView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (futuBeans.size() == 2) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = MediaUtils.dpToPx(8f);
                    }
                }
            }
        });
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(2);
        manager.setAlignItems(2);

        binding.futuView.setLayoutManager(manager);
        binding.futuView.setAdapter(adapter);
        // The adapter receives the same list object held in futuBeans.
        adapter.setList(futuBeans);
    }

    /**
     * Only stored; views built in onCreate do not change if this or the other setters are called
     * afterwards.
     */
    public void setList(List<FuTuBean> list) {
        this.futuBeans = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
