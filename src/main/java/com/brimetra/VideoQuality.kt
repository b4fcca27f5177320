package com.brimetra

/**
 * How hard a video is compressed before upload, as the bits the encoder may spend per pixel and
 * frame.
 */
enum class VideoQuality(val bitsPerPixel: Double) {
    MEDIUM(0.1)
}
