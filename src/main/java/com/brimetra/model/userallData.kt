package com.brimetra.model

import java.util.ArrayList

import unnamed.CompetitionResponse

/**
 * Videos is the only var and is nullable, so the list can be replaced and must be null-checked
 * before use.
 */
data class userallData(val Followers:Int,
                       val total_win:Double,
                       val Following:Int,
                       val Likes:Int,
                       val userprofile:AnswerUserData,
                       @com.google.gson.annotations.SerializedName("Videos") var videos:ArrayList<CompetitionResponse>?,
                       val pagination:PaginationData)
