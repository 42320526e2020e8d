/*
 * On submit, checks the entered name and sends a create request through FamilyViewModel. On
 * success it stores the returned wrap in FamilyCache, opens the family's group chat and closes
 * this screen.
 */
package com.zy.gamapp.family

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cache.FamilyCache
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.openFamilyGroupChat
import com.zy.gamapp.network.model.GamResponse

/**
 * Creates a family with the name given (the plaza opens it after the owner protocol): the creator
 * becomes its owner and lands in its group chat.
 */
class CreateFamilyActivity : AppCompatActivity() {

    private val viewModel: FamilyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_family)
        val submit = requireViewById<Button>(R.id.createFamilySubmit)
        submit.setOnClickListener {
            // The name is trimmed, so a blank or spaces-only name shows a toast and sends nothing.
            val name = requireViewById<EditText>(R.id.createFamilyName).text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入家族名称")
                return@setOnClickListener
            }
            // The button is disabled while the request runs, to stop duplicate submits. Only
            // onFailure enables it again, since success finishes the activity.
            submit.isEnabled = false
            viewModel.createFamily("", name, object : ResponseObserver<FamilyWrap>(this) {
                override fun onSuccessful(data: GamResponse<FamilyWrap>) {
                    val wrap = data.data ?: return
                    // The cache is filled before the chat opens, so other screens see the new
                    // family as the user's own.
                    FamilyCache.familyWrap = wrap
                    FamilyCache.myFamily = wrap.family
                    ToastUtils.showShort("家族创建成功")
                    wrap.family.openFamilyGroupChat()
                    // finish comes after opening the chat, so going back does not return to the
                    // creation form.
                    finish()
                }

                override fun onFailure(num: Int, msg: String) {
                    submit.isEnabled = true
                    if (msg.isNotBlank()) ToastUtils.showShort(msg)
                }
            })
        }
    }
}
