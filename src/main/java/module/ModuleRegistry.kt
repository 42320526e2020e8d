package module

/**
 * What the shared code asks of the app it runs in, without knowing the app's classes. The app
 * gives it through BaseApplication.createModuleRegistry().
 */
interface ModuleRegistry {

    /** Whether the user is in a voice party now (media playback in chat then stays quiet). */
    fun isInVoiceChat(): Boolean

    /** Sends an analytics event with its attributes. */
    fun reportEvent(name: String, attributes: Map<String, Any>)

    /** Calls listener with whether there are unread messages, now and on each change. */
    fun getLoadModuleProxy(listener: (Boolean) -> Unit)

    /** Ends the signed-in session (the server no longer accepts its token). */
    fun clearSession()
}
