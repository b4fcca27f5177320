/*
 * A single callback with no arguments, so listeners learn only that an event happened.
 */
package com.brimetra.utils

interface CallBackListener {
    fun onCallBack()
}
