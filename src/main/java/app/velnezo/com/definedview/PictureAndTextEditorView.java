package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

/**
 * Editor for text with pictures. insertBitmap puts the picture's file path into the text at the
 * cursor, on a line of its own, and shows the picture over that path. getText() therefore holds
 * the paths, which the publish screens swap for the uploaded addresses.
 */
public class PictureAndTextEditorView extends AppCompatEditText {

    public PictureAndTextEditorView(Context context) {
        super(context);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the picture at path. A file that cannot be decoded inserts nothing.
     */
    public void insertBitmap(String path) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return;
        }
        SpannableString span = new SpannableString(path);
        span.setSpan(new ImageSpan(getContext(), bitmap), 0, path.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable editable = getEditableText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        // Keep the picture on its own line.
        if (start > 0 && editable.charAt(start - 1) != '\n') {
            editable.replace(start, end, "\n");
            start = start + 1;
            end = start;
        }
        editable.replace(start, end, span);
        int after = start + span.length();
        editable.insert(after, "\n");
        setSelection(after + 1);
    }

    /**
     * Decodes the file scaled down to the editor's content width.
     */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (maxWidth <= 0) {
            maxWidth = getResources().getDisplayMetrics().widthPixels;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() > maxWidth) {
            int height = (int) ((float) bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(height, 1), true);
        }
        return bitmap;
    }
}
