/*
 * Stores app settings, session state and cached feed data in one private SharedPreferences file
 * named after the app_name string resource. Most keys have a setter and a getter. Each setter
 * opens an editor, writes one value and calls apply, so the value changes in memory at once and is
 * written to disk in the background. User objects and reel lists are turned into JSON with Gson
 * before they are stored and parsed back on read. A missing or blank value comes back as null or
 * as an empty list. clearPreference removes the session keys in one batch, while remembered login
 * fields, list positions and several dialog flags are kept.
 */
package com.brimetra.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brimetra.R
import com.brimetra.model.UserData
import com.brimetra.model.UserProfileData
import unnamed.CompetitionResponse

/**
 * Holds only the Context. Any number of instances read and write the same file, because every
 * method looks the file up by name through the preferences getter.
 */
class AppPreference(private val mContext: Context) {

    /**
     * This getter runs on every access and is not stored in a field. The platform keeps one
     * SharedPreferences object per file name in each process, so repeated lookups see the same
     * data. MODE_PRIVATE limits the file to this app.
     */
    private val preferences: SharedPreferences
        get() = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * Removes nine keys with one editor and a single apply, so the removals are committed
     * together. Afterwards getIsLogin falls back to false and isShowPrizeDialog to true. The
     * remembered credentials, the key_token value, the email keys, the thumbnail path and all
     * saved positions stay in place.
     */
    fun clearPreference() {
        val preferences = preferences
        val editor = preferences.edit()
        editor.remove(isLogin)
        editor.remove(accessToken)
        editor.remove(userProfile)
        editor.remove(showPrizeDialog)
        editor.remove(tempWinnerReelVideos)
        editor.remove(tempFollowingReelVideos)
        editor.remove(ReelsVideos)
        editor.remove(tempUserProfile)
        editor.remove(isHideControl)
        editor.apply()
    }

    /**
     * Removes only the thumbnail path, after which DefaultThumbnailPath returns its empty default.
     */
    fun clearDefaultImagePath() {
        val preferences = preferences
        val editor = preferences.edit()
        editor.remove(thumbnailFilePath)
        editor.apply()
    }

    /**
     * Writes all six remember-me values in one commit so they stay consistent with each other. The
     * email is stored under the same key as setRememberedEmail, so whichever call applies last
     * wins.
     */
    fun setRememberMobilePass(rememberMee: Boolean, countryCodeFull: String, rememberEmailid: String, countryCode: String, mobilenumber: String, password: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(rememberMe, rememberMee)
        editor.putString(rememberCountryCodeFull, countryCodeFull)
        editor.putString(rememberEmail, rememberEmailid)
        editor.putString(rememberCountryCode, countryCode)
        editor.putString(rememberMoble, mobilenumber)
        editor.putString(rememberPassword, password)
        editor.apply()
    }

    /**
     * Defaults to true, so until setRememberMobilePass has run, remember-me reads as on while
     * every remembered field reads as empty.
     */
    fun isRememberedMe(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(rememberMe, true)
    }

    fun getRememberedCountryCodeFull(): String? {
        val preferences = preferences
        return preferences.getString(rememberCountryCodeFull, "")
    }

    fun getRememberedCountryCode(): String? {
        val preferences = preferences
        return preferences.getString(rememberCountryCode, "")
    }

    fun getRememberedMobile(): String? {
        val preferences = preferences
        return preferences.getString(rememberMoble, "")
    }

    fun getRememberedEmail(): String? {
        val preferences = preferences
        return preferences.getString(rememberEmail, "")
    }

    fun getRememberedPassword(): String? {
        val preferences = preferences
        return preferences.getString(rememberPassword, "")
    }


    /**
     * These are the key names in the file. Each key must always be written with the same put type,
     * because a SharedPreferences getter throws ClassCastException when the stored value has a
     * different type.
     */
    private val rememberMe = "remember_me"
    private val rememberCountryCode = "remember_country_code"
    private val rememberCountryCodeFull = "remember_country_code_full"
    private val rememberMoble = "remember_mobile"
    private val rememberPassword = "remember_password"
    private val rememberEmail = "remember_email"
    private val thumbnailFilePath = "thumbnail_filepath"
    private val showScreenOverlyCancelDialog = "showScreenOverlyCancelDialog"
    /**
     * This property shares its name with the setShowSwipeUpDialog function; Kotlin keeps
     * properties and functions apart, so inside the function the bare name means this key string.
     */
    private val setShowSwipeUpDialog = "setShowSwipeUpDialog"
    private val setWatchVideosShowSwipeUpDialog = "setWatchVideosShowSwipeUpDialog"
    private val isLogin = "isLogin"
    private val isEmailChange = "isEmailChange"
    private val isForgotEmailPassword = "isForgotEmailPassword"

    /**
     * key_token is used only by getToken and setTokan and is separate from accessToken.
     * clearPreference does not remove it.
     */
    private val key_token = "tokan"
    private val key_email = "email"
    private val key_change_email = "change_email"
    private val key_change_email_redictScreen = "key_change_email_redictScreen"
    private val key_compitation = "compitation"
    private val accessToken = "accessToken"
    private val userProfile = "userProfile"
    private val showPrizeDialog = "showPrizeDialog"
    private val isAppFirstTimeOpen = "isAppFirstTimeOpen"
    private val isReelsVolumeKey = "isReelsVolume"
    private val otpVerificationID = "otpVerificationID"

    /**
     * These keys hold saved positions as Int. Their getters return 0 when nothing is saved, except
     * lastTabPosition, which returns 2.
     */
    private val reelPosition = "reelPosition"
    private val winnerReelPosition = "winnerReelPosition"
    private val followReelPosition = "followReelPosition"
    private val lastTabPosition = "lastTabPosition"

    /**
     * These keys hold the JSON text of the three cached reel lists, and clearPreference removes
     * all three.
     */
    private val ReelsVideos = "ReelsVideos"
    private val tempFollowingReelVideos = "tempFollowingReelVideos"
    private val tempWinnerReelVideos = "tempWinnerReelVideos"

    private val tempUserProfile = "tempUserProfile"

    /**
     * This key shares its name with the isHideControl() function; wherever the name is used as a
     * value, Kotlin resolves it to this string property.
     */
    private val isHideControl = "isHideControl"

    fun setShowScreenOverlyCancelDialog(isShow: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(showScreenOverlyCancelDialog, isShow)
        editor.apply()
    }

    /**
     * Defaults to true, so the dialog counts as enabled until false is stored.
     */
    fun isShowScreenOverlyCancelDialog(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(showScreenOverlyCancelDialog, true)
    }

    fun setShowSwipeUpDialog(isShow: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(setShowSwipeUpDialog, isShow)
        editor.apply()
    }

    /**
     * Unlike the cancel-dialog flag, this flag defaults to false until a setter writes true.
     */
    fun isShowSwipeUpDialog(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(setShowSwipeUpDialog, false)
    }

    fun setWatchVideosShowSwipeUpDialog(isShow: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(setWatchVideosShowSwipeUpDialog, isShow)
        editor.apply()
    }

    fun isWatchVideosShowSwipeUpDialog(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(setWatchVideosShowSwipeUpDialog, false)
    }

    fun setIsLogin(isLoginn: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(isLogin, isLoginn)
        editor.apply()
    }

    fun getIsLogin(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(isLogin, false)
    }

    /**
     * Overwrites only the email value that setRememberMobilePass also writes, leaving the other
     * remembered values and the flag unchanged.
     */
    fun setRememberedEmail(email: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(rememberEmail, email)
        editor.apply()
    }

    fun setIsChangeEmail(isLoginn: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(isEmailChange, isLoginn)
        editor.apply()
    }

    fun getIsChangeEmail(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(isEmailChange, false)
    }

    fun setIsForgotEmailPassword(isLoginn: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(isForgotEmailPassword, isLoginn)
        editor.apply()
    }

    fun getIsForgotEmailPassword(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(isForgotEmailPassword, false)
    }


    /**
     * key_email is not the same key as rememberEmail, so getemail and getRememberedEmail can
     * return different addresses.
     */
    fun setEmail(email: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(key_email, email)
        editor.apply()
    }

    fun getemail(): String? {
        val preferences = preferences
        return preferences.getString(key_email, "")
    }

    fun setChangeEmail(email: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(key_change_email, email)
        editor.apply()
    }

    fun getChangeemail(): String? {
        val preferences = preferences
        return preferences.getString(key_change_email, "")
    }

    /**
     * Reads back with a false default, and clearPreference does not reset it.
     */
    fun setChangeEmailRedirectScreen(isChangeEmails: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(key_change_email_redictScreen, isChangeEmails)
        editor.apply()
    }

    fun getChangeEmailRedirectScreen(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(key_change_email_redictScreen, false)
    }

    fun setDefaultThumbnailPath(thumbnailfilePath: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(thumbnailFilePath, thumbnailfilePath)
        editor.apply()
    }

    fun DefaultThumbnailPath(): String? {
        val preferences = preferences
        return preferences.getString(thumbnailFilePath, "")
    }

    fun getToken(): String? {
        val preferences = preferences
        return preferences.getString(key_token, "")
    }

    fun setTokan(tokan: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(key_token, tokan)
        editor.apply()
    }

    fun getCompitationData(): String? {
        val preferences = preferences
        return preferences.getString(key_compitation, "")
    }

    /**
     * Stores any given text under key_compitation and replaces the previous value.
     */
    fun setCompitationData(tokan: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(key_compitation, tokan)
        editor.apply()
    }

    fun setAccessToken(token: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(accessToken, token)
        editor.apply()
    }

    /**
     * When the key is missing, getString returns the empty default, so the !! holds and the return
     * type can be a non-null String, unlike the other string getters.
     */
    fun getAccessToken(): String {
        val preferences = preferences
        return preferences.getString(accessToken, "")!!
    }

    /**
     * A new Gson instance serializes the fields of UserData by reflection, and getUserData parses
     * the text back into the same class.
     */
    fun saveUserData(userData: UserData) {
        val stringData = Gson().toJson(userData)
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(userProfile, stringData)
        editor.apply()
    }

    /**
     * Returns null for a missing or whitespace-only value. Malformed JSON makes Gson throw
     * JsonSyntaxException, which this method does not catch.
     */
    fun getUserData(): UserData? {
        val data: UserData
        val preferences = preferences
        val stringData = preferences.getString(userProfile, null)
        if (stringData != null && stringData.trim().isNotEmpty()) {
            data = Gson().fromJson(stringData, UserData::class.java)
        } else {
            return null
        }
        return data
    }

    fun setShowPrizeDialog(isShow: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(showPrizeDialog, isShow)
        editor.apply()
    }

    /**
     * Defaults to true, so once clearPreference removes the key the dialog reads as due again.
     */
    fun isShowPrizeDialog(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(showPrizeDialog, true)
    }

    fun setisAppFirstTimeOpen(isShow: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(isAppFirstTimeOpen, isShow)
        editor.apply()
    }

    /**
     * Reads true until false is stored, and clearPreference leaves this flag alone.
     */
    fun getisAppFirstTimeOpen(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(isAppFirstTimeOpen, true)
    }

    fun setIsReelsVolume(isReelsVolume: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(isReelsVolumeKey, isReelsVolume)
        editor.apply()
    }

    fun getIsReelsVolume(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(isReelsVolumeKey, true)
    }

    /**
     * The parameter named isLoginn carries the verification ID string that is stored here.
     */
    fun setOTPVerificationID(isLoginn: String) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(otpVerificationID, isLoginn)
        editor.apply()
    }

    fun getOTPVerificationID(): String? {
        val preferences = preferences
        return preferences.getString(otpVerificationID, "")
    }


    /**
     * Stores a plain Int. Nothing here checks the value against the size of any saved list.
     */
    fun setReelPosition(token: Int) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putInt(reelPosition, token)
        editor.apply()
    }

    fun getReelPosition(): Int {
        val preferences = preferences
        return preferences.getInt(reelPosition, 0)
    }


    fun setWinnerReelPosition(token: Int) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putInt(winnerReelPosition, token)
        editor.apply()
    }

    fun getWinnerReelPosition(): Int {
        val preferences = preferences
        return preferences.getInt(winnerReelPosition, 0)
    }

    fun setFollowReelPosition(token: Int) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putInt(followReelPosition, token)
        editor.apply()
    }

    fun getFollowReelPosition(): Int {
        val preferences = preferences
        return preferences.getInt(followReelPosition, 0)
    }

    fun setLastTabPosition(token: Int) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putInt(lastTabPosition, token)
        editor.apply()
    }

    /**
     * Falls back to 2, not 0, when no tab has been saved.
     */
    fun getLastTabPosition(): Int {
        val preferences = preferences
        return preferences.getInt(lastTabPosition, 2)
    }


    // Save Reels Videos into local data
    fun saveReelsVideos(userData: ArrayList<CompetitionResponse>) {
        // The anonymous TypeToken subclass keeps the generic List<CompetitionResponse> type at
        // runtime despite erasure, so Gson handles each element as a CompetitionResponse.
        val type = object : TypeToken<List<CompetitionResponse>>() {

        }.type
        val stringData = Gson().toJson(userData, type)
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(ReelsVideos, stringData)
        editor.apply()
    }

    /**
     * Returns a new empty list when the stored text is missing or blank. Otherwise Gson creates an
     * ArrayList for the List type, which lets the result be returned as ArrayList. Malformed JSON
     * throws JsonSyntaxException.
     */
    fun getReelsVideos(): ArrayList<CompetitionResponse> {
        val data: java.util.ArrayList<CompetitionResponse>
        val preferences = preferences
        val stringData = preferences.getString(ReelsVideos, null)
        if (stringData != null && stringData.trim().isNotEmpty()) {
            val type = object : TypeToken<List<CompetitionResponse>>() {

            }.type
            data = Gson().fromJson(stringData, type)
        } else {
            return arrayListOf()
        }
        return data
    }


    // Save Following Reels Videos into local data
    fun saveFollowingReelVideos(userData: ArrayList<CompetitionResponse>) {
        val type = object : TypeToken<List<CompetitionResponse>>() {

        }.type
        // On every save, logs at error level the value of AppConstant.tempFollowingReelPosition
        // together with the list size.
        Log.e("TAGGG","okhttp Check POSI Calling LOCAL Following 44.. "  + AppConstant.tempFollowingReelPosition + " Size "  + userData.size)
        val stringData = Gson().toJson(userData, type)
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(tempFollowingReelVideos, stringData)
        editor.apply()
    }

    /**
     * Follows the same read path as getReelsVideos, using the following-list key, so each list is
     * cached on its own.
     */
    fun getFollowingReelsVideos(): ArrayList<CompetitionResponse> {
        val data: java.util.ArrayList<CompetitionResponse>
        val preferences = preferences
        val stringData = preferences.getString(tempFollowingReelVideos, null)
        if (stringData != null && stringData.trim().isNotEmpty()) {
            val type = object : TypeToken<List<CompetitionResponse>>() {

            }.type
            data = Gson().fromJson(stringData, type)
        } else {
            return arrayListOf()
        }
        return data
    }


    // Save Winner Reel Videos into local data
    fun saveWinnerReelVideos(userData: ArrayList<CompetitionResponse>) {
        val type = object : TypeToken<List<CompetitionResponse>>() {

        }.type
        // Replaces any earlier winner list in full; stored and new lists are never merged.
        val stringData = Gson().toJson(userData, type)
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(tempWinnerReelVideos, stringData)
        editor.apply()
    }

    /**
     * Returns an empty list when nothing usable is stored, so callers can iterate without a null
     * check.
     */
    fun getWinnerReelsVideos(): ArrayList<CompetitionResponse> {
        val data: java.util.ArrayList<CompetitionResponse>
        val preferences = preferences
        val stringData = preferences.getString(tempWinnerReelVideos, null)
        if (stringData != null && stringData.trim().isNotEmpty()) {
            val type = object : TypeToken<List<CompetitionResponse>>() {

            }.type
            data = Gson().fromJson(stringData, type)
        } else {
            return arrayListOf()
        }
        return data
    }


    // Cached user data

    fun saveTempUserData(userData: UserProfileData?) {
        // Given null, Gson writes the text null, so passing null stores that text instead of
        // removing the key.
        val stringData = Gson().toJson(userData)
        val preferences = preferences
        val editor = preferences.edit()
        editor.putString(tempUserProfile, stringData)
        editor.apply()
    }

    /**
     * The early return inside the if expression yields null for missing or blank text before any
     * parsing happens.
     */
    fun getTempUserData(): UserProfileData? {
        val data: UserProfileData
        val preferences = preferences
        val stringData = preferences.getString(tempUserProfile, null)
        data = if (stringData != null && stringData.trim().isNotEmpty()) {
            Gson().fromJson(stringData, UserProfileData::class.java)
        } else {
            return null
        }
        return data
    }


    /**
     * Stores the flag under isHideControl. It reads back false by default and clearPreference
     * removes it.
     */
    fun setHideControl(isShow: Boolean) {
        val preferences = preferences
        val editor = preferences.edit()
        editor.putBoolean(isHideControl, isShow)
        editor.apply()
    }

    fun isHideControl(): Boolean {
        val preferences = preferences
        return preferences.getBoolean(isHideControl, false)
    }



}
