/*
 * Calls VideoCompressor.compress and MultipleVideoTranscoder.transcode, which report back through
 * listeners, and polls with waitFor until the expected number of callbacks has arrived. The
 * compressor is checked through the order of its start, finish and cancel events and by comparing
 * the bytes at the destination. The transcoder is checked through the indexes it reports and the
 * newFile it sets on each CompressVideo.
 */
package com.brimetra.compressttrim

import android.app.Application
import android.os.Looper
import com.brimetra.CompressVideo
import com.brimetra.MultipleVideoTranscoder
import com.brimetra.VideoQuality
import com.brimetra.compressttrim.compress.VideoCompressor
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Compression before upload. The host has no video codec, so a readable video comes out as an
 * unchanged copy at the destination, which is where callers look for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCompressorTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The loop sleeps and drains the main looper in turns, so callbacks posted there run; after 10
     * seconds it returns without failing and leaves the assertions to report the miss.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun compress(src: File, dest: File): String {
        // Events are kept in arrival order, and the joined string, such as "start, finish
        // /tmp/compress.mp4", is compared whole.
        val events = ArrayList<String>()
        VideoCompressor.compress(RuntimeEnvironment.getApplication(), src.path, dest.path, object : VideoTrimListener {
            override fun onStartTrim() { events.add("start") }
            override fun onFinishTrim(url: String?) { events.add("finish $url") }
            override fun onCancel() { events.add("cancel") }
        })
        // Two events are expected: start, then either finish or cancel.
        waitFor { events.size == 2 }
        return events.joinToString()
    }

    @Test
    fun compressedCopyLandsAtTheDestination() {
        // it.toByte wraps past 127, giving a repeating non-zero pattern, so the byte comparison
        // can tell a copy from an empty or zeroed file.
        val src = folder.newFile("answer.mp4").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        val dest = File(folder.root, "compress.mp4")
        assertEquals("start, finish ${dest.path}", compress(src, dest))
        assertArrayEquals(src.readBytes(), dest.readBytes())
        // A missing source gives start then cancel, reported through the listener rather than
        // thrown.
        assertEquals("start, cancel", compress(File(folder.root, "missing.mp4"), File(folder.root, "x.mp4")))
    }

    @Test
    fun transcoderLeavesSmallVideosAndReportsEachIndex() {
        val small = folder.newFile("small.mp4").apply { writeBytes(ByteArray(1000)) }
        // A 1000-byte and a 600 KiB file; according to the assertions, only the large one gets a
        // newFile, and it has the source's length.
        val large = folder.newFile("large.mp4").apply { writeBytes(ByteArray(600 * 1024)) }
        val videos = listOf(small, large).mapIndexed { i, file ->
            CompressVideo(i + 1, file, folder.root, null, VideoQuality.MEDIUM, 0, 10.0)
        }
        val reported = ArrayList<Int>()
        MultipleVideoTranscoder.transcode(videos, object : MultipleVideoTranscoder.MultipleTranscodeListener {
            override fun onStatusUpdateListener(index: Int) { reported.add(index) }
        }, 0.50)
        waitFor { reported.size == 2 }
        // The reported indexes are list positions 0 and 1, not the ids 1 and 2 given to
        // CompressVideo.
        assertEquals(listOf(0, 1), reported)
        assertNull(videos[0].newFile)
        assertEquals(large.length(), videos[1].newFile!!.length())
    }
}
