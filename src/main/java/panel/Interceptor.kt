package panel

/** Decides whether an interaction is intercepted. */
interface Interceptor {
    /**
     * Handles an interaction identified by [event].
     *
     * @return `true` when the interaction is intercepted.
     */
    fun intercept(event: Int): Boolean
}
