package com.jalbevan.englishnewslive.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the host does before the app runs, and waits on the main looper. */
final class Support {

    /** On a device FirebaseInitProvider does this; Robolectric runs no providers. */
    static void firebase() {
        for (FirebaseApp app : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) {
            app.delete();
        }
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the channel read has ended. */
    static news.ChannelFragment read(news.ChannelFragment channels) throws InterruptedException {
        for (int i = 0; i < 250 && channels.progressBar.getVisibility() == android.view.View.VISIBLE; i++) {
            Thread.sleep(20);
            idle(20);
        }
        return channels;
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
