package com.lorreto.newfuxiyun.view.music;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The progress bar of the audio player: played part, buffered part, and the user's seek. */
public class ListenSeekBar extends AppCompatSeekBar {

    public ListenSeekBar(Context context) {
        super(context);
    }

    public ListenSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
