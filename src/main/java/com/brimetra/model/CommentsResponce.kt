/*
 * Carries a status, a message and a nullable list of CommentsData.
 */
package com.brimetra.model

import java.util.ArrayList

data class CommentsResponce(val status: String,
                            val message: String,
                            val data: ArrayList<CommentsData>?)
