/*
 * Checks that NetworkReceiver reports connectivity through its static listener. One broadcast with
 * Robolectric's default active network reports true. After the active network is cleared, the next
 * broadcast reports false.
 */
package com.brimetra.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkReceiverTest {

    /**
     * Records each callback in the order it arrives.
     */
    private val states = ArrayList<Boolean>()

    @After
    fun clearListener() {
        // The listener is static, so clearing it keeps it from carrying over into other tests.
        NetworkReceiver.connectivityReceiverListener = null
    }

    @Test
    fun tellsTheListenerWhetherTheNetworkIsUp() {
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkReceiver.connectivityReceiverListener = object : NetworkReceiver.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) {
                states.add(isConnected)
            }
        }
        val receiver = NetworkReceiver()

        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // With null active network info, the shadow reports no connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        assertEquals(listOf(true, false), states)
    }
}
