package module

import android.app.Application
import android.content.Context

/**
 * A part of the app that takes part in the application's start. Implementations are listed in
 * META-INF/services/module.AppModule and found by LoadModuleProxy.
 */
interface AppModule {

    /** From Application.attachBaseContext, before onCreate. */
    fun onAttach(context: Context) {}

    /** From Application.onCreate. */
    fun onCreate(application: Application) {}

    /** From Application.onTerminate. */
    fun onTerminate(application: Application) {}

    /** Work run on the main thread at start, one task after another; each returns what it did. */
    fun initTasks(): List<() -> String> = emptyList()

    /** Work run in the background at start; nobody waits for it. */
    fun load() {}
}
