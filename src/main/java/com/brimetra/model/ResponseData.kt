/*
 * Holds an id, a duration and two timestamp strings, all required.
 */
package com.brimetra.model

data class ResponseData(val created_at:String, val duration:Int, val id:Int, val updated_at: String)
