/*
 * Describes one page of a paged CompetitionData list, with page numbers, neighbouring page links,
 * the item range and a total count.
 */
package com.brimetra.model

import java.util.ArrayList

/**
 * per_page is a String while the other counts are Int, and data is nullable, so readers must
 * handle a missing list.
 */
data class CompetitionDataModel(val current_page: Int,
                                val data: ArrayList<CompetitionData>?,
                                val first_page_url: String,
                                val from: Int,
                                val last_page: Int,
                                val last_page_url: String,
                                val next_page_url: String,
                                val path: String,
                                val per_page: String,
                                val prev_page_url: String,
                                val to: Int,
                                val total: Int)
