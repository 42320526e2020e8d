package base

import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.m.GamRepository
import org.json.JSONObject

/**
 * Base of the app's repositories: builds the body every request sends.
 */
open class BaseRepository {

    /**
     * Puts json under key, or its fields at the top level when key is blank. userId and
     * deviceProperties are always added last, so a field with either name is overwritten.
     */
    open fun wrapRequestParam(key: String = "", json: JSONObject): JSONObject {
        val requestParam = JSONObject()
        if (key.isNotBlank()) {
            requestParam.put(key, json)
        } else {
            val it = json.keys()
            while (it.hasNext()) {
                val next = it.next()
                requestParam.put(next, json.get(next))
            }
        }
        requestParam.put("userId", UserInfo.getInstance().userId)
        requestParam.put("deviceProperties", GamRepository.deviceProperties)
        return requestParam
    }
}
