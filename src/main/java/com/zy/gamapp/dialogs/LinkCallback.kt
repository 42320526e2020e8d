package com.zy.gamapp.dialogs

/**
 * What the linked audience picks in LinkActionDialog: camera on/off, microphone on/off, and the
 * settings entry.
 */
interface LinkCallback {
    fun linkCamera(open: Boolean)
    fun onLinkStateChanged(openMic: Boolean)
    fun onDismissed()
}
