/*
 * Builds a bottom-sheet menu of actions for one reel entry and runs the action the user picks.
 * Which items are visible depends on whether the signed-in user owns the entry. The block, delete,
 * favourite and notification actions each show the shared loader, enqueue a RestInterface call
 * wrapped in RestCallback, and on the reply dismiss the loader. They then update `answers` and the
 * matching label, or show the server's message in a snackbar. Download first checks storage
 * permission and then copies the video URL's bytes on a plain thread, through MediaStore on API 30
 * and above or a direct file below that. init() must run before any action, because it creates
 * restInterface and loading, which every action uses.
 */
package com.brimetra.reels

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.LoginResponce
import com.brimetra.model.addfavoritevideoData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.Permission

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import retrofit2.Call

/**
 * The AnswerData is held by reference and its blockedUser, favourite_status and
 * entry_notification_on fields are changed after successful replies, so any caller holding the
 * same object sees the new values.
 */
class ReelMenuBottomSheetFragment(
    val answers: AnswerData
) : BottomSheetDialogFragment() {

    /**
     * Created in init(). Each network action shows it before its request and dismisses it in every
     * callback path; the download paths use cancel() and update its message text with the progress
     * percent.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Stays null until init() runs. Every action dereferences it with !!, so no action may be
     * triggered before onViewCreated has finished.
     */
    private var restInterface: RestInterface? = null

    /**
     * The list saveVideo passes to Permission.hasPermissions on every API level. The request made
     * when these are missing differs on API 33 and above; see checkPermission.
     */
    private var PERMISSIONS = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Assigned in saveVideo immediately before checkPermission reads it. Calling checkPermission
     * on its own first would touch an uninitialised lateinit.
     */
    private lateinit var permissionlistener: PermissionListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog, and with it the theme, is created after onCreate. Setting
        // the style any later would not affect the sheet.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogThemeNew)
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.bottom_sheet_fragment_settingmenu_reels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() uses requireView(), which only works once onCreateView has returned the view, so
        // the setup runs here.
        init()
    }


    private fun init() {
        // The client returned by RestClient.getClient is forced non-null; a null client throws at
        // this point instead of later inside an action.
        restInterface = RestClient.getClient(requireContext())!!.create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())

        // Stored user data is required. Opening the sheet with no saved user throws a
        // NullPointerException here.
        val user = AppPreference(requireContext()).getUserData()!!

        // The owner of the entry sees Delete only, and the other five toggled items are hidden. No
        // branch touches tvDownload, so it keeps the visibility the layout gives it in all three
        // cases.
        if( user.id == answers.user_id ) {
            requireView().findViewById<TextView>(R.id.tvDeleteVideo).visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvReportVideo).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvNotIntersted).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvBlockUser).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvOnNotification).visibility =
                View.GONE
        } else {
            // A global one-shot flag. When it is set, every toggled item is hidden, including
            // Delete, and the flag is cleared, so the next sheet opened falls back to the owner or
            // other-user rules.
            if( AppConstant.IS_OWN_PROFILE_FROM_REEL ) {
                AppConstant.IS_OWN_PROFILE_FROM_REEL = false
                requireView().findViewById<TextView>(R.id.tvDeleteVideo).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvReportVideo).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNotIntersted).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvMarkasFavourite).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvBlockUser).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvOnNotification).visibility =
                    View.GONE

            } else {
                // The entry belongs to another user and the flag is not set: Delete is hidden and
                // Report, Not interested, Favourite, Block and Notifications are shown.
                requireView().findViewById<TextView>(R.id.tvDeleteVideo).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvReportVideo).visibility =
                        View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNotIntersted).visibility =
                    View.VISIBLE

                requireView().findViewById<TextView>(R.id.tvMarkasFavourite).visibility =
                    View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvBlockUser).visibility =
                        View.VISIBLE

                requireView().findViewById<TextView>(R.id.tvOnNotification).visibility =
                    View.VISIBLE
            }
        }

        requireView().findViewById<ImageButton>(R.id.ibtnClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvReportVideo).setOnClickListener {
            // The report sheet is shown on the activity's fragment manager rather than this
            // fragment's child manager. It therefore survives the dismiss() on the next line,
            // which would otherwise take a child fragment down with it.
            val bottomSheet = ReportBottomSheetFragment( false, answers.id.toString(), false )
            bottomSheet.show(activity?.supportFragmentManager!!, "")
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvNotIntersted).setOnClickListener {
            // This item sends no request and leaves the sheet open; its only effect is the
            // snackbar.
            Snackbar.make(
                requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                getString(R.string.notInterested),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        requireView().findViewById<TextView>(R.id.tvDownload).setOnClickListener {
            saveVideo()
        }

        // A favourite_status of 0 means the entry is not a favourite. Any other value, such as 1
        // or 2, shows the Unfavourite label.
        if( answers.favourite_status == 0 ) {
            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text =
                getString(R.string.markasfavourite)

        } else {
            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text =
                getString(R.string.unfavourite)
        }
        requireView().findViewById<TextView>(R.id.tvMarkasFavourite).setOnClickListener {
            // The same endpoint is called in both states. The is_favorite value in the reply, not
            // the current label, decides the new state.
            onAddToFaviriteClick( answers.id.toInt()  )
        }

        // The label names the action a tap will take: when notifications are on, it offers to turn
        // them off.
        if( answers.entry_notification_on ) {
            requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                getString(R.string.turn_off_notifications)
        } else {
            requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                getString(R.string.turn_on_notifications)
        }

        if( answers.blockedUser ) {
            requireView().findViewById<TextView>(R.id.tvBlockUser).text = getString(R.string.blocked_user)
        } else {
            requireView().findViewById<TextView>(R.id.tvBlockUser).text = getString(R.string.block_user)
        }

        // The choice is made by comparing the label text, not answers.blockedUser. The label is
        // set from blockedUser above and rewritten after a successful block, so the two stay in
        // step. Once the label says blocked, a tap only shows the already-blocked snackbar, and no
        // unblock request exists here. Cancel in the dialog dismisses the whole sheet, not just
        // the dialog.
        requireView().findViewById<TextView>(R.id.tvBlockUser).setOnClickListener {
            val buttonText = requireView().findViewById<TextView>(R.id.tvBlockUser).text
            if( buttonText == getString(R.string.block_user) ) {
                requireContext()?.let {context ->
                    AppConstant.showAlertDialog(
                        context,
                        getString(R.string.block_user),
                        getString(R.string.block_user_desc),
                        "Yes",
                        { dialogInterface, i ->
                            doBlockUser()
                        },
                        "Cancel",
                        { dialogInterface, i ->
                            dismiss()
                        }
                    )
                }

            } else {
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                    getString(R.string.blocked_user_already),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // Deleting needs an explicit confirmation. Confirm calls deleteVideo, while Cancel
        // dismisses the sheet as well as the dialog.
        requireView().findViewById<TextView>(R.id.tvDeleteVideo).setOnClickListener {
            requireContext()?.let {context ->
                AppConstant.showAlertDialog(
                    context,
                    getString(R.string.deletethisVideo),
                    getString(R.string.deletevideo_desc),
                    "Delete Video",
                    { dialogInterface, i ->
                        deleteVideo()
                    },
                    "Cancel",
                    { dialogInterface, i ->
                        dismiss()
                    }
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tvOnNotification).setOnClickListener {
            doTurnOnOfNotificaiton()
        }

    }


    /**
     * Shown when the delete reply's statuscode is "202". It passes an empty positive label with an
     * empty action; Okay dismisses the sheet.
     */
    private fun showWinnerVideoDialog() {
        requireContext()?.let {context ->
            AppConstant.showAlertDialog(
                context,
                getString(R.string.winnervideo),
                getString(R.string.winnervideodesc),
                "",
                { dialogInterface, i ->},
                "Okay",
                { dialogInterface, i ->
                    dismiss()
                }
            )
        }
    }

    /**
     * Sends the entry owner's id as block_user_id. The isShowing check keeps a second tap from
     * calling show() on a loader that is already visible.
     */
    fun doBlockUser() {
        if( !loading.isShowing ) {
            loading.show()
        }

        val hashMap = HashMap<String, Any>()
        hashMap.put("block_user_id", answers.user_id)
        val call: Call<LoginResponce> = restInterface!!.doBlockUser(hashMap)

        // The callbacks run after the request returns; the sheet's view may be gone by then.
        val postCallback = RestCallback(requireContext(),  object : RestCallback.OnResponseListener<LoginResponce> {
            override fun onSuccess(response: LoginResponce) {

                loading.dismiss()
                // The status is compared ignoring case, so "SUCCESS" and "Success" both count as
                // success. Any other value, including an empty string, shows the server's message.
                if (response.status.equals("success", ignoreCase = true)) {
                    view?.findViewById<TextView>(R.id.tvBlockUser)?.setText(R.string.blocked_user)
                    // Updating the model keeps it in step with the label, which the block click
                    // handler reads.
                    answers.blockedUser = true
                } else {
                    if (view != null) Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        response.message,
                        Snackbar.LENGTH_SHORT
                    ).show()

                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                error?.let {
                    if (view != null) Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                error?.let {
                    if (view != null) Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

        })
        call.enqueue(postCallback)
    }


    /**
     * Sends the entry id and the signed-in user's id. The statuscode in the reply picks the
     * outcome: "202" opens the winner-video dialog, "200" closes the host activity, and anything
     * else shows the server's message.
     */
    fun deleteVideo() {
        if( !loading.isShowing ) {
            loading.show()
        }

        val hashMap = HashMap<String, Any>()
        hashMap.put("answer_id", answers.id)
        hashMap.put("user_id", AppPreference( requireContext() ).getUserData()!!.id)
        val call: Call<LoginResponce> = restInterface!!.deleteVideo(hashMap)

        val postCallback = RestCallback(requireContext(),  object : RestCallback.OnResponseListener<LoginResponce> {
            override fun onSuccess(response: LoginResponce) {

                loading.dismiss()
                // statuscode is a string, so the comparison matches the exact digits "202" rather
                // than a numeric value.
                if (response.statuscode.equals("202", ignoreCase = true)) {
                    showWinnerVideoDialog()
                } else  if (response.statuscode.equals("200", ignoreCase = true)) {
                    // Finishing the activity also tears down this sheet, so the sheet is not
                    // dismissed separately.
                    activity?.finish()
                } else {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        response.message,
                        Snackbar.LENGTH_SHORT
                    ).show()

                }
            }
            override fun onError(error: String) {
                loading.dismiss()
                error?.let {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                error?.let {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
        call.enqueue(postCallback)
    }



    /**
     * The file name is the text after the last '/' in video_url, so ".../clips/a1.mp4" saves as
     * "a1.mp4". API 30 (R) and above go through MediaStore; older versions write the file
     * directly.
     */
    private fun saveVideo() {

        if( Permission.hasPermissions( requireContext() , PERMISSIONS) ) {
            val file = File(answers.video_url)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveForAbove11(answers.video_url, true, file.getName())
            } else {
                save(answers.video_url, true, file.getName())
            }

        } else {
            // The granted branch repeats the version check, so a grant given later takes the same
            // path as the immediate one. A denial only shows a toast.
            permissionlistener = object : PermissionListener {
                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    Toast.makeText( requireContext() ,
                        getString( R.string.error_permission_denied) ,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPermissionGranted() {
                    val file = File(answers.video_url)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        saveForAbove11(answers.video_url, true, file.getName())
                    } else {
                        save(answers.video_url, true, file.getName())
                    }
                }
            }

            checkPermission()
        }
    }

    private fun checkPermission() {
        // From API 33 (TIRAMISU), storage access is asked for through the READ_MEDIA_* permissions
        // instead of READ/WRITE_EXTERNAL_STORAGE. This branch asks for READ_MEDIA_VIDEO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage( getString( R.string.error_permission_denied) )
                .setPermissions( android.Manifest.permission.READ_MEDIA_VIDEO
                )
                .check()
        } else {
            // Below API 33 the request asks for the same two storage permissions listed in
            // PERMISSIONS.
            TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage( getString( R.string.error_permission_denied) )
                .setPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }
    }

    /**
     * launchWhenStarted delays the work until the fragment is at least STARTED. The blocking
     * network and copy work then runs on a new Thread, not in the coroutine, and every loader
     * update is posted back with runOnUiThread. insertedUri holds the new MediaStore row while its
     * bytes are being written, so a failure can delete the half-written entry.
     */
    private fun saveForAbove11( fileUrl: String, isVideo: Boolean, fileName: String) {

        lifecycleScope.launchWhenStarted {
            Thread {
                // Captured once when the thread starts, so the catch block can still reach a
                // content resolver and the UI thread after the fragment has detached and activity
                // returns null.
                val hostActivity = activity
                var insertedUri: Uri? = null
                try {
                    val url = URL(fileUrl)
                    val urlConnection: HttpURLConnection =
                        url.openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "GET"
                    urlConnection.connect()
                    // getContentLength() returns -1 when the server sends no length. The percent
                    // below is total * 100 / fileLength, so 4096 bytes of 8192 gives 50. A length
                    // of 0 or less leaves the percent at 0.
                    val fileLength: Int = urlConnection.getContentLength()
                    // The public Pictures/<app_name> folder is used through File only to check
                    // whether the target already exists and to name the subfolder. The bytes
                    // themselves go through MediaStore below. Unlike in save(), the Photos folder
                    // is not created here.
                    val path =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + File.separator + getString(R.string.app_name)
                    if (!File(path).exists()) {
                        File(path).mkdir()
                    }

                    // create a new file, specifying the path, and the filename
                    // which we want to save the file as.
                    val folder: String
                    var fileOutputStream: OutputStream? = null
                    if (isVideo) {

                        folder = path + java.io.File.separator + "Videos"
                        val newFolder = File(folder)
                        if (!newFolder.exists()) {
                            newFolder.mkdir()
                        }
                    } else {
                        folder = path + java.io.File.separator + "Photos"
                    }

                    val file = File(folder, fileName)
                    // A file already at Pictures/<app_name>/Videos/<name> means the video was
                    // saved before, so nothing is downloaded and the already-saved snackbar is
                    // shown.
                    if (!file.exists()) {

                    activity?.runOnUiThread(Runnable {
                        loading.show()
                        loading.setVisiblityOfMessage("Downloading  " + 0 + "%")
                    })

                    val resolver: ContentResolver = requireContext().getContentResolver()
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    // The relative path is Pictures/<app_name>/Videos or
                    // Pictures/<app_name>/Photos, since File(folder).name is the last segment of
                    // folder. This places the MediaStore entry where the File check above looks.
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name) + File.separator + File(folder).name
                    )
                        val fileUri: Uri?
                        if (isVideo) {
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                            fileUri =
                                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                        } else {
                            fileUri =
                                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        }
                    insertedUri = fileUri
                    // insert can return null. There is then no output stream, and the ?.write
                    // calls below do nothing while the body is still read through.
                    if ( fileUri != null ) {
                        fileOutputStream = resolver.openOutputStream(fileUri)
                    }

                    val inputStream: InputStream = urlConnection.getInputStream()

                    // buffer for copying the download into the media store entry
                    val buffer = ByteArray(1024 * 4)
                    var len: Int = 0
                    var total: Long = 0
                    var percent: Long = 0
                    while (inputStream.read(buffer).also({ len = it }) != -1) {
                        // collecting the total bytes so that progress can be published.
                        total += len.toLong()
                        percent = if (fileLength > 0) total * 100 / fileLength else 0L
                        if (percent < 0) Log.e("test", "test")
                        fileOutputStream?.write(buffer, 0, len)
                        Log.e("percent", "percent:$percent")
                        // A Runnable is posted for every 4 KiB chunk. percent is a captured var,
                        // so each Runnable shows the value current when it runs, not when it was
                        // posted. If the fragment detaches mid-copy, requireActivity throws, and
                        // the catch deletes the partial entry.
                        requireActivity().runOnUiThread(Runnable {
                            loading.setVisiblityOfMessage(
                                "Downloading  " + percent + "%"
                            )
                        })
                    }
                    fileOutputStream?.close()
                    inputStream.close()
                    // Cleared only after both streams have closed. From here on a later exception
                    // leaves the completed entry in place instead of deleting it.
                    insertedUri = null

                        activity?.runOnUiThread(Runnable {
                            loading.cancel()
                        })

                    // Tell the media scanner about the new file so that it is immediately available to the user.
                    if( isVideo ) {
                        // Only the video branch notifies the scanner and shows a confirmation. A
                        // photo download ends silently once the loader is cancelled.
                        AppConstant.notifyMediaScannerService( activity , file.absolutePath)
                        val snackbar = Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                            getString(R.string.file_saved_video),
                            Snackbar.LENGTH_SHORT
                        )
                        var params = snackbar.view.layoutParams as FrameLayout.LayoutParams
                        // Moves the snackbar to the centre of its parent by replacing the gravity
                        // in its existing FrameLayout params.
                        params.gravity = Gravity.CENTER
                        snackbar.view.layoutParams = params

                        snackbar.setBackgroundTint(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorAccent
                            )
                        )
                        snackbar.show()
                    }
                } else {
                    val snackbar = Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        getString(R.string.already_saved),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorAccent
                        )
                    )
                    snackbar.show()
                }

                } catch (e: Exception) {
                    // Any failure in the connection, the insert, the copy or the UI calls ends
                    // here. runCatching keeps a failing delete from throwing out of the catch, and
                    // the loader is cancelled with a "Download failed" toast through the captured
                    // activity.
                    Log.e("exception", "" + e.toString())
                    insertedUri?.let { uri ->
                        runCatching { hostActivity?.contentResolver?.delete(uri, null, null) }
                    }
                    hostActivity?.runOnUiThread(Runnable {
                        loading.cancel()
                        Toast.makeText(hostActivity, "Download failed", Toast.LENGTH_SHORT).show()
                    })
                }
            }.start()
        }
    }

    /**
     * Used below API 30. It writes straight to <external storage>/<app_name>/Videos or Photos with
     * a FileOutputStream, which relies on the legacy storage permissions granted in saveVideo.
     */
    private fun save(fileUrl: String, isVideo: Boolean, fileName: String) {

        lifecycleScope.launchWhenStarted {
            Thread {
                val hostActivity = activity
                // These four are declared outside the try so the catch can close both streams,
                // disconnect, and remove a half-written file.
                var partialFile: File? = null
                var outStream: OutputStream? = null
                var inStream: InputStream? = null
                var connection: HttpURLConnection? = null
                try {
                    val url = URL(fileUrl)
                    val urlConnection: HttpURLConnection =
                        url.openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "GET"
                    connection = urlConnection
                    urlConnection.connect()
                    // The total length is read before the loop because each chunk's percent is
                    // computed against it.
                    val fileLength: Int = urlConnection.getContentLength()
                    val path = Environment.getExternalStorageDirectory()
                        .getPath() + java.io.File.separator + getString(R.string.app_name)
                    if (!File(path).exists()) {
                        File(path).mkdir()
                    }

                    // create a new file, specifying the path, and the filename
                    // which we want to save the file as.
                    val folder: String
                    if (isVideo) {

                        folder = path + java.io.File.separator + "Videos"
                        val newFolder = File(folder)
                        if (!newFolder.exists()) {
                            newFolder.mkdir()
                        }
                    } else {
                        folder = path + java.io.File.separator + "Photos"
                        val newFolder = File(folder)
                        if (!newFolder.exists()) {
                            newFolder.mkdir()
                        }
                    }
                    val file = File(folder, fileName)

                    // An existing file with the same name counts as already saved, and nothing is
                    // fetched.
                    if (!file.exists()) {
                        activity?.runOnUiThread(Runnable {
                            loading.show()
                            loading.setVisiblityOfMessage("Downloading  " + 0 + "%")
                        })

                        // The file is created before the stream opens. A download that stops
                        // partway removes it again in the catch below.
                        file.createNewFile()
                        partialFile = file

                        // this will be used to write the downloaded data into the file we created
                        val fileOutputStream = FileOutputStream(file)
                        outStream = fileOutputStream

                        // this will be used in reading the data from the internet
                        val inputStream: InputStream = urlConnection.getInputStream()
                        inStream = inputStream

                        // create a buffer...
                        val buffer = ByteArray(1024 * 4)
                        var len: Int
                        var total: Long = 0
                        var percent: Long = 0
                        while (inputStream.read(buffer).also({ len = it }) != -1) {
                            total += len.toLong()
                            // Long integer division truncates the result: 1000 of 3000 bytes gives
                            // 100000 / 3000 = 33.
                            percent = total * 100 / fileLength
                            fileOutputStream.write(buffer, 0, len)
                            Log.e("percent", "percent:$percent")
                            requireActivity().runOnUiThread(Runnable {
                                loading.setVisiblityOfMessage(
                                    "Downloading  " + percent + "%"
                                )
                            })
                        }
                        fileOutputStream.close()
                        inputStream.close()
                        // Cleared after a clean close so that an exception in the snackbar code
                        // below does not delete the finished file.
                        partialFile = null
                        activity?.runOnUiThread( Runnable {
                            loading.cancel()
                        } )

                        // Tell the media scanner about the new file so that it is immediately available to the user.
                        if (isVideo) {
                            AppConstant.notifyMediaScannerService( activity , file.absolutePath )
                            val contentUri: Uri = FileProvider.getUriForFile(
                                requireActivity(),
                                requireActivity().getApplicationContext().getPackageName() + ".provider",
                                file
                            )


                            val snackbar = Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                                getString(R.string.file_saved_video),
                                Snackbar.LENGTH_SHORT
                            )
                            snackbar.setBackgroundTint(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.colorAccent
                                )
                            )
                            // Moves the snackbar to the centre by replacing the gravity in its
                            // FrameLayout params.
                            var params = snackbar.view.layoutParams as FrameLayout.LayoutParams
                            params.gravity = Gravity.CENTER
                            snackbar.view.layoutParams = params
                            snackbar.show()
                        }
                    } else {
                        val snackbar = Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                            getString(R.string.already_saved),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.setBackgroundTint(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorAccent
                            )
                        )
                        snackbar.show()
                    }
                } catch (e: Exception) {
                    Log.e("exception", "" + e.toString())
                    // Each close is wrapped separately, so a failure closing one stream does not
                    // stop the other cleanup steps. Unlike saveForAbove11, a failure here shows no
                    // toast; the loader is only cancelled.
                    runCatching { outStream?.close() }
                    runCatching { inStream?.close() }
                    connection?.disconnect()
                    partialFile?.delete()
                    hostActivity?.runOnUiThread(Runnable {
                        loading.cancel()
                    })
                }
            }.start()
        }
    }

    /**
     * A signed-out user is sent as "0". The same call toggles the favourite state, and the reply
     * reports which state resulted.
     */
    private fun onAddToFaviriteClick( videoId: Int ) {
        if( !loading.isShowing ) {
            loading.show()
        }

        var userId: String = "0"
        if( AppPreference( requireContext() ).getIsLogin() ) {
            userId = AppPreference( requireContext() ).getUserData()!!.id
        }

        val call: Call<addfavoritevideoData> = restInterface!!.AddFavoriteVideos(
            userId,
            videoId.toString()
        )

        val postCallback = RestCallback(requireContext(),  object : RestCallback.OnResponseListener<addfavoritevideoData> {
            override fun onSuccess(response: addfavoritevideoData) {

                loading.dismiss()
                if (response.status.equals("success", ignoreCase = true)) {

                    // With a success status but null data, neither the label nor favourite_status
                    // changes, and no snackbar is shown.
                    response.data?.let { setVideoFavoriteStatus ->
                        if (setVideoFavoriteStatus.is_favorite == "true") {
                            answers.favourite_status = 1
                            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text = getString(R.string.unfavourite)
                        } else {
                            answers.favourite_status = 0
                            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text = getString(R.string.markasfavourite)
                        }


                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                            response?.message.toString(),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        response?.message.toString(),
                        Snackbar.LENGTH_SHORT
                    ).show()

                }
            }
            override fun onError(error: String) {
                loading.dismiss()
                error?.let {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                error?.let {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
        call.enqueue(postCallback)
    }



    /**
     * Sends on_or_off as the opposite of the current state: 0 when notifications are on and 1 when
     * they are off.
     */
    private fun doTurnOnOfNotificaiton() {
        if( !loading.isShowing ) {
            loading.show()
        }
        if( answers == null ) {
            return
        }

        val hashMap = HashMap<String, Any>()
        hashMap.put("answer_id", answers.id)
        if( answers.entry_notification_on ) {
            hashMap.put("on_or_off", 0)
        } else {
            hashMap.put("on_or_off", 1)
        }

        val call: Call<APIResponse> = restInterface!!.doTurnOnNotificationForEntry(hashMap)

        val postCallback = RestCallback(requireContext(),  object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(response: APIResponse) {

                loading.dismiss()

                if (response.status.equals("success", ignoreCase = true)) {
                    // The reply carries no state of its own, so on success the local flag is
                    // flipped and the label recomputed from it. A repeated tap sends the new
                    // opposite value.
                    answers.entry_notification_on = !answers.entry_notification_on

                    if( answers.entry_notification_on ) {
                        requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                            getString(R.string.turn_off_notifications)
                    } else {
                        requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                            getString(R.string.turn_on_notifications)
                    }
                } else {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        response.message,
                        Snackbar.LENGTH_SHORT
                    ).show()

                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                error?.let {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                error?.let {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // After the message, reLogin is called with the host activity. Among the four
                    // requests in this menu, only this handler does so.
                    MainActivity().reLogin( requireActivity() )
                }
            }

        })
        // enqueue returns at once; the listener above runs later when the request completes or
        // fails, while the loader stays shown until then.
        call.enqueue(postCallback)
    }
}
