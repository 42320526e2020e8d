package com.zy.gamapp.ui.live.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity;
import com.zy.gamapp.utils.GlideImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户名片: the card of a user tapped in a family chat (or named by a link that contains
 * USER_CARD_KEY), from the live 4 answer: avatar, name, age and city, the party the user is in
 * (a tap enters it) and a button to the user's home page.
 */
public class LiveUserCardDialog extends BottomPopupView {

    /** A link containing this opens the card of the link's userId. */
    public static final String USER_CARD_KEY = "user_card";

    /** The live 4 answer: userBase, voicePartyInfos. */
    private final JSONObject card;

    /** What UserCardHelper.showUserCard is handed with the user to show; it calls nothing on it. */
    public interface UserCardCallback {
    }

    public LiveUserCardDialog(Context context, JSONObject card) {
        super(context);
        this.card = card;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_live_user_card;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JSONObject user = card.optJSONObject("userBase");
        if (user == null) {
            user = new JSONObject();
        }
        String userId = user.optString("userId");
        GlideImageLoader.loadCircleSmall(getContext(), user.optString("headImgUrl"), (ImageView) findViewById(R.id.liveCardAvatar));
        ((TextView) findViewById(R.id.liveCardName)).setText(user.optString("nickName"));
        String city = user.optString("city");
        ((TextView) findViewById(R.id.liveCardInfo)).setText(user.optInt("age") + "岁" + (TextUtils.isEmpty(city) ? "" : " · " + city));

        JSONArray parties = card.optJSONArray("voicePartyInfos");
        JSONObject party = parties == null ? null : parties.optJSONObject(0);
        if (party != null) {
            TextView partyView = findViewById(R.id.liveCardParty);
            partyView.setVisibility(View.VISIBLE);
            partyView.setText("正在派对：" + party.optString("partyTitle"));
            partyView.setOnClickListener(v -> {
                dismiss();
                TalkLiveRoomActivity.start(getContext(), party.optLong("id"));
            });
        }
        findViewById(R.id.liveCardHome).setOnClickListener(v -> {
            dismiss();
            Router.INSTANCE.jumpToUserProfile(userId);
        });
    }
}
