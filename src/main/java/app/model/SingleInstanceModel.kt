/*
 * Declares a FaceUnity single model that passes null to its base constructor.
 */
package app.model

import com.faceunity.core.model.BaseSingleModel

class SingleInstanceModel protected constructor() : BaseSingleModel(null)
