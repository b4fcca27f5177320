/*
 * Static helpers for Android runtime permissions. They check grants, ask whether a rationale
 * should be shown, and request camera or storage access with fixed request codes. The request
 * helpers return true when access is already granted. Otherwise they start the system request and
 * return false, and the answer arrives later in the permission result callback with the matching
 * code. A shared dialog reference can be dismissed and cleared through
 * hideDialogWhenDeniedPermission.
 */
package com.brimetra.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class Permission {

    companion object{
        /**
         * These request codes come back with the permission result, so they tell the callbacks for
         * storage-read, camera and storage-write apart.
         */
        const val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 101
        const val MY_PERMISSIONS_REQUEST_CAMERA = 100
        const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE=102
        /**
         * Stored in the companion, so one dialog reference is shared by every caller.
         */
        private var requestPermissionDialog: Dialog? = null



        /**
         * Dismisses the dialog only if it is showing, then drops the reference in either case.
         * Exceptions are printed and swallowed.
         */
        fun hideDialogWhenDeniedPermission() {
            try {
                if (requestPermissionDialog != null && requestPermissionDialog!!.isShowing)
                    requestPermissionDialog!!.dismiss()
                requestPermissionDialog = null

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Returns true only when every permission is granted, so an empty array returns true. A
         * null context throws because of the !! operator.
         */
        fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context!!, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns true only if the fragment reports that a rationale should be shown for every
         * entry. Below API 23 the check is skipped, so the result is true, as it is for an empty
         * array.
         */
        fun shouldShowRequestPermissions(fragment: Fragment, permissions: Array<String?>): Boolean {
            for (permission in permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!fragment.shouldShowRequestPermissionRationale(permission!!)) {
                        return false
                    }
                }
            }
            return true
        }
        /**
         * Same rule as the Fragment overload, but asks the activity.
         */
        fun shouldShowRequestPermissions(activity : Activity, permissions: Array<String?>): Boolean {
            for (permission in permissions) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(!activity.shouldShowRequestPermissionRationale(permission!!)){
                        return false
                    }
                }
            }
            return true
        }

        /**
         * ActivityCompat handles older API levels itself, so there is no version check here,
         * unlike the loops above.
         */
        fun shouldShowRequestPermission(activity : Activity?, permission: String?): Boolean {

            return  ActivityCompat.shouldShowRequestPermissionRationale(activity!!,permission!!)
        }
        fun shouldShowRequestPermission(fragment : Fragment, permission: String?): Boolean {

            return  fragment.shouldShowRequestPermissionRationale(permission!!)
        }

        /**
         * Returns at once. The grant result is delivered later to the activity's result callback
         * under reqId.
         */
        fun requestPermission(activity: Activity?, permissions: Array<String>?, reqId:Int) {
            ActivityCompat.requestPermissions(activity!!, permissions!!, reqId)
        }


        /**
         * Returns the first permission that is not granted, or an empty string when all are
         * granted.
         */
        private fun getRequiredPermissionString(context: Context, permissions: Array<String>): String {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return permission
                }
            }
            return ""
        }

        /**
         * Looks only at the first missing permission and returns whether the activity reports that
         * a rationale should be shown for it. Returns false below API 23 or when nothing is
         * missing.
         */
        fun hasPermissionDenied(activity: Activity, permissions: Array<String>): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permission=getRequiredPermissionString(activity,permissions)
                if(!TextUtils.isEmpty(permission)){
                    return activity.shouldShowRequestPermissionRationale(permission)
                }
            }
            return false
        }
        /**
         * Null arguments throw because of the !! operators, rather than returning false.
         */
        fun hasPermission(context: Context?,permission: String?):Boolean {
            return ContextCompat.checkSelfPermission(context!!, permission!!) == PackageManager.PERMISSION_GRANTED

        }

        fun checkCameraPermission(context: Context): Boolean {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            return false
        }

        fun checkReadExternalStoragePermission(context: Context): Boolean {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            return false
        }
        fun checkWriteexternalPermission(context: Context): Boolean {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            return false
        }

        /**
         * Example: if READ_EXTERNAL_STORAGE is not granted, the method requests it with code 101
         * and returns false. The caller must wait for the result callback before reading storage.
         */
        fun requestReadExternalStoragePermission(context: Activity): Boolean {
            val listPermissionsNeeded = ArrayList<String>()
            if (!checkReadExternalStoragePermission(context)) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(
                        context,
                        listPermissionsNeeded.toTypedArray(),
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                )
                return false
            }
            return true
        }

        /**
         * request permission if not granted
         * @param context Activity
         * **/

         fun requestCameraPermission(context: Activity): Boolean {
            // The list holds at most the camera permission, and it is requested with code 100 when
            // missing.
            val listPermissionsNeeded = ArrayList<String>()
            if (!checkCameraPermission(context)) {
                listPermissionsNeeded.add(android.Manifest.permission.CAMERA)
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(
                        context,
                        listPermissionsNeeded.toTypedArray(),
                        MY_PERMISSIONS_REQUEST_CAMERA
                )
                return false
            }
            return true
        }

        /**
         * Same pattern for WRITE_EXTERNAL_STORAGE, requested with code 102.
         */
        fun requestWriteExternalStoragePermission(context: Activity): Boolean {
            val listPermissionsNeeded = ArrayList<String>()
            if (!checkWriteexternalPermission(context)) {
                listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(
                        context,
                        listPermissionsNeeded.toTypedArray(),
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                )
                return false
            }
            return true
        }

    }

}
