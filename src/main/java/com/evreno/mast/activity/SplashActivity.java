/*
 * Launch screen with no layout. It prepares the shared UiCoordinator's providers, starts the
 * activity named by the activity_splash action string and finishes at once, so it does not stay on
 * the back stack.
 */
package com.evreno.mast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evreno.mast.R;
import com.evreno.mast.core.animation.UiCoordinator;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiCoordinator.getInstance().initProviders(this);

        startActivity(new Intent(getString(R.string.activity_splash)));
        finish();
    }
}
