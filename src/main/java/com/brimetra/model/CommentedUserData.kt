/*
 * Holds a commenter's names and picture as given; getters other than id run values through
 * AppConstant.decryptData on each read, not once at construction.
 */
package com.brimetra.model

import com.brimetra.utils.AppConstant

class CommentedUserData (id: String, first_name: String, middle_name: String, nickname: String,
                        last_name: String, profile_pic: String)
{
    var id = id
    var first_name : String = first_name
        get() = AppConstant.decryptData(field)
    /**
     * nickname and middle_name return empty values unchanged without calling decryptData.
     */
    var nickname : String = nickname
        get() =if(!field.isEmpty()) AppConstant.decryptData(field) else field
    var middle_name : String = middle_name
        get() =if(!field.isEmpty()) AppConstant.decryptData(field) else field
    var last_name : String = last_name
        get() = AppConstant.decryptData(field)
    var profile_pic : String = profile_pic
        get() = AppConstant.decryptData(field)
}
