/*
 * Shows a bottom sheet in which a family owner confirms their responsibilities. The protocol text
 * is rendered from an HTML string resource. As soon as the view is created, an acceptance flag is
 * stored in a per-user SPUtils store under a key that ends in familyId. The positive button only
 * dismisses the sheet, so tapping it is not what records acceptance. Callers should set familyId
 * before calling show(), which attaches the sheet to the activity given to the constructor.
 */
package com.zy.gamapp.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.BottomSheetFamilyOwnerConfirmResponsibilityBinding

/**
 *    desc   : 家族长责任意识确认弹框
 */
class FamilyOwnerComfirmBottomSheetDialogFragment constructor(private val activity: AppCompatActivity) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: BottomSheetFamilyOwnerConfirmResponsibilityBinding
    /**
     * Used as the preference key suffix. If it is left empty, every unset family shares the same
     * key.
     */
    var familyId:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the dialog is
        // built with this theme.
        setStyle(STYLE_NORMAL, R.style.CommonAppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = BottomSheetFamilyOwnerConfirmResponsibilityBinding.inflate(inflater,container,false);

        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 24 and above use the overload that takes flags. Older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.content.text =Html.fromHtml(getString(R.string.user_family_owner_protocol),Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.content.text =Html.fromHtml(getString(R.string.user_family_owner_protocol))
        }
        ViewUtils.setOnClick(binding.positiveBtn) {
            dismiss()
        }
        // The store is named by user id, so the flag is per user and per family. For example,
        // familyId "12" writes key sp_owner_acceopt_family_protocol_familyid_12 = true. It is
        // written even if the sheet is later swiped away.
        SPUtils.getInstance(UserInfo.getInstance().userId).put("sp_owner_acceopt_family_protocol_familyid_$familyId",true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This override and the next two only defer to the superclass.
        return super.onCreateDialog(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    fun show() {
        // Uses a fixed tag on the constructor activity's supportFragmentManager.
        this.show(activity.supportFragmentManager,"FamilyOwnerComfirmBottomSheetDialogFragment")
    }
}
