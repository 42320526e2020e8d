/*
 * Binds text messages to rows showing the content and a selected state. Content is grayed for
 * statuses 0 and 2; otherwise it is restored to the default color captured from the first bound
 * view. A payload bind only refreshes the selected state.
 */
package app.chat.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

public class WordChooseAdapter extends BaseQuickAdapter<FastMessageBean, BaseViewHolder> {


    public int selectedPosition = -1;
    public String highlightColor = "#F22F60";
    private ColorStateList defaultTextColors;

    public WordChooseAdapter() {
        super(R.layout.item_words_choose);
    }

    @Override
    public void convert(BaseViewHolder helper, FastMessageBean fastMessageBean, List<?> payloads) {
        // Partial refresh: the text and color stay as they are, and only word_ll's selected flag
        // follows isCheck.
        super.convert(helper, fastMessageBean, payloads);
        if (fastMessageBean.isCheck()) {
            helper.getView(R.id.word_ll).setSelected(true);
        } else {
            helper.getView(R.id.word_ll).setSelected(false);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FastMessageBean fastMessageBean) {
        baseViewHolder.setText(R.id.word_tv, fastMessageBean.getMessageContent());

        int status = fastMessageBean.getStatus();
        TextView wordTv = baseViewHolder.getView(R.id.word_tv);
        // The default colors are taken once for the whole adapter, from the first row bound. Every
        // row is assumed to share that text style.
        if (defaultTextColors == null) {
            defaultTextColors = wordTv.getTextColors();
        }
        if (fastMessageBean.isCheck()) {
            baseViewHolder.getView(R.id.word_ll).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.word_ll).setSelected(false);
        }
        // Any status other than 0 or 2 restores the saved default color, so a recycled view that
        // was grayed before returns to normal.
        if (status == 0 || status == 2) {
            baseViewHolder.setTextColorRes(R.id.word_tv, R.color.voice_nopass_name);
        } else {
            wordTv.setTextColor(defaultTextColors);
        }
    }
}
