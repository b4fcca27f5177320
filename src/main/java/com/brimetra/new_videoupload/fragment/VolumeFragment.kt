/*
 * Lets the user set two volumes with sliders, one for the device's music stream and one for its
 * system stream, each starting at that stream's maximum. init runs once the view exists: it shows
 * the volume panel instead of the music list, stores AudioManager instances in the companion
 * fields and connects each slider to its handler. Each handler records the level in AppConstant,
 * applies it to its stream and sets AppConstant.musicVolumeSet. Pause, stop and destroy in turn
 * pause, stop and release the player held by AddSoundFragment.
 */
package com.brimetra.new_videoupload.fragment

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant

class VolumeFragment : Fragment() {
    lateinit var loading: BrimetraLoaderDialog
    private lateinit var restInterface: RestInterface
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_audio_track, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here rather than in onCreateView because requireView would throw before the
        // view is returned.
        init()
    }

    fun init() {
        requireView().findViewById<LinearLayout>(R.id.lysetVolume)!!.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lyMusicList)!!.visibility = View.GONE
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())


        audioManager_orginal =
            requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        requireView().findViewById<SeekBar>(R.id.sbOrginalsound)?.max =
            audioManager_orginal?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        // The start value is set before the listener is attached, so it never reaches
        // onOriginalSoundSeekbarChange and leaves AppConstant and the device volume as they are; a
        // stream with maximum 15 gives a slider at 15 of 15.
        requireView().findViewById<SeekBar>(R.id.sbOrginalsound)!!.progress =
            audioManager_orginal?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        requireView().findViewById<SeekBar>(R.id.sbOrginalsound)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Every change, whether from the user or from code, is forwarded, since
                    // fromUser is not checked.
                    onOriginalSoundSeekbarChange(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })


        // Set up the same way as the original-sound slider, but on STREAM_SYSTEM.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        requireView().findViewById<SeekBar>(R.id.sbAddedsound)?.max =
            audioManager?.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)!!
        requireView().findViewById<SeekBar>(R.id.sbAddedsound)!!.progress =
            audioManager?.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)!!
        requireView().findViewById<SeekBar>(R.id.sbAddedsound)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    onAddedSoundSeekbarChange(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })
    }

    /**
     * Stores the level as ADDED_MUSIC_VOLUME and applies it to the system stream. Flag 0 changes
     * the volume without showing the system volume UI. The slider is then moved to match, so a
     * call from outside the listener also keeps it in step.
     */
    fun onAddedSoundSeekbarChange(progress: Int) {
        AppConstant.ADDED_MUSIC_VOLUME = progress
        audioManager?.setStreamVolume(
            AudioManager.STREAM_SYSTEM,
            progress, 0
        )
        requireView().findViewById<SeekBar>(R.id.sbAddedsound)?.progress = progress
        // Both handlers set this flag, and nothing in this class clears it.
        AppConstant.musicVolumeSet = true

    }

    /**
     * Same steps as onAddedSoundSeekbarChange, but for ORIGINAL_VIDEO_VOLUME on the music stream.
     */
    fun onOriginalSoundSeekbarChange(progress: Int) {
        AppConstant.ORIGINAL_VIDEO_VOLUME = progress
        audioManager_orginal?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            progress, 0
        )
        requireView().findViewById<SeekBar>(R.id.sbOrginalsound)?.progress = progress
        AppConstant.musicVolumeSet = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Each lifecycle callback checks the shared AddSoundFragment player for null first, then
     * pauses it here, stops it in onStop and releases it in onDestroy.
     */
    override fun onPause() {
        if (AddSoundFragment.mediaPlayer != null) {
            AddSoundFragment.mediaPlayer!!.pause()
        }


        super.onPause()
    }

    override fun onStop() {
        if (AddSoundFragment.mediaPlayer != null) {
            AddSoundFragment.mediaPlayer!!.stop()
        }

        super.onStop()
    }

    override fun onDestroy() {
        if (AddSoundFragment.mediaPlayer != null) {
            AddSoundFragment.mediaPlayer!!.release()
        }
        super.onDestroy()
    }

    /**
     * Held in the companion object, so these are shared across instances and reassigned each time
     * init runs.
     */
    companion object {
        var audioManager_orginal: AudioManager? = null
        var audioManager: AudioManager? = null

    }
}
