/*
 * Bundles a status and message with nullable lists of CompetitionResponse items and ProfileModel
 * entries.
 */
package com.brimetra.model

import java.util.ArrayList

import unnamed.CompetitionResponse

data class CompetitionResponseResponce(val status: String,
                                       val message: String,
                                       val data: ArrayList<CompetitionResponse>?,
                                       val profiles: ArrayList<ProfileModel>?)
