/*
 * Runs the first screen of a post-competition wizard: it collects a title, a description, a
 * required video of 10 to 30 seconds and an optional image, then opens Step2. The video and image
 * buttons each assign the shared permissionlistener and call checkPermission. Once permission is
 * granted, a media picker opens. A picked video is length-checked and stored, with a generated
 * thumbnail, in inherited fields. A picked image goes through ImageCompressActivity and comes back
 * in onActivityResult as a multipart part in filePart. The upload button's alpha doubles as the
 * record of whether a video is chosen, and both the upload and Next handlers read it.
 */
package com.brimetra.post_competition.activities.wizard

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.compressttrim.trim.ImageCompressActivity
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.post_competition.activities.PostCompetitionBase
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.MediaType
import java.io.File
import java.net.URI
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps no upload state of its own; it writes to defaultAnsvideoFile, defaultAnsvideoThumbFile,
 * filePart and requestBodyMap, which are inherited from PostCompetitionBase.
 */
class Step1 : PostCompetitionBase() {
    /**
     * Shared by the upload and image buttons: each click replaces it just before calling
     * checkPermission, so the callback that runs on grant belongs to whichever button was pressed
     * last.
     */
    lateinit var permissionlistener: PermissionListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Video state is reset on each creation, so a file picked on an earlier visit to this
        // screen does not count as selected; filePart and requestBodyMap are left as they are.
        defaultAnsvideoFile = null
        defaultAnsvideoThumbFile = null
        val container = findViewById<ViewGroup>(R.id.llContainer)
        // The step layout is inflated into the base screen's llContainer, so init must run after
        // this line for its findViewById lookups to find the step's views.
        View.inflate(this@Step1, R.layout.activity_post_competition_step_1, container)
        init()

    }

    override fun onResume() {
        // Marks the third bottom-navigation item (index 2) as checked each time the screen
        // returns; the ?. calls skip this when navView or its menu is null.
        MainActivity.navView?.menu?.getItem(2)?.isChecked = true
        super.onResume()
    }

    private fun init() {
        val progressBar = findViewById<ProgressBar>(R.id.pbWizard)
        // Progress 1 together with an INVISIBLE back button keeps the button's space in the layout
        // while leaving no way back from this step.
        progressBar.progress = 1
        val toolbarTitle = findViewById<TextView>(R.id.tvToolbarTitle)
        toolbarTitle.text = getString(R.string.post_competition)
        val btnBack = findViewById<Button>(R.id.btnBack)
        btnBack.visibility = View.INVISIBLE
        val btnClose = findViewById<ImageButton>(R.id.btnClose)
        btnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val imgView = findViewById<RelativeLayout>(R.id.imgView)
                imgView.visibility = View.GONE
                val tvSlectedFileName = findViewById<TextView>(R.id.tvSelectedFileName)
                tvSlectedFileName.text = ""
                // Removing the image clears every queued multipart part, so a later Next sends no
                // image; only the preview container is hidden, and the bitmap in imageView is not
                // reset.
                filePart.clear()
            }
        })

        val btnUpload = findViewById<Button>(R.id.btnUpload)
        btnUpload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A dimmed upload button means a video is already selected
                if (v?.alpha == 0.24f)
                    return

                // The listener is rebuilt on each click because checkPermission reads the shared
                // field; on grant it opens the picker limited to videos.
                permissionlistener = object : PermissionListener {
                    override fun onPermissionGranted() {
                        TedImagePicker.with(this@Step1)
                            .mediaType(MediaType.VIDEO)
                            .showTitle(true)
                            .title(getString(R.string.select_video))
                            .start(object : OnSelectedListener {
                                override fun onSelected(uri: Uri) {
                                    val retriever = MediaMetadataRetriever()
                                    retriever.setDataSource(
                                        this@Step1,
                                        uri
                                    )
                                    // Duration metadata is a millisecond count stored as a string.
                                    // Integer division to seconds truncates, so 9,999 ms becomes 9
                                    // and is rejected, while 30,999 ms becomes 30 and is accepted.
                                    // The accepted range is 10 to 30 whole seconds, inclusive.
                                    val time =
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                    val timeInMillisec = time.toLong()
                                    val videoDuration = timeInMillisec / 1000
                                    // The retriever is released before the duration checks, so it
                                    // is freed on each of the three branches below.
                                    retriever.release()

                                    if (videoDuration < 10) {
                                        Toast.makeText(
                                            this@Step1,
                                            getString(R.string.video_cant_be_less_than_10_seconds),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else if (videoDuration > 30) {
                                        Toast.makeText(this@Step1,
                                            getString(R.string.video_cant_be_greater_than_30_seconds),
                                            Toast.LENGTH_SHORT).show()
                                    } else {
                                        Log.d("newuriji", uri.toString())
                                        // Only the path part of the picked URI is kept and opened
                                        // as a File. When no file exists at that path, nothing is
                                        // shown and the upload button keeps alpha 1, so Next still
                                        // asks for a video, although defaultAnsvideoFile stays
                                        // set.
                                        val videoUri = URI.create(uri.toString()).path
                                        defaultAnsvideoFile = File(videoUri!!)
                                        if (defaultAnsvideoFile!!.exists()) {
                                            val tvSelectedFileName =
                                                findViewById<TextView>(R.id.tvSelectedVideoFileName)
                                            tvSelectedFileName.text =
                                                defaultAnsvideoFile!!.name.toString()
                                            val rlSelectedFileName =
                                                findViewById<RelativeLayout>(R.id.rlVideoFilename)
                                            rlSelectedFileName.visibility = View.VISIBLE
                                            val btnUpload = findViewById<Button>(R.id.btnUpload)
                                            // Dimming to 0.24 is what both the upload guard and
                                            // the Next check read as a selected video; the exact
                                            // float must match those comparisons.
                                            btnUpload.alpha = 0.24f
                                            val thumb =
                                                ThumbnailUtils.createVideoThumbnail(
                                                    defaultAnsvideoFile!!.absolutePath,
                                                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
                                                )
                                            // The thumbnail is written under the same file name
                                            // for every pick; where StorageUtil places it is
                                            // decided there.
                                            defaultAnsvideoThumbFile =
                                                StorageUtil.bitmapToFile(thumb!!, "defaultCompVideo.jpg")
                                            Log.d(
                                                "newuriji",
                                                defaultAnsvideoThumbFile!!.absoluteFile.toString()
                                            )
                                        }
                                    }
                                }

                            })
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        Toast.makeText(
                            this@Step1,
                            getString(R.string.error_permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Permissions are requested only after the listener is set, so the picker opens
                // only from onPermissionGranted; on denial only a toast appears.
                checkPermission()
            }
        })

        val ivClose = findViewById<ImageView>(R.id.ivRemoveVideo)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Removing the video clears both the file and its thumbnail and restores alpha 1f.
                // This re-enables the upload button and makes Next refuse to continue until
                // another video is picked.
                defaultAnsvideoFile = null
                defaultAnsvideoThumbFile = null
                val rlSelectedFileName =
                    findViewById<RelativeLayout>(R.id.rlVideoFilename)
                rlSelectedFileName.visibility = View.GONE
                val tvSelectedFileName =
                    findViewById<TextView>(R.id.tvSelectedVideoFileName)
                tvSelectedFileName.text = ""
                val btnUpload = findViewById<Button>(R.id.btnUpload)
                btnUpload.alpha = 1f
            }

        })
        val btnNext = findViewById<Button>(R.id.btnNext)
        btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // isValidate runs first, so blank-field errors are shown even when the video is
                // also missing.
                if (isValidate()) {
                    // Alpha 1f means no accepted video. Alpha 0.24f, set after a valid pick, lets
                    // the flow continue.
                    if (findViewById<Button>(R.id.btnUpload).alpha == 1f) {
                        Toast.makeText(
                            this@Step1,
                            getString(R.string.please_upload_video),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Title and description are sent as text/plain request bodies keyed "title"
                    // and "description". The image part, if any, stays in filePart, and nothing
                    // here requires one.
                    requestBodyMap.put(
                        "title",
                        findViewById<TextInputEditText>(R.id.tietTitle).text.toString()
                            .toRequestBody("text/plain".toMediaType())
                    )
                    requestBodyMap.put(
                        "description",
                        findViewById<TextInputEditText>(R.id.tietDescription).text.toString()
                            .toRequestBody("text/plain".toMediaType())
                    )
                    Log.e(
                        "brimetra",
                        requestBodyMap.toString() + "\n" + filePart.toString()
                    )
                    // Step2 is started without finishing this screen, so Back from Step2 returns
                    // here with the entered text still in place.
                    startActivity(Intent(this@Step1,Step2::class.java))
                }
            }

        })

        val ibtnSelectFile = findViewById<ImageButton>(R.id.ibtnSelectFile)
        ibtnSelectFile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Follows the same permission path as the video button, but the picker is limited
                // to images and the choice is handed on for compression instead of being used
                // directly.
                permissionlistener = object : PermissionListener {
                    override fun onPermissionGranted() {
                        TedImagePicker.with(this@Step1)
                            .mediaType(MediaType.IMAGE)
                            .showTitle(true)
                            .title(getString(R.string.select_image))
                            .start(object : OnSelectedListener {
                                override fun onSelected(uri: Uri) {


                                    val bundle = Bundle()

                                    // The picked URI goes to ImageCompressActivity as a string
                                    // under "image-file-path"; request code 1 is what
                                    // onActivityResult matches to accept the result.
                                    bundle.putString("image-file-path", uri.toString())
                                    val intent =
                                        Intent(
                                            this@Step1,
                                            ImageCompressActivity::class.java
                                        )
                                    intent.putExtras(bundle)
                                    startActivityForResult(intent, 1)
                                }

                            })
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        Toast.makeText(
                            this@Step1,
                            getString(R.string.error_permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                checkPermission()


            }
        })
    }


    /**
     * permissionlistener must be assigned before this call. It is lateinit, so reading it unset
     * throws. On API 33 and above, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are requested in place
     * of the storage permission. CAMERA is requested on every version.
     */
    fun checkPermission() {
        // Both branches pass the same permissionlistener; only the requested permission set
        // differs by API level.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                TedPermission.with(this@Step1)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(getString(R.string.error_permission_denied))
                    .setPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.CAMERA
                    ).check()
            }
            else -> {
                TedPermission.with(this@Step1)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(getString(R.string.error_permission_denied))
                    .setPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).check()

            }
        }
    }

    private fun isValidate(): Boolean {
        var isValidate = true
        val title = findViewById<TextInputEditText>(R.id.tietTitle)
        // Only an empty string fails: a title of a single space has length 1 and passes. A missing
        // view is treated as blank too.
        if (title == null || title.text.toString().length == 0) {
            findViewById<TextInputLayout>(R.id.tilTitle).error =
                getString(R.string.field_can_not_blank)
            isValidate = false
        } else {
            findViewById<TextInputLayout>(R.id.tilTitle).error = null
        }

        // Both fields are always checked, without returning early, so a form with both fields
        // empty shows both errors at once; a valid field has any old error cleared.
        val description = findViewById<TextInputEditText>(R.id.tietDescription)
        if (description == null || description.text.toString().length == 0) {
            findViewById<TextInputLayout>(R.id.tilDescription).error =
                getString(R.string.field_can_not_blank)
            isValidate = false
        } else {
            findViewById<TextInputLayout>(R.id.tilDescription).error = null
        }

        return isValidate
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1 with RESULT_OK are handled; a cancelled compression
        // leaves the previous preview and filePart unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null && data.getStringExtra("Image") != null) {
                val imagePath = data.getStringExtra("Image") as String

                val imageFile = File(imagePath)
                val imageUri = Uri.fromFile(imageFile)

                findViewById<ImageView>(R.id.imageView).setImageURI(imageUri)

                val reqFile = imageFile.asRequestBody("image/*".toMediaType())
                val body =
                    MultipartBody.Part.createFormData("title_file", imageFile.name, reqFile)
                // The list is cleared first, as the close button does, so only the latest
                // "title_file" part is kept.
                filePart.clear()
                filePart.add(body)
                val tvSlectedFileName = findViewById<TextView>(R.id.tvSelectedFileName)
                // The label and the preview container are shown only after a successful result;
                // the close button hides the container and empties the label.
                tvSlectedFileName.visibility = View.VISIBLE
                tvSlectedFileName.text = imageFile.name
                val imgView = findViewById<RelativeLayout>(R.id.imgView)
                imgView.visibility = View.VISIBLE


            }

        }
    }


}
