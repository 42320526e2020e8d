package com.zy.gamapp.ui.lantaren.bean

import com.google.gson.JsonObject

/**
 * The latest messages of a party room (voice 153), oldest first, as the server stores them.
 */
class RoomRecentMgs {
    var list: ArrayList<JsonObject>? = null
}
