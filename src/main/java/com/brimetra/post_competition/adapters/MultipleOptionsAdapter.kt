/*
 * Edits a growable list of answer options, one text field per option. The start icon marks the
 * option as checkbox or radio style according to its type, and the end icon deletes the row.
 * Options are appended through addItem and edited in place by a text watcher that writes into
 * optionValue. getOptionList and getAllOptionList return the same live list. Each row's watcher is
 * kept in the EditText tag so that a recycled row can drop its old watcher before a new one is
 * added.
 */
package com.brimetra.post_competition.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brimetra.R
import com.brimetra.post_competition.models.AnswerOptionsModel

class MultipleOptionsAdapter : RecyclerView.Adapter<MultipleOptionsAdapter.ViewHolder>() {

    /**
     * A val that is never reassigned: clear() and removeItem change it in place, so references
     * from getOptionList stay valid.
     */
    private val optionList = ArrayList<AnswerOptionsModel>()

    fun getOptionList() = optionList


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_multiple_options, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getAllOptionList(): ArrayList<AnswerOptionsModel> {
        return optionList
    }

    fun clear() {
        optionList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the new last index is announced; for example, with two options present the new one is
     * inserted at index 2.
     */
    fun addItem(optionType: String, optionValue: String) {
        optionList.add(AnswerOptionsModel(optionType, optionValue))
        notifyItemInserted(optionList.size - 1)
    }

    /**
     * notifyDataSetChanged after notifyItemRemoved rebinds every row, so the positions captured by
     * end-icon listeners and watchers match the shortened list.
     */
    private fun removeItem(position: Int) {
        optionList.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any type string that contains "Checkbox" gets the checkbox icon; every other type gets
        // the radio icon.
        if (optionList[position].optionType.contains("Checkbox")) {
            holder.itemView.findViewById<TextInputLayout>(R.id.tilMultipleOption)
                .setStartIconDrawable(
                    R.drawable.ic_check_box_outline
                )
        } else {
            holder.itemView.findViewById<TextInputLayout>(R.id.tilMultipleOption)
                .setStartIconDrawable(
                    R.drawable.ic_radio_button
                )
        }
        holder.itemView.findViewById<TextInputLayout>(R.id.tilMultipleOption)
            .setEndIconOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    removeItem(position)
                }

            })

        val editText = holder.itemView.findViewById<TextInputEditText>(R.id.tietMultipleOption)
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(optionList[position].optionValue)

        val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Writes to the position captured at bind time, which the full rebind after a
                    // removal keeps current.
                    getOptionList()[position].optionValue = s.toString()
                }

            }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }


}
