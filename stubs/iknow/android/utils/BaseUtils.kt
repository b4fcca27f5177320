// Stand-in for iknow.android.utils.BaseUtils (android-utils), which no registry serves. It has only
// init and getContext, which BaseApplication and NewAddVideosScreen call.
package iknow.android.utils

import android.content.Context

object BaseUtils {

    private lateinit var context: Context

    /**
     * Keeps the application context for later getContext calls; BaseApplication.onCreate calls it.
     */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = context
}
