/*
 * Fetches the music catalogue from the REST API each time the fragment resumes and shows it in a
 * horizontal list. Tapping an item reaches onSelectedPosition, which runs MyAsyncTask. Its
 * onPreExecute records the tapped position and a stream volume, doInBackground prepares the track
 * through loadAudio, and onPostExecute refreshes the list and stores the selection flags. The
 * player and selection fields live in the companion object, so they are shared across instances
 * and outlive one fragment. The lifecycle callbacks pause, stop and release that player, and
 * onDestroy clears the selection.
 */
package com.brimetra.new_videoupload.fragment

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.compressttrim.interfaces.MusicSelectedListener
import com.brimetra.model.musiclist
import com.brimetra.model.musiclistmodel
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_videoupload.adapter.MusicListAdapter
import com.brimetra.utils.AppConstant

/**
 * Lists the available music tracks and plays the selected one.
 */
class AddSoundFragment(mMusicListener: MusicSelectedListener) : Fragment(), MusicListAdapter.OnItemClickListener {
    /**
     * Receives onMusicPlaying(true, player) from loadAudio, but only after a track has been
     * prepared successfully.
     */
    private var mMusicSelectedListener: MusicSelectedListener? = null

    private var restInterface: RestInterface? = null
    private lateinit var musicListAdapter: MusicListAdapter
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Chooses which stream's volume onPreExecute reads. When it is 0, the next selection reads
     * STREAM_MUSIC and moves it to 1. Any other value reads STREAM_SYSTEM, and a deselect sets it
     * back to 0. For example: select reads music, select again reads system, deselect resets,
     * select reads music again.
     */
    var isMusicSelectFirstTime: Int? = 0

    init {
        mMusicSelectedListener = mMusicListener
    }

    /**
     * These are static fields, so a new fragment instance sees the values the last one left.
     * musicitemPosition is -1 after a deselect and null after onDestroy.
     */
    companion object {
        var musiclistArray = ArrayList<musiclist>()
        lateinit var mediaPlayer: MediaPlayer
        var musicitemPosition: Int? = null
        var musicpath: String = ""
        var musicid: String = ""
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain lyMainView, rvMusicList and cvSearchItem, which the
        // methods below look up.
        return inflater.inflate(R.layout.fragment_audio_track, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so loading and restInterface are already set. The list is
        // reloaded on every resume, not only the first.
        getMusicList()
        // Clears the selection flag on each resume; it becomes true again only when a later
        // onPostExecute sees a non-empty path.
        AppConstant.IS_MUSIC_SELECTED = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh player is created for each view, and onDestroy releases it.
        mediaPlayer = MediaPlayer()//create your own object of the Mediaplayer
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
        init()
    }

    fun init() {
        // Must run before getMusicList, which dereferences restInterface with !! and would throw
        // if it were still null.
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
    }

    /**
     * GET ALL MUSICS API CALL
     */
    private fun getMusicList() {
        // The check stops a second show if a load is already in progress.
        if (!loading.isShowing) {
            loading.show()
        }
        val call = restInterface!!.getAllMusics()
        call.enqueue(RestCallback<musiclistmodel>(requireContext(), object : RestCallback.OnResponseListener<musiclistmodel> {
            override fun onSuccess(body: musiclistmodel) {
                loading.dismiss()
                // The response can arrive after the view is gone, and requireView would then
                // throw, so each callback returns early.
                if (view == null) return
                // The status is compared ignoring case. Any other status has its own text shown in
                // the snackbar.
                if (body.status.equals("success", true)) {
                    // Replaces the shared list reference; the adapter built next receives this new
                    // list.
                    musiclistArray = body.data
                    setRecyclerViewMusicList()
                } else {
                    Snackbar.make(requireView().findViewById<LinearLayout>(R.id.lyMainView), body.status.toString(), Snackbar.LENGTH_SHORT).show()
                }

            }

            override fun onError(error: String) {
                loading.dismiss()
                if (view == null) return
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.lyMainView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                if (view == null) return
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.lyMainView), error, Snackbar.LENGTH_SHORT).show()
            }
        }))
    }


    /**
     * SET AND BIND DATA OF MUSIC IN RECYCLERVIEW
     */
    fun setRecyclerViewMusicList() {
        // A new adapter is built after each successful load, with this fragment as its click
        // listener.
        musicListAdapter = MusicListAdapter(requireContext(), musiclistArray, this@AddSoundFragment)
        val llManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvMusicList).layoutManager = llManager
        requireView().findViewById<RecyclerView>(R.id.rvMusicList).adapter = musicListAdapter
        // The search card only shows an under-development message.
        requireView().findViewById<CardView>(R.id.cvSearchItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.lyMainView),
                        getString(R.string.underdevelopment), Snackbar.LENGTH_SHORT)
                        .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorBlue)).show()
            }
        })
    }

    override fun onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause()
        }
        super.onPause()
    }

    override fun onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop()
        }
        super.onStop()
    }

    /**
     * Clears the position, path and id, but musiclistArray keeps the last fetched list.
     */
    override fun onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release()
        }
        musicitemPosition = null
        musicpath = ""
        musicid = ""
        super.onDestroy()
    }

    /**
     * SELECT MUSICS FROM RECYCLER VIEW AND PLAY ON BACKGROUND
     */
    inner class MyAsyncTask(
            val context: Context?,
            val position: Int,
            val musicPath: String,
            val lyLoading: RelativeLayout,
            val isSlected: Boolean,
            val musicID: String
    ) : AsyncTask<String, String, String>() {
        /**
         * Runs on the main thread before doInBackground. A true isSlected is handled as a
         * deselect: the position becomes -1, the counter returns to 0 and the system volume is
         * read. Otherwise the loading overlay is shown and the position is recorded.
         */
        override fun onPreExecute() {
            val mAudioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (!isSlected) {
                Log.e(":::MARCUS:::", "===IF====" + position)
                lyLoading.visibility = View.VISIBLE
                musicitemPosition = position
                if (isMusicSelectFirstTime == null || isMusicSelectFirstTime != 0) {
                    AppConstant.currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
                } else {
                    isMusicSelectFirstTime = isMusicSelectFirstTime!! + 1
                    AppConstant.currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
            } else {
                Log.e(":::MARCUS:::", "===else====")
                AppConstant.currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
                musicitemPosition = -1
                isMusicSelectFirstTime = 0
            }
        }

        /**
         * musicVolumeSet is cleared before every load. The load runs here because prepare in
         * loadAudio blocks until the source is ready.
         */
        override fun doInBackground(vararg params: String?): String {
            AppConstant.musicVolumeSet = false
            loadAudio(musicPath, lyLoading, isSlected)
            return ""
        }

        /**
         * Runs on the main thread after loading. The adapter refresh lets the rows reflect the new
         * musicitemPosition.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Log.e(":::Olivia::::", "onPostExecute: ")
            musicListAdapter.notifyDataSetChanged()
            // The flag depends only on the path being non-empty, not on whether prepare succeeded.
            // For example, an empty path gives false and clears musicid.
            AppConstant.IS_MUSIC_SELECTED = musicPath.length > 0
            if (musicPath.length > 0) {
                musicid = musicID
            } else {
                musicid = ""
            }
            setUserVisibleHint(true)
            Log.e(":::MARCUS:::", "===MUSIC onPostExecute PATH====" + AppConstant.IS_MUSIC_SELECTED)
        }
    }

    override fun onSelectedPosition(
            position: Int,
            musicPath: String,
            lyLoading: RelativeLayout,
            isSlected: Boolean,
            musicID: String
    ) {
        // Each tap starts a new task, so rapid taps queue several loads against the same shared
        // player.
        MyAsyncTask(context, position, musicPath, lyLoading, isSlected, musicID).execute()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("::MARCUS:::", "===CurrentVolume 1111===" + AppConstant.currentVolume)
    }

    fun loadAudio(path: String, lyLoading: RelativeLayout, isSlected: Boolean) {
        // The player is always stopped and reset first, so a deselect leaves it idle with no
        // source.
        mediaPlayer.stop()
        mediaPlayer.reset()
        if (!isSlected) {
            // If the source fails, the player is reset and the method returns before musicpath
            // changes or the listener is told.
            try {
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
            } catch (e: Exception) {
                Log.e(":::MARCUS:::", "===loadAudio failed====", e)
                mediaPlayer.reset()
                return
            }
            musicpath = path
            mMusicSelectedListener?.onMusicPlaying(true, mediaPlayer)
            mediaPlayer.setOnBufferingUpdateListener(object : MediaPlayer.OnBufferingUpdateListener {
                override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
                    // The loading overlay stays visible until the first buffering update reaches
                    // this listener.
                    lyLoading.visibility = View.GONE
                }
            })
        }
    }
}
