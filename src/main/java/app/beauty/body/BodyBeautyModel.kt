package app.beauty.body

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.controller.bodyBeauty.BodyBeautyController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import java.util.LinkedHashMap

/**
 * Each setter stores the value and passes the same key and value to updateAttributes; buildParams builds the
 * full parameter map.
 */
class BodyBeautyModel(controlBundle: FUBundleData) : BaseSingleModel(controlBundle) {
    override fun getModelController(): BodyBeautyController {
        return FURenderBridge.getInstance().mBodyBeautyController
    }

    var waistSlimStrength: Double = 0.0
        /**
         * 收腰消瘦带来的缩腰效果越强
         * 默认值: 0
         */
        set(value) {
            field = value
            // Key strings here must match the keys in buildParams, or single updates and the full map
            // diverge.
            updateAttributes("WaistSlimStrength", value)
        }

    var hipSlimStrength: Double = 0.0
        /**
         * 收腰消瘦带来的收臀效果越强
         * 默认值: 0
         */
        set(value) {
            field = value
            updateAttributes("HipSlimStrength", value)
        }

    var legSlimStrength: Double = 0.0
        /**
         * 收腰消瘦带来的瘦腿效果越强
         * 默认值: 0
         */
        set(value) {
            field = value
            updateAttributes("LegSlimStrength", value)
        }

    var bodySlimStrength: Double = 0.0
        /**
         * 瘦身效果越强
         * 默认值: 0
         */
        set(value) {
            field = value
            updateAttributes("BodySlimStrength", value)
        }

    var legSlim: Double = 0.0
        /**
         * 细腿效果越强
         * 默认值: 0
         */
        set(value) {
            field = value
            updateAttributes("LegSlim", value)
        }

    var headSlim: Double = 0.0
        /**
         * 缩头效果越强
         * 默认值: 0
         */
        set(value) {
            field = value
            updateAttributes("HeadSlim", value)
        }

    /**
     * This is the only property that starts at 0.5; the others start at 0.
     */
    var shoulderSlimStrength: Double = 0.5
        /**
         * 收肩效果越强
         * 默认值: 0.5
         */
        set(value) {
            field = value
            updateAttributes("ShoulderSlimStrength", value)
        }

    /**
     * 默认值: FALSE
     */
    var debug: Boolean = false

    /**
     * debug has no setter, so a change only takes effect when this map is rebuilt. Debug is sent
     * as 1 or 0.
     */
    override fun buildParams(): LinkedHashMap<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            put("clearSlim", 1)// 标志位
            put("Debug", if (debug) 1 else 0)// 默认值: FALSE
            put("BodySlimStrength", bodySlimStrength)// 瘦身基础效果强度
            put("LegSlimStrength", legSlimStrength)// 美腿效果强度
            put("WaistSlimStrength", waistSlimStrength)// 瘦腰效果强度
            put("ShoulderSlimStrength", shoulderSlimStrength)// 瘦肩效果强度
            put("HipSlimStrength", hipSlimStrength)// 瘦臀效果强度
            put("HeadSlim", headSlim)// 头身比效果强度
            put("LegSlim", legSlim)// 长腿效果强度
        }
    }
}
