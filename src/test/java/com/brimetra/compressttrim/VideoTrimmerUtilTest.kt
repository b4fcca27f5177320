/*
 * Builds a small audio-only MP4 with mp4parser, trims it through VideoTrimmerUtil.trim and
 * measures the output from its movie header. mp4 writes raw AAC frames to a file, wraps them in an
 * AAC track and writes the container. seconds reads duration over timescale back with IsoFile.
 * trim polls its listener until a finish URL or the word cancelled arrives. A text file given as a
 * video checks that a failed trim reports cancel and keeps the input file.
 */
package com.brimetra.compressttrim

import android.app.Application
import android.os.Looper
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.brimetra.compressttrim.trim.VideoTrimmerUtil
import com.coremedia.iso.IsoFile
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The trimmer keeps the chosen span of an MP4 and reads its length. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTrimmerUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** An MP4 with seconds of AAC frames (ADTS headers, silent payload) at 44.1 kHz, 1024 samples a frame. */
    private fun mp4(seconds: Int): File {
        val adts = folder.newFile("sound.aac")
        FileOutputStream(adts).use { out ->
            repeat((seconds * 44100 + 1023) / 1024) {
                // length counts the whole frame, the 7 header bytes written next plus the 16 zero
                // bytes after them, and it is written into those header bytes.
                val length = 7 + 16
                out.write(byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (length shr 11)).toByte(),
                    (length shr 3).toByte(), ((length and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()))
                out.write(ByteArray(16))
            }
        }
        val movie = Movie()
        movie.addTrack(AACTrackImpl(FileDataSourceImpl(adts)))
        val mp4 = folder.newFile("in.mp4")
        // The container is written through the stream's channel, and use closes the stream
        // afterwards.
        FileOutputStream(mp4).use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
        return mp4
    }

    /**
     * duration divided by timescale gives seconds as a Double; use closes the IsoFile.
     */
    private fun seconds(mp4: File) = IsoFile(mp4.path).use { it.movieBox.movieHeaderBox.run { duration.toDouble() / timescale } }

    private fun trim(input: File, output: File, startMs: Long, endMs: Long): String {
        // The listener sets this variable from whatever thread trim calls back on, and the loop
        // below polls it.
        var result: String? = null
        VideoTrimmerUtil.trim(input.path, output.path, startMs, endMs, object : VideoTrimListener {
            override fun onStartTrim() {}
            override fun onFinishTrim(url: String?) { result = url }
            override fun onCancel() { result = "cancelled" }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The !! throws if neither callback arrived within the 10 seconds.
        return result!!
    }

    @Test
    fun keepsTheChosenSpan() {
        val input = mp4(5)
        // The 216 frames, about 5.02 seconds, are expected to come back as 5 whole seconds.
        assertEquals(5L, VideoTrimmerUtil.getTotalDuration(input.path))
        val output = File(folder.root, "out.mp4")
        // Keeping 1000 to 3000 ms should finish with the output path itself as the URL.
        assertEquals(output.path, trim(input, output, 1000, 3000))
        // 2 s, give or take one 23 ms frame
        assertEquals(2.0, seconds(output), 0.03)
    }

    @Test
    fun unreadableInputCancels() {
        val input = folder.newFile("not-a-video.mp4").apply { writeText("text") }
        assertEquals("cancelled", trim(input, File(folder.root, "out.mp4"), 0, 1000))
        assertTrue(input.exists())
    }
}
