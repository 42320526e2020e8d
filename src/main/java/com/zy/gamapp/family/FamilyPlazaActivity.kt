/*
 * Hosts the plaza screen, a single fragment inside a code-built container.
 */
package com.zy.gamapp.family

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cy.yuetian.R

/**
 * The family plaza: hosts UniversalPlazaFragment (tabs of families, banners, search, create).
 */
class FamilyPlazaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The container needs an id so the fragment can be added to it and restored into it.
        container.id = R.id.family_fragment_container
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.family_fragment_container, UniversalPlazaFragment.create())
                .commit()
        }
    }
}
