// Stand-in for the FaceUnity SDK's BaseSingleModel: a beauty model whose parameters go to its
// controller (kept there; no engine renders them here).
package com.faceunity.core.model

import com.faceunity.core.controller.BaseSingleController
import com.faceunity.core.entity.FUBundleData

abstract class BaseSingleModel(val controlBundle: FUBundleData?) {
    var enable: Boolean = true

    abstract fun getModelController(): BaseSingleController

    abstract fun buildParams(): LinkedHashMap<String, Any?>

    /** Sends one parameter to the controller. */
    open fun updateAttributes(key: String, value: Any) {
        getModelController().setItemParam(key, value)
    }

    /** Sends every parameter of [buildParams] to the controller. */
    open fun loadToRenderKit() {
        for ((k, v) in buildParams()) if (v != null) getModelController().setItemParam(k, v)
    }
}
