/*
 * Shows personal-detail fields as rows with a selection checkbox and a mandatory switch, editing
 * the list passed to the constructor in place. The entry at index 0 is a master toggle: ticking it
 * selects every entry and makes each one mandatory, and unticking it clears both flags on all
 * entries. Ticking or unticking any other entry updates that entry and keeps index 0 in step.
 * Every checkbox tap ends with notifyDataSetChanged, so all rows rebind from the list's flags.
 */
package com.brimetra.post_competition.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brimetra.R
import com.brimetra.post_competition.models.PersonalDetailsObject

class PersonalDetailsAdapter(
    val context: Context,
    private val participantsDetailList: ArrayList<PersonalDetailsObject>
) :
    RecyclerView.Adapter<PersonalDetailsAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_personal_details, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return participantsDetailList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The checkbox follows isSelected; the mandatory switch follows the entry's mandatory flag.
        if (participantsDetailList[position].isSelected) {
            holder.itemView.findViewById<MaterialCheckBox>(R.id.mcbPersonalEntity).isChecked = true
            holder.itemView.findViewById<SwitchMaterial>(R.id.smMandatory).isChecked = true
        } else {
            holder.itemView.findViewById<MaterialCheckBox>(R.id.mcbPersonalEntity).isChecked = false
            holder.itemView.findViewById<SwitchMaterial>(R.id.smMandatory).isChecked = false
        }
        // This overrides the switch value set by the branch above, so the switch ends up following
        // mandatory alone; for example, isSelected true with mandatory false shows the switch off.
        holder.itemView.findViewById<SwitchMaterial>(R.id.smMandatory).isChecked =
            participantsDetailList[position].mandatory == true
        // Switch taps change only mandatory and do not notify, so selection and other rows are
        // left as they are.
        holder.itemView.findViewById<SwitchMaterial>(R.id.smMandatory)
            .setOnClickListener { view ->
                participantsDetailList[position].mandatory = (view as SwitchMaterial).isChecked
            }

        holder.itemView.findViewById<MaterialCheckBox>(R.id.mcbPersonalEntity).text =
            participantsDetailList[position].name

        holder.itemView.findViewById<MaterialCheckBox>(R.id.mcbPersonalEntity)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // The entry at position 0 acts as "Select All"
                    if (participantsDetailList[position].isSelected) {
                        if (position == 0) {
                            for (list in participantsDetailList) {
                                list.isSelected = false
                                list.mandatory = false
                            }
                            notifyDataSetChanged()
                        } else {
                            // Deselecting any other entry also clears index 0, so the master stays
                            // ticked only while every entry is selected.
                            if (participantsDetailList[0].isSelected) {
                                participantsDetailList[0].isSelected = false
                                participantsDetailList[0].mandatory = false
                            }
                            participantsDetailList[position].isSelected = false
                            participantsDetailList[position].mandatory = false
                            notifyDataSetChanged()
                        }
                    } else {
                        // Ticking index 0 marks every entry, including itself, as selected and
                        // mandatory.
                        if (position == 0) {
                            for (list in participantsDetailList) {
                                list.isSelected = true
                                list.mandatory = true
                            }
                            notifyDataSetChanged()
                        } else {
                            participantsDetailList[position].isSelected = true
                            participantsDetailList[position].mandatory = true
                            // The check skips entries by the name "Select All", not by index. For
                            // [Select All, Name, Email] with Name already selected, ticking Email
                            // leaves isAllSelected true, and index 0 is then ticked as well.
                            var isAllSelected = true
                            for (list in participantsDetailList) {
                                if (!list.name.equals("Select All") && !list.isSelected) {
                                    isAllSelected = false
                                }
                            }
                            // Both branches refresh every row. The all-selected branch also sets
                            // the flags on index 0 and makes every entry mandatory.
                            if (isAllSelected) {
                                for (list in participantsDetailList) {
                                    list.isSelected = true
                                    list.mandatory = true
                                }
                                notifyDataSetChanged()
                            } else {
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
    }


}
