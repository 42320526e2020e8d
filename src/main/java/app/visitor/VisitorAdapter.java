/*
 * Binds each visitor record to one list row: an avatar, a nickname, a verification badge, address,
 * zodiac, height, a visit time, an age and a gender icon. The message button is a child click
 * target. formatTime turns the record's creation millis into a short label that varies with how
 * recent the visit is.
 */
package app.visitor;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.ktx.AppUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VisitorAdapter extends BaseQuickAdapter<GetTargetUsersResponse.UserListBean, BaseViewHolder> {

    public VisitorAdapter() {
        super(R.layout.item_visitor);
        // Registering btn_message means taps on it reach the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.btn_message);
    }

    /**
     * Today gives the text between the first space and the last colon of the formatted date-time,
     * so "x 14:05:33" becomes "14:05". Yesterday adds the prefix "昨天 " to that same slice. Older
     * visits show the month and day.
     */
    public final String formatTime(long timeMillis) {
        StringBuilder builder = new StringBuilder();
        if (TimeUtils.isToday(timeMillis)) {
            String timeString = DateUtils.formatDateTime(timeMillis);
            return builder.append(timeString).substring(timeString.indexOf(" ") + 1, timeString.lastIndexOf(":"));
        } else if (DateUtils.isYesterday(timeMillis)) {
            String timeString = DateUtils.formatDateTime(timeMillis);
            return builder.append("昨天 ").append(timeString.substring(timeString.indexOf(" ") + 1, timeString.lastIndexOf(":"))).toString();
        } else {
            Date date = new Date(timeMillis);
            // Only the day is zero-padded: month 3, day 5 gives "3月05日", while month 11, day 12
            // gives "11月12日".
            return String.format("%s月%s日", DateUtils.getMonth(date), DateUtils.getDayOfMonth(date) > 9 ? DateUtils.getDayOfMonth(date) : "0" + DateUtils.getDayOfMonth(date));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GetTargetUsersResponse.UserListBean bean) {
        // The avatar URL passes through imageUrlDp60 before it is loaded as a small circular
        // image.
        GlideImageLoader.loadCircleSmall(getContext(), AppUtils2.imageUrlDp60(bean.getHeadImgUrl()), (ImageView) helper.getView(R.id.user_head_img));
        if (!StringUtils.isEmpty(bean.getNickName())) {
            helper.setText(R.id.nickname_tv, bean.getNickName());
        }
        // The badge shows only when getRealityAuth() is exactly 1; any other value hides it.
        if (bean.getRealityAuth() == 1) {
            helper.setVisible(R.id.real_iv, true);
        } else {
            helper.setVisible(R.id.real_iv, false);
        }

        String height = bean.getHighly();
        String address = bean.getLastCity();
        String zodiac = "";
        if (!TextUtils.isEmpty(bean.getBirthday()) && TimeUtils.string2Date(bean.getBirthday(), "yyyy-MM-dd") != null) {

            // The birthday is parsed as yyyy-MM-dd. An empty or unparseable birthday leaves zodiac
            // empty, which hides its view.
            zodiac = TimeUtils.getZodiac(bean.getBirthday(), new SimpleDateFormat("yyyy-MM-dd"));
        }
        // Address, zodiac and height each use setGone when empty, so the view collapses instead of
        // showing blank text.
        if (!TextUtils.isEmpty(address)) {
            helper.setGone(R.id.tv_address, false);
            helper.setText(R.id.tv_address, address);
        } else {
            helper.setGone(R.id.tv_address, true);
        }
        if (!TextUtils.isEmpty(zodiac)) {
            helper.setGone(R.id.tv_zodiac, false);
            helper.setText(R.id.tv_zodiac, zodiac);
        } else {
            helper.setGone(R.id.tv_zodiac, true);
        }
        if (!TextUtils.isEmpty(height)) {
            helper.setGone(R.id.tv_height, false);
            helper.setText(R.id.tv_height, height);
        } else {
            helper.setGone(R.id.tv_height, true);
        }
        helper.setText(R.id.time_tv, formatTime(bean.getCreateDate()));
        // Only a null birthday gives "·未知岁". An empty but non-null birthday still goes to
        // getYearsSince.
        helper.setText(R.id.tvAge, ((bean.getBirthday() != null) ? "·" + DateUtils.getYearsSince(bean.getBirthday()) : "·未知") + "岁");
        // Gender 1 gets the male icon, and every other value, including unset ones, gets the
        // female icon.
        if (bean.getGender() == 1) {
            helper.setImageResource(R.id.ivSex, R.mipmap.icon_gender_male);
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.icon_gender_female);
        }
    }

}
