/*
 * Cuts an MP4 to a time range, and puts a new mixed sound under a video. Each runs on its own
 * worker thread and posts its result through mainHandler. A trim goes trim → cropMovie:
 * keyFrameTimeBefore moves the start back to a key frame, then the chosen samples are copied into
 * a new file without re-encoding. A merge goes audioVideoMerge → mixSound: decodePcm turns the
 * video's sound and the music into 16-bit PCM, sampleAt feeds the frame-by-frame mix, encodeAac
 * encodes it, and the result is muxed beside the video samples that copySamples copies unchanged.
 * getTotalDuration only reads the movie header.
 */
package com.brimetra.compressttrim.trim

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.coremedia.iso.IsoFile
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt

/**
 * Trims an MP4 by cutting its tracks (isoparser, no re-encoding), reads its length, and lays the
 * picked music under a video. The work runs on a worker thread; the callbacks come on the main
 * thread.
 */
object VideoTrimmerUtil {

    private const val TAG = "VideoTrimmerUtil"
    /**
     * Both public entry points post their callbacks here, so listeners run on the main thread
     * whichever worker thread finished.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Told when audioVideoMerge is done, with the path of the file to go on with.
     */
    interface onAudioVideoMerge {
        fun finishAudioVideoMerge(videoPath: String)
    }

    /**
     * Writes to outputFile the part of inputFile from startMs to endMs. The start moves back to the
     * key frame at or before it, so the clip begins with a whole picture. onCancel when the input
     * cannot be read as an MP4.
     */
    fun trim(inputFile: String, outputFile: String, startMs: Long, endMs: Long, callback: VideoTrimListener) {
        // Called on the caller's thread before the worker starts, so the listener can show
        // progress at once.
        callback.onStartTrim()
        Thread {
            val trimmed = try {
                // Milliseconds become seconds, the unit cropMovie compares against sample times;
                // 1500 ms becomes 1.5.
                cropMovie(inputFile, outputFile, startMs / 1000.0, endMs / 1000.0)
                true
            } catch (e: Exception) {
                Log.e(TAG, "trim $inputFile: $e")
                false
            }
            // One of onFinishTrim or onCancel follows each onStartTrim.
            mainHandler.post { if (trimmed) callback.onFinishTrim(outputFile) else callback.onCancel() }
        }.start()
    }

    private fun cropMovie(inputFile: String, outputFile: String, startSeconds: Double, endSeconds: Double) {
        // Throws for a file that cannot be read as an MP4; trim turns that into onCancel.
        val movie = MovieCreator.build(inputFile)
        val tracks = movie.tracks
        var startTime = startSeconds
        for (track in tracks) {
            // Only tracks with a sync sample table move the start. Each such track can move it
            // further back, because its search starts from the time already moved, and the one
            // resulting start is used for every track.
            if (track.syncSamples != null && track.syncSamples.isNotEmpty()) {
                startTime = keyFrameTimeBefore(track, startTime)
            }
        }
        // The new Movie holds only the cropped tracks.
        val cropped = Movie()
        for (track in tracks) {
            // The samples kept are those that start in [startTime, endSeconds).
            var startSample = 0L
            var endSample = 0L
            var time = 0.0
            // Durations are in timescale units. Example: timescale 1000, durations of 1000 each,
            // startTime 2.0 and endSeconds 5.0; samples start at 0, 1, 2, 3, 4, 5 s, so
            // startSample is 2 and endSample is 5.
            for (duration in track.sampleDurations) {
                if (time < startTime) startSample++
                if (time < endSeconds) endSample++
                time += duration.toDouble() / track.trackMetaData.timescale
            }
            // CroppedTrack keeps samples from startSample up to but not including endSample, here
            // 2, 3 and 4; an end past the track's length keeps everything after the start.
            cropped.addTrack(CroppedTrack(track, startSample, endSample))
        }
        // DefaultMp4Builder lays out a new MP4 container and writes it through the stream's
        // channel; use closes the stream even when building throws.
        FileOutputStream(outputFile).use { DefaultMp4Builder().build(cropped).writeContainer(it.channel) }
    }

    /**
     * The start time of the last sync sample (key frame) at or before time.
     */
    private fun keyFrameTimeBefore(track: Track, time: Double): Double {
        var sampleTime = 0.0
        var keyFrameTime = 0.0
        // Sync sample numbers in an MP4 count from 1, so this counter does too.
        var sample = 1L
        for (duration in track.sampleDurations) {
            // A sample that starts exactly at time is still checked, so a key frame there becomes
            // the start.
            if (sampleTime > time) break
            // binarySearch needs syncSamples in ascending order, as the MP4 sync table lists them.
            // Example: 30 samples per second with key frames 1 and 31; a time of 1.5 s returns 1.0
            // s.
            if (track.syncSamples.binarySearch(sample) >= 0) keyFrameTime = sampleTime
            sampleTime += duration.toDouble() / track.trackMetaData.timescale
            sample++
        }
        // 0.0 when no key frame was found at or before time, which keeps the clip from the
        // beginning.
        return keyFrameTime
    }

    /**
     * The length of the MP4 at videoPath in whole seconds.
     */
    fun getTotalDuration(videoPath: String): Long {
        // use closes the IsoFile, also on the return from inside the block.
        IsoFile(videoPath).use {
            val header = it.movieBox.movieHeaderBox
            // Integer division drops the fraction: a duration of 95500 at timescale 1000 gives 95
            // seconds.
            return header.duration / header.timescale
        }
    }

    /**
     * Writes into outputDir the video of videoPath with a new sound: its own sound at mVolume plus,
     * when isMusicSelected, the music at musicPath (a file or a URL) at rVolume, both 0 to 1. The
     * music is cut to the length of the video. The sound is decoded, mixed and encoded with the
     * device's codecs; where that fails, the listener gets videoPath unchanged, so the post goes on
     * with the trimmed video.
     */
    fun audioVideoMerge(context: Context, videoPath: String, musicPath: String, isMusicSelected: Boolean, mVolume: Float,
                        rVolume: Float, outputDir: String, listener: onAudioVideoMerge) {
        // Decoding and encoding block, so all of it runs off the main thread.
        Thread {
            // The millisecond stamp gives each call its own file name in outputDir.
            val outputFile = File(outputDir, "merged_${System.currentTimeMillis()}.mp4").absolutePath
            val merged = try {
                // An empty path tells mixSound there is no music, so only the video's own sound is
                // re-encoded.
                mixSound(context, videoPath, if (isMusicSelected) musicPath else "", mVolume, rVolume, outputFile)
                outputFile
            } catch (e: Exception) {
                Log.e(TAG, "audioVideoMerge $videoPath: $e")
                // Any failure in decoding, mixing, encoding or muxing falls back to the input
                // path.
                videoPath
            }
            mainHandler.post { listener.finishAudioVideoMerge(merged) }
        }.start()
    }

    /**
     * Interleaved 16-bit samples: the value for frame f and channel c sits at f * channels + c.
     */
    private class Pcm(val sampleRate: Int, val channels: Int, val samples: ShortArray)

    private fun mixSound(context: Context, videoPath: String, musicPath: String, mVolume: Float, rVolume: Float, outputFile: String) {
        val videoExtractor = MediaExtractor()
        try {
            videoExtractor.setDataSource(videoPath)
            val (videoTrack, audioTrack) = firstTracks(videoExtractor)
            // A file without video cannot be merged; the throw sends audioVideoMerge to its
            // fallback.
            if (videoTrack < 0) throw IllegalArgumentException("no video track")
            val videoFormat = videoExtractor.getTrackFormat(videoTrack)
            // The video track's length bounds both decodes and sets how long the mixed sound is.
            val durationUs = videoFormat.getLong(MediaFormat.KEY_DURATION)

            // A video without sound adds nothing to the mix, which is then the music alone.
            val original = if (audioTrack >= 0) decodePcm(context, videoPath, durationUs) else null
            val music = if (musicPath.isNotEmpty()) decodePcm(context, musicPath, durationUs) else null
            // The output takes the video's sound format, else the music's, else 44100 Hz stereo;
            // with neither source the result is silence as long as the video.
            val sampleRate = original?.sampleRate ?: music?.sampleRate ?: 44100
            val channels = original?.channels ?: music?.channels ?: 2
            // Example: 10,000,000 µs at 44100 Hz gives 441,000 frames, or 882,000 samples in
            // stereo. The product is a Long before the division, so it does not overflow.
            val frames = (durationUs * sampleRate / 1_000_000).toInt()
            val mixed = ShortArray(frames * channels)
            for (frame in 0 until frames) {
                for (channel in 0 until channels) {
                    var value = 0f
                    if (original != null) value += sampleAt(original, frame, channel) * mVolume
                    if (music != null) {
                        // Nearest-lower resampling: with music at 48000 Hz and output at 44100 Hz,
                        // output frame 44100 reads music frame 48000.
                        val musicFrame = (frame.toLong() * music.sampleRate / sampleRate).toInt()
                        value += sampleAt(music, musicFrame, channel) * rVolume
                    }
                    // The two scaled values are summed, so loud parts at high volumes can leave
                    // the 16-bit range; they are rounded and clipped to -32768..32767.
                    mixed[frame * channels + channel] = value.roundToInt().coerceIn(-32768, 32767).toShort()
                }
            }
            // Encoding ends before the muxer is made, so the muxer gets the encoder's final format
            // with its codec data.
            val (audioFormat, audioSamples) = encodeAac(mixed, sampleRate, channels)

            val muxer = MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
                // The source's rotation is copied so players turn the picture the same way.
                if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(videoFormat.getInteger(MediaFormat.KEY_ROTATION))
                val muxerVideoTrack = muxer.addTrack(videoFormat)
                val muxerAudioTrack = muxer.addTrack(audioFormat)
                // MediaMuxer needs every track added before start, and start before any sample is
                // written.
                muxer.start()
                // Only the video track is selected, so copySamples reads only its samples from
                // this extractor.
                videoExtractor.selectTrack(videoTrack)
                copySamples(videoExtractor, muxer, muxerVideoTrack)
                // The audio samples, held in memory by encodeAac, are written after all video
                // samples.
                for ((data, sampleInfo) in audioSamples) muxer.writeSampleData(muxerAudioTrack, data, sampleInfo)
                muxer.stop()
            } finally {
                // release runs even when stop or a write throws, before the error reaches
                // audioVideoMerge.
                muxer.release()
            }
        } finally {
            videoExtractor.release()
        }
    }

    /** The first video and the first audio track of [extractor], each -1 when there is none. */
    internal fun firstTracks(extractor: MediaExtractor): Pair<Int, Int> {
        var videoTrack = -1
        var audioTrack = -1
        for (i in 0 until extractor.trackCount) {
            // A track without a MIME type throws here.
            val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)!!
            // Only the first track of each kind is kept; later video or audio tracks are ignored.
            if (mime.startsWith("video/") && videoTrack < 0) videoTrack = i
            if (mime.startsWith("audio/") && audioTrack < 0) audioTrack = i
        }
        return Pair(videoTrack, audioTrack)
    }

    /** Copies the selected track's samples of [extractor] unchanged into [muxerTrack]. */
    internal fun copySamples(extractor: MediaExtractor, muxer: MediaMuxer, muxerTrack: Int) {
        // One 1 MiB buffer is reused for every sample, one sample at a time.
        val buffer = ByteBuffer.allocate(1024 * 1024)
        val info = MediaCodec.BufferInfo()
        while (true) {
            // readSampleData returns -1 past the last sample, which ends the loop.
            info.size = extractor.readSampleData(buffer, 0)
            if (info.size < 0) break
            info.offset = 0
            info.presentationTimeUs = extractor.sampleTime
            // The extractor's sync flag becomes the muxer's key-frame flag, so the output keeps
            // its key frames marked.
            info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
            muxer.writeSampleData(muxerTrack, buffer, info)
            extractor.advance()
        }
    }

    private fun sampleAt(pcm: Pcm, frame: Int, channel: Int): Int {
        // The channel wraps to the source's count. Example: mono music read for output channel 1
        // gives index frame * 1 + 0, the same value as channel 0.
        val index = frame * pcm.channels + channel % pcm.channels
        // Frames past the end of the decoded sound read as 0, silence, so short music or sound
        // ends quietly instead of failing.
        return if (index < pcm.samples.size) pcm.samples[index].toInt() else 0
    }

    /**
     * Decodes the first audio track of path to 16-bit PCM, up to durationUs.
     */
    private fun decodePcm(context: Context, path: String, durationUs: Long): Pcm {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, Uri.parse(path), null)
            // first throws when there is no audio track; audioVideoMerge then falls back.
            val track = (0 until extractor.trackCount).first { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)!!.startsWith("audio/") }
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            val decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            try {
                decoder.configure(format, null, null, 0)
                decoder.start()
                // Starting values from the container; the decoder's output format replaces them
                // below.
                var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                val out = java.io.ByteArrayOutputStream()
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                while (true) {
                    if (!inputDone) {
                        // 10 ms timeouts let the loop alternate between feeding input and draining
                        // output instead of blocking on one side.
                        val inIndex = decoder.dequeueInputBuffer(10_000)
                        if (inIndex >= 0) {
                            val size = extractor.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                            // Input ends at the last sample or at the first one starting after
                            // durationUs, so music longer than the video is not decoded in full.
                            if (size < 0 || extractor.sampleTime > durationUs) {
                                decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                decoder.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    val outIndex = decoder.dequeueOutputBuffer(info, 10_000)
                    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The decoder's actual output rate and channel count can differ from the
                        // container's, and the PCM is read with these.
                        sampleRate = decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channels = decoder.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    } else if (outIndex >= 0) {
                        // Bytes are copied out because the output buffer goes back to the decoder
                        // on release.
                        val bytes = ByteArray(info.size)
                        decoder.getOutputBuffer(outIndex)!!.get(bytes)
                        out.write(bytes)
                        decoder.releaseOutputBuffer(outIndex, false)
                        // The loop ends only when the decoder passes the end-of-stream flag
                        // through, after the queued input is drained.
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                    }
                }
                decoder.stop()
                // Two bytes per 16-bit sample, read little-endian; an odd trailing byte is
                // dropped.
                val samples = ShortArray(out.size() / 2)
                ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)
                return Pcm(sampleRate, channels, samples)
            } finally {
                decoder.release()
            }
        } finally {
            extractor.release()
        }
    }

    /**
     * Encodes 16-bit PCM to AAC; returns the encoder's output format and the encoded samples.
     */
    private fun encodeAac(pcm: ShortArray, sampleRate: Int, channels: Int): Pair<MediaFormat, List<Pair<ByteBuffer, MediaCodec.BufferInfo>>> {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels)
        // 128 kbit/s AAC.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128_000)
        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoder.start()
            // The shorts are laid out as little-endian bytes so the encoder can be fed byte ranges
            // of any length.
            val bytes = ByteBuffer.allocate(pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
            bytes.asShortBuffer().put(pcm)
            // Read before any output, and replaced when the encoder reports its final format,
            // which carries the codec data the muxer needs.
            var outputFormat = encoder.outputFormat
            val samples = ArrayList<Pair<ByteBuffer, MediaCodec.BufferInfo>>()
            val info = MediaCodec.BufferInfo()
            var position = 0
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    val inIndex = encoder.dequeueInputBuffer(10_000)
                    if (inIndex >= 0) {
                        val input = encoder.getInputBuffer(inIndex)!!
                        // Each input buffer takes as much as it holds or as many bytes as remain;
                        // 0 means all PCM has been queued.
                        val size = minOf(input.remaining(), bytes.capacity() - position)
                        // Timestamp from the byte position: bytes / 2 gives samples, / channels
                        // gives frames. Example: 8192 bytes of stereo at 44100 Hz are 2048 frames,
                        // 46439 µs.
                        val timeUs = position / 2L / channels * 1_000_000 / sampleRate
                        if (size == 0) {
                            // An empty end-of-stream buffer tells the encoder no more PCM will
                            // come.
                            encoder.queueInputBuffer(inIndex, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            input.put(bytes.array(), position, size)
                            encoder.queueInputBuffer(inIndex, 0, size, timeUs, 0)
                            position += size
                        }
                    }
                }
                val outIndex = encoder.dequeueOutputBuffer(info, 10_000)
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outputFormat = encoder.outputFormat
                } else if (outIndex >= 0) {
                    // Codec config buffers are skipped because the muxer takes that data from the
                    // output format; empty buffers, such as a bare end-of-stream, carry nothing to
                    // write.
                    if (info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                        // The data is copied into its own buffer since the codec reuses its buffer
                        // after release; the copy starts at offset 0, which the new BufferInfo
                        // records.
                        val data = ByteBuffer.allocate(info.size)
                        data.put(encoder.getOutputBuffer(outIndex)!!.apply { position(info.offset); limit(info.offset + info.size) })
                        data.flip()
                        samples.add(data to MediaCodec.BufferInfo().apply { set(0, info.size, info.presentationTimeUs, info.flags) })
                    }
                    encoder.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            encoder.stop()
            return outputFormat to samples
        } finally {
            encoder.release()
        }
    }
}
