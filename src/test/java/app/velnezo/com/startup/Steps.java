package app.velnezo.com.startup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.velnezo.com.R;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.login.RegisterActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the start-up and login tests share: waiting for replies, taps, typing, logging in. */
public final class Steps {

    private Steps() {
    }

    /** Drains the main looper until cond holds (replies come on okhttp/retrofit threads). */
    public static void waitFor(BooleanSupplier cond) {
        // Robolectric's clock stands still here, so the wait is counted in real sleeps (15 s).
        for (int i = 0; i < 750; i++) {
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("condition not reached (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** Lets the screens' 600 ms double-tap guard pass (it reads the real clock), then taps. */
    public static void click(View v) {
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the screen an intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen a has started, waiting for it. */
    public static Intent next(Activity a) {
        Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
        return out[0];
    }

    /** Started screens are recorded app-wide: forgets those of earlier steps. */
    public static void forgetStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The login screen switched to the given tab (true: HR, false: personal). */
    public static LoginActivity loginScreen(boolean hr) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        forgetStarted(login);
        if (((CompoundButton) login.findViewById(R.id.btn_hr)).isChecked() != hr) {
            click(login, hr ? R.id.btn_hr : R.id.btn_personal);
        }
        return login;
    }

    /** Logs a job seeker in with the SMS code; returns the home screen's intent. */
    public static Intent loginPerson(String phone) {
        LoginActivity login = loginScreen(false);
        type(login, R.id.login_phone_num_ed, phone);
        click(login, R.id.login_forget_pw_tv);
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(login, R.id.login_password_ed, StubServer.lastCode(phone));
        click(login, R.id.Login_btn);
        return next(login);
    }

    /** Signs an HR up on the register screen (HR tab, SMS code, password). */
    public static void registerHr(String phone, String password) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        if (!((CompoundButton) reg.findViewById(R.id.btn_hr)).isChecked()) {
            click(reg, R.id.btn_hr);
        }
        type(reg, R.id.input_phone_ed, phone);
        click(reg, R.id.time_count_down_tv);
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(reg, R.id.verification_code_ed, StubServer.lastCode(phone));
        type(reg, R.id.password_ed, password);
        click(reg, R.id.register_finish_btn);
        waitFor(reg::isFinishing);
    }

    /** Logs an HR in with phone and password; returns the home screen's intent. */
    public static Intent loginHr(String phone, String password) {
        LoginActivity login = loginScreen(true);
        type(login, R.id.login_phone_num_ed, phone);
        type(login, R.id.login_password_ed, password);
        click(login, R.id.Login_btn);
        return next(login);
    }

    public static void assertShown(Intent intent, Class<?> screen) {
        assertNotNull(intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
