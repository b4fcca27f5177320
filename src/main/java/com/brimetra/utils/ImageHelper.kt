package com.brimetra.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

object ImageHelper {

    /**
     * Loads url into imageView. The placeholder shows while loading and stays when the url is
     * empty or fails to load.
     */
    fun load(imageView: ImageView, url: String?, placeholder: Drawable?, listener: RequestListener<Drawable>?) {
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .listener(listener)
            .into(imageView)
    }
}
