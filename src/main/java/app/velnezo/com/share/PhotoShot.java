package app.velnezo.com.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import app.velnezo.com.util.ImageUtils;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picture taking for the upload screens. Request codes: 111 a picture picked from the gallery,
 * 112 a photo from the camera, 113 the cropped picture. The crop is done by uCrop; its result
 * comes back as 113 and BaseActivity adds the cropped file's path as the "imgFile" extra.
 */
public class PhotoShot {
    private static final int REQUEST_LOCAL = 111;
    private static final int REQUEST_SHOT = 112;
    static final int REQUEST_CUT = 113;
    /** Extra with the cropped file's path in a 113 result. */
    static final String EXTRA_IMG_FILE = "imgFile";

    private static final String PREFS = "photo_shot";
    private static final String KEY_SHOT_PATH = "shot_path";
    private static final String KEY_CUT_PATH = "cut_path";
    private static final int MAX_SIZE = 1080;

    /** Opens the gallery; the pick comes back as 111. */
    public static void startLocalPhoto(Activity activity) {
        activity.startActivityForResult(localIntent(), REQUEST_LOCAL);
    }

    public static void startLocalPhoto(Fragment fragment) {
        fragment.startActivityForResult(localIntent(), REQUEST_LOCAL);
    }

    /** Opens the camera writing into a new file; the photo comes back as 112. */
    public static void startShotPhoto(Activity activity) {
        Intent intent = shotIntent(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_SHOT);
        }
    }

    public static void startShotPhoto(Fragment fragment) {
        Intent intent = shotIntent(fragment.getActivity());
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_SHOT);
        }
    }

    /** Free-form crop of a 111/112 result; the crop comes back as 113. */
    public static void startCutPhoto(Activity activity, int requestCode, Intent data) {
        UCrop crop = crop(activity, requestCode, data);
        if (crop != null) {
            crop.start(activity, REQUEST_CUT);
        }
    }

    /** Square crop (head pictures, ID photos) of a 111/112 result; the crop comes back as 113. */
    public static void startCutPhoto2(Activity activity, int requestCode, Intent data) {
        UCrop crop = crop(activity, requestCode, data);
        if (crop != null) {
            crop.withAspectRatio(1, 1).start(activity, REQUEST_CUT);
        }
    }

    public static void startCutPhoto2(Fragment fragment, int requestCode, Intent data) {
        Context context = fragment.getActivity();
        UCrop crop = crop(context, requestCode, data);
        if (crop != null) {
            crop.withAspectRatio(1, 1).start(context, fragment, REQUEST_CUT);
        }
    }

    /**
     * Crop of a 111/112 result shaped for type: 0 head picture and 1 founder photo are square,
     * 2 product picture is 4:3. The crop comes back as 113 with the "imgFile" extra.
     */
    public static void startCutPhoto3(Activity activity, int requestCode, Intent data, int type) {
        UCrop crop = crop(activity, requestCode, data);
        if (crop != null) {
            if (type == 2) {
                crop.withAspectRatio(4, 3);
            } else {
                crop.withAspectRatio(1, 1);
            }
            crop.start(activity, REQUEST_CUT);
        }
    }

    /**
     * The picture of a 111/112 result as a file, uncropped; null when there is none.
     */
    public static File startCutPhoto3(Activity activity, int requestCode, Intent data) {
        return getPhotoFile(activity, requestCode, data);
    }

    /**
     * The file behind a 111 (gallery), 112 (camera) or 113 (crop) result; null when there is none.
     */
    public static File getPhotoFile(Context context, int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LOCAL:
                return getLocalPhoto1(context, data);
            case REQUEST_SHOT: {
                String path = prefs(context).getString(KEY_SHOT_PATH, null);
                return path == null ? null : new File(path);
            }
            case REQUEST_CUT: {
                String path = null;
                if (data != null) {
                    path = data.getStringExtra(EXTRA_IMG_FILE);
                    if (path == null) {
                        Uri output = UCrop.getOutput(data);
                        if (output != null) {
                            path = output.getPath();
                        }
                    }
                }
                if (path == null) {
                    path = prefs(context).getString(KEY_CUT_PATH, null);
                }
                return path == null ? null : new File(path);
            }
            default:
                return null;
        }
    }

    /**
     * Uri of the picture of a 111 (gallery) or 112 (camera) result; null when there is none.
     */
    public static Uri getDataUri(Context context, int requestCode, Intent data) {
        if (requestCode == REQUEST_LOCAL) {
            return data == null ? null : data.getData();
        }
        if (requestCode == REQUEST_SHOT) {
            File file = getPhotoFile(context, requestCode, data);
            return file != null && file.exists() ? Uri.fromFile(file) : null;
        }
        return null;
    }

    /**
     * The gallery pick as a file: its path when the provider gives one, else a copy in the cache.
     */
    public static File getLocalPhoto1(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        String path = ImageUtils.getImageAbsolutePath(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return new File(path);
        }
        File copy = new File(photoDir(context), "pick_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            FileOutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Intent localIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    private static Intent shotIntent(Context context) {
        if (context == null) {
            return null;
        }
        File file = new File(photoDir(context), "shot_" + System.currentTimeMillis() + ".jpg");
        prefs(context).edit().putString(KEY_SHOT_PATH, file.getAbsolutePath()).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return null;
        }
        return intent;
    }

    private static UCrop crop(Context context, int requestCode, Intent data) {
        Uri source = getDataUri(context, requestCode, data);
        if (source == null) {
            Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        File out = new File(photoDir(context), "cut_" + System.currentTimeMillis() + ".jpg");
        prefs(context).edit().putString(KEY_CUT_PATH, out.getAbsolutePath()).apply();
        return UCrop.of(source, Uri.fromFile(out)).withMaxResultSize(MAX_SIZE, MAX_SIZE);
    }

    private static File photoDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
