// Stand-in for StarrySky's playback stage (not served by any registry): what StarrySky.with().playbackState()
// reports: the stage ("START", "PAUSE", "STOP", "COMPLETION", "BUFFERING", "ERROR"), the item it concerns and,
// for ERROR, the message.
package com.lzx.starrysky.control;

import com.lzx.starrysky.provider.SongInfo;

public class PlaybackStage {
    public static final String START = "START";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String COMPLETION = "COMPLETION";
    public static final String BUFFERING = "BUFFERING";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final String errorMessage;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMessage) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMessage = errorMessage;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
