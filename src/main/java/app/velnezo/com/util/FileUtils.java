/*
 * Small helpers around files: getFile and getFileUri return null unless the path names an existing
 * file, and getImgePath asks the media content provider for the DATA column of an image Uri.
 */
package app.velnezo.com.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;

import java.io.File;

/**
 * 类描述：FileUtils
 */
public class FileUtils {
	public static File getFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File file = new File(path);
		if (file != null && file.exists()) {
			return file;
		}
		return null;
	}

	public static Uri getFileUri(File file) {
		if (file != null && file.exists()) {
			return Uri.parse("file://" + file.getAbsolutePath());
		} else {
			return null;
		}
	}


	public static String getImgePath(Context context, Uri imageUri) {
		String picturePath = "";
		String[] proj = { MediaStore.Images.Media.DATA }; //查询的列是图片的路径
		CursorLoader loader = new CursorLoader(context, imageUri, proj, null, null, null);
		// loadInBackground runs the query on the calling thread, and only the first row's path is
		// returned.
		Cursor cursor = loader.loadInBackground();
		int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		picturePath = cursor.getString(actual_image_column_index);
		return picturePath;
	}
}
