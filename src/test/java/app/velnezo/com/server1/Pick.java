package app.velnezo.com.server1;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.velnezo.com.R;
import app.velnezo.com.startup.Steps;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the server1 tests: choosers answered with their own result. */
public final class Pick {

    private Pick() {
    }

    /**
     * Taps the industry row of a form, picks the first tag of the first industry in the chooser it opens
     * (NewSecondTabsSelecteActivity) and hands the chooser's own result back. Both intents go through a
     * parcel, as Android passes them between screens (the extras' lists arrive as copies).
     */
    public static void industry(Activity form, int row) {
        Steps.click(form, row);
        Intent asked = Steps.next(form);
        Activity chooser = Steps.open(parcelled(asked));
        ViewGroup tags = chooser.findViewById(R.id.fl_label);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Steps.waitFor(() -> tags.getChildCount() > 0);
        Steps.click(tags.getChildAt(0));
        shadowOf(form).receiveResult(asked, shadowOf(chooser).getResultCode(),
                parcelled(shadowOf(chooser).getResultIntent()));
        ShadowLooper.idleMainLooper();
    }

    static Intent parcelled(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }
}
