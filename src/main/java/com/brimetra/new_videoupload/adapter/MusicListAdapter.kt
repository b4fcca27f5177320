/*
 * Binds a list of music entries to rows that show a cover image, the song name and a selection
 * mark, and plays a chosen track through a shared media player. Selection state lives in
 * AddSoundFragment's companion fields: musicitemPosition decides which row shows the mark, and
 * loadAudio writes musicpath after playback starts. Taps are not acted on here; they go to the
 * OnItemClickListener, which is told whether the tapped row was already the selected one. Rows
 * only pick up a new musicitemPosition when they are rebound.
 */
package com.brimetra.new_videoupload.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.model.musiclist
import com.brimetra.new_videoupload.fragment.AddSoundFragment.Companion.mediaPlayer
import com.brimetra.new_videoupload.fragment.AddSoundFragment.Companion.musicitemPosition
import com.brimetra.new_videoupload.fragment.AddSoundFragment.Companion.musicpath
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.ImageHelper

class MusicListAdapter(
    var context: Context, var musiclist: ArrayList<musiclist>, var onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_music_item, parent, false))
    }

    override fun getItemCount(): Int {
        return musiclist.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // onCreateViewHolder only returns ViewHolder instances, so this cast holds for this
        // adapter.
        val holder = holder as ViewHolder
        val item = musiclist[position]
        // A null musicitemPosition hides the mark on every row; with musicitemPosition 2, only row
        // 2 shows it.
        if (musicitemPosition == null || musicitemPosition != position) {
            Log.e("::HARDIK::","==percent_222==")
            holder.ivSelection.visibility = View.GONE
        } else {
            Log.e("::HARDIK::","==percent_111==")
            holder.ivSelection.visibility = View.VISIBLE
        }

        // getItemViewType gives 0 only for position -1, so rows bound from the list take the type
        // 1 branch.
        if (getItemViewType(position) == 0) {
            ImageHelper.load(holder.ivMsuicItem,
                "${context.getDrawable(R.mipmap.ic_launcher_devolopment)}",
                ContextCompat.getDrawable(context, R.color.colorImagePlaceholder)!!,
                null
            )
            holder.tvMusicName.text="Search"
        }  else if (getItemViewType(position) == 1) {
            // With a null image_path no load runs, and the row shows the placeholder.
            if (item.image_path !=null){
                ImageHelper.load(holder.ivMsuicItem,
                    item.image_path,
                    ContextCompat.getDrawable(context, R.color.colorImagePlaceholder)!!,
                    null
                )
            } else {
                ImageHelper.load(holder.ivMsuicItem, null, ContextCompat.getDrawable(context, R.color.colorImagePlaceholder)!!, null)
            }
            holder.tvMusicName.text=item.song_name
            // The check runs at tap time against musicitemPosition as it is then, while position
            // is the value captured when the row was bound.
            holder.ivMsuicItem.setOnClickListener {
                if (musicitemPosition == null || musicitemPosition != position) {
                    // A row that is not selected reports its music path and id with isSlected
                    // false.
                    onItemClickListener.onSelectedPosition(position,item.music_path,holder.lyLoading,false,item.id.toString())
                }else{
                    // Tapping the row that is already selected reports an empty path and id with
                    // isSlected true, so the listener can tell a second tap from a new choice.
                    onItemClickListener.onSelectedPosition(position,"",holder.lyLoading,true,"")


                }
            }

        }
    }

    /**
     * Replaces whatever the shared player holds with the track at path, loops it, and records it
     * as musicpath.
     */
    fun loadAudio(path: String, lyLoading: RelativeLayout) {
        // reset returns the player to the idle state, the only state in which setDataSource is
        // accepted, so it must come first.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        // prepare blocks the calling thread until the source is ready and throws if it cannot be
        // read; nothing here catches that, so on failure musicpath keeps its old value.
        mediaPlayer.prepare()
        mediaPlayer.setLooping(true)
        mediaPlayer.start()
        musicpath=path

        // Registered after start; it only logs the buffering percentage.
        mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            Log.e("::HARDIK::","==percent=="+percent)
        }

    }

    override fun getItemViewType(position: Int): Int {
        if (position == -1) {
            return 0
        }
        return 1
    }


    /**
     * Looks up the row's views once when the row is inflated, so each bind reuses them; clear()
     * does nothing.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivMsuicItem = itemView.findViewById<ImageView>(R.id.ivMusicItem)
        val tvMusicName = itemView.findViewById<TextView>(R.id.tvMusicName)
        val ivSelection = itemView.findViewById<ImageView>(R.id.ivSelection)
        val lyLoading = itemView.findViewById<RelativeLayout>(R.id.lyLoading)

        override fun clear() {

        }
    }


    interface OnItemClickListener {
        /**
         * lyLoading is the tapped row's loading layout, passed so the listener can act on that
         * row's loading view.
         */
        fun onSelectedPosition(position: Int,musicPath:String,lyLoading:RelativeLayout,isSlected: Boolean,musicId:String)
    }



}
