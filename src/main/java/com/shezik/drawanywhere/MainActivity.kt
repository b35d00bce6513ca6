/*
 * Checks the permission to draw over other apps each time the activity resumes. With it, the
 * activity starts the overlay service and finishes; without it, the activity shows a
 * non-cancelable dialog with two buttons.
 */
package com.shezik.drawanywhere

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import app.drawing.state.DialogClickListener

/** Starts the overlay, first asking for the permission to draw over other apps where it is missing. */
class MainActivity : Activity() {
    var permissionDialog: AlertDialog? = null

    override fun onResume() {
        super.onResume()
        if (Settings.canDrawOverlays(this)) {
            // Dismisses a dialog left over from an earlier resume before finishing.
            permissionDialog?.dismiss()
            startService(Intent(this, MainService::class.java))
            finish()
        } else if (permissionDialog?.isShowing != true) {
            // Built only if no dialog is already showing, so repeated resumes don't stack dialogs.
            permissionDialog = AlertDialog.Builder(this)
                .setTitle(R.string.overlay_permission_title)
                .setMessage(R.string.overlay_permission_message)
                .setPositiveButton(R.string.open_settings, DialogClickListener(this, 0))
                .setNegativeButton(R.string.exit, DialogClickListener(this, 1))
                .setCancelable(false)
                .show()
        }
    }

    companion object {
        @JvmField var stateFlags = 0
    }
}
