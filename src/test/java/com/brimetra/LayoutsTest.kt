/*
 * Checks generated view binding classes and a Gson model without starting any activity. Layouts
 * are inflated straight from a themed application context, and a JSON string is parsed into the
 * country response model. The plain Application in @Config keeps the app's own Application class
 * out of these tests.
 */
package com.brimetra

import android.app.Application
import android.view.LayoutInflater
import com.brimetra.databinding.ActivityOtpVerificationBinding
import com.brimetra.databinding.LayoutCompetitionResponseWinnerItemBinding
import com.brimetra.model.CountryStateResponce
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The binding classes find their views in the layouts, and the models read the backend's JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    /**
     * A getter, so each use builds a fresh inflater; AppTheme is set on the application first so
     * that theme attributes in the layouts resolve against it.
     */
    private val inflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) })

    @Test
    fun bindingsInflateTheirLayouts() {
        val otp = ActivityOtpVerificationBinding.inflate(inflater)
        assertEquals("Verify", otp.btnVerify.text.toString())
        assertNotNull(otp.pvOTP)
        // a layout with included layouts binds them too
        assertNotNull(LayoutCompetitionResponseWinnerItemBinding.inflate(inflater).root)
    }

    @Test
    fun modelReadsJson() {
        // status is the string "true", and the one country has an empty states array, so only the
        // top-level name is asserted.
        val json = """{"status":"true","message":"ok","data":[{"id":1,"name":"India","phonecode":"91","states":[]}]}"""
        val response = Gson().fromJson(json, CountryStateResponce::class.java)
        assertEquals("India", response.data!![0].name)
    }
}
