package com.brimetra.compressttrim.compress

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import com.brimetra.VideoQuality
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.brimetra.compressttrim.trim.VideoTrimmerUtil
import java.io.File

/**
 * Makes a smaller copy of a video before it is uploaded. The work runs on a worker thread; the
 * listener is called on the main thread.
 */
object VideoCompressor {

    private const val TAG = "VideoCompressor"
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * compressFile at VideoQuality.MEDIUM, keeping the frame rate, with a key frame every second. onFinishTrim(destPath) when done, onCancel when srcPath cannot be read at all.
     */
    fun compress(context: Context, srcPath: String, destPath: String, listener: VideoTrimListener) {
        listener.onStartTrim()
        Thread {
            val compressed = try {
                compressFile(srcPath, destPath, VideoQuality.MEDIUM.bitsPerPixel, 0, 1.0)
                true
            } catch (e: Exception) {
                Log.e(TAG, "compress $srcPath: $e")
                false
            }
            mainHandler.post { if (compressed) listener.onFinishTrim(destPath) else listener.onCancel() }
        }.start()
    }

    /**
     * Writes srcPath to destPath with its picture re-encoded as H.264 in the same size at
     * bitsPerPixel per pixel and frame, at frameRate (0 keeps the source's) and with a key frame
     * every keyFrameInterval seconds; the sound is copied as it is. A source already at or below
     * that bit rate is copied unchanged, and so is one the device has no codec for. Runs on the
     * calling thread; throws when srcPath cannot be read.
     */
    internal fun compressFile(srcPath: String, destPath: String, bitsPerPixel: Double, frameRate: Int, keyFrameInterval: Double) {
        try {
            transcode(srcPath, destPath, bitsPerPixel, frameRate, keyFrameInterval)
        } catch (e: Exception) {
            Log.e(TAG, "compressFile $srcPath, copied as it is: $e")
            File(srcPath).copyTo(File(destPath), true)
        }
    }

    private fun transcode(srcPath: String, destPath: String, bitsPerPixel: Double, frameRate: Int, keyFrameInterval: Double) {
        val extractor = MediaExtractor()
        var encoder: MediaCodec? = null
        var decoder: MediaCodec? = null
        var surface: Surface? = null
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(srcPath)
            val (videoTrack, audioTrack) = VideoTrimmerUtil.firstTracks(extractor)
            val inputFormat = extractor.getTrackFormat(videoTrack)
            val width = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)
            val sourceFrameRate = if (inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE) else 30
            val outputFrameRate = if (frameRate > 0) frameRate else sourceFrameRate
            val bitRate = (width * height * outputFrameRate * bitsPerPixel).toInt()
            if (File(srcPath).length() * 8 * 1_000_000 / inputFormat.getLong(MediaFormat.KEY_DURATION) <= bitRate) {
                extractor.release()
                File(srcPath).copyTo(File(destPath), true)
                return
            }

            val outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, outputFrameRate)
            outputFormat.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameInterval.toFloat())
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            surface = encoder.createInputSurface()
            encoder.start()
            // The decoder draws each picture straight onto the encoder's input surface.
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!)
            decoder.configure(inputFormat, surface, null, 0)
            decoder.start()

            muxer = MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION))
            var muxerVideoTrack = -1
            var muxerAudioTrack = -1
            extractor.selectTrack(videoTrack)
            val decoderInfo = MediaCodec.BufferInfo()
            val encoderInfo = MediaCodec.BufferInfo()
            var inputDone = false
            var decoderDone = false
            while (true) {
                if (!inputDone) {
                    val inIndex = decoder.dequeueInputBuffer(10_000)
                    if (inIndex >= 0) {
                        val size = extractor.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (!decoderDone) {
                    val outIndex = decoder.dequeueOutputBuffer(decoderInfo, 10_000)
                    if (outIndex >= 0) {
                        decoder.releaseOutputBuffer(outIndex, decoderInfo.size > 0)
                        if (decoderInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            encoder.signalEndOfInputStream()
                            decoderDone = true
                        }
                    }
                }
                val encIndex = encoder.dequeueOutputBuffer(encoderInfo, 10_000)
                if (encIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideoTrack = muxer.addTrack(encoder.outputFormat)
                    if (audioTrack >= 0) muxerAudioTrack = muxer.addTrack(extractor.getTrackFormat(audioTrack))
                    muxer.start()
                } else if (encIndex >= 0) {
                    if (encoderInfo.size > 0 && encoderInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                        muxer.writeSampleData(muxerVideoTrack, encoder.getOutputBuffer(encIndex)!!, encoderInfo)
                    }
                    encoder.releaseOutputBuffer(encIndex, false)
                    if (encoderInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            decoder.stop()
            decoder.release()
            encoder.stop()
            encoder.release()
            surface.release()

            if (audioTrack >= 0) {
                extractor.unselectTrack(videoTrack)
                extractor.selectTrack(audioTrack)
                VideoTrimmerUtil.copySamples(extractor, muxer, muxerAudioTrack)
            }
            muxer.stop()
            muxer.release()
            extractor.release()
        } catch (e: Exception) {
            // A codec or muxer that fails midway is released before the plain copy is made.
            decoder?.release()
            encoder?.release()
            surface?.release()
            extractor.release()
            muxer?.release()
            throw e
        }
    }
}
