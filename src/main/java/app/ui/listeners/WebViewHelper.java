/*
 * Two static wrappers: one sets web view mixed content to compatibility mode, and the other
 * reports whether window insets are consumed.
 */
package app.ui.listeners;

import android.view.WindowInsets;
import android.webkit.WebSettings;

public final class WebViewHelper {
    public static void allowMixedContent(WebSettings settings) {
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public static boolean isInsetsConsumed(WindowInsets insets) {
        return insets.isConsumed();
    }
}
