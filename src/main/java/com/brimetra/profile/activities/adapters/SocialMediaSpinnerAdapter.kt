/*
 * Supplies the rows of a Spinner, drawing each SocialMediaObject as its icon resource next to its
 * name. The closed view and the dropdown rows both go through createView, so they look the same. A
 * recycled convertView is reused instead of inflating a new row; the resource id 0 given to
 * ArrayAdapter is not used, since both view methods are overridden.
 */
package com.brimetra.profile.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.brimetra.R
import com.brimetra.profile.activities.models.SocialMediaObject

class SocialMediaSpinnerAdapter(context: Context, private val data: List<SocialMediaObject>) :
    ArrayAdapter<SocialMediaObject>(context, 0, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Inflates only when the Spinner has no recycled row to offer.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.dropdown_link, parent, false)
        }
        // Reads from the list passed to the constructor, so position must be within that list's
        // range.
        val item = data[position]
        val icon = convertView!!.findViewById<ImageView>(R.id.icon)
        val title = convertView.findViewById<TextView>(R.id.title)
        icon.setImageResource(item.iconResId)
        title.text = item.socialMediaName
        return convertView
    }
}
