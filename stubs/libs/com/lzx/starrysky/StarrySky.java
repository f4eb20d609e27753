// Stand-in for StarrySky (com.lzx.starrysky.StarrySky, not served by any registry): a play-list audio player
// over the platform MediaPlayer. with() is the one player: it plays the list's items by index, pauses,
// resumes, seeks, moves to the previous or next item (and on to the next by itself when one ends, unless a
// listener stopped it), and reports each change both to the OnPlayerEventListeners and as a PlaybackStage on
// playbackState(). Positions and durations are in milliseconds.
package com.lzx.starrysky;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.control.PlaybackStage;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class StarrySky {
    private static StarrySky instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MutableLiveData<PlaybackStage> stage = new MutableLiveData<>();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private MediaPlayer player;
    private SongInfo current;
    private int index = -1;
    private String state = PlaybackStage.STOP;
    private boolean prepared;
    private long pendingSeek = -1;
    private int bufferedPercent;

    public static synchronized StarrySky with() {
        if (instance == null) {
            instance = new StarrySky();
        }
        return instance;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public void updatePlayList(List<SongInfo> songs) {
        playList.clear();
        if (songs != null) {
            playList.addAll(songs);
        }
        index = current == null ? -1 : indexOf(current);
    }

    private int indexOf(SongInfo song) {
        for (int i = 0; i < playList.size(); i++) {
            SongInfo s = playList.get(i);
            if (s == song || (eq(s.getSongId(), song.getSongId()) && eq(s.getSongUrl(), song.getSongUrl()))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public int getNowPlayingIndex() {
        return index;
    }

    public void playMusicByIndex(int position) {
        if (position < 0 || position >= playList.size()) {
            return;
        }
        SongInfo song = playList.get(position);
        if (player != null && prepared && current != null && position == index
                && PlaybackStage.PAUSE.equals(state) && indexOf(current) == position) {
            player.start();
            setState(PlaybackStage.START, null);
            for (OnPlayerEventListener l : copy()) {
                l.onPlayerStart();
            }
            return;
        }
        release();
        boolean switched = current == null || current != song;
        current = song;
        index = position;
        if (switched) {
            for (OnPlayerEventListener l : copy()) {
                l.onMusicSwitch(song);
            }
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                if (m != player) {
                    return;
                }
                prepared = true;
                if (pendingSeek >= 0) {
                    m.seekTo((int) pendingSeek);
                    pendingSeek = -1;
                }
                m.start();
                setState(PlaybackStage.START, null);
                for (OnPlayerEventListener l : copy()) {
                    l.onPlayerStart();
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer m, int percent) {
                bufferedPercent = percent;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                if (m != player) {
                    return;
                }
                SongInfo done = current;
                setState(PlaybackStage.COMPLETION, null);
                for (OnPlayerEventListener l : copy()) {
                    l.onPlayCompletion(done);
                }
                // on to the next item, unless a listener stopped or changed what plays
                if (m == player && PlaybackStage.COMPLETION.equals(state) && index >= 0 && index + 1 < playList.size()) {
                    playMusicByIndex(index + 1);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                if (m == player) {
                    fail(what, "播放失败 (" + what + ", " + extra + ")");
                }
                return true;
            }
        });
        bufferedPercent = 0;
        pendingSeek = -1;
        setState(PlaybackStage.BUFFERING, null);
        for (OnPlayerEventListener l : copy()) {
            l.onBuffering();
        }
        try {
            mp.setDataSource(song.getSongUrl());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(-1, "播放失败: " + e.getMessage());
        }
    }

    private void fail(int code, String message) {
        release();
        setState(PlaybackStage.ERROR, message);
        for (OnPlayerEventListener l : copy()) {
            l.onError(code, message);
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return isPlaying() && current != null && eq(current.getSongId(), songId);
    }

    public boolean isCurrMusicIsPaused(String songId) {
        return PlaybackStage.PAUSE.equals(state) && current != null && eq(current.getSongId(), songId);
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
            setState(PlaybackStage.PAUSE, null);
            for (OnPlayerEventListener l : copy()) {
                l.onPlayerPause();
            }
        }
    }

    public void stopMusic() {
        boolean had = player != null;
        release();
        if (had) {
            setState(PlaybackStage.STOP, null);
            for (OnPlayerEventListener l : copy()) {
                l.onPlayerStop();
            }
        }
    }

    public void skipToNext() {
        if (index + 1 < playList.size()) {
            playMusicByIndex(index + 1);
        }
    }

    public void skipToPrevious() {
        if (index > 0) {
            playMusicByIndex(index - 1);
        }
    }

    public void seekTo(long position) {
        if (player != null && prepared) {
            try {
                player.seekTo((int) Math.max(0, position));
            } catch (IllegalStateException ignored) {
                // a released player has nothing to seek
            }
        } else {
            pendingSeek = Math.max(0, position);
        }
    }

    public long getPlayingPosition() {
        try {
            return player != null && prepared ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return player != null && prepared ? Math.max(0, player.getDuration()) : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    public LiveData<PlaybackStage> playbackState() {
        return stage;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    private List<OnPlayerEventListener> copy() {
        return new ArrayList<>(listeners);
    }

    private void release() {
        MediaPlayer old = player;
        player = null;
        prepared = false;
        if (old != null) {
            try {
                old.reset();
            } catch (IllegalStateException ignored) {
                // released already
            }
            old.release();
        }
    }

    private void setState(String newState, String message) {
        state = newState;
        final PlaybackStage value = new PlaybackStage(newState, current, message);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stage.setValue(value);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    stage.setValue(value);
                }
            });
        }
    }
}
