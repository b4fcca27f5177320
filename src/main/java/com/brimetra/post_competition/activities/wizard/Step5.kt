/*
 * Final step of the post-competition wizard: it collects the start and end dates, times and time
 * zone, the targeted countries and states, and an optional legal document, and it requires the
 * terms to be accepted before submitting. Pressing Next checks the schedule, rebuilds the country
 * and state name lists from the selection flags in countryStateModel, and opens a settings sheet.
 * The sheet calls back onSubmitClick, which fills requestBodyMap and then runs doPostCompetition.
 * That method gathers the file parts, compresses the default answer video and uploads from the
 * compression callback. The selection flags are shared by the adapters, the bottom sheets and
 * AppConstant.countryState, and they are reset on success and in onDestroy.
 */
package com.brimetra.post_competition.activities.wizard

import android.Manifest
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.compressttrim.compress.VideoCompressor
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.model.CountryData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.SectionHeader
import com.brimetra.post_competition.SectionItem
import com.brimetra.post_competition.activities.PostCompetitionBase
import com.brimetra.post_competition.adapters.CountryAdapter
import com.brimetra.post_competition.adapters.StateStickyAdapter
import com.brimetra.post_competition.fragments.CountryStateBottomSheetFragment
import com.brimetra.post_competition.fragments.SettingsBottomSheetFragment
import com.brimetra.post_competition.interfaces.OnEndTimeSelectListener
import com.brimetra.post_competition.interfaces.OnStartTimeSelectListener
import com.brimetra.post_competition.interfaces.Section
import com.brimetra.post_competition.models.CreateCompetitionResponse
import com.brimetra.utils.AppConstant
import com.brimetra.utils.TextViewClickMovement

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener

import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_post_competition_step_5.*

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the callback target for several sources: the settings sheet's submit, country and state
 * unselect events from the adapters, the time zone spinner, and link taps in the terms text.
 * requestBodyMap, filePart, questionFilePart, defaultAnsvideoFile and defaultAnsvideoThumbFile are
 * not declared in this class but are read and reset here.
 */
class Step5 : PostCompetitionBase(), SettingsBottomSheetFragment.OnSubmitClickListener,
    CountryAdapter.OnCountryClickListener, StateStickyAdapter.OnStateClickListener,
    AdapterView.OnItemSelectedListener, TextViewClickMovement.OnTextViewClickMovementListener {

    /**
     * Shown while the upload runs and dismissed on video-compression cancel, on success, on error
     * and on unauthorized.
     */
    private lateinit var loading: BrimetraLoaderDialog
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Created in onCreate and dereferenced with !! later, so it must not be used before onCreate.
     */
    private var restInterface: RestInterface? = null
    /**
     * Replaced in onCreate by AppConstant.countryState. The isCountrySelected and isStateSelected
     * flags on its entries decide what both lists show and which names are submitted.
     */
    private var countryStateModel = ArrayList<CountryData>()
    private val countryAdapter = CountryAdapter(this, false)
    private val stateStickyAdapter = StateStickyAdapter(false)
    /**
     * Names of the selected countries, deduplicated. The list is rebuilt on each valid Next press
     * and read later by onSubmitClick, so Next must run before submission.
     */
    private var country = ArrayList<String>()
    /**
     * Names of the selected states across all selected countries. Two states with the same name in
     * different countries collapse into one entry.
     */
    private var states = ArrayList<String>()
    /**
     * Set by the image picker and sent as the "legal_document" part when it is not null.
     */
    private var documentFile: File? =null
    /**
     * Assigned in the tietFile click handler just before checkPermission runs. Calling
     * checkPermission before that throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionlistener: PermissionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates this step's layout into the base container, so the synthetic view references
        // used in init resolve to real views.
        layoutInflater.inflate(R.layout.activity_post_competition_step_5, findViewById<ViewGroup>(R.id.llContainer))
        loading = BrimetraLoaderDialog(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        countryStateModel = AppConstant.countryState

        // The flags are cleared first and then every country and every state is marked selected. A
        // country whose states list is null throws on the !! below.
        clearCuntryState()
        for (i in countryStateModel.indices) {
            countryStateModel.get(i).isCountrySelected=true
            for (j in countryStateModel.get(i).states?.indices!!) {
                countryStateModel.get(i).states!!.get(j).isStateSelected=true
            }
        }

        init()
    }

    private fun init() {
        // The progress bar is set to 5 for this step, and the Next button is relabelled Submit.
        findViewById<ProgressBar>(R.id.pbWizard).progress = 5
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.post_competition)
        findViewById<Button>(R.id.btnNext).text = getString(R.string.submit)
        // The 0.24 alpha only dims the button. The click still fires but does nothing until
        // mcbTerms is checked.
        findViewById<Button>(R.id.btnNext).alpha = 0.24f
        // Each spinner choice is copied into spEndTimeZone by onItemSelected, and that copied text
        // is what gets submitted as "timezone".
        spStartTimeZone.onItemSelectedListener = this

        rvCountries.layoutManager = LinearLayoutManager(this)
        rvCountries.adapter = countryAdapter
        countryAdapter.setOnCountryClickListener(this)

        rvStates.layoutManager = LinearLayoutManager(this)
        rvStates.adapter = stateStickyAdapter
        stateStickyAdapter.setOnStateClickListener(this)

        for (countryModel in countryStateModel) {
            countryModel.isCountrySelected=true
            for (state in countryModel.states!!) {
                state.isStateSelected=true
            }
        }
        // Both lists start with everything selected. The country list shows selected countries,
        // and the state list shows headers and items for the selected states.
        loadCountryData(countryStateModel)
        loadStateData(countryStateModel)

        tvTerms.isClickable = true
        // Link taps in the terms text go to onLinkClicked and long presses go to onLongClick.
        tvTerms.movementMethod = TextViewClickMovement(this, this)
        val s = "<font color=#ffffff>I have read and agree on the </font> <font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms of Services</a></font> <font color=#ffffff>and </font><font color=#007fff><a href=\"https://Google.privacypolicy.com\">Privacy Policy.</a></font>"
        // The anchor texts here must match the exact strings that onLinkClicked compares against,
        // including the trailing period after Privacy Policy.
        tvTerms.text = Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)
        // The checkbox only changes the button's look. The actual gate is the isChecked test
        // inside the click handler.
        mcbTerms.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                findViewById<Button>(R.id.btnNext).alpha = 1f
            } else {
                findViewById<Button>(R.id.btnNext).alpha = 0.24f
            }
        }
        // Runs in this order: terms check, blank-field check, rebuilding of the name lists, date
        // parsing, the four schedule checks, and finally the settings sheet.
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            if (mcbTerms.isChecked) {
                if (isValid()) {
                    // New lists are created on each press, so repeated presses do not pile up
                    // names from earlier selections.
                    country= ArrayList()
                    states= ArrayList()
                    for (countryModel in countryStateModel) {
                        if(countryModel.isCountrySelected){
                            if(!country.contains(countryModel.name))
                                country.add(countryModel.name!!)

                            for(state in countryModel.states!!){
                                if(state.isStateSelected){
                                    if(!states.contains(state.name))
                                        states.add(state.name!!)
                                }
                            }
                        }
                    }

                    // The quoted '00:00:00' is literal text, so each parsed date is midnight in
                    // the device's default time zone. The time of day is added separately in
                    // milliseconds.
                    val outputFormat =
                        SimpleDateFormat("yyyy-MM-dd '00:00:00'", Locale.getDefault())


                    try {

                        // The shown "dd MMM, yy" text is converted to the midnight pattern using
                        // the spinner's time zone name, then parsed. A null result throws on !!
                        // and ends in the catch below.
                        val strStartDate=AppConstant.toCustomDate(
                            tvStartDate.text.toString(),
                            "dd MMM, yy",
                            "yyyy-MM-dd '00:00:00'",
                            spStartTimeZone.selectedItem.toString()
                        )
                        val startDate = outputFormat.parse(strStartDate!!)!!

                        val strEndDate=AppConstant.toCustomDate(
                            tvEndDate.text.toString(),
                            "dd MMM, yy",
                            "yyyy-MM-dd '00:00:00'",
                            spStartTimeZone.selectedItem.toString()
                        )
                        val endDate =outputFormat.parse(strEndDate!!)!!

                        var endTime=tvEndTime.text.toString()
                        var startTime=tvStartTime.text.toString()
                        // The "HH:mm" texts become millisecond offsets, which the checks below add
                        // to the midnight dates.
                        var endTimeINMilisecond=AppConstant.getTimeINMilisecond(endTime)
                        var startTimeINMilisecond=AppConstant.getTimeINMilisecond(startTime)


                        // Today is formatted in the display pattern and sent through the same
                        // conversion as the picked dates, so currentDate and startDate can be
                        // compared at the same midnight. A start date of today passes; only an
                        // earlier day fails.
                        val date = SimpleDateFormat("dd MMM, yy", Locale.US).format(Date())
                        var currentDate= outputFormat.parse(AppConstant.toCustomDate(
                            date,
                            "dd MMM, yy",
                            "yyyy-MM-dd '00:00:00'",
                            spStartTimeZone.selectedItem.toString()
                        ))!!
                        Log.d("currentDate207", currentDate.toString())

                        // Checks run in this order: start date after end date, start date before
                        // today, full end instant already passed, then full end instant not
                        // after full start instant. Example: same day,
                        // start 09:00 and end 08:00 gives end + 8 h <= start + 9 h, so it is
                        // rejected.
                        if (startDate.after(endDate)) {
                            // The third and fourth checks reuse this start-after-end message.
                            Snackbar.make(findViewById<ScrollView>(R.id.contextView),getString(R.string.error_startdate_not_allow_grater_than_enddate), Snackbar.LENGTH_SHORT).show()
                        } else if (currentDate.compareTo(startDate)>0){
                            Snackbar.make(findViewById<ScrollView>(R.id.contextView),getString(R.string.error_past_date_selected), Snackbar.LENGTH_SHORT).show()
                        }

                        else if (endDate.time+endTimeINMilisecond <= System.currentTimeMillis()) {
                            Snackbar.make(findViewById<ScrollView>(R.id.contextView),getString(R.string.error_startdate_not_allow_grater_than_enddate), Snackbar.LENGTH_SHORT).show()

                        } else if (endDate.time+endTimeINMilisecond<=startDate.time+startTimeINMilisecond){
                            Snackbar.make(findViewById<ScrollView>(R.id.contextView),getString(R.string.error_startdate_not_allow_grater_than_enddate), Snackbar.LENGTH_SHORT).show()

                        } else {
                            // Passing this registers the activity as the submit listener, so the
                            // sheet's confirmation arrives in onSubmitClick.
                            val bottomSheetFragment = SettingsBottomSheetFragment(null,this,false)
                            bottomSheetFragment.show(supportFragmentManager, getString(R.string.app_name))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // Each date and time field opens its own picker, whose listener writes the chosen value
        // back into that field.
        tvStartDate.setOnClickListener {
            showDatePicker(startDateListener)
        }
        tvStartTime.setOnClickListener {
            showTimePicker(startTimeListener)
        }

        tvEndDate.setOnClickListener {
            showDatePicker(endDateListener)
        }
        tvEndTime.setOnClickListener {
            showTimePicker(endTimeListener)
        }
        // The sheet edits flags on the shared countryStateModel. This callback reloads only the
        // country list.
        ibtnChooseCountry.setOnClickListener {
            CountryStateBottomSheetFragment(
                this,
                getString(R.string.country),
                countryStateModel,object : CountryStateBottomSheetFragment.CountryStateCallback{
                    override fun onCountryOrStateSelected(dataList: ArrayList<CountryData>) {
                        loadCountryData(dataList)
                    }
                }).show(supportFragmentManager, getString(R.string.app_name))
        }
        // This callback reloads only the state list from what the sheet returns.
        ibtnChooseState.setOnClickListener {
            CountryStateBottomSheetFragment(
                this,
                getString(R.string.state),
                countryStateModel,object : CountryStateBottomSheetFragment.CountryStateCallback{
                    override fun onCountryOrStateSelected(dataList: ArrayList<CountryData>) {
                        loadStateData(dataList)
                    }
                }).show(supportFragmentManager, getString(R.string.app_name))
        }


        tietFile.setOnClickListener {
            // A new listener is built on every tap and stored before checkPermission reads it. On
            // grant, it opens an image-only picker with no camera tile.
            permissionlistener= object : PermissionListener {
                override fun onPermissionGranted() {

                    TedImagePicker.with(this@Step5)
                        .mediaType(gun0912.tedimagepicker.builder.type.MediaType.IMAGE)
                        .showTitle(true)
                        .showCameraTile(false)
                        .title(getString(R.string.select_document))
                        .start(object : OnSelectedListener {
                            override fun onSelected(uri: Uri) {
                                documentFile = File(uri.toString().replace("file://", ""))
                                tietFile.setText(documentFile!!.name)
                            }
                        })
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    Toast.makeText(this@Step5, getString(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()

                }

            }
            checkPermission()

        }

    }
    /**
     * On API 33 and above it asks for READ_MEDIA_IMAGES and CAMERA, and below that for
     * WRITE_EXTERNAL_STORAGE and CAMERA. Both paths report to permissionlistener, so a denial
     * shows the library's denied message and the listener's toast.
     */
    fun checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA)
                .check()
        }else{
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .check()
        }
    }
    /**
     * All four fields are checked without stopping early, so every blank field gets its error at
     * once. Text made only of whitespace counts as blank.
     */
    private fun isValid(): Boolean {
        var isValid = true
        if (tvStartDate == null || tvStartDate.text.toString().trim().isEmpty()) {
            tvStartDate.error = getString(R.string.field_can_not_blank)
            isValid = false
        } else tvStartDate.error = null
        if (tvStartTime == null || tvStartTime.text.toString().trim().isEmpty()) {
            tvStartTime.error = getString(R.string.field_can_not_blank)
            isValid = false
        } else tvStartTime.error = null
        if (tvEndDate == null || tvEndDate.text.toString().trim().isEmpty()) {
            tvEndDate.error = getString(R.string.field_can_not_blank)
            isValid = false
        } else tvEndDate.error = null
        if (tvEndTime == null || tvEndTime.text.toString().trim().isEmpty()) {
            tvEndTime.error = getString(R.string.field_can_not_blank)
            isValid = false
        } else tvEndTime.error = null
        return isValid

    }

    private val startTimeListener = object : OnStartTimeSelectListener {
        override fun onStartTimeSet(view: TimePicker?, hour: Int, minute: Int) {
            // Hour and minute are zero-padded into 24-hour "HH:mm". For example, 9 and 5 give
            // "09:05", which is the form the millisecond conversion on Next reads.
            val selectedTime = String.format("%02d:%02d", hour, minute)
            tvStartTime.text = selectedTime
        }
    }

    private val endTimeListener = object : OnEndTimeSelectListener {
        override fun onEndTimeSet(view: TimePicker?, hour: Int, minute: Int) {
            val selectedTime = String.format("%02d:%02d", hour, minute)
            tvEndTime.text = selectedTime
        }
    }

    private fun getFormattedDate(longDate: Long): String {
        // The date picker's selection is midnight UTC in milliseconds. Formatting it in UTC keeps
        // the picked day whatever the device's time zone is.
        return SimpleDateFormat("dd MMM, yy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(longDate))
    }

    private val startDateListener = object : MaterialPickerOnPositiveButtonClickListener<Long> {
        override fun onPositiveButtonClick(selection: Long?) {
            tvStartDate.text = getFormattedDate(selection!!)
        }
    }



    private val endDateListener = object : MaterialPickerOnPositiveButtonClickListener<Long> {
        override fun onPositiveButtonClick(selection: Long?) {
            tvEndDate.text = getFormattedDate(selection!!)
        }
    }

    /**
     * The listener is attached after show(). This still works because a positive click can only
     * happen later. Both pickers use the start_date string as their fragment tag.
     */
    private fun showDatePicker(dateSelectionListener: MaterialPickerOnPositiveButtonClickListener<Long>) {
        val contraintBuilder = MaterialDatePicker.Builder.datePicker()
        val datePicker = contraintBuilder.build()
        datePicker.show(supportFragmentManager, getString(R.string.start_date))
        datePicker.addOnPositiveButtonClickListener(dateSelectionListener)
    }

    /**
     * The picker opens at the current hour and minute in 24-hour mode. The start and end listeners
     * are passed here as OnTimeSetListener.
     */
    private fun showTimePicker(onTimeSetListener: TimePickerDialog.OnTimeSetListener) {
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            this,
            R.style.TimePickerTheme,
            onTimeSetListener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    /**
     * Called from the settings sheet after a valid Next press. It reads the country and states
     * lists built there and adds every non-file form field to requestBodyMap before the upload
     * starts.
     */
    override fun onSubmitClick(
        oneResponce: Boolean,
        turnOffNoti: Boolean, turnOffComment: Boolean
    ) {
        // Dates are sent as yyyy-MM-dd with an empty time zone argument. Times go as the shown
        // "HH:mm" text, and the time zone as spEndTimeZone's text.
        requestBodyMap["start_date"] = AppConstant.toCustomDate(tvStartDate.text.toString(),"dd MMM, yy","yyyy-MM-dd","")!!.toRequestBody("text/plain".toMediaType())
        requestBodyMap["start_time"] = tvStartTime.text.toString().toRequestBody("text/plain".toMediaType())
        requestBodyMap["end_date"] = AppConstant.toCustomDate(tvEndDate.text.toString(),"dd MMM, yy","yyyy-MM-dd","")!!.toRequestBody("text/plain".toMediaType())
        requestBodyMap["end_time"] = tvEndTime.text.toString().toRequestBody("text/plain".toMediaType())
        requestBodyMap["timezone"] = spEndTimeZone.text.toString().toRequestBody("text/plain".toMediaType())

        val jCountryArray=JSONArray()
        for (countryId in country)
            jCountryArray.put(countryId)
        val jCountryObject=JSONObject()
        jCountryObject.put("country",jCountryArray)
        // Countries are wrapped as {"country":[names...]} and sent as an application/json part.
        // For example, two selected countries X and Y give {"country":["X","Y"]}.
        requestBodyMap["country"] = jCountryObject.toString().toRequestBody("application/json".toMediaType())

        val jStateArray=JSONArray()
        for (stateId in states)
            jStateArray.put(stateId)
        val jStateObject=JSONObject()
        jStateObject.put("state",jStateArray)
        requestBodyMap["state"] = jStateObject.toString().toRequestBody("application/json".toMediaType())


        // Each switch from the sheet is encoded as "1" when true and "0" when false.
        val strOneResponce = if (oneResponce) "1" else "0"
        val strTurnOffNotification = if (turnOffNoti) "1" else "0"
        val strTurnOffComment = if (turnOffComment) "1" else "0"

        requestBodyMap["one_response_per_ac"] = strOneResponce.toRequestBody("text/plain".toMediaType())
        requestBodyMap["turn_off_daily_notification"] = strTurnOffNotification.toRequestBody("text/plain".toMediaType())
        requestBodyMap["turn_off_comment"] = strTurnOffComment.toRequestBody("text/plain".toMediaType())
        doPostCompetition()
    }

    private fun doPostCompetition(){
        // The check avoids calling show() on a loader that is already visible.
        if (!loading.isShowing) loading.show()

        // Each attempt sends a copy of filePart, so a retry does not send these parts twice.
        val parts = ArrayList(filePart)

        //add the question file parts to parts
        if(questionFilePart.size!=0){
            for (q in questionFilePart){
                parts.add(q)
            }

        }

        if (documentFile != null) {
            val requestFile = documentFile!!.asRequestBody("*/*".toMediaType())
            val filePartImage: MultipartBody.Part = MultipartBody.Part.createFormData("legal_document", documentFile!!.name, requestFile)
            parts.add(filePartImage)
        }

        // The request is sent only from the compression callback. With no default answer video,
        // this method adds parts and returns.
        if (defaultAnsvideoFile != null) {

            // Every upload writes the compressed output to the same cache file name, replacing any
            // earlier output.
            val compressPath = StorageUtil.cacheDir + File.separator + "defaultAnsvideoFile.mp4"

            VideoCompressor.compress(this, defaultAnsvideoFile?.absolutePath!!, compressPath,object : VideoTrimListener {
                override fun onFinishTrim(uri: String) {
                    onVideoCompress(uri, parts)
                }

                override fun onStartTrim() {
                }

                // A cancelled compression shows a toast and hides the loader, and no request is
                // sent.
                override fun onCancel() {
                    Toast.makeText(this@Step5, "Please select another competition video!", Toast.LENGTH_LONG).show()
                    loading.dismiss()
                }

            })

        }

    }

    /**
     * Receives the compressed file as a URI string and takes its path. The part keeps the original
     * video's file name but carries the compressed content.
     */
    private fun onVideoCompress(uri: String, parts: ArrayList<MultipartBody.Part>){
        var requestFile:RequestBody?=null
        requestFile = File(URI.create(uri).path).asRequestBody("*/*".toMediaType())
        val defaultAnsvideoFilePart: MultipartBody.Part = MultipartBody.Part.createFormData("default_answer_video", defaultAnsvideoFile!!.name, requestFile)
        parts.add(defaultAnsvideoFilePart)

        // The thumbnail is attached as "default_answer_image" only when one exists.
        if (defaultAnsvideoThumbFile != null) {
            val requestFile = defaultAnsvideoThumbFile!!.asRequestBody("*/*".toMediaType())
            val defaultAnsvideoImageFilePart: MultipartBody.Part = MultipartBody.Part.createFormData("default_answer_image", defaultAnsvideoThumbFile!!.name, requestFile)
            parts.add(defaultAnsvideoImageFilePart)
        }

        // Sends all file parts together with the text and JSON parts from requestBodyMap in one
        // multipart request.
        restInterface!!.createCompetition(parts, requestBodyMap).enqueue(RestCallback(this, object : RestCallback.OnResponseListener<CreateCompetitionResponse> {
            override fun onSuccess(body: CreateCompetitionResponse) {
                loading.dismiss()
                // With no data in the response, the watermark call and the analytics event are
                // skipped, but the success dialog is still shown.
                if (body.data != null) {
                    // The watermark request is started for the new competition_id, and none of its
                    // outcomes are handled.
                    restInterface!!.setvideoWatermark(body.data.competition_id.toString()).enqueue(RestCallback(this@Step5, object : RestCallback.OnResponseListener<Any> {
                        override fun onSuccess(body: Any) {

                        }

                        override fun onError(error: String) {

                        }

                        override fun onUnauthorized(error: String) {

                        }
                    }))

                    //FirebaseAnalytics
                    val bundle1 = Bundle()
                    // Logs a "postCompetition" analytics event carrying the competition id.
                    bundle1.putString("postCompetition",body.data.competition_id.toString())
                    mFirebaseAnalytics.logEvent("postCompetition", bundle1)
                }

                showCompetitionSuccessDialog()
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(findViewById<ScrollView>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            // Shows the error and then hands this activity to reLogin on a new MainActivity
            // instance.
            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(findViewById<ScrollView>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                MainActivity().reLogin(this@Step5)
            }
        }))
    }

    /**
     * The dialog cannot be cancelled, so tapping OK is the only way out after success.
     */
    private fun showCompetitionSuccessDialog() {
        val dialog = Dialog(this@Step5)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_competition_success)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(width,height)

        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListener {

            // Clears every selection flag, resets the multipart collections so the next
            // competition starts empty, and writes the cleared model back to
            // AppConstant.countryState.
            for (countryModel in countryStateModel) {
                countryModel.isCountrySelected=false
                for (state in countryModel.states!!) {
                    state.isStateSelected=false
                }
            }

            filePart=ArrayList()
            questionFilePart=ArrayList()
            requestBodyMap= HashMap()
            AppConstant.countryState=countryStateModel

            dialog.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
            // Starts MainActivity and then finishes this step.
            finish()

        }
        dialog.show()
    }


    override fun onSelectCountry(id: String, countryId: String, selectAll: Boolean) {

    }

    override fun onSelectCountry() {
    }

    /**
     * Hides the country list when the adapter has no countries left, then rebuilds the states from
     * those remaining countries.
     */
    override fun onUnselectCountry() {
        val v = if (countryAdapter.getAllCountryList().size == 0) View.GONE else View.VISIBLE
        rvCountries.visibility = v
        loadStateData(countryAdapter.getAllCountryList())
    }

     /**
      * Shows only the entries whose isCountrySelected is true. With none selected, the list is
      * hidden and the adapter stays empty.
      */
     fun loadCountryData(dataList: ArrayList<CountryData>) {
        countryAdapter.clear()
        val countryData = ArrayList<CountryData>()
        for (data in dataList!!) {
            if (data.isCountrySelected)
                countryData.add(data)
        }

        val v = if (countryData.size == 0) View.GONE else View.VISIBLE
        rvCountries.visibility = v
        if (countryData.size != 0)
            countryAdapter.addDataList(countryData)


    }

     /**
      * Builds a sectioned list for the sticky adapter. A country gets a header only if it is
      * selected and has at least one selected state.
      */
     fun  loadStateData(dataList: ArrayList<CountryData>) {
        stateStickyAdapter.clear()
        val countryData = ArrayList<CountryData>()
        for (data in dataList!!) {
            if (data.isCountrySelected) {
                for (state in data.states)
                if (state.isStateSelected) {
                    // The contains check keeps one entry per country even when several of its
                    // states are selected.
                    if (!countryData.contains(data))
                        countryData.add(data)
                }
            }
        }

        val sectionList = ArrayList<Section>()
        for (i in countryData.indices) {
            // The header gets the country's position among the kept countries, and each item gets
            // the state's index in the full states list. For states A (selected), B (not selected)
            // and C (selected), the result is a header, then Item(0, A), then Item(2, C).
            sectionList.add(SectionHeader(i, countryData[i].name!!))
            for (j in countryData[i].states!!.indices){
                var stateData = countryData[i].states!![j]
                if (stateData.isStateSelected)
                    stateData?.let { SectionItem(j, it) }?.let { sectionList.add(it) }
            }
        }

        // An empty section list hides the view and leaves the adapter cleared.
        val v = if (sectionList.size == 0) View.GONE else View.VISIBLE
        rvStates.visibility = v
        if (sectionList.size != 0)
            stateStickyAdapter.addDataList(sectionList)
    }

    /**
     * Rebuilds the states from the full model, so any unselected state drops out.
     */
    override fun onUnselectState() {
        loadStateData(countryStateModel)
    }

    /**
     * The chosen time zone text is mirrored into spEndTimeZone, and onSubmitClick reads that
     * field.
     */
    override fun onItemSelected(parent: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        spEndTimeZone.text = parent!!.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    /**
     * Matches the exact anchor texts from the terms HTML. Both open WebViewActivity with id "1"
     * and differ only in the title and the "agreefor" value.
     */
    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        if(linkText!=null && linkText.equals("Terms of Services")){
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title",linkText)
            intent.putExtra("id", "1")
            intent.putExtra("agreefor", "termsOfServices")
            startActivity(intent)
        }else if(linkText!=null && linkText.equals("Privacy Policy.")){
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title",linkText)
            intent.putExtra("id", "1")
            intent.putExtra("agreefor", "privacyPolicy")
            startActivity(intent)
        }
    }

    /**
     * A long press shows the pressed text in a toast.
     */
    override fun onLongClick(text: String?) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears every selection flag on countryStateModel before the activity is destroyed.
     */
    override fun onDestroy() {
        clearCuntryState()
        super.onDestroy()
    }

    /**
     * Does nothing for an empty list. Otherwise it sets every country and state flag to false, and
     * a country whose states list is null throws on the !!.
     */
    private fun clearCuntryState(){
        if(countryStateModel.isNotEmpty()){
            for (countryModel in countryStateModel) {
                if(countryModel.isCountrySelected)
                    countryModel.isCountrySelected=false
                for (state in countryModel.states!!) {
                    if(state.isStateSelected)
                        state.isStateSelected=false
                }
            }
        }
    }
}
