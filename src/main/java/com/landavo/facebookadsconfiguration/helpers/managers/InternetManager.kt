package com.landavo.facebookadsconfiguration.helpers.managers

import android.net.ConnectivityManager

/**
 * The connectivity service of the ad helpers, one instance for the app (Koin single).
 */
class InternetManager(val connectivityManager: ConnectivityManager)
