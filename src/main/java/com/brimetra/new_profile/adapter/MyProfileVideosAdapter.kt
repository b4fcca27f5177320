/*
 * Shows a list of answer videos as cards, each with a thumbnail, a shortened like count and a
 * trophy or globe icon; on the user's own profile it also shows one of three badges: boost,
 * boosted or moderated. Tapping a badge opens a matching BoostVideo dialog, and tapping the card
 * starts UserProfileReelsFragment with the competition list and the tapped position. The share
 * button first sends the share to the server through shareCompetitionResponce, then opens a system
 * chooser. Every bind rebuilds the loader dialog and REST interface that sharing uses, and every
 * cast of context expects an Activity.
 */
package com.brimetra.new_profile.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.boostvideo.BoostVideo
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.UserProfileReelsFragment
import com.brimetra.offlinemodels.SubmitBoostVideoModel
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper

import java.io.Serializable

import unnamed.CompetitionResponse

/**
 * The constructor lists are kept by reference, not copied, so later changes the caller makes to
 * videoList show up in getItemCount.
 */
class MyProfileVideosAdapter(
    var context: Context, var isOwnProfile: Boolean, videoList: ArrayList<AnswerData>,
    allCompitationId: ArrayList<CompetitionResponse>
) :
    RecyclerView.Adapter<MyProfileVideosAdapter.MyViewHolder>() {
    private var videoList = ArrayList<AnswerData>()
    /**
     * Stays null until the first bind; shareCompetitionResponce dereferences it with !!, which
     * works because share clicks only exist on bound rows.
     */
    private var restInterface: RestInterface? = null
    /**
     * Replaced on every bind, so shareCompetitionResponce shows and dismisses whichever instance
     * the field holds when it runs.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Holds the id of the answer most recently shared.
     */
    private var shareAnswerID: String = ""
    /**
     * Passed as a whole to the reels screen as a Serializable extra.
     */
    private var allCompitationId = ArrayList<CompetitionResponse>()

    /**
     * Holds no view references; each bind looks views up on itemView with findViewById.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    init {
        this.videoList = videoList
        this.allCompitationId = allCompitationId
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view_layout =
            LayoutInflater.from(parent.context).inflate(R.layout.item_myvideos, parent, false)
        return MyViewHolder(view_layout)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }


    /**
     * Every branch below sets all three badges, because a recycled holder still carries the
     * visibility from its previous item.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        loading = BrimetraLoaderDialog(context)
        restInterface = RestClient.getClient(context).create(RestInterface::class.java)
        val item = this.videoList[position]
        // boost / boosted / moderated badges are only shown on the user's own profile
        if (isOwnProfile) {
            // Boosted takes precedence over moderated: with is_boosted 1 and is_moderated "1",
            // only the Boosted badge shows. Note that is_moderated is compared as a string.
            if (item.is_boosted == 1) {
                holder.itemView.findViewById<RelativeLayout>(R.id.rlBoost).visibility = View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlBoosted).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlModerated).visibility =
                    View.GONE
            } else if (item.is_moderated.equals("1")) {
                holder.itemView.findViewById<RelativeLayout>(R.id.rlBoost).visibility = View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlBoosted).visibility = View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlModerated).visibility =
                    View.VISIBLE
            } else {
                // The item is neither boosted nor moderated, so the user is offered the Boost
                // action.
                holder.itemView.findViewById<RelativeLayout>(R.id.rlBoost).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlBoosted).visibility = View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlModerated).visibility = View.GONE
            }
        } else {
            // On someone else's profile all badges are GONE, so their click listeners set below
            // cannot fire.
            holder.itemView.findViewById<RelativeLayout>(R.id.rlBoost).visibility = View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.rlBoosted).visibility = View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.rlModerated).visibility = View.GONE

        }
        // load image thumbnail.

        if (item.video_thumbnail == "http://203.0.113.10/") {

            // When the thumbnail equals this fixed address, image_url is used instead. If
            // image_url is null, nothing is loaded and the recycled ImageView keeps its earlier
            // image.
            if (item.image_url != null) {
                // The launcher foreground drawable serves as the placeholder image.
                ImageHelper.load(
                    holder.itemView.findViewById(R.id.thumbImage),
                    item.image_url,
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.mipmap.ic_launcher_foreground
                    )!!,
                    null
                )
            }

        } else {

            if (item.video_thumbnail != null) {
                ImageHelper.load(
                    holder.itemView.findViewById(R.id.thumbImage),
                    item.video_thumbnail,
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.mipmap.ic_launcher_foreground
                    )!!,
                    null
                )
            }
        }
        // show the like count in short form, e.g. 100k
        holder.itemView.findViewById<TextView>(R.id.viewTxt).text =
            AppConstant.withSuffix(item.answer_likes.toLong())

        //////Video Type
        when (item.video_type_id) {
            // Only types 1 to 3 set an icon; any other value leaves the icon from the holder's
            // previous item.
            1 -> holder.itemView.findViewById<ImageView>(R.id.ivTrophy)
                .setImageResource(R.drawable.questionmarktrophy) // question mark

            2 -> holder.itemView.findViewById<ImageView>(R.id.ivTrophy)
                .setImageResource(R.drawable.silvertrophy) // silver

            3 -> holder.itemView.findViewById<ImageView>(R.id.ivTrophy)
                .setImageResource(R.drawable.goldentrophy) // gold
        }
        // Runs after the when, so a non-empty website_url replaces any trophy with the globe.
        if (!item.website_url.isNullOrEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivTrophy)
                .setImageResource(R.drawable.ic_icon_www)// globe
        }

        // item.id must parse as an Int, or toInt throws when the badge is tapped.
        holder.itemView.findViewById<RelativeLayout>(R.id.rlBoost).setOnClickListener {
            BoostVideo((context as Activity?)!!)
                .showBoostDialog(
                    SubmitBoostVideoModel(
                        item.id!!.toInt(),
                        item.competition_id
                    )
                )
        }

        // boosted_end_datetime is forced non-null, so a boosted item without an end time throws on
        // tap.
        holder.itemView.findViewById<RelativeLayout>(R.id.rlBoosted).setOnClickListener {
            BoostVideo((context as Activity?)!!)
                .showBoostedDialog(item.boosted_end_datetime!!)
        }

        holder.itemView.findViewById<RelativeLayout>(R.id.rlModerated).setOnClickListener {
            BoostVideo((context as Activity?)!!).showModeratedDialog()
        }
        //// share button

        holder.itemView.findViewById<ImageView>(R.id.ivVideoShare).setOnClickListener(
            View.OnClickListener {
                // The server call is asynchronous, so the chooser opens right away without waiting
                // for the share to be recorded.
                shareAnswerID = item.id
                shareCompetitionResponce(shareAnswerID)
                var shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The shared text is the sharing URL, built with an empty first argument and this
                // answer's id, followed by shartext.
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    AppConstant.getSharingUrl("", shareAnswerID) + AppConstant.shartext
                )
                shareIntent.type = "text/plain"
                Intent(Intent.ACTION_SEND).type = "text/plain"
                var chooser: Intent =
                    Intent.createChooser(shareIntent, context.getString(R.string.share_chooser_text))
                // An empty array of initial intents means the chooser adds no extra targets beyond
                // the matching share apps.
                var resInfo: Array<LabeledIntent> =
                    ArrayList<LabeledIntent>().toTypedArray()
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, resInfo)
                context.startActivity(chooser)
            }
        )

        // position is captured when the row is bound and passed to the reels screen as "Position".
        holder.itemView.findViewById<CardView>(R.id.cvVideoMain).setOnClickListener(
            View.OnClickListener {
                // open the reels screen at this item's position
                Log.e("::MARLO::" , "===COMPITATION DATA==-="+  allCompitationId.toString())
                // Although the class is named like a fragment, it is started here through an
                // Intent with startActivity.
                val intent = Intent(context, UserProfileReelsFragment::class.java)
                intent.putExtra("profile_videos", allCompitationId as Serializable)
                intent.putExtra("Position", position)
                context.startActivity(intent)

            }
        )


    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * Shows the loader unless it is already showing, posts answer_id and user_id, and dismisses
     * the loader in all three callbacks.
     */
    private fun shareCompetitionResponce(shareAnswerID: String) {
        if (!loading.isShowing)
            loading.show()
        val params = HashMap<String, Any>()
        params["answer_id"] = shareAnswerID
        // Logged-out users are reported with user_id "0".
        if (AppPreference(context).getUserData() == null) {
            params["user_id"] = "0"
        } else {
            params["user_id"] = AppPreference(context).getUserData()!!.id
        }

        val call = restInterface!!.doShareCompetitionResponse(params)
        call.enqueue(RestCallback(context as Activity, object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                // The comparison ignores case, so "SUCCESS" also counts as success; a successful
                // share shows nothing, while any other status shows the server's message.
                if (!body.status.equals("success", true)) {
                    Snackbar.make(
                        (context as Activity?)!!.findViewById(android.R.id.content),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    (context as Activity?)!!.findViewById(android.R.id.content),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    (context as Activity?)!!.findViewById(android.R.id.content),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
                // After the error message, reLogin is called on a newly constructed MainActivity,
                // with the current activity passed in.
                MainActivity().reLogin(context as Activity)
            }
        }))
    }

}
