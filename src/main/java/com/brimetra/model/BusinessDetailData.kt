/*
 * Holds a business's contact details linked to a competition by competition_id.
 */
package com.brimetra.model

import java.io.Serializable

/**
 * Implements Serializable, so every property type must remain serializable.
 */
data class BusinessDetailData(val id: Int, val competition_id: Int, val name: String,
                              val business_name : String, val mobile : String,
                              val email : String, val website_link : String,
                              val created_at : String, val updated_at : String
                              ) : Serializable
