/*
 * Builds a new ViewModelProvider scoped to the given activity each time it is invoked.
 */
package com.zy.gamlib.base.ktx

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProvider(private val activity: ComponentActivity) : () -> ViewModelProvider {
	override fun invoke(): ViewModelProvider = ViewModelProvider(activity)
}
