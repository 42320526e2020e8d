/*
 * Formats one byte as two lowercase hex digits, for example 10 becomes 0a.
 */
package com.zy.gamapp.ui.mine.web

internal object HexByteFormatter: (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
