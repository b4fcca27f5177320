// Stand-in for com.google.firebase.auth.PhoneAuthOptions (Firebase Auth), which no registry serves.
// It has only the builder calls OTPVerification makes.
package com.google.firebase.auth

import android.app.Activity

import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {

    class Builder internal constructor() {
        private var phoneNumber = ""
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String): Builder {
            this.phoneNumber = phoneNumber
            return this
        }

        /**
         * Accepted for the callers' chain; sent codes do not expire on this stand-in.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit): Builder = this

        /**
         * Accepted for the callers' chain; the callbacks run on the main thread.
         */
        fun setActivity(activity: Activity): Builder = this

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder {
            this.callbacks = callbacks
            return this
        }

        fun build(): PhoneAuthOptions = PhoneAuthOptions(phoneNumber, callbacks!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth): Builder = Builder()
    }
}
