/*
 * Gson-mapped reply shapes for confession letters: a config reply carrying a diamond count, text
 * templates grouped by string key and card types, and a send reply carrying image URLs and a
 * required diamond count.
 */
package com.zy.gamapp.model.responseBean

import com.google.gson.annotations.SerializedName
import com.zy.gamapp.network.model.responseBean.BaseResponse

class ConfessionLetterModels {

    class ConfigResponse : BaseResponse<ConfigResponse>() {
        var diamond: Int = 0

        /**
         * The annotation repeats the property name, so renaming the property leaves the JSON key
         * unchanged.
         */
        @SerializedName("textTemplateListMap")
        var textTemplateListMap: Map<String, List<TextTemplateItem>>? = null

        var typeList: MutableList<CardItem>? = null
    }

    data class CardItem(
        var id: Int = 0,
        var giftId: Int = 0,
        var title: String? = null,
        var diamond: Int = 0,
        var staticImgUrl: String? = null,
        var effectImgUrl: String? = null,
        var textMaxLength: Int = 0,
        var isDefault: Boolean = false,
        var sortOrder: Int = 0,
    )

    data class TextTemplateItem(
        var id: Int = 0,
        var content: String? = null,
        var templateType: Int = 0,
    )

    class SendResponse : BaseResponse<SendResponse>() {
        var allCloseNum: String? = null
        var staticImgUrl: String? = null
        var effectImgUrl: String? = null
        var requiredDiamond: Int = 0

        /**
         * Reads either "md5Key" or "md5" from JSON, while Gson writes it back only as "md5Key".
         */
        @SerializedName(value = "md5Key", alternate = ["md5"])
        var md5Key: String? = null
    }
}
