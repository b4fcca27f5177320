// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth), which no registry serves. The
// app only checks whether the sign-in task succeeded, so it has no members.
package com.google.firebase.auth

class AuthResult internal constructor()
