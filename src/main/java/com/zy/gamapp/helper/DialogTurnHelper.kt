/*
 * Declares a nested open Builder whose interceptors list is created lazily, sized by the
 * companion's getInterceptors result.
 */
package com.zy.gamapp.helper

class DialogTurnHelper {

    open class Builder {

        private val interceptors: ArrayList<Any> by lazy { ArrayList<Any>(getInterceptors(this)) }

        companion object {

            fun getInterceptors(builder: Builder?): Int {
                throw NullPointerException()
            }
        }
    }
}
