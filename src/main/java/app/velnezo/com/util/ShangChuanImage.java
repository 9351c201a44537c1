package app.velnezo.com.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares pictures for upload: scales them down, turns them upright and re-encodes them as JPEG.
 */
public class ShangChuanImage {
    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;
    /** JPEG quality used by sd(). */
    private static final int UPLOAD_QUALITY = 80;

    /**
     * Writes a compressed JPEG copy of the picture at path (JPEG quality 0-100) into the system
     * temporary folder and returns the copy's path.
     */
    public static String compressImage(String path, int quality) throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "upload");
        return compressTo(path, quality, dir);
    }

    /**
     * Compressed JPEG copy of the picture at path in the app's cache, re-encoded at lower quality
     * until it is at most maxKb kilobytes; square crops it to the centred square first (head
     * pictures). Returns the copy's path.
     */
    public static String compressImage(String path, int maxKb, boolean square, Context context) throws Exception {
        File dir = new File(context.getCacheDir(), "upload");
        String scaled = compressTo(path, UPLOAD_QUALITY, dir);
        Bitmap bitmap = BitmapFactory.decodeFile(scaled);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + path);
        }
        if (square && bitmap.getWidth() != bitmap.getHeight()) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side);
            if (cropped != bitmap) {
                bitmap.recycle();
                bitmap = cropped;
            }
        }
        int quality = UPLOAD_QUALITY;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024L && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(scaled);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return scaled;
    }

    /**
     * Compressed copy of the picture at path in the app's cache, for upload; the original path
     * when it cannot be read.
     */
    public static String sd(String path, Context context) {
        try {
            return compressTo(path, UPLOAD_QUALITY, new File(context.getCacheDir(), "upload"));
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * Tells the media scanner that the file at path changed or was deleted.
     */
    public static void scanFileAsync(Context context, String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }

    private static String compressTo(String path, int quality, File dir) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("不是图片: " + path);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + path);
        }
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        File out = new File(dir, "img_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
