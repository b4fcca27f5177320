// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth), which no registry
// serves: the verification id of a sent code and the code the user typed.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    internal val smsCode: String
) : AuthCredential() {

    override fun toString(): String = "PhoneAuthCredential(verificationId=$verificationId)"
}
