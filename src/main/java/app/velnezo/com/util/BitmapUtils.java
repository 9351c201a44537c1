/*
 * Writes a bitmap to a file as a JPEG at quality 100 and reports success as a boolean instead of
 * throwing.
 */
package app.velnezo.com.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static boolean saveBitmap(Bitmap b, String path) {
        return saveBitmap(b, new File(path));
    }

    public static boolean saveBitmap(Bitmap bmp, File file) {
        // Stays false for a null bitmap or any exception while opening, compressing or flushing;
        // it becomes true once flush returns.
        boolean result = false;
        if (bmp != null) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream on failure too; a failed close is only
                // logged and leaves result as it was.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
