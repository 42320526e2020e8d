package com.dallenix.glide

import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * What a Glide SVGA request decodes to: the parsed movie (null when the data was not a movie).
 */
class SVGAResource(val videoItem: SVGAVideoEntity?)
