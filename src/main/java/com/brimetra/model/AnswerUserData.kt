/*
 * Serializable user profile whose getters post-process the stored strings on every read: names,
 * picture and bio pass through AppConstant.decryptData, while social links map null or empty to an
 * empty string. The backing fields keep the raw constructor or setter value, so a value assigned
 * through a setter is also passed through decryptData when read.
 */
package com.brimetra.model

import com.brimetra.utils.AppConstant
import java.io.Serializable

class AnswerUserData(
        var id: String = "",
        first_name: String = "",
        middle_name: String = "",
        nickname: String = "",
        last_name: String = "",
        profile_pic: String = "",
        user_follow_status: Int = 0,
        twitter: String = "",
        youtube: String = "",
        instagram: String = "",
        tiktok: String = "",
        facebook: String = "",
        telegram: String = "",
        moj: String = "",
        etsy: String = "",
        bio: String = "",
) : Serializable {
        /**
         * Unlike the other decrypted fields, first_name is passed to decryptData even when empty.
         */
        var first_name: String = first_name
                get() = AppConstant.decryptData(field)


        /**
         * Returns the empty string when the field is null or empty, else the stored link; the
         * other link fields below follow the same rule.
         */
        var twitter: String = twitter
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var tiktok: String = tiktok
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var instagram: String = instagram
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var facebook: String = facebook
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var youtube: String = youtube
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var etsy: String = etsy
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var telegram: String = telegram
                get() = if (field.isNullOrEmpty()) "" else
                        field

        var moj: String = moj
                get() = if (field.isNullOrEmpty()) "" else
                        field

        /**
         * Null or empty values are returned untouched and others decrypted; middle_name,
         * last_name, profile_pic and bio work the same way.
         */
        var nickname: String = nickname
                get() = if (field.isNullOrEmpty()) field else
                        AppConstant.decryptData(field)

        var middle_name: String = middle_name
                get() = if (field.isNullOrEmpty()) field else
                        AppConstant.decryptData(field)

        var last_name: String = last_name
                get() = if (field.isNullOrEmpty()) field else
                        AppConstant.decryptData(field)

        var profile_pic: String = profile_pic
                get() = if (field.isNullOrEmpty()) field else
                        AppConstant.decryptData(field)


        var bio: String = bio
                get() = if (field.isNullOrEmpty()) field else
                        AppConstant.decryptData(field)




        /**
         * Not a constructor argument, so every instance starts with false.
         */
        var blockedUser: Boolean = false
        var user_follow_status: Int = user_follow_status


}
