/*
 * Builds three Koin singleton definitions: InternetManager over the system ConnectivityManager,
 * SharedPreferenceUtils over a private preferences file, and FbInterstitialAds. It gathers them in
 * modulesList for Koin startup, and Koin creates each instance once, on first request.
 */
package com.landavo.facebookadsconfiguration.helpers.koin

import android.content.Context
import android.net.ConnectivityManager
import com.landavo.facebookadsconfiguration.helpers.managers.InternetManager
import com.brimetra.ads.FbInterstitialAds
import com.brimetra.ads.SharedPreferenceUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private val managerModules = module {
    single {
        // androidContext() only works if Koin was started with an Android context; otherwise
        // resolving this definition fails.
        val connectivityManager = androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        InternetManager(connectivityManager)
    }
}

private val utilsModules = module {
    single {
        // MODE_PRIVATE limits the "app_preferences" file to this app.
        val sharedPreferences = androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        SharedPreferenceUtils(sharedPreferences)
    }
}

private val adsModule = module {
    single{
        FbInterstitialAds()
    }
}

val modulesList = listOf(
    utilsModules,
    managerModules,
    adsModule
)
