/*
 * Shows the withdrawal screen: a balance summary fetched from the server above two tabs, PayPal
 * and transactions, each backed by a fragment. onCreate sets up the binding, REST interface and
 * loader, requires a "user_id" extra, then starts the balance request and builds the pager. The
 * PayPal fragment is created or restored in setViewPageAdapter and is handed the remaining balance
 * when the response arrives, so it has to exist before that response is handled.
 */
package com.brimetra.new_profile.withdraw

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.databinding.ActivityWithdrawBinding
import com.brimetra.model.UserBalanceModel
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.fragments.MyVideosFregment
import com.brimetra.new_profile.fragments.PaypalFragment
import com.brimetra.new_profile.fragments.TransactionFragment
import com.brimetra.utils.AppConstant

class Withdraw : AppCompatActivity(), MyVideosFregment.OnRecyclerViewCallBacks {
    lateinit var binding: ActivityWithdrawBinding
    var pageNumber: Int = 0
    var rvMyVideoScrollValue = 0
    var rvFavScrollValue = 0
    var rvCompScrollValue = 0
    /**
     * Index of the page the pager last reported as selected.
     */
    var oldPosition = 0
    lateinit var userId: String

    private lateinit var loading: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null
    lateinit var paypalFregment: PaypalFragment
    lateinit var transactionFragment: TransactionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(this)

        // Throws if the starting intent carries no "user_id" string extra.
        userId = intent.getStringExtra("user_id")!!

        binding.ibBack.setOnClickListener {
            finish()
        }

        // setUserBalance only enqueues the request; its success handler reads the lateinit
        // paypalFregment, which setViewPageAdapter assigns on the next line.
        setUserBalance()
        setViewPageAdapter()

    }

    fun setUserBalance() {
        // Shows the loader only if it is not already up, so repeated calls don't stack it; each
        // outcome below dismisses it.
        if (!loading.isShowing) {
            loading.show()
        }

        restInterface!!.getUserBalance().enqueue(RestCallback(this, object : RestCallback.OnResponseListener<UserBalanceModel> {
            override fun onSuccess(body: UserBalanceModel) {
                loading.dismiss()
               paypalFregment.setRemainingAmount(body.data.remaining_balance.toDoubleOrNull())

                findViewById<TextView>(R.id.tvBalanceValue).text = body.data.remaining_balance
                findViewById<TextView>(R.id.tvUpdatedBalanceValue).text = getString(R.string.updated_on) + " " + AppConstant.getFormatDateTime(body.data.updated_at)
                findViewById<TextView>(R.id.tvPendingBalanceValue).text = body.data.pending_balance
                findViewById<TextView>(R.id.tvTotalEarningValue).text = body.data.total_redeemable_earning

            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Log.e("setFavVideosAdapter00", "error==$error")

            }

            override fun onError(error: String) {
                loading.dismiss()
                Log.e("setFavVideosAdapter00", "error==$error")

            }
        }))
    }

    override fun onBackPressed() {
        finish()
    }

    fun setViewPageAdapter() {
        // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, which defaults
        // to the position, so after recreation the restored fragments are reused instead of new
        // ones.
        paypalFregment = supportFragmentManager.findFragmentByTag("f0") as? PaypalFragment ?: PaypalFragment()
        transactionFragment = supportFragmentManager.findFragmentByTag("f1") as? TransactionFragment ?: TransactionFragment()
        // Starts the PayPal fragment at a zero balance until the server value arrives.
        paypalFregment.setRemainingAmount(0.0)

        findViewById<ViewPager2>(R.id.vpMyVideo).adapter = MyPageAdapter(this)
        // Swiping is turned off, so pages change only through the tabs.
        findViewById<ViewPager2>(R.id.vpMyVideo).setUserInputEnabled(false)

        // Arguments are autoRefresh false and smoothScroll true; position 0 is titled PayPal and
        // every other position transactions.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tlMyVideos), findViewById<ViewPager2>(R.id.vpMyVideo), false, true) { tab, position ->
            tab.text = if (position == 0) getString(R.string.paypal) else getString(R.string.transactions)
        }.attach()

        findViewById<ViewPager2>(R.id.vpMyVideo).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                oldPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * These callbacks take no action here.
     */
    override fun onProgressShow(isProgressShow: Boolean) {

    }

    override fun onNextPageScroll(pageNumber: Int) {

    }

    override fun onFavouriteRvScroll(rvScroll: Int) {

    }

    override fun onMyVideoRvScroll(rvScroll: Int) {

    }

    override fun onCompRvScroll(rvScroll: Int) {

    }


    private inner class MyPageAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        private val fragments: List<Fragment>

        init {
            // Fixed order: position 0 is the PayPal fragment and 1 the transaction fragment, so
            // getItemCount is 2 and createFragment returns these existing instances.
            fragments = listOf<Fragment>(paypalFregment,transactionFragment)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
