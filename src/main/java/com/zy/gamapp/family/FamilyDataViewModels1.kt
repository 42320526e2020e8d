/*
 * Supplies the activity's default ViewModel factory when invoked, as a factory producer for
 * viewModels.
 */
package com.zy.gamapp.family

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class FamilyDataViewModels1(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
