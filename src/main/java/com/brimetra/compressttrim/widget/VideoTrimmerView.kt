/*
 * Shows a looping preview of a video whose played range follows the two handles of a RangeSlider,
 * and hands that range to VideoTrimmerUtil.trim. The slider holds seconds; its change listener
 * turns them into the millisecond positions read by mLoopRunnable, the completion listener and
 * onSaveClicked. initVideoByURI starts loading the video and reading frames; onVideoPrepared then
 * sets the slider to the whole video and plays, unless setRestoreState asked it to resume at the
 * paused position. Music from AddSoundFragment joins through onMusicPlaying and restarts at each
 * loop. setOnTrimVideoListener must come before Finish.
 */
package com.brimetra.compressttrim.widget

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.compressttrim.interfaces.MusicSelectedListener
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.brimetra.compressttrim.trim.VideoTrimmerUtil
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.databinding.VideoTrimmerViewBinding
import com.brimetra.new_videoupload.fragment.AddSoundFragment
import com.brimetra.new_videoupload.fragment.VolumeFragment
import com.google.android.material.slider.RangeSlider
import java.io.File

/**
 * The trimming screen: the video plays in a loop between the two handles of the range bar under
 * it, above a strip of frames. The music button swaps the trim bar for the Sound and Volume tabs.
 * Finish cuts the chosen part into the cache directory and reports it to the trim listener.
 */
class VideoTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MusicSelectedListener {

    /**
     * Inflated with this view as parent and attached, so the layout's views are its children.
     */
    private val binding = VideoTrimmerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Made in code and added to seekBarLayout in init.
     */
    private val mRangeSlider = RangeSlider(context)
    /**
     * Changed only on the main thread through post; the adapter reads it.
     */
    private val mFrames = ArrayList<Bitmap>()
    private var mOnTrimVideoListener: VideoTrimListener? = null
    private var mSourceUri: Uri? = null
    private var mMusicPlayer: MediaPlayer? = null
    /**
     * Handle positions in milliseconds.
     */
    private var mLeftProgressPos = 0L
    private var mRightProgressPos = 0L
    /**
     * Playback position saved by onVideoPause, where a restored screen resumes.
     */
    private var mRedoPosition = 0
    private var isFromRestore = false
    /**
     * Read by the frame-loading thread, which stops adding frames once it is set.
     */
    private var isDestroyed = false

    /**
     * While the video plays, it goes back to the left handle, and the music to its start, when
     * it reaches the right handle.
     */
    private val mLoopRunnable: Runnable = object : Runnable {
        override fun run() {
            // Polled every 100 ms, so playback can pass the right handle by up to that much before
            // it jumps back.
            if (binding.videoLoader.currentPosition >= mRightProgressPos) {
                binding.videoLoader.seekTo(mLeftProgressPos.toInt())
                mMusicPlayer?.seekTo(0)
            }
            // Reposts only while playing, so the loop ends by itself after a pause.
            if (binding.videoLoader.isPlaying) postDelayed(this, 100)
        }
    }

    init {
        binding.seekBarLayout.addView(mRangeSlider)
        // Two handles from the start; the range becomes the video's length once it is prepared.
        mRangeSlider.values = listOf(0f, 1f)
        // Labels show a handle's seconds as elapsed time; 75.4 becomes 01:15.
        mRangeSlider.setLabelFormatter { DateUtils.formatElapsedTime(it.toLong()) }
        mRangeSlider.addOnChangeListener { slider, _, _ ->
            mLeftProgressPos = (slider.values[0] * 1000).toLong()
            mRightProgressPos = (slider.values[1] * 1000).toLong()
            binding.videoShootTip.text = DateUtils.formatElapsedTime((mRightProgressPos - mLeftProgressPos) / 1000)
            // Every handle move jumps the preview to the left handle.
            binding.videoLoader.seekTo(mLeftProgressPos.toInt())
        }
        binding.videoFramesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.videoFramesRecyclerView.adapter = FramesAdapter()

        binding.iconVideoPlay.setOnClickListener { if (binding.videoLoader.isPlaying) onVideoPause() else playVideo() }
        binding.Goback.setOnClickListener { mOnTrimVideoListener?.onCancel() }
        binding.cancelBtn.setOnClickListener { mOnTrimVideoListener?.onCancel() }
        binding.finishBtn.setOnClickListener { onSaveClicked() }
        binding.btnUpload.setOnClickListener { onSaveClicked() }
        binding.lyAddMusic.setOnClickListener { showMusicTabs(true) }
        binding.lyMusicbtnBlue.setOnClickListener { showMusicTabs(false) }
        showMusicTabs(false)

        // AddSoundFragment gets this view as its MusicSelectedListener.
        val fragments = listOf<Fragment>(AddSoundFragment(this), VolumeFragment())
        val titles = listOf(context.getString(R.string.sound), context.getString(R.string.volume))
        // The cast needs the view to be created with a FragmentActivity context; any other context
        // throws here.
        binding.vpaudio.adapter = object : FragmentPagerAdapter(
            (context as FragmentActivity).supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        binding.tlAudios.setupWithViewPager(binding.vpaudio)

        binding.videoLoader.setOnPreparedListener { mediaPlayer -> onVideoPrepared(mediaPlayer) }
        // When the video ends before the right handle is reached, it restarts from the left handle
        // with the music, so playback keeps looping.
        binding.videoLoader.setOnCompletionListener {
            binding.videoLoader.seekTo(mLeftProgressPos.toInt())
            mMusicPlayer?.seekTo(0)
            playVideo()
        }
    }

    fun setOnTrimVideoListener(onTrimVideoListener: VideoTrimListener) {
        mOnTrimVideoListener = onTrimVideoListener
    }

    fun initVideoByURI(videoURI: Uri) {
        mSourceUri = videoURI
        binding.videoLoader.setVideoURI(videoURI)
        binding.videoLoader.requestFocus()
        loadFrames(videoURI)
    }

    /**
     * The whole video is chosen at first. After the screen comes back (setRestoreState), the
     * choice stays and the video goes on where it was paused.
     */
    private fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        // The restore flag is used once, then cleared, so a later prepare resets the range.
        if (isFromRestore) {
            binding.videoLoader.seekTo(mRedoPosition)
            isFromRestore = false
            return
        }
        val durationSeconds = mediaPlayer.duration / 1000f
        mRangeSlider.valueFrom = 0f
        // The range is widened before the values are set so both handles lie inside it; setting
        // the values calls the change listener, which seeks to 0.
        mRangeSlider.valueTo = durationSeconds
        mRangeSlider.values = listOf(0f, durationSeconds)
        playVideo()
    }

    private fun playVideo() {
        binding.videoLoader.start()
        mMusicPlayer?.start()
        binding.iconVideoPlay.visibility = View.GONE
        // Removing before posting keeps a single loop runnable queued however often play is
        // pressed.
        removeCallbacks(mLoopRunnable)
        post(mLoopRunnable)
    }

    fun onVideoPause() {
        if (binding.videoLoader.isPlaying) {
            // Only a playing video records its position, so a second pause keeps the first one.
            mRedoPosition = binding.videoLoader.currentPosition
            binding.videoLoader.pause()
        }
        mMusicPlayer?.let { if (it.isPlaying) it.pause() }
        binding.iconVideoPlay.visibility = View.VISIBLE
        removeCallbacks(mLoopRunnable)
    }

    fun setRestoreState(fromRestore: Boolean) {
        isFromRestore = fromRestore
    }

    /**
     * The music starts from its beginning together with the video from the left handle. Called
     * from the loading thread of AddSoundFragment.
     */
    override fun onMusicPlaying(isPlaying: Boolean, mediaPlayer: MediaPlayer) {
        // post moves the work onto the main thread, since the caller is a loading thread.
        post {
            mMusicPlayer = mediaPlayer
            // Looping keeps the music going when it is shorter than the chosen range.
            mediaPlayer.isLooping = true
            mediaPlayer.seekTo(0)
            binding.videoLoader.seekTo(mLeftProgressPos.toInt())
            if (isPlaying) playVideo()
        }
    }

    private fun showMusicTabs(show: Boolean) {
        binding.lyAddMusic.visibility = if (show) View.GONE else View.VISIBLE
        binding.lyMusicbtnBlue.visibility = if (show) View.VISIBLE else View.GONE
        binding.tlAudios.visibility = if (show) View.VISIBLE else View.GONE
        binding.vpaudio.visibility = if (show) View.VISIBLE else View.GONE
        binding.lyBottomTrim.visibility = if (show) View.GONE else View.VISIBLE
        binding.seekBarLayout.visibility = if (show) View.GONE else View.VISIBLE
        binding.videoFramesLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun onSaveClicked() {
        // Nothing happens before initVideoByURI has given a URI; the URI's path part is what the
        // trimmer opens as a file.
        val sourcePath = mSourceUri?.path ?: return
        onVideoPause()
        val outputFile = StorageUtil.cacheDir + File.separator + "trimmedVideo_${System.currentTimeMillis()}.mp4"
        // The handle positions go over in milliseconds; the listener must already be set, or this
        // throws.
        VideoTrimmerUtil.trim(sourcePath, outputFile, mLeftProgressPos, mRightProgressPos, mOnTrimVideoListener!!)
    }

    fun onDestroy() {
        // Tells the frame-loading thread to stop.
        isDestroyed = true
        removeCallbacks(mLoopRunnable)
        binding.videoLoader.stopPlayback()
    }

    /**
     * Ten frames spread over the video, read on a worker thread.
     */
    private fun loadFrames(videoURI: Uri) {
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, videoURI)
                // The retriever gives milliseconds and getFrameAtTime takes microseconds. Example:
                // 20000 ms becomes 20,000,000 µs, so frames are asked for at 0, 2, …, 18 s.
                val durationUs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() * 1000
                for (i in 0 until FRAME_COUNT) {
                    if (isDestroyed) break
                    // The nearest key frame is taken, which may differ from the time asked for; a
                    // frame that cannot be read is skipped, so fewer than ten can show.
                    val frame = retriever.getFrameAtTime(durationUs * i / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    // Each frame is added on the main thread and shown as it arrives.
                    post {
                        mFrames.add(frame)
                        binding.videoFramesRecyclerView.adapter!!.notifyItemInserted(mFrames.size - 1)
                    }
                }
            } catch (e: Exception) {
                // A failure leaves the frames already posted in place.
                e.printStackTrace()
            } finally {
                retriever.release()
            }
        }.start()
    }

    private inner class FramesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square tiles of FRAME_SIZE_DP; at density 3.0 they are 180 px.
            val size = (FRAME_SIZE_DP * resources.displayMetrics.density).toInt()
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(size, size)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun getItemCount() = mFrames.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(mFrames[position])
        }
    }

    companion object {
        private const val FRAME_COUNT = 10
        private const val FRAME_SIZE_DP = 60
    }
}
