/*
 * Shows banner media items in a RecyclerView, one item_media row each. Image items load straight
 * into an ImageView; video items get a VideoView, a cover image and a play button. Binding picks
 * the image or video setup for each item. The play button starts a video and records it as the
 * adapter's current video, which releaseVideo later stops before rebinding every row. Tapping a
 * playing video pauses it and shows the button again.
 */
package com.lorreto.newfuxiyun.ui.shop.banner;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lake.banner.view.CustomVideoView;

import java.util.List;

public class MediaPagerAdapter extends RecyclerView.Adapter<MediaPagerAdapter.MediaViewHolder> {

    private final Context context;
    private final List<MediaItem> mediaItems;
    /**
     * The last video started through a play button; null until then and again after releaseVideo.
     */
    private VideoView currentVideoView; // 当前播放的视频视图
    /**
     * This field and btnPlayPause are written by every holder constructor, so they point at the
     * views of the most recently created holder.
     */
    private ImageView currentCoverImage;
    private ImageView btnPlayPause;

    public MediaPagerAdapter(Context context, List<MediaItem> mediaItems) {
        this.context = context;
        this.mediaItems = mediaItems;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        holder.bind(mediaItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    /**
     * Stops and forgets the current video if there is one, then rebinds all rows so each video row
     * is set up again with its cover and button visible.
     */
    public void releaseVideo() {
        if (currentVideoView != null) {
            currentVideoView.stopPlayback();
            currentVideoView = null;
        }
        Log.i("TTTA","currentCoverImage");
        notifyDataSetChanged();
    }

    /**
     * Caches one row's views. The same holder is rebound to other items as the list scrolls, so
     * each setup method sets every visibility itself.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder {
        private final CustomVideoView videoView;
        private final ImageView imageView;
        private final ImageButton container;
        private boolean isPrepared = false;

        public MediaViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.btnPlayPause);
            videoView = view.findViewById(R.id.videoView);
            imageView = view.findViewById(R.id.imageView);

            currentCoverImage = imageView;
            btnPlayPause = container; // 保存当前的暂停按钮
        }

        public void bind(MediaItem item) {
            if (item.isVideo()) {
                setupVideoView(item);
            } else {
                setupImageView(item);
            }
        }

        private void setupImageView(MediaItem item) {
            imageView.setVisibility(View.VISIBLE);
            // Hides the video and the button because a recycled holder may last have shown a video
            // item.
            videoView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);

            Glide.with(context).load(item.getUrl()).into(imageView);
        }

        /**
         * The button first shows the progress animation; only once the video is prepared does it
         * switch to the play icon and the cover load into the image view.
         */
        private void setupVideoView(MediaItem item) {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            // 显示视频容器和播放按钮
            container.setVisibility(View.VISIBLE);
            Glide.with(MediaPagerAdapter.this.context).load(R.mipmap.progress_gif).into(container);
            videoView.setVideoPath(item.getUrl());
            videoView.setOnPreparedListener(mp -> {
                isPrepared = true;

                Glide.with(MediaPagerAdapter.this.context).load(R.mipmap.icon_video).into(container);
                Glide.with(MediaPagerAdapter.this.context).load(item.getCover()).into(imageView);
            });

            // Only the button comes back on completion; the cover hidden by the play click stays
            // hidden.
            videoView.setOnCompletionListener(mp -> {
                // 视频播放完毕，回到开头并显示播放按钮
                videoView.seekTo(0);
                container.setVisibility(View.VISIBLE);
            });

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a paused video do nothing; resuming goes through the button.
                    if(videoView.isPlaying()){
                        videoView.pause();
                        container.setVisibility(View.VISIBLE); // 显示暂停按钮
                    }
                }
            });

            // 添加播放按钮的点击事件
            container.setOnClickListener(v -> {
                // The guard stops a second start while the video is already playing; starting also
                // hides the cover and the button.
                if (!videoView.isPlaying()) {
                    videoView.start();
                    currentVideoView = videoView;
                    imageView.setVisibility(View.GONE); // 隐藏封面
                    container.setVisibility(View.GONE); // 隐藏播放按钮
                }
            });

        }
    }
}
