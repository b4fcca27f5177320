package com.brimetra.compressttrim.interfaces

import android.media.MediaPlayer

/**
 * Told when the picked music starts playing, with the player that plays it.
 */
interface MusicSelectedListener {
    fun onMusicPlaying(isPlaying: Boolean, mediaPlayer: MediaPlayer)
}
