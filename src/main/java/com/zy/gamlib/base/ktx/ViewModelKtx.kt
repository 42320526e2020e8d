package com.zy.gamlib.base.ktx

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's own ViewModel of type VM (created on first use, kept across configuration
 * changes); fragments and dialogs of the activity that ask for it get the same instance.
 */
inline fun <reified VM : ViewModel> ComponentActivity.getActivityViewModel(): VM =
    ViewModelProvider(this)[VM::class.java]
