// Stand-in for com.google.firebase.auth.PhoneAuthProvider (phone sign-in by SMS code), which no
// registry serves. No SMS is sent: verifyPhoneNumber makes a random 6-digit code for a new
// verification id and reports onCodeSent on the main thread. A test reads the code it would have
// sent from PhoneAuthProvider.lastSentCode; FirebaseAuth.signInWithCredential accepts only that code
// for that verification id.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper

import com.google.firebase.FirebaseException

import java.util.UUID
import kotlin.random.Random

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    companion object {
        private val sentCodes = HashMap<String, String>()

        /**
         * The code of the last verifyPhoneNumber call, as the SMS would have carried it.
         */
        @JvmStatic
        var lastSentCode: String? = null
            private set

        internal fun sentCode(verificationId: String): String? = sentCodes[verificationId]

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val handler = Handler(Looper.getMainLooper())
            if (options.phoneNumber.isBlank()) {
                handler.post { options.callbacks.onVerificationFailed(FirebaseException("The phone number is invalid.")) }
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = String.format("%06d", Random.nextInt(1000000))
            sentCodes[verificationId] = code
            lastSentCode = code
            handler.post { options.callbacks.onCodeSent(verificationId, ForceResendingToken()) }
        }
    }
}
