/*
 * Holds a user's profile, with most personal text fields stored as ciphertext and passed through
 * AppConstant.decryptData on every read. Nothing is cached, so each property access decrypts
 * again. Setters are the default ones, so any value assigned later is stored exactly as given and
 * is decrypted on its next read. Callers must therefore assign already-encrypted text to the
 * decrypted fields. The id, device token, registration type, verification flags and social handles
 * are read back without decryption.
 */
package com.brimetra.model

import com.brimetra.utils.AppConstant

// Personal fields are kept encrypted and decrypted when read.
class UserData(
    id: String,
    first_name: String,
    middle_name: String = "",
    last_name: String,
    mobile: String,
    email: String,
    gender: String,
    nickname: String,
    date_of_birth: String,
    country: String,
    state: String,
    post_code: String,
    profile_pic: String = "",
    role: String,
    device_token: String,
    platform: String,
    country_code: String = "",
    registration_type: String = "",
    is_mobile_verified: Int = 0,
    is_email_verified: Int = 0,
    bio: String = "",
    twitter: String = "",
    youtube: String = "",
    instagram: String = "",
    tiktok: String = "",
    facebook: String = "",
    telegram: String = "",
    moj: String = "",
    etsy: String = ""
) {
    /**
     * The id is stored and returned as given, with no decryption.
     */
    var id = id
        get() = field

    /**
     * Empty text skips decryption and is returned unchanged, so an absent first name never reaches
     * decryptData; any other value is decrypted.
     */
    var first_name = first_name
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field).toString()


    var nickname = nickname
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field).toString()

    var middle_name = middle_name
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field).toString()

    /**
     * This getter has no empty check, so an empty stored last name is still passed to decryptData.
     */
    var last_name = last_name
        get() = AppConstant.decryptData(field).toString()

    var mobile = mobile
        get() = AppConstant.decryptData(field).toString()

    var email = email
        get() = AppConstant.decryptData(field).toString()

    var gender = gender
        get() = AppConstant.decryptData(field).toString()

    var date_of_birth = date_of_birth
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field).toString()

    var country = country
        get() = AppConstant.decryptData(field).toString()

    var state = state
        get() = AppConstant.decryptData(field).toString()

    var post_code = post_code
        get() = AppConstant.decryptData(field).toString()

    var profile_pic = profile_pic
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field).toString()

    var bio = bio
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field).toString()

    var role = role
        get() = AppConstant.decryptData(field).toString()

    /**
     * The device token is stored and returned in plain form.
     */
    var device_token = device_token
        get() = field

    var platform = platform
        get() = AppConstant.decryptData(field).toString()

    /**
     * Like the other guarded fields, empty text is returned as stored, but here the decrypted
     * value is returned without a toString call.
     */
    var country_code = country_code
        get() = if (field.isNullOrEmpty()) field
        else
            AppConstant.decryptData(field)


    var registration_type = registration_type
        get() = field

    /**
     * The verification flags are plain Ints that default to 0 when not supplied.
     */
    var is_mobile_verified = is_mobile_verified
        get() = field

    var is_email_verified = is_email_verified
        get() = field

    /**
     * Social handles are stored unencrypted; a null or empty value reads back as an empty string,
     * so callers always receive a non-null String.
     */
    var twitter = twitter
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }

    var tiktok = tiktok
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }
    var instagram = instagram
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }

    var facebook = facebook
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }


    var youtube = youtube
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }

    var etsy = etsy
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }

    var telegram = telegram
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }

    /**
     * Follows the same empty-to-blank rule as the other social handles.
     */
    var moj = moj
        get() = if (field.isNullOrEmpty()) {
            ""
        } else {
            field
        }


}
