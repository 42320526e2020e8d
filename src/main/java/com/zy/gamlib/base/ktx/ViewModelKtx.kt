package com.zy.gamlib.base.ktx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** The activity's ViewModel of type VM, made on first use and kept in the activity's store. */
inline fun <reified VM : ViewModel> ComponentActivity.getActivityViewModel(): VM =
    ActivityViewModelProvider(this).invoke().get(VM::class.java)

/** The fragment's ViewModel of type VM, made on first use and kept in the fragment's store. */
inline fun <reified VM : ViewModel> Fragment.getFragmentViewModel(): VM =
    FragmentViewModelProvider(this).invoke().get(VM::class.java)
