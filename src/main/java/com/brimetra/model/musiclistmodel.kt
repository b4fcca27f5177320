/*
 * Wraps a status code and status text around a list of musiclist items.
 */
package com.brimetra.model

import java.util.ArrayList

data class musiclistmodel(val statuscode:Int?, val status:String?,val data: ArrayList<musiclist>)
