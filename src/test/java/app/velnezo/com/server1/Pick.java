package app.velnezo.com.server1;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.robolectric.shadows.ShadowToast;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.startup.Steps;

import static org.junit.Assert.assertEquals;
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

    /**
     * Fills the rest of the company profile form (type, logo, industry through its chooser, size, address,
     * welfare) as each picker answers the screen, saves it, and checks the saved company's industry.
     */
    public static void companyForm(CompanyInformationActivity info, Integer... welfare) throws IOException {
        Jobs.choose(info, R.id.item_company_type, 0);
        File logo = File.createTempFile("logo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(info).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", logo.getPath()));
        Steps.waitFor(() -> info.findViewById(R.id.bt_publish_position).isEnabled());
        industry(info, R.id.item_industry);
        Jobs.choose(info, R.id.item_company_scale, 1);
        Steps.click(info, R.id.item_select_adress);
        Jobs.dialog(info, NewAddressPickerDialog.class).listener.onAddressPicked(1, "北京市", 101, "北京市");
        Jobs.edit(info, R.id.item_office_address, "中关村大街1号");
        Steps.click(info, R.id.item_company_benefits);
        Jobs.answer(info, 200, Jobs.datas("mIds", new ArrayList<>(Arrays.asList(welfare))));
        Steps.click(info, R.id.bt_publish_position);
        Steps.waitFor(info::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Jobs.post("company/company-add-detail").getAsJsonObject("data").get("indfirid").getAsString());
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
