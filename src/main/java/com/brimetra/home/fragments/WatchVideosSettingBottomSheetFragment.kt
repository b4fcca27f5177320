/*
 * Shows a bottom-sheet menu of actions for one video entry held in an AnswerData, and carries out
 * whichever action the user taps. init wires every row. Reporting hands off to another sheet,
 * while blocking, deleting, favouriting and notification toggling each send one request through
 * RestInterface, show the shared loader while waiting, and on success update both the row label
 * and the matching field of answers. Downloading picks a writer by Android version: from Android
 * 11 on it streams into a MediaStore entry, and below that it first obtains storage permissions
 * and then writes a file under external storage. Both writers run the transfer on a plain thread
 * and post loader updates and cancellation back to the UI thread.
 */
package com.brimetra.home.fragments

import android.Manifest
import android.annotation.SuppressLint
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
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * answers is the entry the menu acts on. After a successful request the sheet writes
 * favourite_status, blockedUser and entry_notification_on back into this same object, so any
 * holder of the same reference sees the new state.
 */
class WatchVideosSettingBottomSheetFragment(val answers: AnswerData) :
    BottomSheetDialogFragment() {
    /**
     * Created in init from RestClient; the request methods dereference it with !!, so they must
     * only run after init has executed.
     */
    private var restInterface: RestInterface? = null
    /**
     * Assigned in saveVideo just before checkPermission reads it; calling checkPermission while
     * this lateinit is still unset would throw.
     */
    private lateinit var permissionlistener: PermissionListener
    /**
     * Read only by the Permission.hasPermissions check in saveVideo; checkPermission asks for the
     * same two permissions by listing them again.
     */
    private var PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * One loader shared by every request and both download writers; each request shows it only if
     * it is not already showing, and every callback branch hides it again.
     */
    lateinit var loading: BrimetraLoaderDialog

    /**
     * The theme is applied here because setStyle only takes effect when called before the dialog
     * is created, which happens after onCreate.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogThemeNew)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container; the fragment attaches the
        // returned view to the sheet itself.
        return inflater.inflate(
            R.layout.bottom_sheet_fragment_settingmenu_reels,
            container,
            false
        )
    }

    /**
     * Wiring waits until now because init finds every row through requireView, which throws until
     * onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }


    /**
     * The stored user is read with !!, so opening the sheet with no saved user data throws. Each
     * label is set from the current state of answers before its listener is attached, and the
     * listeners later rewrite those same labels.
     */
    private fun init() {
        // Every request method below depends on this client and on the loader created next.
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        val userDate = AppPreference(requireContext()).getUserData()!!
        // The delete row is shown only to the video's owner: a stored id of "42" against an
        // answers.user_id of "42" makes it visible, and any other id hides it.
        if (userDate.id == answers.user_id) {
            requireView().findViewById<TextView>(R.id.tvDeleteVideo).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvDeleteVideo).visibility = View.GONE
        }

        requireView().findViewById<ImageButton>(R.id.ibtnClose).setOnClickListener {
            dismiss()
        }
        // The report sheet goes through the activity's fragment manager instead of this fragment's
        // child manager, so dismissing this menu right afterwards does not remove it. The entry id
        // is passed to it as a string.
        requireView().findViewById<TextView>(R.id.tvReportVideo).setOnClickListener {
            val bottomSheetFragment = ReportBottomSheetFragment(
                false,
                answers.id.toString(),
                false
            )
            bottomSheetFragment.show(
                activity?.supportFragmentManager!!,
                ""
            )
            dismiss()
        }
        // This row only shows a confirmation message; no request is sent and answers is left
        // unchanged.
        requireView().findViewById<TextView>(R.id.tvNotIntersted).setOnClickListener {
            Snackbar.make(
                requireView().findViewById(R.id.mainViewContext),
                getString(R.string.notInterested),
                Snackbar.LENGTH_SHORT
            ).show()

        }
        // saveVideo decides by Android version whether permissions are needed and which writer
        // stores the file.
        requireView().findViewById<TextView>(R.id.tvDownload).setOnClickListener {
            saveVideo()

        }
        // A favourite_status of 0 makes the row offer marking; any other value makes it offer
        // removal.
        if (answers.favourite_status == 0) {
            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text =
                getString(R.string.markasfavourite)
        } else {
            requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text =
                getString(R.string.unfavourite)
        }
        requireView().findViewById<TextView>(R.id.tvMarkasFavourite).setOnClickListener {
            onAddToFaviriteClick(answers.id)
        }
        if(answers.entry_notification_on){
            requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                getString(R.string.turn_off_notifications)
        }else{
            requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                getString(R.string.turn_on_notifications)
        }

        if (answers.blockedUser) {
            requireView().findViewById<TextView>(R.id.tvBlockUser).text =
                getString(R.string.blocked_user)
        } else {
            requireView().findViewById<TextView>(R.id.tvBlockUser).text =
                getString(R.string.block_user)
        }
        // The current label decides what happens. Only the unblocked label opens the confirmation,
        // where Yes runs doBlockUser and Cancel closes the whole sheet. Once the user is blocked,
        // a tap only shows a message.
        requireView().findViewById<TextView>(R.id.tvBlockUser).setOnClickListener {
            val textView = requireView().findViewById<TextView>(R.id.tvBlockUser)
            if (textView.text == getString(R.string.block_user)) {
                AppConstant.showAlertDialog(requireContext(),
                    getString(R.string.block_user),
                    getString(R.string.block_user_desc),
                    "Yes",
                    { _, _ ->

                        doBlockUser()
                    },
                    "Cancel",
                    { _, _ ->
                        dismiss()
                    })

            } else {
                Snackbar.make(
                    requireView().findViewById(R.id.mainViewContext),
                    getString(R.string.blocked_user_already),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        // Confirming runs deleteVideo, while cancelling closes the sheet as well as the alert.
        requireView().findViewById<TextView>(R.id.tvDeleteVideo).setOnClickListener {


            AppConstant.showAlertDialog(requireContext(),
                getString(R.string.deletethisVideo),
                getString(R.string.deletevideo_desc),
                "Delete Video",
                { dialog, which ->
                    deleteVideo()
                },
                "Cancel",
                { dialog, which ->
                    dismiss()
                })


        }
        // Each tap sends the opposite of the state currently stored in answers.
        requireView().findViewById<TextView>(R.id.tvOnNotification).setOnClickListener{
            doTurnOnOfNotificaiton()
        }

    }

    /**
     * Used when the server answers a delete with status code 202. The positive button gets an
     * empty label and a listener that does nothing, while Okay closes the sheet.
     */
    private fun showWinnerVideoDialog() {
        AppConstant.showAlertDialog(requireContext(),
            getString(R.string.winnervideo),
            getString(R.string.winnervideodesc),
            "",
            { _, _ ->

             },
            "Okay",
            { _, _ ->
                dismiss()
            })


    }

    /**
     * Sends the video owner's user_id as block_user_id; the success, error and unauthorized
     * callbacks each hide the loader first.
     */
    fun doBlockUser() {
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, Any>()
        map["block_user_id"] = answers.user_id
        val call = restInterface!!.doBlockUser(map)
        call.enqueue(RestCallback(requireContext(), object :
            RestCallback.OnResponseListener<LoginResponce> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(body: LoginResponce) {
                loading.dismiss()
                // Status is compared ignoring case, so "Success" also counts. The view lookups are
                // null-safe because the response can arrive after the sheet's view has been
                // destroyed.
                if (body.status.equals("success", true)) {
                    view?.findViewById<TextView>(R.id.tvBlockUser)?.setText(R.string.blocked_user)
                    answers.blockedUser = true

                } else {
                    if (view != null) Snackbar.make(
                        requireView().findViewById(R.id.mainViewContext),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            // The error text is shown only while the view still exists; otherwise the loader is
            // just dismissed.
            override fun onError(error: String) {
                loading.dismiss()
                if (view != null) Snackbar.make(
                    requireView().findViewById(R.id.mainViewContext),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                if (view != null) Snackbar.make(
                    requireView().findViewById(R.id.mainViewContext),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }))

    }

    /**
     * Sends the entry id and the stored user's id; the outcome is chosen from statuscode rather
     * than from status.
     */
    fun deleteVideo() {
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, Any>()
        map["answer_id"] = answers.id
        map["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        val call = restInterface!!.deleteVideo(map)
        call.enqueue(RestCallback(requireContext(), object :
            RestCallback.OnResponseListener<LoginResponce> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(body: LoginResponce) {
                loading.dismiss()
                // A code of "202" opens the winner dialog and keeps the screen, "200" finishes the
                // hosting activity, and any other code shows the server's message.
                if(body?.statuscode.equals("202")){
                    showWinnerVideoDialog()
                }else
                if(body?.statuscode.equals("200")){
                    (activity)?.finish()
                } else {
                    Snackbar.make(
                        requireView().findViewById(R.id.mainViewContext),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById(R.id.mainViewContext),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById(R.id.mainViewContext),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }))

    }

    /**
     * Android 11 (API 30) and above skip the runtime permission check and use the MediaStore
     * writer, while older versions need both storage permissions first. The file name is the last
     * path segment of video_url as File reads it, so ".../media/clip.mp4" yields "clip.mp4".
     */
    private fun saveVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
            Permission.hasPermissions(requireContext(), PERMISSIONS)) {
            val file = File(answers.video_url)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveForAbove11(answers.video_url, true, file.getName())
            } else {
                save(answers.video_url, true, file.getName())
            }
        } else {
            // Once the permissions are granted, the listener makes the same choice of writer; a
            // denial only shows a toast.
            permissionlistener = object : PermissionListener {
                override fun onPermissionGranted() {

                    val file = File(answers.video_url)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        saveForAbove11(answers.video_url, true, file.getName())
                    } else {
                        save(answers.video_url, true, file.getName())
                    }
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    Toast.makeText(requireContext(),
                        getString(R.string.error_permission_denied),
                        Toast.LENGTH_SHORT).show()
                }
            }
            checkPermission()
        }
    }

    /**
     * TedPermission shows the denied message itself and reports the result to permissionlistener,
     * so that field has to be set before this call.
     */
    private fun checkPermission() {
        TedPermission.with(requireContext())
            .setPermissionListener(permissionlistener)
            .setDeniedMessage(getString(R.string.error_permission_denied))
            .setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .check()
    }

    // Downloads the file on a background thread and writes it through MediaStore
    private fun saveForAbove11(fileUrl: String?, isVideo: Boolean, fileName: String?) {
        // launchWhenStarted waits until the fragment is at least started and then only starts a
        // thread, so the network and stream work runs off the main thread and carries on by itself
        // after the coroutine block returns.
        lifecycleScope.launchWhenStarted {
            Thread(Runnable {
                try {
                    val url = URL(fileUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connect()
                    // The length is -1 when the server sends none; the progress calculation below
                    // turns that case into 0%.
                    val contentLength = conn.contentLength
                    // create a directory
                    val directory = File(Environment.DIRECTORY_PICTURES + File.separator + getString(
                        R.string.app_name))
                    if (!directory.exists()) {
                        directory.mkdir()
                    }
                    val mediaDirectory: File
                    if (isVideo) {
                        val directoryVideos =
                            File(directory.path + File.separator + "Videos")
                        if (!directoryVideos.exists()) {
                            directoryVideos.mkdir()
                        }
                        mediaDirectory = directoryVideos
                    } else {
                        mediaDirectory =
                            File(directory.path + File.separator + "Photos")
                    }
                    // mediaFile is used only for the exists check and as the path given to the
                    // media scanner helper; the downloaded bytes go to the MediaStore entry
                    // inserted below, not to this File.
                    val mediaFile = File(mediaDirectory, fileName)
                    if (!mediaFile.exists()) {
                        // The loader is shown through runOnUiThread because this code runs on the
                        // worker thread.
                        activity?.runOnUiThread(Runnable {
                            loading.show()
                            loading.setVisiblityOfMessage("Downloading " + " " + "0%")
                        })
                        val contentResolver: ContentResolver =
                            requireContext().contentResolver
                        // The entry takes the file name as its display name and is placed under
                        // the shared Pictures folder by relative path; the MIME type and the
                        // target collection then follow isVideo.
                        val contentValues = ContentValues()
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        contentValues.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES
                        )

                        var imageuri: Uri? = null
                        if (isVideo) {
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                            imageuri = contentResolver.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                        } else {
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                            imageuri = contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                        }
                        // If insert returned null, fos stays null, and the loop still reads the
                        // whole stream but writes nothing.
                        var fos: OutputStream? = null
                        val inputStream = conn.inputStream
                        try {
                            if (imageuri != null) {
                                imageuri.also {
                                    fos = contentResolver.openOutputStream(it)
                                }
                            }
                            // Data is copied in 4096-byte chunks. The percentage uses integer math
                            // on a Long: with a contentLength of 2,000,000 and 500,000 bytes read
                            // it is 500000 * 100 / 2000000 = 25.
                            val buffer = ByteArray(4096)
                            var bufferLength = 0
                            var total: Long = 0
                            var percentage: Long = 0
                            // read returns -1 at the end of the stream, which ends the loop; each
                            // chunk adds its actual size to total.
                            while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                                total += bufferLength.toLong()
                                // A failed write is logged and rethrown. This runs the finally
                                // block first and then reaches the outer catch, which cancels the
                                // loader and shows a toast.
                                try {
                                    percentage = if (contentLength > 0) total * 100 / contentLength else 0
                                    if (percentage < 0) {
                                        Log.e("test", "test")
                                    }
                                    fos?.write(buffer, 0, bufferLength)
                                    Log.e("percent", "percent:$percentage")
                                } catch (e: Exception) {
                                    Log.e("exception", e.toString())
                                    throw e
                                }
                                // Each chunk posts a loader text update to the UI thread.
                                requireActivity().runOnUiThread(Runnable {
                                    loading.setVisiblityOfMessage("Downloading  " + percentage + "" + "%")
                                })
                            }
                        } finally {
                            // These steps run whether or not the copy succeeded: the output is
                            // closed first, then the network stream, then the connection.
                            fos?.close()
                            inputStream.close()
                            conn.disconnect()
                        }
                        // On success the loader is cancelled before the result message is built.
                        activity?.runOnUiThread(Runnable {
                            loading.cancel()
                        })
                        // Only video downloads report completion; an image download returns from
                        // the thread without a message.
                        if (isVideo) {
                            AppConstant.notifyMediaScannerService(activity,
                                mediaFile.getAbsolutePath())
                            val snackbar = Snackbar.make(
                                requireView().findViewById(R.id.mainViewContext),
                                getString(R.string.file_saved_video),
                                Snackbar.LENGTH_SHORT
                            )
                            val snackbarView = snackbar.view
                            // Centering applies only when the snackbar view carries
                            // FrameLayout.LayoutParams; other parents keep their default
                            // placement.
                            val params = snackbarView.layoutParams as? FrameLayout.LayoutParams
                            if (params != null) {
                                params.gravity = Gravity.CENTER
                                snackbarView.layoutParams = params
                            }
                            snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                            snackbar.show()
                        } else {
                            return@Runnable
                        }
                    } else {
                        // Reached when mediaFile already exists, so nothing is read from the
                        // connection.
                        val snackbar = Snackbar.make(
                            requireView().findViewById(R.id.mainViewContext),
                            getString(R.string.already_saved),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                        snackbar.show()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("exception", e.toString())
                    // activity is read once into host, so the toast uses the same reference that
                    // was checked for null.
                    val host = activity
                    host?.runOnUiThread(Runnable {
                        loading.cancel()
                        Toast.makeText(host, e.localizedMessage ?: e.toString(),
                            Toast.LENGTH_SHORT).show()
                    })
                    return@Runnable
                }
            }).start()
        }
    }

    /**
     * Stores the download as a real file in a folder named after the app at the root of external
     * storage, with Videos or Photos below it. This is why saveVideo obtains the storage
     * permissions before calling it on older Android versions.
     */
    private fun save(fileUrl: String?, isVideo: Boolean, fileName: String?) {
        lifecycleScope.launchWhenStarted {
            Thread(Runnable {
                try {
                    val url = URL(fileUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connect()
                    val contentLength = conn.contentLength
                    val directory = File(Environment.getExternalStorageDirectory()
                        .getPath() + File.separator + getString(R.string.app_name))
                    if (!directory.exists()) {
                        directory.mkdir()
                    }

                    val mediaDirectory: File
                    if (isVideo) {
                        val directoryVideos = File(directory.path + File.separator + "Videos")
                        if (!directoryVideos.exists()) {
                            directoryVideos.mkdir()
                        }
                        mediaDirectory = directoryVideos
                    } else {
                        val directoryImage = File(directory.path + File.separator + "Photos")
                        if (!directoryImage.exists()) {
                            directoryImage.mkdir()
                        }
                        mediaDirectory = directoryImage
                    }
                    val mediaFile = File(mediaDirectory, fileName)


                    // An existing file with the same name counts as already saved, so a repeated
                    // download shows the already-saved message instead of overwriting the file.
                    if (!mediaFile.exists()) {

                        activity?.runOnUiThread(Runnable {
                            loading.show()
                            loading.setVisiblityOfMessage("Downloading  " + 0 + "" + "%")
                        })
                        // The empty file is created before the first byte arrives. The catch below
                        // deletes it again if the copy fails, so a broken download does not trip
                        // the exists check on the next attempt.
                        mediaFile.createNewFile()
                        val fos = FileOutputStream(mediaFile)
                        try {
                            // use closes the network stream whether the copy finishes or throws;
                            // fos is closed separately on both the success path and the failure
                            // path.
                            conn.inputStream.use { inputStream ->
                                val buffer = ByteArray(4096)
                                var bufferLength: Int
                                var total: Long = 0
                                var percentage: Long = 0
                                while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                                    total += bufferLength.toLong()
                                    // The progress rule matches the MediaStore writer: 0 when the
                                    // length is unknown, otherwise the share read so far in whole
                                    // percent.
                                    percentage = if (contentLength > 0) total * 100 / contentLength else 0
                                    fos.write(buffer, 0, bufferLength)
                                    Log.e("percent", "percent:$percentage")
                                    requireActivity().runOnUiThread(Runnable {
                                        loading.setVisiblityOfMessage("Downloading  " + percentage + "" + "%")

                                    })
                                }
                            }
                            fos.close()
                        } catch (e: java.lang.Exception) {
                            fos.close()
                            mediaFile.delete()
                            throw e
                        }
                        activity?.runOnUiThread(Runnable {
                            loading.cancel()
                        })
                        // Only videos get the scanner call and the saved message; an image
                        // download ends silently once the loader is cancelled.
                        if (isVideo) {
                            AppConstant.notifyMediaScannerService(activity,
                                mediaFile.getAbsolutePath())
                            val mediaFilePath =
                                FileProvider.getUriForFile(requireActivity(), requireActivity().applicationContext.packageName + ".provider", mediaFile)
                            val snackbar = Snackbar.make(
                                requireView().findViewById(R.id.mainViewContext),
                                getString(R.string.file_saved_video),
                                Snackbar.LENGTH_SHORT
                            )
                            snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(),
                                R.color.colorAccent))
                            // The message is centered the same way as in the MediaStore writer,
                            // and only when the layout params are FrameLayout ones.
                            val snackbarView = snackbar.view
                            val params = snackbarView.layoutParams as? FrameLayout.LayoutParams
                            if (params != null) {
                                params.gravity = Gravity.CENTER
                                snackbar.view.layoutParams = params
                            }
                            snackbar.show()
                        }
                    } else {
                        val snackbar = Snackbar.make(
                            requireView().findViewById(R.id.mainViewContext),
                            getString(R.string.already_saved),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
                        snackbar.show()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("exception", e.toString())
                    val host = activity
                    host?.runOnUiThread(Runnable {
                        loading.cancel()
                        Toast.makeText(host, e.localizedMessage ?: e.toString(),
                            Toast.LENGTH_SHORT).show()
                    })
                    return@Runnable
                }
            }).start()
        }
    }
    /**
     * Logged-out users are sent as user id "0". The server's is_favorite field, not the previous
     * local state, decides the new label.
     */
    private fun onAddToFaviriteClick(videoId: String) {
        if (!loading.isShowing) {
            loading.show()
        }
        var userId = ""
        if(AppPreference(requireContext()).getIsLogin()){
            userId=AppPreference(requireContext()).getUserData()!!.id
        }else{
            userId = "0"
        }
        val call = restInterface!!.AddFavoriteVideos(userId,
            videoId)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<addfavoritevideoData> {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(body: addfavoritevideoData) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        // A success response without data updates nothing and shows no message.
                        if (body.data != null) {
                            // is_favorite is compared with the string "true", so any other value,
                            // including "1", is treated as not favourite and sets favourite_status
                            // to 0.
                            if (body.data?.is_favorite == "true") {
                                answers.favourite_status = 1
                                requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text =
                                    getString(R.string.unfavourite)
                            } else {
                                answers.favourite_status = 0
                                requireView().findViewById<TextView>(R.id.tvMarkasFavourite).text =
                                    getString(R.string.markasfavourite)
                            }
                            Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                                body.message.toString(),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                            body.message.toString(),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

            }))
    }
    /**
     * Sends on_or_off 0 when notifications are currently on and 1 when they are off. The local
     * flag flips only after the server reports success, so a failed request leaves both the label
     * and the flag unchanged.
     */
    private fun doTurnOnOfNotificaiton() {

        if (!loading.isShowing) {
            loading.show()
        }
        if (answers == null) return

        val map =HashMap<String,Any>()
        map["answer_id"] = answers.id
        if(answers.entry_notification_on){
            map["on_or_off"] = 0
        }else{
            map["on_or_off"] = 1
        }


        val call = restInterface!!.doTurnOnNotificationForEntry(map)
        call.enqueue(RestCallback(requireContext(), object :
            RestCallback.OnResponseListener<APIResponse> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                // Status is matched ignoring case, as in doBlockUser.
                if (body.status.equals("success", true)) {
                    answers.entry_notification_on=!answers.entry_notification_on
                    if(answers.entry_notification_on){
                        requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                            getString(R.string.turn_off_notifications)
                    }else{
                        requireView().findViewById<TextView>(R.id.tvOnNotification).text =
                            getString(R.string.turn_on_notifications)
                    }
                } else {
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.mainViewContext),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
                // Besides showing the message, an unauthorized response passes the activity to
                // reLogin.
                MainActivity().reLogin(requireActivity())
            }
        }))
    }
}
