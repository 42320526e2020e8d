/*
 * Holds the server's response envelope and deserializes it with Gson after normalizing its data
 * field. When data, read as text, is a JSON array or object, it is re-parsed and stored back as a
 * nested value. Data sent either nested or as a string holding JSON therefore reaches Gson in the
 * same shape.
 */
package com.zy.gamapp.network.model

import com.blankj.utilcode.util.GsonUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.lang.reflect.Type

open class GamResponse<T> : Serializable {
    var data: T? = null
    var resultCode: Int = 0
    var resultInfo: String? = null

    val isSuccessful: Boolean
        get() = resultCode == 0

    fun parse(json: String): GamResponse<T> {
        return parse(json, javaClass)
    }

    companion object {
        /** resultCode of a successful answer. */
        const val STATUS_SUCCESS = 0

        /**
         * Example: data given as the string "[1,2]" is read as the text [1,2] and swapped for a
         * real array before Gson runs. Blank or other text is parsed unchanged. Any failure is
         * printed and rethrown.
         */
        fun <T> parse(json: String, clazz: Type): T {
            try {
                val jsonObj = JSONObject(json)
                //data 字段可能是list 也可能是对象，   传入data 是空白的  就构造null对象
                val data = jsonObj.optString("data").orEmpty()
                if (data.isBlank()) {
                    return GsonUtils.fromJson(json, clazz)
                }
                if (data.startsWith("[")) {
                    val dataArr = JSONArray(data)
                    jsonObj.remove("data")
                    jsonObj.put("data", dataArr)
                    return GsonUtils.fromJson(jsonObj.toString(), clazz)
                } else if (data.startsWith("{")) {
                    val dataObj = JSONObject(data)
                    jsonObj.remove("data")
                    jsonObj.put("data", dataObj)
                    return GsonUtils.fromJson(jsonObj.toString(), clazz)
                }
                return GsonUtils.fromJson(json, clazz)
            }catch (t:Throwable){
                t.printStackTrace()
                throw t
            }
        }
    }
}
