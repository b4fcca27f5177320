/*
 * Holds the hideButton flag that the reel detail pages observe to hide or show their overlays.
 */
package com.brimetra.reels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    val hideButton = MutableLiveData<Boolean>()
}
