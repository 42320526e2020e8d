package module

import android.app.Application
import android.content.Context
import java.util.ServiceLoader

/**
 * Finds the app's modules (ServiceLoader over AppModule) and passes the application's start and
 * end on to each of them.
 */
class LoadModuleProxy {

    private val modules: List<AppModule> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLoader.load(AppModule::class.java, AppModule::class.java.classLoader).toList()
    }

    fun attach(context: Context) {
        modules.forEach { it.onAttach(context) }
    }

    fun register(application: Application) {
        modules.forEach { it.onCreate(application) }
    }

    fun unregister(application: Application) {
        modules.forEach { it.onTerminate(application) }
    }

    fun loadModules() {
        modules.forEach { it.load() }
    }

    fun initTasks(): List<() -> String> = modules.flatMap { it.initTasks() }
}
