package app.review;

import android.content.Context;

import compat.PermissionCompat;

public abstract class StoragePermissions {

  public static boolean hasStoragePermissions(Context context) {
    // True only when both permissions report 0, the granted result.
    return PermissionCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
    PermissionCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
  }
}
