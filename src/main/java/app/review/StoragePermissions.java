package app.review;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class StoragePermissions {

  public static boolean hasStoragePermissions(Context context) {
    // True only when both permissions report 0, the granted result.
    return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
    ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
  }
}
