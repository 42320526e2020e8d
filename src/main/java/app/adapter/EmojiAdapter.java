/*
 * Shows each emoji cell by decoding its bitmap through FaceManager, keyed by the emoji's image URL
 * converted to a string.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

public class EmojiAdapter extends BaseQuickAdapter<Emoji, BaseViewHolder> {

    public EmojiAdapter() {
        super(R.layout.item_emoji);
    }

    @Override
    public void convert(BaseViewHolder holder, Emoji emoji) {
        ImageView imageView = holder.getView(R.id.imageView);
        // No placeholder is set, so the cell shows exactly the bitmap FaceManager returns for that
        // key.
        imageView.setImageBitmap(FaceManager.getBitmap(emoji.getImageUrl().toString()));
    }
}
