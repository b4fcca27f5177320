// Stand-in for com.google.firebase.auth.FirebaseAuth (a sign-in service), which no registry serves.
// A plain stand-in for OTPVerification: a phone credential signs in only when its code is the one
// PhoneAuthProvider.verifyPhoneNumber sent for its verification id; any other code fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential is PhoneAuthCredential && PhoneAuthProvider.sentCode(credential.verificationId) == credential.smsCode) {
            return Tasks.forResult(AuthResult())
        }
        return Tasks.forException(FirebaseException("The sms verification code is invalid."))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
