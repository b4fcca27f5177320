/*
 * Holds one social media entry; Serializable so it can travel in an Intent or Bundle.
 */
package com.brimetra.profile.activities.models

import java.io.Serializable

data class SocialMediaObject  constructor(
    var socialMediaName:String? = null,
    var link:String? =null,
    var userName:String? =null,
    var iconResId: Int
):Serializable
