/*
 * Lets the user look up a competition either by pointing the camera at a barcode or by typing an
 * id or a name, then sends the code to the competition-detail endpoint. A found competition is
 * appended to HomeFragment.competitionList and CompetitionDetails is opened with its index. Each
 * onResume builds a new detector, camera source and surface callback, and onPause releases the
 * source. Detections arrive on every processed frame, so isQrCodeScan lets only one scan request
 * through until a failure clears it or the screen resumes again. The torch button reaches the
 * source's Camera by reflection and flips flashmode.
 */
package com.brimetra.scanqrcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import java.io.IOException

class ScanQRCodeFragment : Fragment() {

    private lateinit var barcodeDetector: BarcodeDetector
    /**
     * Null until the first onResume, then replaced by a new source on every resume, so any Camera
     * read from it is only valid for the current source.
     */
    private var cameraSource: CameraSource? = null

    /**
     * Request code sent with the camera permission request made in surfaceCreated.
     */
    private val REQUEST_CAMERA_PERMISSION = 201
    /**
     * Index into HomeFragment.competitionList of the competition most recently added here, sent to
     * CompetitionDetails as the "Position" extra; -1 until a lookup succeeds.
     */
    var position = -1
    private lateinit var restInterface: RestInterface
    /**
     * Set once a non-empty code has started a request, so frames that keep showing the same code
     * do not send more; every failure branch of getCompetitionComments and every re-initialisation
     * set it back to false.
     */
    var isQrCodeScan = false
    private var camera: android.hardware.Camera? = null
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Whether the torch was last switched on; reset to false on each re-initialisation because the
     * new camera starts with the torch off.
     */
    private var flashmode = false
    /**
     * The callback added on the previous resume, kept so it can be removed; without that each
     * resume would add one more callback, and every one of them would start and stop the current
     * source.
     */
    private var surfaceCallback: SurfaceHolder.Callback? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_scan_qr_code, container, false)
    }

    private fun flashOnButton() {
        // The camera is read again on each press because the source is rebuilt on resume; before
        // the source has opened its camera this is null and the press does nothing.
        camera = if (cameraSource != null) {
            getCamera(cameraSource!!)
        } else null
        if (camera != null) {
            try {
                val param = camera!!.parameters
                // With flashmode false the torch mode is requested, e.g. false -> TORCH, then
                // flashmode becomes true and the "on" icon is shown; pressing again gives OFF and
                // the plain icon.
                param.flashMode = if (!flashmode) {
                    Camera.Parameters.FLASH_MODE_TORCH
                } else {
                    Camera.Parameters.FLASH_MODE_OFF
                }
                camera!!.parameters = param
                // The flag flips only after the parameters were applied, so if setting them
                // throws, flashmode still matches the camera's torch state.
                flashmode = if (!flashmode) {
                    true
                } else {
                    false
                }
                if (flashmode)
                    requireView().findViewById<ImageButton>(R.id.ibtnTorch)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_torch_on
                            )
                        )
                else
                    requireView().findViewById<ImageButton>(R.id.ibtnTorch)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_torch
                            )
                        )


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // CameraSource does not expose its Camera, so it is read by reflection
    private fun getCamera(cameraSource: CameraSource): android.hardware.Camera? {
        // Takes the first field declared on CameraSource whose type is Camera; its value stays
        // null until the source has started, and null is also returned when no such field exists.
        val declaredFields = CameraSource::class.java.declaredFields
        for (field in declaredFields) {
            if (field.type == android.hardware.Camera::class.java) {
                field.isAccessible = true
                try {
                    return field[cameraSource] as android.hardware.Camera?
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                // After an access failure the loop stops, so no later field is tried and null is
                // returned.
                break
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = BrimetraLoaderDialog(requireContext())
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // At least one of the two fields must hold non-blank text; with both blank only a
            // snackbar is shown and no request is sent.
            if (requireView().findViewById<TextInputEditText>(R.id.etCompetitionId).text.toString()
                    .trim().isEmpty() && requireView().findViewById<TextInputEditText>(R.id.etCompetitionName).text.toString()
                    .trim().isEmpty()
            ) {
                Snackbar.make(
                    requireView().findViewById<ScrollView>(R.id.contextView),
                    getString(R.string.scan_qr_code_or_enter_competition_id),
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            getCompetitionCommentsFromCodeOrName()
        }
        requireView().findViewById<ImageButton>(R.id.ibtnTorch).setOnClickListener {
            flashOnButton()
        }
    }

    /**
     * Typed-input path. Both fields are always sent, even when one of them is empty, and the
     * response is handled like the scan path except that isQrCodeScan is not touched.
     */
    private fun getCompetitionCommentsFromCodeOrName() {
        if (!loading.isShowing)
            loading.show()
        val paramsObject = HashMap<String, Any>()
        if (requireView().findViewById<TextInputEditText>(R.id.etCompetitionId).text.toString()
                .trim().isNotEmpty()
        ) {
            // A non-blank id marks the lookup as 3 even when a name is also filled in; a name
            // alone gives 4. The scan path uses 2.
            AppConstant.SCREEN_COMES = 3
        } else {
            AppConstant.SCREEN_COMES = 4
        }

        // Every space is removed from the id, not only the outer ones: " AB 12 " becomes "AB12".
        // The name is only trimmed.
        paramsObject["qr_code"] =
            requireView().findViewById<TextInputEditText>(R.id.etCompetitionId).text.toString()
                .replace(" ", "").trim()
        paramsObject["competition_name"] =
            requireView().findViewById<TextInputEditText>(R.id.etCompetitionName).text.toString()
                .trim()
        restInterface.getCompetitionDetailFromCode(paramsObject)
            .enqueue(RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                    override fun onSuccess(body: SingleCompetitionDataMode) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            val data = body.data
                            if (data != null) {
                                HomeFragment.competitionList.add(data)
                                // The competition is appended, so its index is the last one: a
                                // list of 4 grows to 5 and position becomes 4.
                                position = HomeFragment.competitionList.size - 1
                                sendIntentToCompetitionScreen()
                            } else {
                                loading.dismiss()
                                Snackbar.make(
                                    requireView().findViewById<ScrollView>(R.id.contextView),
                                    getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            loading.dismiss()
                            Snackbar.make(
                                requireView().findViewById<ScrollView>(R.id.contextView),
                                getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            view?.findViewById<ScrollView>(R.id.contextView) ?: return,
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<ScrollView>(R.id.contextView),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // After the message, the login flow is started through reLogin with the
                        // current activity.
                        MainActivity().reLogin(requireActivity())
                    }

                }))
    }

    /**
     * Must run after position is set, because the receiving screen gets only the index into the
     * shared list, not the competition itself.
     */
    private fun sendIntentToCompetitionScreen() {
        val intent = Intent(requireContext(), CompetitionDetails::class.java)
        intent.putExtra("Position", position)
        startActivity(intent)
    }

    /**
     * Scan path: only the decoded value is sent as qr_code, with no name.
     */
    private fun getCompetitionComments(codeword: String) {
        // Showing the dialog is guarded so that a failure there does not stop the request from
        // being sent.
        try {
            if (!loading.isShowing)
                loading.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val paramsObject = HashMap<String, Any>()
        paramsObject["qr_code"] = codeword
        restInterface.getCompetitionDetailFromCode(paramsObject)
            .enqueue(RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                    override fun onSuccess(body: SingleCompetitionDataMode) {
                        loading.dismiss()

                        if (body.status.equals("success", true)) {
                            val data = body.data
                            if (data != null) {
                                HomeFragment.competitionList.add(data)
                                position = HomeFragment.competitionList.size - 1
                                // On success isQrCodeScan stays true, so no further scan is sent
                                // until the next onResume re-initialises the detector.
                                sendIntentToCompetitionScreen()
                            } else {
                                // Clearing the flag lets the next frame that still shows a code
                                // start a new request.
                                isQrCodeScan = false
                                loading.dismiss()
                                Snackbar.make(
                                    requireView().findViewById<ScrollView>(R.id.contextView),
                                    getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            isQrCodeScan = false
                            loading.dismiss()
                            Snackbar.make(
                                requireView().findViewById<ScrollView>(R.id.contextView),
                                getString(R.string.Incorrect_competition_name_Please_ensure_the_competition_name_is_spelled_correctly),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        isQrCodeScan = false
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<ScrollView>(R.id.contextView),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        isQrCodeScan = false
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<ScrollView>(R.id.contextView),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }

                }))
    }

    /**
     * Linear search that sets position to the index of the first competition whose id matches;
     * position keeps its old value when the list is empty or nothing matches.
     */
    private fun getCompetitionPosition(competitionId: Int) {
        if (HomeFragment.competitionList.isNotEmpty())
            HomeFragment.competitionList.forEach {
                if (competitionId == it.id) {
                    position = HomeFragment.competitionList.indexOf(it)
                    // forEach is inline, so this return leaves getCompetitionPosition itself, not
                    // just the lambda.
                    return
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Frees the camera and detector of this source; the next onResume always builds a new one,
        // so the released source is never started again.
        cameraSource!!.release()
    }

    private fun initialiseDetectorsAndSources() {

        // Scan gate and torch state are reset because the source built below has a fresh camera.
        isQrCodeScan = false
        flashmode = false
        requireView().findViewById<ImageButton>(R.id.ibtnTorch)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_torch))
        barcodeDetector =
            BarcodeDetector.Builder(requireContext()).setBarcodeFormats(Barcode.ALL_FORMATS)
                .build()

        // The preview size is a request; CameraSource picks the supported size closest to
        // 1920x1080.
        cameraSource =
            CameraSource.Builder(requireContext(), barcodeDetector).setRequestedPreviewSize(
                1920,
                1080
            ).setAutoFocusEnabled(true).build()

        val surfaceHolder = requireView().findViewById<SurfaceView>(R.id.surfaceView).holder
        surfaceCallback?.let { surfaceHolder.removeCallback(it) }
        val callback = object :
            SurfaceHolder.Callback {
            // Starts the preview only when camera permission is already granted; otherwise it asks
            // for it with REQUEST_CAMERA_PERMISSION and starts nothing.
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(requireView().findViewById<SurfaceView>(R.id.surfaceView).holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            requireActivity(), arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            // Only stops the preview; the source is released in onPause.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource!!.stop()
            }
        }
        surfaceCallback = callback
        surfaceHolder.addCallback(callback)
        // The surface may still exist from before the pause, in which case surfaceCreated is not
        // called again for the new source.
        if (surfaceHolder.surface?.isValid == true && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // Covers the case the comment above describes, since surfaceCreated will not fire
                // for a surface that already exists; when the surface is created later,
                // surfaceCreated starts the source instead.
                cameraSource!!.start(surfaceHolder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Each new detector gets its own processor, and its detection callbacks call into the
        // fragment's request code.
        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {

            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {

                val barcodes = detections.detectedItems
                // When several codes are in view, only the item at index 0 is used.
                if (barcodes.size() != 0) {

                    val codeword = barcodes.valueAt(0).displayValue
                    // Blank or null values are skipped, and the flag is set right after the
                    // request is sent, so later frames are ignored while it is pending.
                    if (codeword != null && !codeword.isEmpty() && !isQrCodeScan) {
                        // Marks this lookup as coming from a scan, unlike the typed-input values 3
                        // and 4.
                        AppConstant.SCREEN_COMES = 2
                        getCompetitionComments(codeword)
                        isQrCodeScan = true
                    }
                }
            }
        })
    }

    override fun onResume() {
        // Runs on every resume, rebuilding what onPause released before the base class is called.
        initialiseDetectorsAndSources()
        // Marks the item at index 1 of the activity's navigation menu as checked while this screen
        // is shown.
        MainActivity.navView?.menu?.getItem(1)?.isChecked = true
        super.onResume()
    }
}
