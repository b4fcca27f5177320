/*
 * Holds one boost offer: its price, currency, discount, duration, tags and flags, with
 * display-ready label and duration text kept beside the raw amount and minutes.
 */
package com.brimetra.model.boost

/**
 * Every parameter has a default, so an instance can be built with no arguments; only country is
 * non-nullable, and the other fields default to zero, 0.0f or an empty string rather than null.
 */
data class BoostListItemModel(val country:String="",
                              val amount:Float?=0.0f,
                              val amount_label_frontend:String?="",
                              val is_active:Int?=0,
                              val frontend_desc:String?="",
                              val currency_symbol:String?="",
                              val discount:Int?=0,
                              val created_at:String?="",
                              val boost_label:Int?=0,
                              val boost_tag:String?="",
                              val popularity_tag:String?="",
                              val boost_duration_mins:Int?=0,
                              val updated_at:String?="",
                              val is_ads:Int?=0,
                              val currency:String?="",
                              val id:Int?=0,
                              val boost_count:Int?=0,
                              val boost_duration_frontend:String?="")
