/*
 * Runs a one-key login screen with no layout of its own, driven by LoginDialogHelper callbacks.
 * onCreate registers for EventBus and calls initOneKeyLogin, which shows the helper's dialog and
 * wires its callbacks into the companion helpers. Auth code 1000 yields a token for
 * loginWithToken, which posts it to "userLogin" through NetUtils. A successful response leads to
 * navigateAfterBind, and a failure that carries data leads to onBindPhoneResult. Many other result
 * codes fall back to goToBindPhone, and the companion helpers take the activity as a parameter
 * instead of capturing it.
 */
package com.zy.gamapp.ui.mine.bindphone

import android.os.Bundle
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.blankj.utilcode.util.SPUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.App
import com.zy.gamapp.manager.LoginDialogHelper
import com.zy.gamapp.model.responseBean.LoginResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.login.PerfectPersonDataActivity
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ShanYanBindPhoneActivity : AppCompatActivity() {
    /**
     * Set by loginWithToken before the request is sent.
     */
    private var accessToken = ""

    companion object {
        /**
         * Handles the sendVerifyCode callback. Any code except 1022 leaves for the bind-phone
         * screen. Code 1022 instead installs a login listener that sends later failures to
         * onOneKeyFailure.
         */
        private fun onOneKeyLoginResult(
            activity: ShanYanBindPhoneActivity,
            code: Int,
            result: String
        ) {
            if (code != 1022) {
                activity.goToBindPhone()
            } else {
                LoginDialogHelper.getInstance().setLoginListener { failCode: Int, failResult: String ->
                    onOneKeyFailure(activity, failCode, failResult)
                }
            }
        }

        /**
         * Only codes other than 1022 cause navigation. A 1022 failure is ignored, and the activity
         * stays open.
         */
        private fun onOneKeyFailure(
            activity: ShanYanBindPhoneActivity,
            code: Int,
            result: String
        ) {
            if (code != 1022) {
                // 跳入绑定手机页面
                try {
                    activity.goToBindPhone()
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.goToBindPhone()
                }
            }
        }

        /**
         * Called from the three-argument onFailure in loginWithToken's HttpCallback.
         */
        private fun forwardBindResult(
            activity: ShanYanBindPhoneActivity,
            code: Int,
            msg: String,
            data: String?
        ) {
            activity.onBindPhoneResult(code, msg, data)
        }

        /**
         * Called from onSuccess in loginWithToken's HttpCallback.
         */
        private fun forwardNavigation(activity: ShanYanBindPhoneActivity) {
            activity.navigateAfterBind()
        }

        /**
         * First callback given to requestAuth. Code 1000 registers the login callback before
         * requesting login with the application context. Any other code, or an exception thrown by
         * either call, opens the bind-phone screen.
         */
        private fun handleLoginCallback(
            activity: ShanYanBindPhoneActivity,
            code: Int,
            msg: String
        ) {
            try {
                if (code != 1000) {
                    // 获取失败
                    activity.goToBindPhone()
                } else {
                    // 获取成功
                    LoginDialogHelper.getInstance().registerLoginCallback()

                    LoginDialogHelper.getInstance().requestLogin(App.getContext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 处理异常，跳转到其他页面
                activity.goToBindPhone()
            }
        }

        /**
         * Second callback given to requestAuth. For 1000, result must be JSON, and its "token"
         * field goes to loginWithToken. For 1011, the helper is reset, MessageEvent(124) is
         * posted, and the activity closes with no transition animation. Any other code disables
         * login and goes to bind-phone. Exceptions here, such as JSONException from a malformed
         * result, are only printed, so the screen stays open.
         */
        private fun handleAuthResult(
            activity: ShanYanBindPhoneActivity,
            code: Int,
            result: String
        ) {
            try {
                when (code) {
                    1000 -> {
                        // 完成授权
                        val jsonObject = JSONObject(result)
                        // 获取成功
                        val token = jsonObject.optString("token")
                        activity.loginWithToken(token)
                    }

                    1011 -> {
                        LoginDialogHelper.getInstance().reset()

                        // 闪验退出登录
                        EventBus.getDefault().post(MessageEvent(124))

                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }

                    else -> {
                        // 其他授权结果
                        LoginDialogHelper.getInstance().setLoginEnabled(false)
                        activity.goToBindPhone()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The phone and verifyCode parameters are sent empty, so the server gets only the token.
     */
    private fun loginWithToken(token: String) {
        accessToken = token
        val param = ArrayMap<String, String>()
        param["phone"] = ""
        param["verifyCode"] = ""
        param["accessToken"] = token

        val requestServer = "userLogin"
        NetUtils.postApiData(
            this@ShanYanBindPhoneActivity,
            55 + 12,
            requestServer,
            param,
            BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>) {
                    forwardNavigation(this@ShanYanBindPhoneActivity)
                }

                override fun onFailure(code: Int, msg: String) {
                    // Code 1014 gets no toast here.
                    if (code != 1014) {
                        ToastUtil.toastShortMessage(msg)
                        LoginDialogHelper.getInstance().setLoginEnabled(false)
                    }
                }

                override fun onFailure(
                    code: Int,
                    msg: String,
                    data: String?
                ) {
                    // The base handling runs first, then the code, message and data go on to
                    // onBindPhoneResult.
                    super.onFailure(code, msg, data)
                    forwardBindResult(this@ShanYanBindPhoneActivity, code, msg, data)
                }
            })
    }

    /**
     * Opens BindPhoneActivity with jump type 1. Finishing this activity keeps Back from returning
     * to the invisible login host.
     */
    private fun goToBindPhone() {
        BindPhoneActivity.startWithJumpType(this, 1)
        finish()
    }

    /**
     * Login is disabled on every path. For 1014, verifyCode and mobile are read from data when it
     * is present and passed to LoginBindPhoneActivity; the helper is then reset and the activity
     * finishes even if data was null. Any other code only shows msg as a toast and keeps the
     * activity.
     */
    private fun onBindPhoneResult(code: Int, msg: String, data: String?) {
        LoginDialogHelper.getInstance()
            .setLoginEnabled(false)
        if (code == 1014) {
            // 需要绑定手机号
            if (data != null) {
                // 从 data 中取出验证码和手机号
                val verifyCode = JsonUtils.getString(data, "verifyCode")
                val phone = JsonUtils.getString(data, "mobile")
                LoginBindPhoneActivity.startWithError(this, msg, verifyCode, phone)
            }
            LoginDialogHelper.getInstance().reset()
            finish()
        } else {
            // 弹提示
            ToastUtils.showShort(msg)
        }
    }

    private fun navigateAfterBind() {
        // SPUtils.getInt returns -1 for a missing key, so an unset flag goes to HomeActivity. Only
        // a stored 2 leads to PerfectPersonDataActivity.
        if (SPUtils.getInstance().getInt("sp_bind_phone") == 2) {
            // 跳转个人信息完善界面
            PerfectPersonDataActivity.start(this)
        } else {
            // 跳转首页
            ActivityUtils.startActivity(HomeActivity::class.java)
        }
        // Disable, reset, then finish, so the helper holds no state once this screen is gone.
        LoginDialogHelper.getInstance().setLoginEnabled(false)
        LoginDialogHelper.getInstance().reset()
        finish()
    }

    private fun initOneKeyLogin() {
        // The order matters: the verify-code callback and setAgreed(false) are set up before the
        // dialog is shown, and the auth callbacks are attached last.
        LoginDialogHelper.getInstance().sendVerifyCode(
            App.getContext()
        ) { code: Int, result: String ->
            onOneKeyLoginResult(
                this@ShanYanBindPhoneActivity,
                code,
                result
            )
        }
        LoginDialogHelper.getInstance().setAgreed(false)

        LoginDialogHelper.getInstance().showDialog(
            LoginDialogHelper.getInstance().buildLoginDialog(App.getContext())
        )
        initAuthCallbacks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so type 124 events reach onMessageEvent only while
        // the activity is alive.
        EventBus.getDefault().register(this)
        initOneKeyLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            52 -> {
            }

            108 -> {
                // 登录结果事件，这里只做类型校验，不做处理
                if (event.objValue !is LoginResponse) {
                    return
                }
                val response = event.objValue as LoginResponse
            }

            // Type 124 is the event handleAuthResult posts on code 1011. Receiving it here
            // finishes this activity as well.
            124 -> finish()
        }
    }

    private fun initAuthCallbacks() {
        LoginDialogHelper.getInstance().requestAuth(
            { code: Int, result: String ->
                handleLoginCallback(
                    this@ShanYanBindPhoneActivity,
                    code,
                    result
                )
            }
        ) { code: Int, result: String ->
            handleAuthResult(
                this@ShanYanBindPhoneActivity,
                code,
                result
            )
        }
    }
}
