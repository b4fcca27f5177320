/*
 * Describes one track: song, album, artist, genre, image and audio paths, order, suspend value,
 * timestamps.
 */
package com.brimetra.model

data class musiclist(
    val id: Int,
    val song_name: String,
    val album_name: String,
    val artist_name: String,
    val music_genre: String,
    val image_path: String,
    val music_path: String,
    val order_id: Int,
    val suspend: String,
    val created_at: String,
    val updated_at: String
)
