package app.velnezo.com.ui;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * QR scanner of the wallet screens (address scan). It is lib_zxing's CaptureActivity under the
 * name those screens start: the result comes back in the extras "result_type" (1 decoded, 2
 * failed) and "result_string".
 */
public class CustomCaptureActivity extends CaptureActivity {
}
