/*
 * Deletes the app's cache when the service starts, when it is destroyed, and when the user swipes
 * its task away from recents.
 */
package com.brimetra.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.brimetra.utils.AppConstant

class OnClearFromRecentService :Service(){
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d("ClearFromRecentService", "Service Started")
        AppConstant.deleteCache(this)
        // START_NOT_STICKY tells the system not to recreate the service after killing it.
        return START_NOT_STICKY;
    }


    override fun onDestroy() {
        super.onDestroy()
        AppConstant.deleteCache(this)
        Log.d("ClearFromRecentService", "Service Destroyed")
    }

    override fun onTaskRemoved(rootIntent: Intent) {

        Log.e("ClearFromRecentService", "END");
        AppConstant.deleteCache(this)
        // stopSelf ends the service, which leads to onDestroy and a second cache deletion.
        stopSelf();
    }
}
