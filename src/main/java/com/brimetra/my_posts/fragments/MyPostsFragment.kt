/*
 * Shows three post lists in a tabbed pager and fetches paged competition lists on request. The
 * three child fragments are built once per instance and given to MyPostsPagerAdapter, so the pager
 * and changeDataLoad act on the same objects. When the shared isChangeLoad flag is set, the next
 * page change reloads two lists picked by the page just left and clears the flag. getMyPostsData
 * runs one list request and reports the result through MyPostsListener.
 */
package com.brimetra.my_posts.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.my_posts.adapters.MyPostsPagerAdapter
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface

class MyPostsFragment : Fragment() {

    /**
     * The body is non-null only when the flag is true.
     */
    interface MyPostsListener{
        fun myPosts(body : MyCompetitionResponce?,isSuccess : Boolean)
    }
    private val myPostCompetitionFragment = MyPostCompetitionFragment()
    private val favoriteCompetitionsFragment = FavoriteCompetitionsFragment()
    private val myPostParticipatedFragment = MyPostParticipatedFragment()

    companion object{
        // Shared by every MyPostsFragment, and stays set until the next page change consumes it in
        // changeDataLoad.
        var isChangeLoad = false
    }
    /**
     * Holds the page that was current before each selection; it starts at 0, the pager's first
     * page.
     */
    var oldPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_posts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {

        requireView().findViewById<ImageButton>(R.id.ibtnBack)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToolbarTitle)?.text =
            getString(R.string.my_posts)
        val  vpToolAdapter =
            MyPostsPagerAdapter(childFragmentManager, myPostCompetitionFragment, favoriteCompetitionsFragment, myPostParticipatedFragment)
        requireView().findViewById<ViewPager>(R.id.vpMyPosts)?.adapter = vpToolAdapter
        requireView().findViewById<TabLayout>(R.id.tlMyPosts)?.setupWithViewPager(requireView().findViewById(R.id.vpMyPosts))
        // With three pages, a limit of 3 keeps every page retained while swiping.
        requireView().findViewById<ViewPager>(R.id.vpMyPosts)?.offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(R.id.vpMyPosts)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Passes the page being left, not the new one: moving from page 2 to page 0 with the
            // flag set calls changeDataLoad(2), which reloads the competition and participated
            // lists.
            override fun onPageSelected(position: Int) {
                if (isChangeLoad){
                    changeDataLoad(oldPosition)
                }
                oldPosition = position
            }
        })
    }

    /**
     * Index 0 skips the competition list, 1 skips the participated list, and 2 skips favorites.
     * Any other index reloads nothing but still clears the flag.
     */
    private fun changeDataLoad(position : Int){
        when(position){
            0 -> {
                myPostParticipatedFragment.doGetParticipated()
                favoriteCompetitionsFragment.doGetFavoriteCompetition()
            }
            1 -> {
                myPostCompetitionFragment.doGetMyCompetition()
                favoriteCompetitionsFragment.doGetFavoriteCompetition()
            }
            2 -> {
                myPostCompetitionFragment.doGetMyCompetition()
                myPostParticipatedFragment.doGetParticipated()
            }
        }
        isChangeLoad = false
    }

    /**
     * Each call builds a fresh loader dialog and Retrofit client. Every outcome dismisses the
     * loader and then calls onListener. It passes (body, true) only when status equals "success",
     * ignoring case. Otherwise it passes (null, false), followed by a Snackbar that shows the
     * server message or error text.
     */
    fun getMyPostsData(
        context: Context, contextView: View, competitionStatus: String, competitionTypes: String,
        onListener: MyPostsListener, isLoading: Boolean, recordsPerPage: Int, currentPage: Int
    ) {
        Log.e("currentPage", currentPage.toString())
        val loading = BrimetraLoaderDialog(context)
        val ri = RestClient.getClient(context).create(RestInterface::class.java)
        if (isLoading && !loading.isShowing) {
            loading.show()
        }
        val params: HashMap<String, Any> = HashMap()
        params["competition_status"] = competitionStatus
        params["competition_types"] = competitionTypes
        params["row_per_page"] = recordsPerPage
        params["current_page"] = currentPage
        ri.getMyCompetitionList(params).enqueue(RestCallback(
            context,
            object : RestCallback.OnResponseListener<MyCompetitionResponce> {
                override fun onSuccess(body: MyCompetitionResponce) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        onListener.myPosts(body, true)
                    } else {
                        onListener.myPosts(null, false)
                        Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    onListener.myPosts(null, false)
                    Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                }

                // Re-login runs only while the fragment is attached, since requireActivity throws
                // otherwise.
                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    onListener.myPosts(null, false)
                    Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    if (isAdded) {
                        MainActivity().reLogin(requireActivity())
                    }
                }
            }
        ))
    }

    override fun onResume() {
        // Does nothing when navView or its menu is null; otherwise it checks the fourth menu item.
        MainActivity.navView?.menu?.getItem(3)?.isChecked = true
        super.onResume()
    }
}
