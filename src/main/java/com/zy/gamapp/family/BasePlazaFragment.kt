/*
 * A base fragment that finds its ViewBinding class by reflection in onCreateView and inflates it.
 * It then runs the page's three init steps in a fixed order in onViewCreated. It keeps at most one
 * loading dialog open at a time.
 */
package com.zy.gamapp.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.dialog.LoadingDialog
import com.zy.gamlib.base.mvvm.v.ViewLifecycle
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Base of the family plaza pages: inflates the page's binding (the ViewBinding type argument),
 * runs initView, initObserve and initData once the view exists, and has the loading and alert
 * dialogs the pages show.
 */
abstract class BasePlazaFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), ViewLifecycle<VB> {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var mBinding: VB? = null

    val binding: VB
        get() = mBinding ?: throw IllegalStateException("binding of ${javaClass.name} used before onCreateView")

    private var loadDialog: LoadingDialog? = null

    abstract fun getViewModel(): VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The loop walks from the runtime class up through its superclasses. At each level it
        // scans the generic superclass's type arguments for the first class that implements
        // ViewBinding. It then calls that class's static inflate(LayoutInflater, ViewGroup,
        // boolean) with attachToParent false. For XFragment : BasePlazaFragment<XBinding,
        // XViewModel>, XBinding is found at the first level and the loop stops. If none is found,
        // binding.root throws.
        var cls: Class<*>? = javaClass
        while (cls != null && mBinding == null) {
            (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                val clazz = arg as? Class<*> ?: return@forEach
                if (mBinding == null && ViewBinding::class.java.isAssignableFrom(clazz)) {
                    mBinding = clazz.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, container, false) as VB
                }
            }
            cls = cls.superclass
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first, then observers, then the data load, so observers are registered
        // before initData starts any load.
        initView()
        initObserve()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view tree go after the view is destroyed. Any
        // binding access after this throws until the next onCreateView.
        mBinding = null
    }

    fun showLoading() {
        // Any earlier dialog is dismissed first. loadDialog holds only one reference, so repeated
        // calls never stack dialogs.
        hideLoading()
        loadDialog = LoadingDialog(requireActivity())
        loadDialog!!.show()
    }

    fun hideLoading() {
        loadDialog?.dismiss()
        loadDialog = null
    }

    /** An alert with one confirm button; block runs when it is tapped. */
    fun alertContent(content: String, block: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setPositiveButton("确定") { _, _ -> block() }
            .show()
    }
}
