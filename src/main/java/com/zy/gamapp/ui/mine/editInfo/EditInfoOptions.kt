/*
 * Builds the pages of the profile-editing picker: each create function fills an
 * EditInfoPagerAdapter.EditInfoItem with a key, a prompt, a hint and a wheel list from
 * ProfileData, then turns the saved answer into a starting wheel index. A blank saved value falls
 * back to a fixed default entry, which is looked up with indexOf in the same list. The job and
 * home address pickers also carry cascadeData, and they set defaultIndex before defaultSubIndex
 * because the second-level list is chosen by it. The two icon maps use the same key strings as the
 * items.
 */
package com.zy.gamapp.ui.mine.editInfo

import com.cy.yuetian.R
import com.zy.gamapp.model.ProfileData

/**
 * 编辑资料选项数据助手类
 */
object EditInfoOptions {

    // Tab 图标映射：项目 key -> 图标资源
    val tabIcons: Map<String, Int> = mapOf(
        "highly" to R.drawable.tab_height,
        "weight" to R.drawable.tab_weight,
        "emotionalStatus" to R.drawable.tab_emotion,
        "receivingDate" to R.drawable.tab_date,
        "educationBackground" to R.drawable.tab_education,
        "job" to R.drawable.tab_job,
        "monthlyIncome" to R.drawable.tab_income,
        "homeAddress" to R.drawable.tab_hometown,
        "soulTag" to R.drawable.tab_soul,
        "purpose" to R.drawable.tab_purpose,
        "living" to R.drawable.tab_living,
        "cohabitation" to R.drawable.tab_cohabitation,
        "buyHome" to R.drawable.tab_buy_home,
        "buyCar" to R.drawable.tab_buy_car
    )

    // Tab 图标映射：项目 key -> 圆点图标资源
    val tabDotIcons: Map<String, Int> = mapOf(
        "highly" to R.drawable.tab_dot_height,
        "weight" to R.drawable.tab_dot_weight,
        "emotionalStatus" to R.drawable.tab_dot_emotion,
        "receivingDate" to R.drawable.tab_dot_date,
        "educationBackground" to R.drawable.tab_dot_education,
        "job" to R.drawable.tab_dot_job,
        "monthlyIncome" to R.drawable.tab_dot_income,
        "homeAddress" to R.drawable.tab_dot_hometown,
        "soulTag" to R.drawable.tab_dot_soul,
        "purpose" to R.drawable.tab_dot_emotion,
        "living" to R.drawable.tab_dot_date,
        "cohabitation" to R.drawable.tab_dot_weight,
        "buyHome" to R.drawable.tab_dot_education,
        "buyCar" to R.drawable.tab_dot_job
    )

    /**
     * Single-wheel picker. A blank initValue starts on "大专"; otherwise the saved text is searched
     * in ProfileData.education. The result of indexOf is stored as returned, with no clamping like
     * the one the cascade pickers apply to their first level.
     */
    fun createEducationPicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "educationBackground",
            title = "你的学历是？",
            description = "填写你的学历，让TA更了解你~",
            wheelData = ProfileData.education
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.education.indexOf(initValue) else ProfileData.education.indexOf("大专")
        item.defaultIndex = initIndex
        return item
    }

    /**
     * Two-level picker: wheelData holds the job classifications, and cascadeData holds one list of
     * jobs per classification, at the same position.
     */
    fun createJobPicker(initValue1: String, initValue2: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 1,
            key = "job",
            title = "你的职业是？",
            description = "填写你的职业，让TA更了解你~",
            wheelData = ProfileData.jobClassification,
            cascadeData = ProfileData.jobs
        )
        // 设置第一级的初始值
        val initIndex1 = (if (initValue1.isNotBlank()) ProfileData.jobClassification.indexOf(initValue1) else ProfileData.jobClassification.indexOf("其他")).coerceAtLeast(0)
        // This must be set before the second level is resolved, because the sub-list is chosen by
        // item.defaultIndex. If initValue1 (or the fallback) is not in jobClassification, the
        // first classification is used.
        item.defaultIndex = initIndex1
        // 设置第二级的初始值
        val initIndex2 = if (initValue2.isNotBlank()) ProfileData.jobs[item.defaultIndex].indexOf(initValue2) else ProfileData.jobs[item.defaultIndex].indexOf("自由职业")
        // The second level is not clamped. A blank initValue2 searches "自由职业" in the sub-list of
        // the chosen classification, and a non-blank value that is missing from that sub-list
        // gives -1.
        item.defaultSubIndex = initIndex2
        return item
    }

    /**
     * A blank initValue starts on "6千-1万"; otherwise the saved text is searched in
     * ProfileData.monthIncom.
     */
    fun createMonthlyIncomePicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "monthlyIncome",
            title = "你的月收入是？",
            description = "填写你的月收入，让TA更了解你~",
            wheelData = ProfileData.monthIncom
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.monthIncom.indexOf(initValue) else ProfileData.monthIncom.indexOf("6千-1万")
        item.defaultIndex = initIndex
        return item
    }

    /**
     * Two-level picker of province and city, where cities[i] is read as the city list for
     * province[i]. Unlike the job picker, a blank value at either level defaults to index 0 rather
     * than to a named entry.
     */
    fun createHomeAddressPicker(initValue1: String, initValue2: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 1,
            key = "homeAddress",
            title = "你的家乡是？",
            description = "遇到老乡会聊的更投机",
            wheelData = ProfileData.province,
            cascadeData = ProfileData.cities
        )
        // 设置第一级的初始值，未填写时选中第一项
        val initIndex1 = (if (initValue1.isNotBlank()) ProfileData.province.indexOf(initValue1) else 0).coerceAtLeast(0)
        // This is set first so that cities is indexed by the chosen province. A blank province
        // with a non-blank city searches the city in cities[0]. A province that does not match
        // selects the first province.
        item.defaultIndex = initIndex1
        // 设置第二级的初始值
        val initIndex2 = if (initValue2.isNotBlank()) ProfileData.cities[item.defaultIndex].indexOf(initValue2) else 0
        // Example: a blank province and a blank city give defaultIndex 0 and defaultSubIndex 0. A
        // known province with an unknown city keeps that province's index and gets -1 here.
        item.defaultSubIndex = initIndex2
        return item
    }

    /**
     * A blank initValue starts on "已购车（经济型）".
     */
    fun createBuyCarPicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "buyCar",
            title = "是否购车",
            description = "有属于自己的小车吗？",
            wheelData = ProfileData.buyCar
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.buyCar.indexOf(initValue) else ProfileData.buyCar.indexOf("已购车（经济型）")
        item.defaultIndex = initIndex
        // isOptional is set to false only in this picker and in the purpose, living, cohabitation
        // and buy home pickers. Every other factory leaves the value that the constructor gives.
        item.isOptional = false
        return item
    }

    /**
     * A blank initValue starts on "寻找灵魂伴侣". This is also one of the pickers that set isOptional to
     * false.
     */
    fun createPurposePicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "purpose",
            title = "你的交友目的是？",
            description = "填写你的交友目的，寻找有趣灵魂",
            wheelData = ProfileData.purposes
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.purposes.indexOf(initValue) else ProfileData.purposes.indexOf("寻找灵魂伴侣")
        item.defaultIndex = initIndex
        item.isOptional = false
        return item
    }

    /**
     * The default weight depends on gender, so the caller must pass the same gender code that this
     * check expects.
     */
    fun createWeightPicker(gender: Int, initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "weight",
            title = "你的体重是？",
            description = "填写你的体重，让TA更了解你~",
            wheelData = ProfileData.weight,
        )
        // Example: gender 1 with a blank initValue searches "65KG"; gender 0, 2 or any other
        // number searches "55KG". A non-blank initValue ignores gender entirely.
        val defaultWeight = if (gender == 1) "65KG" else "55KG"

        val initIndex = if (initValue.isNotBlank()) ProfileData.weight.indexOf(initValue) else ProfileData.weight.indexOf(defaultWeight)
        item.defaultIndex = initIndex
        return item
    }

    /**
     * The height picker uses the key "highly", which matches the entries in tabIcons and
     * tabDotIcons, so this spelling must be kept if the key is changed elsewhere.
     */
    fun createHighlyPicker(gender: Int, initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "highly",
            title = "你的身高是？",
            description = "填写你的身高，让TA更了解你~",
            wheelData = ProfileData.height
        )
        // Example: gender 1 defaults to "170cm" and every other value defaults to "160cm". Only a
        // blank initValue uses this default.
        val defaultHeight = if (gender == 1) "170cm" else "160cm"
        val initIndex = if (initValue.isNotBlank()) ProfileData.height.indexOf(initValue) else ProfileData.height.indexOf(defaultHeight)
        item.defaultIndex = initIndex
        return item
    }

    /**
     * A blank initValue starts on "是" in ProfileData.appointment.
     */
    fun createReceivingDatePicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "receivingDate",
            title = "你是否接受约会？",
            description = "填写你的约会意愿",
            wheelData = ProfileData.appointment
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.appointment.indexOf(initValue) else ProfileData.appointment.indexOf("是")
        item.defaultIndex = initIndex
        return item
    }

    /**
     * A blank initValue starts on "单身" in ProfileData.emotionalState.
     */
    fun createEmotionalStatusPicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "emotionalStatus",
            title = "你的情感状态？",
            description = "填写你的情感状态，让TA更了解你~",
            wheelData = ProfileData.emotionalState
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.emotionalState.indexOf(initValue) else ProfileData.emotionalState.indexOf("单身")
        item.defaultIndex = initIndex
        return item
    }

    /**
     * A blank initValue starts on "自己买的房", and the picker sets isOptional to false.
     */
    fun createLivingPicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "living",
            title = "你的居住情况是？",
            description = "选择当前的居住情况，让TA更了解你~",
            wheelData = ProfileData.livingSituation
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.livingSituation.indexOf(initValue) else ProfileData.livingSituation.indexOf("自己买的房")
        item.defaultIndex = initIndex
        item.isOptional = false
        return item
    }

    /**
     * A blank initValue starts on "接受", and the picker sets isOptional to false.
     */
    fun createCohabitationPicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "cohabitation",
            title = "是否接受婚前同居",
            description = "接受和TA一起生活吗？",
            wheelData = ProfileData.cohabitation
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.cohabitation.indexOf(initValue) else ProfileData.cohabitation.indexOf("接受")
        item.defaultIndex = initIndex
        item.isOptional = false
        return item
    }

    /**
     * The key "buyHome" reads from ProfileData.buyHouse, so the key and the list name differ. A
     * blank initValue starts on "已购房", and the picker sets isOptional to false.
     */
    fun createBuyHomePicker(initValue: String): EditInfoPagerAdapter.EditInfoItem {
        val item = EditInfoPagerAdapter.EditInfoItem(
            pickerType = 0,
            key = "buyHome",
            title = "是否购房",
            description = "有属于自己的小窝吗？",
            wheelData = ProfileData.buyHouse
        )
        val initIndex = if (initValue.isNotBlank()) ProfileData.buyHouse.indexOf(initValue) else ProfileData.buyHouse.indexOf("已购房")
        item.defaultIndex = initIndex
        item.isOptional = false
        return item
    }

}
