/*
 * A bottom sheet holding one FamilyLoveRankFragment page. The host activity given at construction
 * supplies the fragment manager for show. The page is added once in onViewCreated and keeps a
 * reference to this sheet.
 */
package com.zy.gamapp.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.cy.yuetian.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The family's heart-beat rank (the week-rank task of the family chat): the member pairs of my
 * family by their intimacy, my own pair at the bottom.
 */
class FamilyRankBottomSheetDialogFragment(private val hostActivity: AppCompatActivity?) : BottomSheetDialogFragment() {
    /**
     * For recreation by the framework; such an instance has no host activity.
     */
    constructor() : this(null)

    /**
     * Works only on an instance built with a non-null host activity.
     */
    fun show() {
        show(hostActivity!!.supportFragmentManager, "FamilyRankBottomSheetDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_family_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored sheet already has the page, so it is only added when absent.
        if (childFragmentManager.findFragmentById(R.id.flFamilyRankPage) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.flFamilyRankPage, FamilyLoveRankFragment.create(this, 1))
                .commit()
        }
    }
}
