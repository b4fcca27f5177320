/*
 * Shows payment transactions in a RecyclerView, one inflated row per TransactionData entry,
 * converting each entry's UTC timestamp to local time and filling in its transaction id, amount,
 * balance after the transaction and status, with the currency label put before both money values.
 */
package com.brimetra.new_profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brimetra.R
import com.brimetra.model.TransactionData

import java.text.SimpleDateFormat
import java.util.TimeZone

internal class TransactionAdapter(val context: Context, private val participantsDetailList: ArrayList<TransactionData>) : RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {
    private var onClick: OnClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_paypal_transaction_details, parent, false)
        return ViewHolder(view)
    }

    fun setOnLinkClickListener(onClickListener: OnClickListener) {
        onClick = onClickListener
    }

    override fun getItemCount(): Int {
        return participantsDetailList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = participantsDetailList[position]
        val date =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
        }
            .parse(data.payment_date?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))

        // Formatting in the device's default zone shows the parsed UTC instant as local time.
        val createdAt= SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getDefault()
        }.format(date)
        holder.itemView.findViewById<TextView>(R.id.tvTransactionDate).text = createdAt
        holder.itemView.findViewById<TextView>(R.id.tvNumber).text = data.paypal_transaction_id
        holder.itemView.findViewById<TextView>(R.id.tvAmount).text = context.getText(R.string.lbl_currency).toString() + data.amount.toString()
        holder.itemView.findViewById<TextView>(R.id.tvRemaining).text = context.getText(R.string.lbl_currency).toString() + data.balance_after_transaction.toString()
        holder.itemView.findViewById<TextView>(R.id.tvStatus).text = data.paypal_transaction_status.toString()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    interface OnClickListener {
    }
}
