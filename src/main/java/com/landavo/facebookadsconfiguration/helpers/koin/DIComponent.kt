package com.landavo.facebookadsconfiguration.helpers.koin

import com.brimetra.ads.FbInterstitialAds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives classes outside Koin the single instances declared in KoinModules.
 */
class DIComponent : KoinComponent {

    val fbInterstitialAds: FbInterstitialAds by inject()
}
