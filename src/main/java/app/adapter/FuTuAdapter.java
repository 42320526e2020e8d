/*
 * Binds attachment tiles (name, count and image) and resizes every tile according to the total
 * item count.
 */
package app.adapter;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.qcloud.tim.uikit.modules.bean.FuTuBean;
import com.zy.gamapp.App;
import com.zy.gamapp.utils.GlideImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 付图适配器
 */
public class FuTuAdapter extends BaseQuickAdapter<FuTuBean, BaseViewHolder> {
    public FuTuAdapter() {
        super(R.layout.layout_futu_item);
    }

    @Override
    public void convert(BaseViewHolder helper, FuTuBean item) {
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.num_tv, item.getNum());
        GlideImageLoader.loadOriginalSize(getContext(), item.getImgUrl(), helper.getView(R.id.icon_iv));
        FrameLayout flexboxLayout = helper.getView(R.id.itemView);
        FlexboxLayoutManager.LayoutParams p = (FlexboxLayoutManager.LayoutParams) flexboxLayout.getLayoutParams();
        // Sizing by count: exactly 2 items gives 98x100 dp tiles, 3 or more gives 77x78 dp, and a
        // single item keeps the layout's own size. The cast requires the list to use a
        // FlexboxLayoutManager, and requestLayout applies the changed params.
        if (getItemCount() == 2) {
            p.width = AutoSizeUtils.dp2px(App.getContext(), 98);
            p.height = AutoSizeUtils.dp2px(App.getContext(), 100);
            flexboxLayout.requestLayout();
        } else if (getItemCount() > 2) {
            p.width = AutoSizeUtils.dp2px(App.getContext(), 77);
            p.height = AutoSizeUtils.dp2px(App.getContext(), 78);
            flexboxLayout.requestLayout();
        }
    }
}
