/*
 * Static helper that checks the external storage write and read permissions through ContextCompat;
 * when write is denied, read is never checked because && short-circuits.
 */
package app.review;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class StoragePermissions {

  public static boolean hasStoragePermissions(Context context) {
    // True only when both permissions are granted.
    return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
    ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
  }
}
