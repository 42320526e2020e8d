/*
 * Shows a gift bag's name and its members in a horizontal list, with a close button, as a popup
 * positioned by the page. The caller fills the name, the members and the pointer side through the
 * setters before the popup is shown. onCreate reads those fields once while building the view, so
 * setter calls made after that change nothing on screen.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.PositionPopupView;
import com.zy.gamapp.model.responseBean.RechargeResponse;

import java.util.List;

import app.recharge.GiftBagContentAdapter;

/**
 * The first-recharge gift bag of a price item, shown just above the item on the recharge page.
 * Its pointer image sits at the left, or at the right when the page moved the popup left of the
 * item (setMoveImg).
 */
public class RechargeGiftBagDialog extends PositionPopupView {

    private List<RechargeResponse.GiftBagMember> data;
    private String name;
    private boolean moveImg;

    public RechargeGiftBagDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_gift_bag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView bagName = findViewById(R.id.bagName);
        ImageView pointer = findViewById(R.id.imageView);
        RecyclerView list = findViewById(R.id.giftBagRcv);
        findViewById(R.id.closeIv).setOnClickListener(v -> dismiss());

        bagName.setText(name);
        // The pointer drops its start-to-parent-start constraint and is tied to the parent's end,
        // so it sits at the right edge. startToStart has to be cleared because with both sides
        // constrained ConstraintLayout would center the pointer between them.
        if (moveImg) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) pointer.getLayoutParams();
            lp.startToStart = ConstraintLayout.LayoutParams.UNSET;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            pointer.setLayoutParams(lp);
        }
        GiftBagContentAdapter adapter = new GiftBagContentAdapter();
        // The list is horizontal and not reversed, so members run left to right in the order given
        // to setData.
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setList(data);
    }

    public void setData(List<RechargeResponse.GiftBagMember> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoveImg(boolean moveImg) {
        this.moveImg = moveImg;
    }
}
