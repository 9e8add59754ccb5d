/*
 * Puts the detail screen's save and share behind the external-storage write permission. Each
 * action's request code goes to requestPermissions and comes back with the result, so
 * onPermissionResult knows which action to run once the user grants it. With the permission
 * already held, the action runs at once.
 */
package com.elbedor.wallpaper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The detail screen's save and share, run only with the storage permission: asked for when
 * missing, and run from onPermissionResult once granted.
 */
public class AppActions {

    /**
     * The two codes must differ, because run picks the action by the code alone.
     */
    static final int REQUEST_SAVE = 1;
    static final int REQUEST_SHARE = 2;

    public static void save(DetailActivity activity) {
        runOrAsk(activity, REQUEST_SAVE);
    }

    public static void share(DetailActivity activity) {
        runOrAsk(activity, REQUEST_SHARE);
    }

    public static void onPermissionResult(DetailActivity activity, int requestCode, int[] grantResults) {
        // An empty grantResults array, as when the request is cancelled, runs nothing; only the
        // first entry is read, since one permission is asked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            run(activity, requestCode);
        }
    }

    private static void runOrAsk(DetailActivity activity, int requestCode) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            run(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Any other code falls through both branches and does nothing.
     */
    private static void run(DetailActivity activity, int requestCode) {
        if (requestCode == REQUEST_SAVE) {
            activity.saveCurrentPhoto();
        } else if (requestCode == REQUEST_SHARE) {
            activity.shareCurrentPhoto();
        }
    }
}
