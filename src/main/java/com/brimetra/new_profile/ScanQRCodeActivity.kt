/*
 * Finds a competition by a scanned QR code, a typed code or a typed name, then opens the
 * competition details screen on it. The camera preview feeds a barcode detector, whose processor
 * passes the first decoded value to a server lookup; the submit button sends the typed fields to
 * the same endpoint. A found competition is appended to the shared competitionList, and its index
 * travels to the details screen as the "Position" extra. The detector and camera source are
 * rebuilt on every resume and released on pause, and the torch is switched by reaching the Camera
 * object inside CameraSource.
 */
package com.brimetra.new_profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.SparseArray
import android.view.SurfaceHolder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.fragments.HomeFragment.Companion.competitionList
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import kotlinx.android.synthetic.main.activity_scan_qr_code.*
import java.io.IOException
import java.util.HashMap

/**
 * The scanner and the manual form share one loader dialog, one REST interface and the position and
 * isQrCodeScan fields.
 */
class ScanQRCodeActivity : AppCompatActivity() {
    lateinit var loading: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null
    /**
     * This is an index into the shared competitionList, set to the last index after a successful
     * lookup; it stays -1 until then.
     */
    var position = -1
    /**
     * Once set, further detections are ignored until a failed lookup clears it, so a code held in
     * front of the camera triggers only one request.
     */
    var isQrCodeScan = false

    //QR Code Scanner
    private val REQUEST_CAMERA_PERMISSION = 201
    private var camera: Camera? = null
    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null
    /**
     * This tracks the torch state locally and flips only after the new camera parameters have been
     * applied without an exception.
     */
    private var flashmode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr_code)
        loading = BrimetraLoaderDialog(this)
        restInterface = RestClient.getClient(this)!!.create(
            RestInterface::class.java
        )
        // Submitting is refused only when both fields are blank; a typed code or a typed name
        // alone is enough to send the request.
        btnSubmit.setOnClickListener {
            val length1 = etCompetitionId.text.toString().trim().length
            if (length1 == 0) {
                val length = etCompetitionName.text.toString().trim().length
                if (length == 0) {
                    Snackbar.make(
                        contextView,
                        getString(R.string.scan_qr_code_or_enter_competition_id),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }
            getCompetitionCommentsFromCodeOrName()
        }
        ibBack.setOnClickListener { finish() }

        ibtnTorch.setOnClickListener {
            flashOnButton()
        }
    }

    /**
     * Both fields are sent together, and AppConstant.SCREEN_COMES is set to 3 when a code was
     * typed and to 4 when only a name was.
     */
    private fun getCompetitionCommentsFromCodeOrName() {
        if (!loading.isShowing) {
            loading.show()
        }
        val requestParams = HashMap<String, Any>()
        if (etCompetitionId.text.toString().trim().isNotEmpty()) {
            AppConstant.SCREEN_COMES = 3
        } else {
            AppConstant.SCREEN_COMES = 4
        }
        // Every space is removed from the code, not just the ends, so "AB 12 3" is sent as
        // "AB123".
        requestParams["qr_code"] = etCompetitionId.text.toString().replace(" ","").trim()
        requestParams["competition_name"] = etCompetitionName.text.toString().trim()
        restInterface!!.getCompetitionDetailFromCode(requestParams).enqueue(
            RestCallback(
                this,
                object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                    override fun onSuccess(body: SingleCompetitionDataMode) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            if (body.data != null) {
                                // The competition is appended rather than looked up in the list.
                                // If the list held 5 items, it now holds 6 and position becomes 5.
                                competitionList.add(body.data)
                                position = competitionList.size - 1
                                sendIntentToCompetitionScreen()
                            } else {
                                loading.dismiss()

                                Snackbar.make(
                                    contextView,
                                    getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            loading.dismiss()
                            Snackbar.make(
                                contextView,
                                getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(this@ScanQRCodeActivity)
                    }
                })
        )
    }

    /**
     * CompetitionDetails receives the index into competitionList, not the competition itself, so
     * the list must still hold that entry when the screen opens.
     */
    private fun sendIntentToCompetitionScreen() {
        val intent = Intent(this, CompetitionDetails::class.java)
        intent.putExtra("Position", position)
        startActivity(intent)
    }

    /**
     * This is the scanner path: it sends only the decoded value as qr_code, and every failure
     * branch clears isQrCodeScan so the next detection can try again.
     */
    private fun getCompetitionComments(codeWords: String) {
        try {
            // The dialog is shown from a detector callback posted to the UI thread, so any
            // exception from show() is caught and printed instead of crashing the scan.
            if (!loading.isShowing) {
                loading.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val requestParams = HashMap<String, Any>()
        requestParams["qr_code"] = codeWords
        restInterface!!.getCompetitionDetailFromCode(requestParams).enqueue(
            RestCallback(
                this,
                object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                    override fun onSuccess(body: SingleCompetitionDataMode) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            if (body.data != null) {
                                competitionList.add(body.data)
                                position = competitionList.size - 1
                                sendIntentToCompetitionScreen()
                            } else {
                                // Success with no data is treated like an unknown code, and the
                                // scan is re-armed.
                                isQrCodeScan = false
                                loading.dismiss()
                                Snackbar.make(
                                    contextView,
                                    getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            isQrCodeScan = false
                            loading.dismiss()
                            Snackbar.make(
                                contextView,
                                getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        isQrCodeScan = false
                        loading.dismiss()
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        isQrCodeScan = false
                        loading.dismiss()
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(this@ScanQRCodeActivity)
                    }
                })
        )
    }


    /**
     * This is a linear search by id that sets position to the first match's index. An empty list
     * or an id with no match leaves position unchanged.
     */
    private fun getCompetitionPosition(competitionId: Int) {
        if (competitionList.isNotEmpty()) {
            for (items in competitionList) {
                if (competitionId == items.id) {
                    position = competitionList.indexOf(items)
                    break
                }
            }
        }
    }

    //QR code scanner
    override fun onPause() {
        // The camera source is released whenever the activity leaves the foreground; onResume
        // builds a new one, so the released instance is never restarted.
        super.onPause()
        cameraSource!!.release()
    }

    /**
     * Each call replaces the detector and camera source and clears isQrCodeScan, so a resumed
     * screen can scan again.
     */
    private fun initialiseDetectorsAndSources() {
        isQrCodeScan = false
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        // The preview size of 1920 by 1080 is only a request; CameraSource chooses the closest
        // size the device supports.
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()
        // The preview starts here when the surface is first created, provided the camera
        // permission is granted; otherwise the permission is requested and
        // onRequestPermissionsResult rebuilds the pipeline.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            this@ScanQRCodeActivity,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView.holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@ScanQRCodeActivity, arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Stopping the preview when the surface goes away keeps the camera from drawing
                // into a destroyed surface.
                cameraSource!!.stop()
            }
        })
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            // Detections arrive on the detector's own thread, and only the first detected item in
            // each frame is used.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcode: SparseArray<Barcode> = detections.detectedItems
                if (barcode.size() != 0) {
                    val values = barcode.valueAt(0).displayValue
                    if (!values.isNullOrEmpty()) {
                        // The flag is set right after posting the lookup, so later frames with the
                        // same code are skipped while the request is in flight.
                        if (!isQrCodeScan) {
                            AppConstant.SCREEN_COMES = 2
                            // The lookup touches views and the dialog, so it is posted to the UI
                            // thread.
                            runOnUiThread { getCompetitionComments(values) }
                            isQrCodeScan = true
                        }
                    }
                }
            }
        })
    }

    /**
     * When the surface survives a pause, surfaceCreated does not fire again, so the new camera
     * source must be started here; on a first launch the surface is not yet valid and the callback
     * starts it instead.
     */
    override fun onResume() {
        initialiseDetectorsAndSources()
        if (surfaceView.holder.surface?.isValid == true && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                cameraSource!!.start(surfaceView.holder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        super.onResume()
    }

    private fun flashOnButton() {
        // The Camera object exists only while the camera source is running, so it is fetched again
        // on every press.
        camera = cameraSource?.let { getCamera(it) }
        if (camera != null) {
            try {
                val param = camera!!.parameters
                // With flashmode false the torch is turned on, and with it true the torch is
                // turned off; the icon then follows the new state.
                param.flashMode =
                    if (!flashmode) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                camera?.parameters = param
                flashmode = !flashmode
                if (flashmode) {
                    ibtnTorch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_torch_on))
                } else {
                    ibtnTorch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_torch))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    // Reads the camera held privately by CameraSource via reflection
    private fun getCamera(cameraSource: CameraSource): Camera? {
        // The first declared field of type Camera is read from this CameraSource instance. If the
        // field holds nothing yet, no such field exists or access fails, the result is null and
        // the torch button does nothing.
        val declaredFields = CameraSource::class.java.declaredFields
        for (field in declaredFields) {
            if (field.type === Camera::class.java) {
                field.isAccessible = true
                try {
                    return field[cameraSource] as Camera?
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which matches the single camera permission
        // requested; a refusal leaves the pipeline without a started preview.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initialiseDetectorsAndSources()
        }
    }
}
