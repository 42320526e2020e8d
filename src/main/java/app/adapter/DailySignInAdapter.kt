/*
 * Styles daily sign-in task cells on top of the base SignInAdapter binding, using status 5 to
 * switch the number colour and the container background.
 */
package app.adapter

import android.graphics.Color

import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.SignInResponse

/**
 * 任务签到
 */
class DailySignInAdapter : SignInAdapter(R.layout.item_mine_daily_sign_in) {
  override fun convert(holder: BaseViewHolder, item: SignInResponse.DaySignTasksBean) {
    // The base binding runs first, so the colours and background set below override whatever it
    // applied.
    super.convert(holder, item)

    holder.setTextColor(R.id.day_tv, "#A8B0C4".toColorInt()
    )
    // Status 5 gets white digits on the completed background; every other status gets pink digits
    // on the default background.
    if (item.status == 5) {
      holder.setTextColor(R.id.number_tv, Color.WHITE)
      holder.setBackgroundResource(
              R.id.container_rl,
              R.drawable.selector_mine_daily_sign_in_new_ok
      )
    } else {
      holder.setTextColor(R.id.number_tv, "#FF528C".toColorInt())
      holder.setBackgroundResource(
              R.id.container_rl,
              R.drawable.selector_mine_daily_sign_in_new
      )
    }
  }
}
