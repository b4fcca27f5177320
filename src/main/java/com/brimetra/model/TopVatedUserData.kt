/*
 * Carries one user's id, names and picture for TopVotedAnswer, serializable with the answer that
 * holds it.
 */
package com.brimetra.model

import com.brimetra.utils.AppConstant
import java.io.Serializable

/**
 * Only id is a constructor property; the other parameters just seed backing fields, so setters
 * store values unchanged and every read decrypts anew.
 */
class TopVatedUserData
(var id: String = "",
 first_name: String = "",
 middle_name: String = "",
 nickname: String = "",
 last_name: String = "",
 profile_pic: String = "") : Serializable {

    // Name and picture values are stored encrypted and decrypted on read
    var first_name: String = first_name
        get() = AppConstant.decryptData(field)

    // nickname and middle_name return an empty or null stored value without decrypting;
    // first_name, last_name and profile_pic always call decryptData.
    var nickname: String = nickname
        get() = if (field.isNullOrEmpty()) field else AppConstant.decryptData(field)

    var middle_name: String = middle_name
        get() = if (field.isNullOrEmpty()) field else AppConstant.decryptData(field)

    var last_name: String = last_name
        get() = AppConstant.decryptData(field)

    var profile_pic: String = profile_pic
        get() = AppConstant.decryptData(field)

}
