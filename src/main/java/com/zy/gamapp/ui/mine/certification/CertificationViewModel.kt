/*
 * View model with an empty body; all behaviour comes from BaseViewModel.
 */
package com.zy.gamapp.ui.mine.certification

import com.zy.gamlib.base.mvvm.vm.BaseViewModel

class CertificationViewModel: BaseViewModel() {

}
