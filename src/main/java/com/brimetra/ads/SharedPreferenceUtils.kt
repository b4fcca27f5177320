package com.brimetra.ads

import android.content.SharedPreferences

/**
 * The "app_preferences" file of the ad helpers, one instance for the app (Koin single).
 */
class SharedPreferenceUtils(val sharedPreferences: SharedPreferences)
