package api

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject

/**
 * What the app offers the code that cannot see its classes (com.zy.gamapp.base.ApiImpl answers
 * it): red packets, emoticons, logout, recharge, request bodies, events, permission dialogs,
 * the repository, points, the base address and the room state. Red-packet bodies, messages and
 * the repository travel as Any, since their classes are the app's.
 */
interface ApiBridge {
    fun openRedPacket(appCompatActivity: AppCompatActivity, redPacketMsgBody0: Any, messageInfo0: Any, position: Int, block: () -> Unit)

    fun openRedPacketDetail(requireActivity: FragmentActivity, msgBody: String)

    fun showEmoticonSearchBottomSheet(requireActivity: FragmentActivity, text: String, block: (emoticonJson: String) -> Unit)

    fun loadMyLikeEmoticons(requireActivity: FragmentActivity)

    fun logout()

    fun showRecharge(requireActivity: FragmentActivity)

    fun buildRequestJson(key: String, value: Any, code: Int): JsonObject

    fun buildMapJson(map: Map<String, Any?>, code: Int): JsonObject

    fun postMessageEvent(key: Double, value: Double, type: Int, reason: String)

    fun showPermissionDialog(context: Context?, permissions: Array<out String>?, title: String, content: String)

    fun getRepository(): Any

    fun reportPoint(eventType: String, params: Map<String, Any?>?)

    fun getApiBaseUrl(): String

    fun isJoinTalkLiveRoom(): Boolean

    fun dismissPermissionDialog()

    fun isRoomConversationUnreadShow(block: (hasUnread: Boolean) -> Unit)
}
