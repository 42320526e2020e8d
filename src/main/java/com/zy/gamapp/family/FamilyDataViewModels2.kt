/*
 * Supplies the activity's ViewModelStore, so the ViewModels it holds are scoped to that activity.
 */
package com.zy.gamapp.family

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class FamilyDataViewModels2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
