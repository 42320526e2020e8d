package com.zy.gamapp.service

/**
 * EventBus event about the voice-party room the user is in: type says what happened (1: the
 * party float window asks the room screen for its status), content carries any text with it.
 */
data class RoomEvent(val type: Int, val content: String)
