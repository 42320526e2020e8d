/*
 * Binds a list of saved audio messages to rows showing the message name, a play/stop icon and a
 * selected state, and routes taps on the icon to the adapter's child-click listener. A full bind
 * derives the name color and icon from each item's status and play flag. A partial bind with
 * payloads only refreshes the icon and the row's selected state.
 */
package app.chat.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

public class AudioChooseAdapter extends BaseQuickAdapter<FastMessageBean, BaseViewHolder> {
    public int playingPosition = -1;
    public String accentColor = "#A177FE";

    public AudioChooseAdapter() {
        super(R.layout.item_audio_choose);
        // Registers play_img so that taps on it reach the listener set through
        // setOnItemChildClickListener, not the row click.
        addChildClickViewIds(R.id.play_img);

    }

    @Override
    public void convert(BaseViewHolder helper, FastMessageBean fastMessageBean, List<?> payloads) {
        // Partial refresh: name and text color are left as they are, and the red play/stop icon is
        // set from isPlay alone, whatever the status.
        super.convert(helper, fastMessageBean, payloads);
        if (fastMessageBean.isPlay()) {
            helper.setImageResource(R.id.play_img, R.mipmap.ic_stop_red);
        } else {
            helper.setImageResource(R.id.play_img, R.mipmap.ic_play_red);
        }
        if (fastMessageBean.isCheck()) {
            helper.getView(R.id.play_ll).setSelected(true);
        } else {
            helper.getView(R.id.play_ll).setSelected(false);
        }
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, FastMessageBean fastMessageBean) {
        baseViewHolder.setText(R.id.audio_name_tv, fastMessageBean.getMessageName());
        if (fastMessageBean.isCheck()) {
            baseViewHolder.getView(R.id.play_ll).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.play_ll).setSelected(false);
        }

        int status = fastMessageBean.getStatus();
        boolean play = fastMessageBean.isPlay();
        TextView nameTv = baseViewHolder.getView(R.id.audio_name_tv);
        // The first time a recycled TextView is bound, its original color list is stored in its
        // tag. A later status-1 bind can then undo the gray set by a status 0 or 2 bind.
        if (nameTv.getTag() == null) {
            nameTv.setTag(nameTv.getTextColors());
        }

        // A status other than 0, 1 or 2 matches no case, so the icon and color keep whatever an
        // earlier bind on this view set.
        switch (status) {
            case 0:
            case 2:
                baseViewHolder.setTextColorRes(R.id.audio_name_tv, R.color.voice_nopass_name);
                baseViewHolder.setImageResource(R.id.play_img, R.mipmap.ic_play_gray);
                break;
            case 1:
                if (nameTv.getTag() instanceof ColorStateList) {
                    nameTv.setTextColor((ColorStateList) nameTv.getTag());
                }
                if (play) {
                    baseViewHolder.setImageResource(R.id.play_img, R.mipmap.ic_stop_red);
                } else {
                    baseViewHolder.setImageResource(R.id.play_img, R.mipmap.ic_play_red);
                }
                break;

        }
    }
}
