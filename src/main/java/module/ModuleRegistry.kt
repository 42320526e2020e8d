package module

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject

/**
 * What the shared code (chat kit, live, base classes) asks of the app it runs in, without knowing
 * the app's classes. The app gives it through BaseApplication.createModuleRegistry().
 */
interface ModuleRegistry {

    fun openRedPacket(appCompatActivity: AppCompatActivity, redPacketMsgBody0: Any, messageInfo0: Any, position: Int, block: () -> Unit)

    fun openRedPacketDetail(requireActivity: FragmentActivity, msgBody: String)

    fun showEmoticonSearchBottomSheet(requireActivity: FragmentActivity, text: String, block: (emoticonJson: String) -> Unit)

    fun loadMyLikeEmoticons(requireActivity: FragmentActivity)

    /** Ends the signed-in session, e.g. when the server no longer accepts its token. */
    fun logout()

    fun showRecharge(requireActivity: FragmentActivity)

    /** A request body: the base fields with value under key. */
    fun buildRequestJson(key: String, value: Any, code: Int): JsonObject

    /** A request body: the base fields with the map's entries beside them. */
    fun buildMapJson(map: Map<String, Any?>, code: Int): JsonObject

    fun postMessageEvent(key: Double, value: Double, type: Int, reason: String)

    fun showPermissionDialog(context: Context?, permissions: Array<out String>?, title: String, content: String)

    fun getRepository(): Any

    /** Sends an analytics event with its attributes. */
    fun reportPoint(eventType: String, params: Map<String, Any?>?)

    fun getApiBaseUrl(): String

    /** Whether the user is in a voice party now. */
    fun isJoinTalkLiveRoom(): Boolean

    fun dismissPermissionDialog()

    /** Calls block with whether a room conversation has unread messages. */
    fun isRoomConversationUnreadShow(block: (hasUnread: Boolean) -> Unit)
}
