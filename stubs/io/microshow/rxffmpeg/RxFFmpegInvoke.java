// Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg): runs the command with Debian's /usr/bin/ffmpeg in a process.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * Each command runs in its own ffmpeg process on an IO thread; the subscriber hears about it on the main thread:
 * progress in percent of the output length (parsed from ffmpeg's time= against the input's Duration, narrowed by
 * -ss/-to/-t), then finish (exit code 0), cancel (stopped by exit()) or error (the last line ffmpeg printed).
 * Disposing the subscriber stops its process without further calls.
 */
public class RxFFmpegInvoke {
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+:\\d+:\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(-?\\d+:\\d+:\\d+(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final Set<Run> running = ConcurrentHashMap.newKeySet();

    private static final class Run {
        final Process process;
        volatile boolean cancelled;

        Run(Process process) {
            this.process = process;
        }
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        Handler main = new Handler(Looper.getMainLooper());
        return Flowable.<RxFFmpegProgress>create(emitter -> run(command, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post));
    }

    /** Stops every running command; their subscribers get onCancel. */
    public void exit() {
        for (Run run : running) {
            run.cancelled = true;
            run.process.destroy();
        }
    }

    /**
     * Unlike RxFFmpeg's in-process native call, this spawns a process and parses its merged
     * stderr; the clone keeps the caller's array unchanged when "ffmpeg" becomes the full path.
     */
    private void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) {
        String[] args = command.clone();
        if (args.length > 0 && "ffmpeg".equals(args[0])) {
            args[0] = FFMPEG;
        }
        Run run;
        try {
            run = new Run(new ProcessBuilder(args).redirectErrorStream(true).start());
        } catch (IOException e) {
            emitter.tryOnError(e);
            return;
        }
        running.add(run);
        emitter.setCancellable(run.process::destroy);
        try {
            run.process.getOutputStream().close();
            long ss = option(args, "-ss");
            long to = option(args, "-to");
            long t = option(args, "-t");
            long total = -1;
            int lastPercent = -1;
            String last = "";
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(run.process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = read(in, run)) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                last = line.toString();
                line.setLength(0);
                Matcher m = DURATION.matcher(last);
                // Example: Duration 00:01:00.00 with -ss 10 gives total 60000 - 10000 = 50000 ms;
                // a later time=00:00:25.00 then reports 25000 * 100 / 50000 = 50 percent.
                if (total < 0 && m.find()) {
                    long end = to >= 0 ? to : millis(m.group(1));
                    total = end - Math.max(ss, 0);
                    if (t >= 0 && t < total) {
                        total = t;
                    }
                    continue;
                }
                m = TIME.matcher(last);
                if (m.find()) {
                    long time = Math.max(millis(m.group(1)), 0);
                    int percent = total > 0 ? (int) Math.min(100, time * 100 / total) : 0;
                    // Reports only when the whole percent changes, so repeated lines at 50 percent
                    // send one report.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent, time));
                    }
                }
            }
            int exitCode = run.process.waitFor();
            if (run.cancelled) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, lastPercent, 0));
                emitter.onComplete();
            } else if (exitCode == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, 0));
                emitter.onComplete();
            } else {
                emitter.tryOnError(new IOException(last.isEmpty() ? "ffmpeg exit code " + exitCode : last));
            }
        } catch (IOException | InterruptedException e) {
            emitter.tryOnError(e);
        } finally {
            running.remove(run);
            run.process.destroy();
        }
    }

    /** The next character of ffmpeg's output, or -1 at its end or once exit() closed it. */
    private static int read(BufferedReader in, Run run) throws IOException {
        try {
            return in.read();
        } catch (IOException e) {
            // Destroying the process from exit() can make the pending read throw; that counts as
            // the end of output.
            if (run.cancelled) {
                return -1;
            }
            throw e;
        }
    }

    /** The value after the last occurrence of name, in milliseconds, or -1. */
    private static long option(String[] args, String name) {
        for (int i = args.length - 2; i >= 0; i--) {
            if (name.equals(args[i])) {
                return millis(args[i + 1]);
            }
        }
        return -1;
    }

    /** "[-][[HH:]MM:]SS[.fff]" in milliseconds, or -1 if it is no time. */
    private static long millis(String time) {
        try {
            boolean negative = time.startsWith("-");
            double seconds = 0;
            // Example: "01:02:03.5" folds to (1*60+2)*60+3.5 = 3723.5 s, 3723500 ms.
            for (String part : (negative ? time.substring(1) : time).split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return Math.round((negative ? -seconds : seconds) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
