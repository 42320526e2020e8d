/*
 * Builds JSON request bodies: each wrap method makes a new JSONObject and puts the caller's
 * payload under a key. In the JSONObject variant with no key, it instead copies the payload's
 * fields to the top level. Both methods then add userId and deviceProperties. deviceProperties is
 * computed once from app, channel and device data, serialized with Gson, and parsed back into a
 * JSONObject that every request reuses.
 */
package com.zy.gamapp.m

import base.BaseRepository
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.App
import com.zy.gamapp.manager.ChannelHelper
import com.zy.gamapp.network.model.requestBean.BaseBean
import com.zy.gamapp.utils.TimeFormatUtils
import org.json.JSONArray
import org.json.JSONObject

open class GamRepository : BaseRepository() {


    open fun wrapRequestParam(key: String = "", json: JSONArray): JSONObject {
        val requestParam = JSONObject()
        // A blank key, which is the default, drops json entirely, leaving only userId and
        // deviceProperties in the request.
        if (key.isNotBlank()) {
            requestParam.put(key, json)
        }
        requestParam.put("userId", UserInfo.getInstance().userId)
        requestParam.put("deviceProperties", deviceProperties)
        return requestParam
    }


    open fun wrapRequestParamTest(key: String = "", json: JSONObject): JSONObject {
        val requestParam = JSONObject()
        if (key.isNotBlank()) {
            requestParam.put(key, json)
        } else {
            // No key given: copy the fields of json to the top level
            val it = json.keys()
            while (it.hasNext()) {
                val next = it.next()
                // Copied keys go in first, so a json field named userId or deviceProperties is
                // replaced by the puts below.
                requestParam.put(next, json.get(next))
            }
        }
        UserInfo.getInstance().userId
        requestParam.put("userId", "10006845")
        requestParam.put("deviceProperties", deviceProperties)
        return requestParam
    }

    companion object {
        /**
         * Evaluated once on first access; after that, the same instance goes into every request
         * built by either method.
         */
        val deviceProperties: JSONObject by lazy {
            val jsonString = GsonUtils.toJson(
                BaseBean.DevicePropertiesBean()
                    .setVersionCode("" +AppUtils.getAppVersionCode())
                    .setAppId("YOUR_WECHAT_APP_ID")
                    .setVersion(TimeFormatUtils.getVersionName())
                    .setAppVersion(AppUtils.getAppVersionName())
                    .setChannelId(ChannelHelper.getChannel(App.getContext()))
                    .setModel(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                    .setOsVersion(DeviceUtils.getSDKVersionName())
                    .setIpAddr(App.ipAddress)
                    .setAbi(DeviceUtils.getABIs()[0])
            )
            // Parsing the Gson string gives an org.json object, so put() nests it as a JSON object
            // rather than as a quoted string.
            JSONObject(jsonString)
        }
    }


}
