package panel

/** Provides a scrollable view id and its scroll distance. */
interface ScrollSource {
    /** Id of the scrollable view. */
    val scrollViewId: Int
    /** Returns the scroll distance, given [defaultValue]. */
    fun getScrollDistance(defaultValue: Int): Int
}
