package com.faceunity.core.model.musicFilter

import com.faceunity.core.model.BaseSingleModel

/**
 * 音乐滤镜模型
 *
 */
class MusicFilterModel protected constructor() : BaseSingleModel(null) {
}
