/*
 * Holds a boost dialog title, defaulting to empty, and its item list.
 */
package com.brimetra.model.boost

data class DataBoostList (
    val boost_dialog_title:String="",
    val boost_items : ArrayList<BoostListItemModel>
)
