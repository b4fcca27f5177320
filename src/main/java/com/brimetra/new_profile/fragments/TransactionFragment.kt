/*
 * Shows the withdrawal history in a RecyclerView. Once the view exists, it builds the loader and
 * REST client, then requests the page held in pageSize. On a success status, the returned list
 * goes to a new TransactionAdapter. A failure status or a transport error reveals the no_data text
 * and shows a Snackbar. Each callback dismisses the loader first and then returns early if the
 * view has already been destroyed.
 */
package com.brimetra.new_profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.TransactionData
import com.brimetra.model.TransactionResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.adapter.TransactionAdapter

class TransactionFragment : Fragment() {
    private var restInterface: RestInterface? = null
    /**
     * onViewCreated sends this value as the "page" parameter; it starts at 1.
     */
    var pageSize: Int? = 1
    private lateinit var loading: BrimetraLoaderDialog
    private lateinit var transactionAdapter: TransactionAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transaction_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader must exist before configureTransaction runs, because that method reads
        // isShowing and shows it.
        loading = BrimetraLoaderDialog(requireActivity())

        restInterface =
            RestClient.getClient(requireActivity()).create(RestInterface::class.java)
        // Runs after restInterface is set, since configureTransaction dereferences it with !!.
        configureTransaction(pageSize!!)
    }

    // Initialize Adapter
    private fun configureAdapter(data: java.util.ArrayList<TransactionData>) {
        // Each call builds a new adapter and attaches it with a fresh LinearLayoutManager,
        // replacing any list already shown.
        transactionAdapter = TransactionAdapter(
            requireContext(), data
        )
        val rv = requireView().findViewById(R.id.rvTransaction) as RecyclerView
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = transactionAdapter // Setting the Adapter with the recyclerView
    }

    // API Response Backend


    private fun configureTransaction(pageNo : Int) {

        // Shows the loader only if it is not already up.
        if (!loading.isShowing) {
            loading.show()
        }

        val params : HashMap<String,Any> = HashMap()
        params["page"] = pageNo
        restInterface!!.getWithdrawalHistory(params).enqueue(
            RestCallback(
                requireActivity(),
                object : RestCallback.OnResponseListener<TransactionResponse> {
                    override fun onSuccess(body: TransactionResponse) {
                        loading.dismiss()
                        // The response can arrive after the view is gone, and then requireView
                        // would throw. The UI updates are skipped, but the loader is still
                        // dismissed.
                        if (view == null) return
                        // The status compare ignores case, so "SUCCESS" also counts as success.
                        if (body.status.equals("success", true)) {
                            configureAdapter(body.data)
                        }else{
                            requireView().findViewById<TextView>(R.id.no_data).visibility = View.VISIBLE
                            Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.rlMain), body.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        if (view == null) return
                        requireView().findViewById<TextView>(R.id.no_data).visibility = View.VISIBLE
                        Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.rlMain), error, Snackbar.LENGTH_SHORT).show()
                    }

                    // Unlike onError, this leaves the no_data text hidden and only shows the
                    // message.
                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        if (view == null) return
                        Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.rlMain), error, Snackbar.LENGTH_SHORT).show()
                    }

                }
            )
        )
    }
}
