// Stand-in for com.uuzuche.lib_zxing.activity.CaptureActivity (lib_zxing's camera QR scanner,
// not on Maven Central). There is no camera to scan with, so it returns at once with RESULT_OK
// and a failed result: result_type = RESULT_FAILED (2), result_string "".
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
        bundle.putString(CodeUtils.RESULT_STRING, "");
        Intent result = new Intent();
        result.putExtras(bundle);
        setResult(RESULT_OK, result);
        finish();
    }
}
