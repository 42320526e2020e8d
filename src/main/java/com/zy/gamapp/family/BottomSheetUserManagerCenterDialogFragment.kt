/*
 * Builds the sheet's menu rows in code each time its view is created, reading
 * FamilyCache.familyWrap. Each row starts a family screen, passing either the family id or a JSON
 * copy of the wrap or family under the extra "extraCommon". show() attaches the sheet to the top
 * activity's fragment manager. onDismiss forwards every close to the dismiss listener.
 */
package com.zy.gamapp.family

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import cache.FamilyCache
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.cy.yuetian.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 管理中心 of the family chat: my family's page for every member, and for the clan elder and the
 * deputies the new-member review and the editors of the family's name, cover and declaration.
 * Shown over the top activity; the dismiss listener runs when the sheet closes.
 */
class BottomSheetUserManagerCenterDialogFragment : BottomSheetDialogFragment() {

    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun show() {
        // Nothing is shown when there is no top activity or it is not an AppCompatActivity.
        val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
        show(activity.supportFragmentManager, "BottomSheetUserManagerCenterDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the bottom-sheet theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // With no cached family the sheet is an empty white container, with no rows and no cancel.
        val wrap = FamilyCache.familyWrap ?: return rows
        val family = wrap.family
        rows.addView(row("家族资料") {
            startActivity(Intent(requireActivity(), FamilyDataActivity::class.java).putExtra("extraCommon", family.id))
        })
        val level = wrap.mine.positionLevel
        // Level 1 (clan elder) and level 2 (deputy) get the four management rows. Any other level,
        // e.g. 3, sees only 家族资料 and 取消.
        if (Family.isClanElder(level) || Family.isDeputy(level)) {
            rows.addView(row("新成员审核") {
                startActivity(Intent(requireActivity(), NewMemberAxamineActivity::class.java)
                    .putExtra("extraCommon", GsonUtils.toJson(wrap)))
            })
            rows.addView(row("修改家族名称") {
                startActivity(Intent(requireActivity(), FamilyNameModifyActivity::class.java))
            })
            rows.addView(row("修改家族封面") {
                startActivity(Intent(requireActivity(), CoverImageFamilyActivity::class.java)
                    .putExtra("extraCommon", GsonUtils.toJson(family)))
            })
            rows.addView(row("修改家族宣言") {
                startActivity(Intent(requireActivity(), FamilyDeclarationModifyActivity::class.java))
            })
        }
        // The action is empty. Closing comes from row(), which dismisses after every action.
        rows.addView(row("取消") {})
        return rows
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the sheet closes, whether by a row, cancel, a tap outside or back.
        dismissListener?.invoke()
    }

    /** A menu row: a tap runs the row's action and closes the sheet. */
    private fun row(text: CharSequence, onClick: () -> Unit): TextView =
        TextView(requireContext()).apply {
            this.text = text
            textSize = 15f
            setTextColor(Color.parseColor("#222222"))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(52f))
            setOnClickListener {
                // The action runs before dismiss, so the row's startActivity call is made while
                // the fragment is still attached.
                onClick()
                dismiss()
            }
        }
}
