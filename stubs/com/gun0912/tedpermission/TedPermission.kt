// Facade for TedPermission 2.x's entry point com.gun0912.tedpermission.TedPermission.with(context),
// which no registry serves. It hands on to the served 3.x builder
// (com.gun0912.tedpermission.normal.TedPermission, on core 3.3.0), which reads its context from
// TedPermissionProvider.context. It has only the calls the app chains:
// with(ctx).setPermissionListener(l).setDeniedMessage(s).setPermissions(...).check().
package com.gun0912.tedpermission

import android.content.Context

import com.gun0912.tedpermission.provider.TedPermissionProvider

class TedPermission private constructor() {

    class Builder internal constructor() {
        private val builder = com.gun0912.tedpermission.normal.TedPermission.create()

        fun setPermissionListener(listener: PermissionListener): Builder {
            builder.setPermissionListener(listener)
            return this
        }

        fun setDeniedMessage(deniedMessage: String?): Builder {
            builder.setDeniedMessage(deniedMessage)
            return this
        }

        fun setPermissions(vararg permissions: String): Builder {
            builder.setPermissions(*permissions)
            return this
        }

        /**
         * Opens TedPermissionActivity, which asks for the permissions not yet held and then calls
         * the listener.
         */
        fun check() {
            builder.check()
        }
    }

    companion object {
        /**
         * The context is nullable because one caller passes a Context? (2.x took a Java Context).
         */
        @JvmStatic
        fun with(context: Context?): Builder {
            TedPermissionProvider.context = context!!.applicationContext
            return Builder()
        }
    }
}
