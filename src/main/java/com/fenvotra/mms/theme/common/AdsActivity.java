/*
 * Loading screen built on AdsLoadingActivity that overrides its startMainActivity hook so that the
 * next screen opened is ThemeActivity, started from the application context.
 */
package com.fenvotra.mms.theme.common;

import android.content.Intent;
import android.os.Bundle;

import com.belrizo.module.AdsLoadingActivity;

public class AdsActivity extends AdsLoadingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void startMainActivity() {

        Intent launchIntent = new Intent(getApplicationContext(),
                ThemeActivity.class);
        startActivity(launchIntent);
    }
}
