/*
 * Pairs an integer image value with a text string as one immutable record.
 */
package com.brimetra.new_videoupload.adapter

data class DataModel(val img: Int, val text: String)
