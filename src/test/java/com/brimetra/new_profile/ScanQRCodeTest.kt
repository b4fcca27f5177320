/*
 * Opens ScanQRCodeActivity from the profile's QR icon and checks the two ways it finds a
 * competition: a barcode handed to the scanner's detector, or an id and name typed in. Either way,
 * found() takes the started CompetitionDetails intent and reads the competition from
 * HomeFragment.competitionList at the passed Position, so that list must hold the competition by
 * then. Submitting with both fields empty must show a prompt instead.
 */
package com.brimetra.new_profile

import android.util.SparseArray
import android.view.View
import android.widget.EditText
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.CompetitionData
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Find a competition from my profile's QR icon, by its QR code or by code and name. */
class ScanQRCodeTest : AppTest() {

    private fun scanner(): ScanQRCodeActivity {
        val main = openProfile()
        main.findViewById<View>(R.id.ivQRCode).performClick()
        return next(main) as ScanQRCodeActivity
    }

    private fun found(scanner: ScanQRCodeActivity): CompetitionData {
        waitFor { shadowOf(scanner).peekNextStartedActivity() != null }
        val details = shadowOf(scanner).nextStartedActivity
        assertEquals(CompetitionDetails::class.java.name, details.component!!.className)
        // Position is an index into competitionList. The default of -1 makes a missing extra fail
        // at the lookup instead of returning a wrong competition.
        return HomeFragment.competitionList[details.getIntExtra("Position", -1)]
    }

    @Test
    fun scannedCodeOpensTheCompetition() {
        logIn("0412009701", "scanner")
        val id = postCompetition("Night sky")
        val scanner = scanner()
        // the camera is a device: the frame it saw holds the competition's QR code
        val detector = ScanQRCodeActivity::class.java.getDeclaredField("barcodeDetector").apply { isAccessible = true }.get(scanner)
        // barcodeDetector is private and read by reflection. The processor is taken from the first
        // field of Detector whose type is a Detector.Processor.
        val processor = Detector::class.java.declaredFields.first { Detector.Processor::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        // displayValue and rawValue both hold the competition id as text. The detections are
        // passed with the detector marked operational.
        val code = Barcode().apply { displayValue = "$id"; rawValue = "$id" }
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, code) }, null, true))
        assertEquals("Night sky", found(scanner).title)
    }

    @Test
    fun codeAndNameFindTheCompetition() {
        logIn("0412009702", "typist")
        val id = postCompetition("Morning fog")
        val scanner = scanner()
        // The id is typed as its digits, together with the exact title.
        scanner.findViewById<EditText>(R.id.etCompetitionId).setText("$id")
        scanner.findViewById<EditText>(R.id.etCompetitionName).setText("Morning fog")
        scanner.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(id, found(scanner).id)
    }

    @Test
    fun emptyCodeAndNameAsksForOne() {
        logIn("0412009703", "empty")
        val scanner = scanner()
        // With nothing entered, submit must put scan_qr_code_or_enter_competition_id somewhere in
        // the window's text.
        scanner.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { texts(scanner.window.decorView).contains(app.getString(R.string.scan_qr_code_or_enter_competition_id)) }
        assertTrue(texts(scanner.window.decorView).contains(app.getString(R.string.scan_qr_code_or_enter_competition_id)))
    }
}
