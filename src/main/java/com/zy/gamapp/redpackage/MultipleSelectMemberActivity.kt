package com.zy.gamapp.redpackage

import android.os.Bundle
import com.cy.yuetian.R
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the member picker of a family chat ("extraCommon" family id, "extraCommon1" the user's
 * level, "scene", "list" the members already picked); the picker returns its choice as the
 * "result" extra.
 */
class MultipleSelectMemberActivity : AppCompatActivity() {

    var familyId: Int = 0
        private set

    /** The current user's level; level 6 and up may pick members without a family office. */
    var userLevel: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        familyId = intent.getIntExtra("extraCommon", 0)
        userLevel = intent.getIntExtra("extraCommon1", 0)
        val container = FrameLayout(this)
        container.id = R.id.family_fragment_container
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = MultipleSelectMemberFragment()
            fragment.arguments = Bundle().apply {
                putInt("scene", intent.getIntExtra("scene", 0))
                putSerializable("list", intent.getSerializableExtra("list") ?: ArrayList<Any>())
            }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }
}
