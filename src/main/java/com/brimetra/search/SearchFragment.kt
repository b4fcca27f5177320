/*
 * Shows a profile search screen: a text box, a search button and a paged result list. A button
 * click resets the paging state, clears the list and sends the first request. Scrolling near the
 * end asks the pagination listener for further pages. Each response appends profiles to the list
 * that the adapter also holds, and an empty page marks the end. A generation counter makes
 * callbacks from superseded searches do nothing.
 */
package com.brimetra.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.Splash
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.ProfileModel
import com.brimetra.model.SearchProfileResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.search.adapter.SearchProfileAdapter
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.PaginationListener
import com.brimetra.utils.RecyclerViewScrollListener
import kotlinx.android.synthetic.main.fragment_search.view.*
import retrofit2.Call

class SearchFragment : Fragment() {

    /**
     * Built in onCreate, which runs before onViewCreated, so it exists by the time init and the
     * search calls show or dismiss it.
     */
    lateinit var loading2: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null
    private var scrollListener: RecyclerViewScrollListener? = null
    /**
     * The same instance is handed to the adapter and then changed in place, so
     * notifyDataSetChanged shows its current contents; assigning a new list here would leave the
     * adapter showing the old one.
     */
    var searchProfileList: ArrayList<ProfileModel> = ArrayList()
    var searchProfileAdapter: SearchProfileAdapter? = null
    /**
     * Set to true when a page comes back empty and to false when one has profiles; the scroll
     * listener reads it through isLastPage().
     */
    var isLastPage: Boolean = false
    /**
     * Reset to 0 by each click and incremented before every scroll load; requests go out only
     * while it is below 5, so pages 0 to 4 at most (the fifth scroll load makes it 5 and sends
     * nothing).
     */
    var page: Int = 0
    /**
     * Incremented on each search click; every request captures the current value, and its
     * callbacks return early if it has since changed, so a late reply to an older query cannot
     * refill the cleared list.
     */
    private var searchGeneration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading2 = BrimetraLoaderDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // Runs from onViewCreated, so requireView() already returns the inflated layout.
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        // Show Keyboard
        var activity: Activity = requireContext() as Activity
        showKeyboard(activity, requireView().edittx_Search)
        // On Search Text Change
        requireView().edittx_Search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only changes the button's look; onSearchClick checks the untrimmed text, so text
                // of spaces still sends a request.
                if (requireView().edittx_Search.text!!.trim().length > 0) {
                    requireView().tvSearchBtn.alpha = 1f
                } else {
                    requireView().tvSearchBtn.alpha = 0.5f
                }
            }

        })
        requireView().tvSearchBtn.setOnClickListener { onSearchClick() }

        val linearLayoutManager = LinearLayoutManager(context)
        requireView().rvSearchProfile.layoutManager = linearLayoutManager
        searchProfileAdapter = SearchProfileAdapter(requireContext(), searchProfileList)
        requireView().rvSearchProfile.adapter = searchProfileAdapter
        // Pagination
        requireView().rvSearchProfile.addOnScrollListener(object :
            PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Splash.isLoading is a shared flag that this fragment reads but never sets.
                if (!Splash.isLoading) {
                    page += 1
                    if (page < 5) {
                        requireView().loading.visibility = View.VISIBLE
                        searchProfile()
                    }
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return Splash.isLoading
            }
        })
    }

    private fun onSearchClick() {
        if (requireView().edittx_Search.text!!.isNotEmpty()) {
            // The first page uses the dialog, and the footer spinner is kept for pages loaded by
            // scrolling.
            requireView().loading.visibility = View.GONE
            if (!loading2.isShowing) {
                loading2.show()
            }
            AppConstant.hideKeyboardFrom(requireView().tvSearchBtn, requireContext())
            page = 0
            searchGeneration += 1
            searchProfileList.clear()
            // Notifies right after clearing so the list never shows rows from the previous query
            // while the new request is pending.
            searchProfileAdapter?.notifyDataSetChanged()
            searchProfile()
        }
    }

    private fun searchProfile() {
        val params = HashMap<String, Any>()
        // Read again on every request, so a scroll load after editing the text without clicking
        // sends the new text with the old page count.
        params["nickname"] = requireView().edittx_Search.text.toString().trim()

        // loggedin_id is sent only when stored user data exists.
        if(null!=AppPreference(requireContext()).getUserData())
        params["loggedin_id"] = AppPreference(requireContext()).getUserData()!!.id

        params["page"] = page
        Log.e("::SEARCH::;","===PAGE NUMBER==="+page)
        val call: Call<SearchProfileResponse> = restInterface!!.searchProfile(params)
        val generation = searchGeneration
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<SearchProfileResponse> {
                override fun onSuccess(body: SearchProfileResponse) {
                    // The dialog is dismissed before the view check, so it closes even if the view
                    // is gone.
                    if (generation != searchGeneration) return
                    loading2.dismiss()
                    // view is null once the fragment's view is destroyed, and the safe calls then
                    // skip the update.
                    this@SearchFragment.view?.loading?.visibility = View.GONE
                    if (body.profiles.isNotEmpty()) {
                        isLastPage = false
                        searchProfileList.addAll(body.profiles)
                        this@SearchFragment.view?.rvSearchProfile?.adapter?.notifyDataSetChanged()
                    } else {
                        Log.e("::SEARCH::;","===PAGE NUMBER ELSE IS LAST==="+isLastPage)
                        isLastPage = true
                    }
                    Log.e("::SEARCH::;","===PAGE NUMBER IS LAST==="+isLastPage)
                }

                override fun onError(error: String) {
                    if (generation != searchGeneration) return
                    loading2.dismiss()
                    // Without a view there is no root for the Snackbar, so the method stops after
                    // closing the dialog.
                    val root = this@SearchFragment.view ?: return
                    root.loading.visibility = View.GONE
                    Snackbar.make(root.rlMain, error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    if (generation != searchGeneration) return
                    loading2.dismiss()
                    val root = this@SearchFragment.view ?: return
                    root.loading.visibility = View.GONE
                    Snackbar.make(root.rlMain, error, Snackbar.LENGTH_SHORT).show()
                }
            }))
    }

    /**
     * Focus is requested first because showSoftInput acts on the focused view, and SHOW_IMPLICIT
     * is a request the system may decline.
     */
    private fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the view's window token to close whatever keyboard is attached to that window.
     */
    private fun hideKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
