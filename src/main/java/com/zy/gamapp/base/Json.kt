package com.zy.gamapp.base

import com.blankj.utilcode.util.GsonUtils

/** The object as JSON (Gson), as the screens pass it in an argument or keep it. */
fun Any.toJson3(): String =
    GsonUtils.toJson(this)
