/*
 * Captures a laid-out view as a bitmap and hands it to other apps as an image file. shareImage
 * writes the capture as a JPEG under a shared folder in the cache and turns the file into a
 * content URI through the app's FileProvider authority. It then starts a send chooser that grants
 * the receiving app read access to that URI.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// The app's image helpers.
public final class ImageUtils {

    // Draws the view as it is laid out.
    public static Bitmap getBitmapFromView(View view) {
        // The view must already be measured and laid out; a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Saves the view as a JPEG in the cache and shares it with a chooser.
    public static void shareImage(Activity activity, View view, String fileName) throws IOException {
        File dir = new File(activity.getCacheDir(), "shared");
        // The mkdirs result is ignored: an existing folder is fine, and a real failure shows up
        // when the output stream opens.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The stream closes at the end of this block, before the URI is shared, so the file is
            // complete by the time another app reads it.
            getBitmapFromView(view).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The authority is the package name plus .fileprovider and must match the declared
        // provider, whose paths must cover the cache folder; otherwise this call throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share:"));
    }
}
