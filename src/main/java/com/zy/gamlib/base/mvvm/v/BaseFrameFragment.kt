/*
 * Builds a fragment's view from a ViewBinding. By default createVB finds the binding class by
 * reflection and calls its static inflate(LayoutInflater, ViewGroup, boolean). onCreateView stores
 * the result in mBinding and returns its root. binding throws if it is read before that.
 * onViewCreated registers with EventBus when the class is annotated and then runs the three init
 * steps. onDestroyView unregisters, before the fragment's own teardown.
 */
package com.zy.gamlib.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.zy.gamlib.base.utils.AutoRegister
import com.zy.gamlib.base.utils.EventBusHelper
import java.lang.reflect.ParameterizedType

/**
 * The fragment side of BaseFrameActivity: the ViewBinding named by the first type argument is
 * inflated in onCreateView, then initView, initObserve and initData run in onViewCreated. A class
 * marked @AutoRegister is registered with EventBus while its view lives.
 */
abstract class BaseFrameFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), ViewLifecycle<VB> {

    /**
     * Lets onDestroyView unregister only what onViewCreated registered, and only once.
     */
    private var mHaveRegisterEventBus = false

    private var mBinding: VB? = null

    val binding: VB
        get() = mBinding ?: throw IllegalStateException("binding of ${javaClass.name} used before onCreateView")

    abstract val viewModel: VM?

    open fun createVB(inflater: LayoutInflater, container: ViewGroup?): VB =
        reflexViewBinding(javaClass, inflater, container)

    @Suppress("UNCHECKED_CAST")
    private fun reflexViewBinding(aClass: Class<*>?, inflater: LayoutInflater, container: ViewGroup?): VB {
        // Walks up from the runtime class, so a fragment that extends another subclass, which
        // fixes VB, is still found.
        var cls = aClass
        while (cls != null) {
            val type = cls.genericSuperclass as? ParameterizedType
            // The type arguments are checked in order, and the first ViewBinding class wins. For
            // HomeFragment : BaseFrameFragment<FragmentHomeBinding, HomeVM>, FragmentHomeBinding
            // is inflated; type variables are skipped.
            type?.actualTypeArguments?.forEach { arg ->
                val clazz = arg as? Class<*> ?: return@forEach
                if (ViewBinding::class.java.isAssignableFrom(clazz)) {
                    // The receiver is null because inflate is static. false leaves attaching the
                    // root to the fragment machinery.
                    return clazz.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, container, false) as VB
                }
            }
            cls = cls.superclass
        }
        // Reached when no class in the chain names a concrete ViewBinding class as a type
        // argument.
        throw IllegalStateException("no ViewBinding type argument on ${javaClass.name}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A subclass that overrides createVB avoids the reflection entirely.
        mBinding = createVB(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The annotation is looked up on the runtime class of the fragment.
        if (javaClass.isAnnotationPresent(AutoRegister::class.java)) {
            mHaveRegisterEventBus = true
            EventBusHelper.register(this)
        }
        // The views exist before observers write to them, and observers are in place before
        // initData starts loading.
        initView()
        initObserve()
        initData()
    }

    override fun onDestroyView() {
        if (mHaveRegisterEventBus) {
            mHaveRegisterEventBus = false
            EventBusHelper.unregister(this)
        }
        super.onDestroyView()
    }
}
