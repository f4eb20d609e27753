/*
 * Binds audio chapters into rows whose duration text and play/pause icon follow the global
 * StarrySky player. The row whose chapter id matches the current track shows its playing or paused
 * state, and every other row shows a play icon and no duration.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lzx.starrysky.StarrySky;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ListenListAdapter extends CommonRecyclerViewAdapter<AudioDetailsEntity.DataBean.ChaptsBean> {
    public ListenListAdapter(Context context) {
        super(context);
    }
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.listen_item;
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, AudioDetailsEntity.DataBean.ChaptsBean m, int position) {
        helper.getHolder().setText(R.id.listen_item_name,m.getChaptName());
        // This is the duration of the player's current track, read before the id checks, so only
        // the matching row displays it.
        long duration = StarrySky.with().getDuration();
        // Chapter ids are compared as strings against the player's current track, and a row
        // changes state only when it is bound again.
        if (StarrySky.with().isCurrMusicIsPlaying(String.valueOf(m.getArgsChapterId()))) {
            helper.getHolder().setText(R.id.listen_item_duration,"时长："+ StringUtils.formatMusicTime(duration));
            helper.getHolder().setBackgroundResource(R.id.listen_state_image,R.drawable.pause_vector);
        } else if (StarrySky.with().isCurrMusicIsPaused(String.valueOf(m.getArgsChapterId()))) { // 暂停播放
            helper.getHolder().setBackgroundResource(R.id.listen_state_image,R.drawable.play_vector);
            helper.getHolder().setText(R.id.listen_item_duration,"时长："+ StringUtils.formatMusicTime(duration));
        } else { // 未在播放
            helper.getHolder().setBackgroundResource(R.id.listen_state_image,R.drawable.play_vector);
            helper.getHolder().setText(R.id.listen_item_duration,"");
        }
    }
}
