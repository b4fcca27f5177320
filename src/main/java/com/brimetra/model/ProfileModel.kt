/*
 * Holds a user profile: counters are plain ints, while name and picture fields keep the assigned
 * value and run it through AppConstant.decryptData on every read, so setters must be given already
 * encrypted text.
 */
package com.brimetra.model

import com.brimetra.utils.AppConstant

class ProfileModel (
    var id: Int,
    first_name: String,
    middle_name: String,
    last_name: String,
    nickname: String,
    profile_pic: String,
    var total_followers: Int,
    var total_Likes: Int,
    var total_Videos: Int,
    var user_follow_status: Int
) {

    // Values are stored encrypted; the getters return them decrypted
    var first_name: String = first_name
        get() = AppConstant.decryptData(field)

    /**
     * Unlike first_name, an empty value skips decryption and comes back as the empty string.
     */
    var middle_name: String = middle_name
        get() = if (field.isEmpty()) field else AppConstant.decryptData(field)

    var last_name: String = last_name
        get() = if (field.isEmpty()) field else AppConstant.decryptData(field)

    var nickname: String = nickname
        get() = if (field.isEmpty()) field else AppConstant.decryptData(field)

    var profile_pic: String = profile_pic
        get() = if (field.isEmpty()) field else AppConstant.decryptData(field)
}
