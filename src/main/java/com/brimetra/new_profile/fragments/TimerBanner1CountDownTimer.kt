/*
 * A CountDownTimer whose tick and finish callbacks are empty, so starting it runs the countdown
 * with no visible effect.
 */
package com.brimetra.new_profile.fragments

import android.os.CountDownTimer

class TimerBanner1CountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
    }

}
