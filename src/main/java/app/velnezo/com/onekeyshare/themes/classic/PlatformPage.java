package app.velnezo.com.onekeyshare.themes.classic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * Bottom sheet listing the apps that can receive the shared content, as a grid of icons with
 * names, and a cancel row. Tapping an app shares to it and closes the sheet. Subclasses choose the
 * grid adapter for portrait or landscape.
 */
public abstract class PlatformPage {

    private final OnekeyShareThemeImpl themeImpl;
    private Context context;
    private ArrayList<Object> platforms;
    private boolean landscape;
    private Dialog dialog;

    public PlatformPage(OnekeyShareThemeImpl themeImpl) {
        this.themeImpl = themeImpl;
    }

    public void show(Context context, ArrayList<Object> platforms) {
        this.context = context;
        this.platforms = platforms;
        onCreate();
    }

    public Context getContext() {
        return context;
    }

    protected void requestLandscapeOrientation() {
        landscape = true;
    }

    protected void requestPortraitOrientation() {
        landscape = false;
    }

    /**
     * Number of grid columns: more side by side in landscape.
     */
    int getColumns() {
        return landscape ? 6 : 4;
    }

    /**
     * Builds and shows the sheet.
     */
    public void onCreate() {
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        final PlatformPageAdapter adapter = newAdapter(platforms);
        GridView grid = new GridView(context);
        grid.setNumColumns(getColumns());
        grid.setAdapter(adapter);
        int pad = (int) (10 * density);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                themeImpl.share(context, adapter.getItem(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(0xFF333333);
        cancel.setBackgroundColor(0xFFF5F5F5);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> platformList);
}
