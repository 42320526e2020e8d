/*
 * Builds a new ViewModelProvider scoped to the given fragment each time it is invoked.
 */
package com.zy.gamlib.base.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelProvider(private val fragment: Fragment) : () -> ViewModelProvider {
	override fun invoke(): ViewModelProvider = ViewModelProvider(fragment)
}
