// Stand-in for the FaceUnity SDK's BaseSingleModel: a beauty model whose parameters go to its
// controller (kept there; no engine renders them here).
package com.faceunity.core.model

import com.faceunity.core.controller.BaseSingleController
import com.faceunity.core.entity.FUBundleData

abstract class BaseSingleModel(val controlBundle: FUBundleData?) {
    var enable: Boolean = true

    private val controller = BaseSingleController()

    /** The controller this model's parameters go to; a model with none of its own keeps them in its own. */
    open fun getModelController(): BaseSingleController = controller

    /** Every parameter of the model; none unless the model names them. */
    open fun buildParams(): LinkedHashMap<String, Any?> = LinkedHashMap()

    /** Sends one parameter to the controller. */
    open fun updateAttributes(key: String, value: Any) {
        getModelController().setItemParam(key, value)
    }
}
