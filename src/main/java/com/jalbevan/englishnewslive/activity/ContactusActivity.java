/*
 * Shows the contact screen and hands each of its three views a listener built with this activity:
 * tvCall starts a dial, tvEmail opens a mail chooser, and ivBack finishes the screen, as
 * ScreensTest checks.
 */
package com.jalbevan.englishnewslive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevan.englishnewslive.R;

import app.ui.listeners.ContactusDialListener;
import app.ui.listeners.ContactusEmailListener;
import app.ui.listeners.ContactusFinishListener;

public class ContactusActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

        findViewById(R.id.tvCall).setOnClickListener(new ContactusDialListener(this));
        findViewById(R.id.tvEmail).setOnClickListener(new ContactusEmailListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new ContactusFinishListener(this));
    }
}
