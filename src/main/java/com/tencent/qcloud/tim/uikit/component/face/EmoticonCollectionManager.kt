package com.tencent.qcloud.tim.uikit.component.face

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * In-memory copy of the user's favourite emoticons. It is filled from the first list request and
 * then kept in step with the add / delete / pin calls; update() publishes the current list to
 * [emoticons].
 */
object EmoticonCollectionManager {

    private val collection = ArrayList<Emoticon>()
    private var loaded = false
    private val liveData = MutableLiveData<List<Emoticon>>()

    /** The current list, published after each change. */
    val emoticons: LiveData<List<Emoticon>> get() = liveData

    @JvmStatic
    fun isLoaded(): Boolean = loaded

    /** A copy of the list as it stands. */
    @JvmStatic
    @Synchronized
    fun origin(): List<Emoticon> = ArrayList(collection)

    /** Replaces the list with the one the server sent. */
    @JvmStatic
    @Synchronized
    fun setAll(list: List<Emoticon>) {
        collection.clear()
        collection.addAll(list)
        loaded = true
    }

    /** A newly added favourite goes first, as the server stores it. */
    @JvmStatic
    @Synchronized
    fun addEmoticon(emoticon: Emoticon) {
        collection.removeAll { it.id == emoticon.id }
        collection.add(0, emoticon)
    }

    @JvmStatic
    @Synchronized
    fun removeEmoticon(id: Int) {
        collection.removeAll { it.id == id }
    }

    @JvmStatic
    @Synchronized
    fun moveToFront(id: Int) {
        val index = collection.indexOfFirst { it.id == id }
        if (index > 0) {
            collection.add(0, collection.removeAt(index))
        }
    }

    @JvmStatic
    fun update() {
        liveData.postValue(origin())
    }
}
