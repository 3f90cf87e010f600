/*
 * Builds the home screen in onCreate: a drawer with contact and rate entries, the home fragment in
 * R.id.container, a rating dialog, an in-app update check and a messaging token request. The
 * update manager and install listener stay in public fields. onUpdateDownloaded shows a snackbar
 * whose RESTART action goes to UpdateCheckClickListener.
 */
package com.jalbevan.englishnewslive.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalbevan.englishnewslive.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.listeners.AppUpdateResultListener;
import app.ui.listeners.DrawerToggleListener;
import app.ui.listeners.FcmTokenCallback;
import app.ui.listeners.InstallStateUpdateListener;
import app.ui.listeners.UpdateCheckClickListener;
import news.HomeFragment;
import news.RateDialogFragment;

public class MainActivity extends AppCompatActivity {

    public AppUpdateManager appUpdateManager;

    public InstallStateUpdatedListener installStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        findViewById(R.id.btMenu).setOnClickListener(new DrawerToggleListener(drawerLayout));
        findViewById(R.id.tvContact).setOnClickListener(v -> startActivity(new Intent(this, ContactusActivity.class)));
        findViewById(R.id.tvRate).setOnClickListener(v -> new RateDialogFragment().show(getSupportFragmentManager(), "rate"));

        // Runs only on a fresh start, because after a configuration change the fragment manager
        // restores the home fragment and any showing dialog itself, and adding them again would
        // stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
            // A missing DISABLED key counts as false, so the dialog shows until something stores
            // true under APP_RATER.
            if (!getSharedPreferences("APP_RATER", MODE_PRIVATE).getBoolean("DISABLED", false)) {
                new RateDialogFragment().show(getSupportFragmentManager(), "rate");
            }
        }

        // The install listener is registered before the update info is requested, and
        // AppUpdateResultListener gets this activity so it can act on the result.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        installStateListener = new InstallStateUpdateListener(this);
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateResultListener(this));

        // The token arrives asynchronously, and FcmTokenCallback hears the completion whether the
        // task succeeded or failed.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback());
    }

    // Offers a restart that installs the downloaded update.
    public void onUpdateDownloaded() {
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is dismissed.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.container), "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new UpdateCheckClickListener(this));
        snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_red));
        snackbar.show();
    }
}
