// Stand-in for com.wonderkiln.camerakit.CameraView (a camera preview and video recorder), which no
// registry serves. A device: this plain view shows no preview and records nothing real. It has only
// the members NewAddVideosScreen calls. On stopVideo it writes the file captureVideo was given as an
// MP4 holding one video track of blank frames, one per second recorded (at least one), so the
// screen's merge of clips (isoparser) runs.
package com.wonderkiln.camerakit

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import com.coremedia.iso.boxes.SampleDescriptionBox
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry
import com.googlecode.mp4parser.authoring.AbstractTrack
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Sample
import com.googlecode.mp4parser.authoring.SampleImpl
import com.googlecode.mp4parser.authoring.TrackMetaData
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isStarted = false
        private set

    var isFacingFront = false
        private set

    private var videoFile: File? = null
    private var captureStart = 0L

    fun start() {
        isStarted = true
    }

    /**
     * There is no light to switch on this stand-in.
     */
    fun setFlash(flash: Int) {
    }

    fun toggleFacing() {
        isFacingFront = !isFacingFront
    }

    fun captureVideo(file: File) {
        videoFile = file
        captureStart = SystemClock.elapsedRealtime()
    }

    fun stopVideo() {
        val file = videoFile ?: return
        videoFile = null
        val seconds = ((SystemClock.elapsedRealtime() - captureStart) / 1000).toInt().coerceAtLeast(1)
        val movie = Movie()
        movie.addTrack(BlankVideoTrack(seconds))
        FileOutputStream(file).use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
    }

    /**
     * A 320x240 video track of blank 4 KB frames, one a second.
     */
    private class BlankVideoTrack(private val frames: Int) : AbstractTrack("camera") {
        private val metaData = TrackMetaData().apply { timescale = 1; width = 320.0; height = 240.0 }
        private val sampleDescription = SampleDescriptionBox().apply {
            addBox(VisualSampleEntry(VisualSampleEntry.TYPE3).apply { width = 320; height = 240 })
        }

        override fun getSampleDescriptionBox(): SampleDescriptionBox = sampleDescription
        override fun getSampleDurations(): LongArray = LongArray(frames) { 1L }
        override fun getTrackMetaData(): TrackMetaData = metaData
        override fun getHandler(): String = "vide"
        override fun getSamples(): List<Sample> = List(frames) { SampleImpl(ByteBuffer.allocate(4096)) }
        override fun close() {}
    }
}
