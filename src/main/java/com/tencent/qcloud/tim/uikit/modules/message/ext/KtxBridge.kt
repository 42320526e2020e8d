/*
 * Replaces the numeric user ids embedded in a MemberRichText's content with nicknames. richText
 * also turns each substituted name into a colored, clickable span that passes taps to the caller's
 * listeners. richTextToString produces the same substituted text without spans. Both are stateless
 * and read only the item's fields.
 */
package com.tencent.qcloud.tim.uikit.modules.message.ext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.tencent.qcloud.tim.uikit.modules.message.MemberRichText

object KtxBridge {
    /**
     * onNickNameClick receives taps on the nickName span and onToNickNameClick receives taps on the
     * toNickName span.
     */
    fun richText(item: MemberRichText,onNickNameClick: View.OnClickListener,onToNickNameClick: View.OnClickListener): SpannableStringBuilder {
        var content = item.content;
        // A non-positive userId means nothing is substituted, so the raw content is returned with
        // no spans.
        if(item.userId>0){
            var toNickNameStart=-1;
            content = item.content.replace(item.userId.toString(),item.nickName);
            if(item.toUserId>0){
                // This is measured after the userId swap and before the toUserId swap, so the
                // offset already reflects the nickname's length. Example: content "12 invited 34"
                // with nickName "Ann" becomes "Ann invited 34", toNickNameStart is 11, and "Bob" ends up
                // spanning 11..14.
                toNickNameStart = content.indexOf("${item.toUserId}");
                content = content.replace(item.toUserId.toString(),item.toNickName);
                LogUtils.e("toStart:"+toNickNameStart);
            }
            // position of the nickname in the final, replaced text
            val nickNameStart = item.content.indexOf("${item.userId}").let {
                if (it > 0 && item.toUserId > 0) item.content.substring(0, it).replace(item.toUserId.toString(), item.toNickName).length else it
            };
            var spannableStringBuilder = SpannableStringBuilder(content)

            if (nickNameStart >= 0) {
                val color = Color.parseColor("#487BFF")
                //添加点击响应事件
                spannableStringBuilder.setSpan(
                    object :ClickableSpan(){
                        // Both spans share one color and drop the default link underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = color
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            onNickNameClick.onClick(widget)
                        }

                    }
                    , nickNameStart, nickNameStart + item.nickName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // This is skipped when toUserId is not positive or its digits were absent, because
            // toNickNameStart then stays -1.
            if (toNickNameStart >= 0) {
                val color = Color.parseColor("#487BFF")
                //添加点击响应事件
                spannableStringBuilder.setSpan(
                    object :ClickableSpan(){
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = color
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            onToNickNameClick.onClick(widget)
                        }

                    }
                    , toNickNameStart, toNickNameStart + item.toNickName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

            }
            return spannableStringBuilder;
        }else{
            return SpannableStringBuilder(content);
        }

    }

    /**
     * Unlike richText, this substitutes userId even when it is not positive. toUserId is still
     * substituted only when it is above zero.
     */
    fun richTextToString(item: MemberRichText): String {
        var content = item.content.replace(item.userId.toString(),item.nickName);
        if(item.toUserId>0){
            content = content.replace(item.toUserId.toString(),item.toNickName);
        }
        return content;
    }
}
