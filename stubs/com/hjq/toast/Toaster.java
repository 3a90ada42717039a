// Stand-in for Toaster (com.hjq.toast): shows the text in an android.widget.Toast, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(Object text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Object text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Null or empty text shows nothing. */
    private static void show(Object text, int duration) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init has not been called");
        }
        if (text == null || text.toString().isEmpty()) {
            return;
        }
        CharSequence message = text instanceof CharSequence ? (CharSequence) text : text.toString();
        // Each call makes a new Toast and leaves the last one showing; the real Toaster replaces
        // the toast on screen.
        Runnable toast = () -> Toast.makeText(application, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
