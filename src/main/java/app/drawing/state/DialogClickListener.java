/*
 * Handles a dialog button press for MainActivity by acting on the action code fixed at
 * construction; the pressed button index is not consulted. Action 0 opens the system screen for
 * granting this package permission to draw over other apps, and any other code closes the app's
 * activities.
 */
package app.drawing.state;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.shezik.drawanywhere.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 opens the overlay-permission settings; every other value finishes the activity stack.
     */
    public final int action;
    public final MainActivity activity;

    public DialogClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            case 0: {
                int stateFlags = MainActivity.stateFlags;
                Context context = activity;
                // The data URI has the "package:" scheme with this app's package name, so settings
                // opens on this app's own entry.
                context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())));
                return;
            }
            default: {
                int stateFlags = MainActivity.stateFlags;
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                activity.finishAffinity();
                return;
            }
        }
    }
}
