/*
 * When run, reads a stored timestamp from shared preferences and does work only if that stamp is
 * at least two days away from now. The work calls scheduleTasks twice around extra setup: an
 * optional PushTask, AppInitializer, and optional activity lifecycle callbacks. All of it uses the
 * context of the owning PushContext.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class PushInitRunnable implements Runnable {
    public final PushContext owner;

    @Override
    public final void run() {
        long now;
        long lastUpdateTime;
        PushContext pushContext = owner;
        Context context = pushContext.context;
        JobScheduler jobScheduler = JobScheduler.getInstance(context);
        com.xiaomi.push.service.j_2 config = com.xiaomi.push.service.j_2.b(context);

        SharedPreferences sp = context.getSharedPreferences("mipush_extra", 0);
        now = System.currentTimeMillis();
        lastUpdateTime = sp.getLong("", now);
        // A missing stamp reads back as now, so the first run stores the current time and then
        // skips all scheduling, since zero elapsed time is within two days.
        if (lastUpdateTime == now) {
            sp.edit().putLong("", now).commit();
        }


        boolean inTwoDays = Math.abs(now - lastUpdateTime) < 172800000L; // 2 days in ms
        if (!inTwoDays) {
            pushContext.scheduleTasks(config, jobScheduler, false);

            if (config.e(87, true)) {
                // Whatever the config returns, the delay is never below 60.
                int delay = Math.max(60, config.a(88, 86400));
                jobScheduler.schedule(new PushTask(context, delay), delay, 0);
            }

            AppInitializer.initialize(context);

            if (config.e(68, false)) {
                try {
                    Application app;
                    // Uses the context itself if it is an Application, otherwise its application
                    // context. Any exception is logged and skipped, so the second scheduleTasks
                    // call still runs.
                    if (context instanceof Application) {
                        app = (Application) context;
                    } else {
                        app = (Application) context.getApplicationContext();
                    }
                    // The tag passed in is the current time in whole seconds.
                    app.registerActivityLifecycleCallbacks(new LifecycleCallbacks(context, String.valueOf(System.currentTimeMillis() / 1000L)));
                } catch (Exception e) {
                    DebugLog.logThrowable(e);
                }
            }

            pushContext.scheduleTasks(config, jobScheduler, true);
        }
    }

    public PushInitRunnable(PushContext pushContext) {
        this.owner = pushContext;
    }
}
