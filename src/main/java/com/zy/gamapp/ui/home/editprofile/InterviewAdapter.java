/*
 * Binds interview question and answer items into rows, each with a background image and drawable
 * taken from nine-entry tables. Row delete buttons are registered as child clicks and can be
 * hidden for all rows through hideDelete.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.InterviewBean;

public class InterviewAdapter extends BaseQuickAdapter<InterviewBean.Interview, BaseViewHolder> {
    public int[] bgIcons = new int[]{R.mipmap.ic_interview_bg1, R.mipmap.ic_interview_bg2, R.mipmap.ic_interview_bg3,
            R.mipmap.ic_interview_bg4, R.mipmap.ic_interview_bg5, R.mipmap.ic_interview_bg6,
            R.mipmap.ic_interview_bg7, R.mipmap.ic_interview_bg8, R.mipmap.ic_interview_bg9};

    /**
     * Nine entries that cycle through three drawables, so the index rules used for bgIcons apply
     * unchanged.
     */
    public int[] bgDrawables = new int[]{R.drawable.bg_interview1, R.drawable.bg_interview2, R.drawable.bg_interview3,
            R.drawable.bg_interview1, R.drawable.bg_interview2, R.drawable.bg_interview3,
            R.drawable.bg_interview1, R.drawable.bg_interview2, R.drawable.bg_interview3};

    /**
     * Read in convert on each bind. setHideDelete only stores it, so rows already shown keep their
     * old state until they are rebound.
     */
    public boolean hideDelete = false;

    public InterviewAdapter(int layoutResId) {
        super(layoutResId);
        // Registering delete_btn lets the adapter's child-click listener receive taps on it.
        addChildClickViewIds(R.id.delete_btn);
    }

    @Override
    public void convert(BaseViewHolder helper, InterviewBean.Interview item) {
        // setGone hides the button when hideDelete is true.
        helper.setGone(R.id.delete_btn, hideDelete);
        helper.setText(R.id.question_tv, item.getQuestions());
        helper.setText(R.id.answer_tv, item.getContent());
        // Up to nine items, each row uses the entry at its own position. With more, every row uses
        // one entry chosen from the count; for example, 10 items use index (10 - 1) % 9 = 0.
        helper.setImageResource(R.id.bg_iv, getItemCount() > bgIcons.length ?
                bgIcons[(getItemCount() - 1) % bgIcons.length] : bgIcons[helper.getAdapterPosition()]);
        helper.setBackgroundResource(R.id.itemView, getItemCount() > bgDrawables.length ?
                bgDrawables[(getItemCount() - 1) % bgDrawables.length] : bgDrawables[helper.getAdapterPosition()]);

    }

    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }
}
