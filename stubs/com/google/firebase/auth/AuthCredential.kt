// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth), which no registry serves.
package com.google.firebase.auth

open class AuthCredential
