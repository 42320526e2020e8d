package com.zy.gamapp.dialogs

/**
 * Asks the dialog's owner for the next page of a list.
 */
fun interface LoadMoreListener {
    fun loadMore()
}
