/*
 * Receives upload progress as an integer percentage of the file.
 */
package com.brimetra.network

interface ImageUploadCallback {
    fun onProgressUpdate(percentage : Int)
}
