/*
 * Bundles a user's profile with follower, following and like counts, total winnings, a list of
 * videos and pagination data.
 */
package com.brimetra.model

import java.util.ArrayList

import unnamed.CompetitionResponse

/**
 * SerializedName maps the capitalised JSON keys onto these fields when Gson parses; videos is a
 * nullable var, so it stays null when the key is absent and can be replaced afterwards.
 */
data class userallData(@com.google.gson.annotations.SerializedName("Followers") val followers:Int,
                       val total_win:Double,
                       @com.google.gson.annotations.SerializedName("Following") val following:Int,
                       @com.google.gson.annotations.SerializedName("Likes") val likes:Int,
                       val userprofile:AnswerUserData,
                       @com.google.gson.annotations.SerializedName("Videos") var videos:ArrayList<CompetitionResponse>?,
                       val pagination:PaginationData)
