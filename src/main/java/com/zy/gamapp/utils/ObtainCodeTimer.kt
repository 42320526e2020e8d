package com.zy.gamapp.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The wait before another verification code may be asked for: the button is disabled and counts
 * the seconds down, then onFinish runs. Only one countdown runs at a time.
 */
object ObtainCodeTimer {

    private var timer: CountDownTimer? = null

    fun create(button: TextView, millis: Long, interval: Long, onFinish: () -> Unit): CountDownTimer {
        cancel()
        val countDown = object : CountDownTimer(millis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                button.isEnabled = false
                button.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                timer = null
                button.isEnabled = true
                onFinish()
            }
        }
        timer = countDown
        return countDown
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
