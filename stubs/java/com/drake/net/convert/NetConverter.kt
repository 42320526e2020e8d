// Stand-in for drake Net's NetConverter: turns an OkHttp response into the type a request asks for.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.response.file
import java.io.File
import java.lang.reflect.Type
import okhttp3.Response
import okio.ByteString

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        /** Gives String, ByteString, File (download) or the Response itself; anything else fails. */
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            return when {
                succeed === String::class.java && response.isSuccessful -> response.body?.string() as R?
                succeed === ByteString::class.java && response.isSuccessful -> response.body?.byteString() as R?
                succeed === File::class.java && response.isSuccessful -> response.file() as R?
                succeed === Response::class.java -> response as R
                else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
            }
        }
    }
}
