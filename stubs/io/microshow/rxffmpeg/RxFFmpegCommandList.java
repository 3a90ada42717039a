// Stand-in for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg): builds an ffmpeg argument array that starts with "ffmpeg -y".
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

public class RxFFmpegCommandList {
    private final List<String> args = new ArrayList<>();

    public RxFFmpegCommandList() {
        // The output files are created before ffmpeg runs, so overwriting is always allowed.
        args.add("ffmpeg");
        args.add("-y");
    }

    public RxFFmpegCommandList append(String arg) {
        args.add(arg);
        return this;
    }

    public String[] build() {
        return args.toArray(new String[0]);
    }
}
