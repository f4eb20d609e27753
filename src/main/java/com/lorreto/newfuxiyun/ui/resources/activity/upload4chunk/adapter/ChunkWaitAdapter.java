/*
 * Shows each file queued for chunked upload as a row with its name, a type label, its size, a
 * cover image and a status area driven by the item's status string. The caller supplies the list
 * through setContent and registers an OnClickListener. Button taps are forwarded to that listener
 * with the row position; the adapter does no uploading itself, apart from flipping an item's
 * status to "3" when the user pauses it. Type labels come from FileTypeChecker through
 * getMimeType2, and upDateProgress fills the progress text and bar.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.resources.activity.FileTypeChecker;

import java.io.File;
import java.util.ArrayList;

public class ChunkWaitAdapter extends RecyclerView.Adapter<ChunkWaitAdapter.OrderViewHolder> {
    private Context context;
    /**
     * Held by reference as passed to setContent, so the status change made on a pause is seen by
     * whoever owns the list.
     */
    private ArrayList<FileItems> files;//待上传的文件集合

    //声明 上传时 文件分片大小 大小为(byte字节)
    private static final long CHUNK_SIZE = 5*1024*1024;

    public ChunkWaitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list; nothing here triggers a redraw, so the caller must notify the adapter
     * afterwards for rows to appear or change.
     */
    public void setContent(ArrayList<FileItems> files) {
        this.files = files;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chunk_wait, parent, false);
        return new OrderViewHolder(view);
    }

    //定义OnClickListener接口
    public interface OnClickListener {
        void error(String submitErrorMsg);

        void resumeClick(View view, int position);//继续上传

        void cancleClick(View view, int position);//取消上传

        void go(View view, int position);//完善

        void delete(View view, int position);//删除
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {


        // Skips binding entirely when the list, the item or its URL is missing; nothing in the row
        // is reset in that case.
        if (files == null || files.get(position) == null || files.get(position).getUrl() == null) {
            return;
        }
        // The URL is read as a local file path; File.length() gives 0 for a file that does not
        // exist, which then shows as 大小0.0KB.
        File file = new File(files.get(position).getUrl());

        holder.tv_resource_name.setText(files.get(position).getFileName());
        // The label is the first category FileTypeChecker matches for the parsed URL, for example
        // 图片 for an image or 未识别 when no check matches.
        holder.tv_resource_type.setText(getMimeType2(Uri.parse(files.get(position).getUrl())));
        long resource_size = file.length();
        //根据 files.get(position).getStatus() 的值 显示对应的状态
        String status = files.get(position).getStatus();
        // Status must be non-null, because a switch on a null String throws NullPointerException.
        // Any value other than "0" to "4" leaves the status views as they were at the last bind.
        switch (status) {
            case "0"://等待上传
                // Waiting: shows the progress row and hides the completion link.
                holder.rl_0.setVisibility(View.VISIBLE);
                holder.ll_go_perfect_resource.setVisibility(View.GONE);

                holder.btn_resource_upload_status.setTextColor(context.getResources().getColor(R.color.txt_gray));
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.icon_uploading);
                holder.btn_resource_upload_status.setText("等待上传");

                upDateProgress(resource_size, holder.tv_progress, files.get(position).getProgress(), holder.progress_bar);//等待上传进度更新

                break;
            case "3"://上传暂停
                holder.ll_go_perfect_resource.setVisibility(View.GONE);
                holder.rl_0.setVisibility(View.VISIBLE);

                holder.btn_resource_upload_status.setTextColor(context.getResources().getColor(R.color.txt_gray));
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.icon_uploading);
                holder.btn_resource_upload_status.setText("上传暂停");

                // Paused rows show the continue icon, so a tap on upload_button becomes a resume
                // request.
                Glide.with(context).load(R.mipmap.icon_chunk_continue).into(holder.upload_button);
                upDateProgress(resource_size, holder.tv_progress, files.get(position).getProgress(), holder.progress_bar);

                break;
            case "2"://上传完成
                // Completed: swaps the progress row for the completion link; progress is not
                // refreshed here.
                holder.ll_go_perfect_resource.setVisibility(View.VISIBLE);
                holder.rl_0.setVisibility(View.GONE);

                holder.btn_resource_upload_status.setTextColor(context.getResources().getColor(R.color.tv_green));
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.shenhe_success_icon);
                holder.btn_resource_upload_status.setText("上传成功");
                break;
            case "1"://上传失败
                // Failed: hides both the progress row and the completion link, leaving only the
                // red label and the failure icon, whose tap reports the error message.
                holder.rl_0.setVisibility(View.GONE);
                holder.ll_go_perfect_resource.setVisibility(View.GONE);

                holder.btn_resource_upload_status.setTextColor(context.getResources().getColor(R.color.tv_red));
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.icon_upload_failed);
                holder.btn_resource_upload_status.setText("上传失败");
                break;

            case "4":

                // Status "4" shows the same grey 等待上传 label as "0" but with the stop icon, the
                // same icon the button gets after a resume tap.
                holder.ll_go_perfect_resource.setVisibility(View.GONE);
                holder.rl_0.setVisibility(View.VISIBLE);

                holder.btn_resource_upload_status.setTextColor(context.getResources().getColor(R.color.txt_gray));
                holder.img_resource_upload_status.setBackgroundResource(R.mipmap.icon_uploading);
                holder.btn_resource_upload_status.setText("等待上传");

                Glide.with(context).load(R.mipmap.icon_stop).into(holder.upload_button);
                upDateProgress(resource_size, holder.tv_progress, files.get(position).getProgress(), holder.progress_bar);


                break;

        }
        /**
         * 继续上传或暂停上传
         */
        holder.upload_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at tap time, but position is the index captured when this row
                // was last bound.
                String currentStatus = files.get(position).getStatus();
                switch (currentStatus) {
                    // Tapping while the item is in "0" or "4" pauses it locally. The item becomes
                    // "3" and every row is redrawn, which rebinds this one with the grey 上传暂停
                    // label. The listener is not told.
                    case "0":
                    case "4":

                        Glide.with(context).load(R.mipmap.icon_chunk_continue).into(holder.upload_button);
                        //设置为暂停
                        files.get(position).setStatus("3");
                        notifyDataSetChanged();
                        break;


                    // Tapping while paused only swaps the icon and asks the listener to resume;
                    // the status stays "3" until the caller changes it and redraws. A tap in any
                    // other status does nothing.
                    case "3":
                        Glide.with(context).load(R.mipmap.icon_stop).into(holder.upload_button);
                        if (onClickListener != null) {
                            onClickListener.resumeClick(v, position);//继续

                        }
                        break;
                }
            }
        });
        /**
         * 取消上传
         */
        holder.cancle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Cancelling is left entirely to the listener; the adapter changes no state
                    // itself.
                    onClickListener.cancleClick(v, position);
                }
            }
        });


        /**
         * 去完善
         */
        holder.tv_go_perfect_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.go(v, position);//完善
                }
            }
        });


        /**
         * 失败报错
         */
        holder.img_resource_upload_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Passes the item's stored error message; this tap is wired in every status,
                    // not only after a failure.
                    onClickListener.error(files.get(position).getError_msg());//错误
                }
            }
        });

        //删除
        holder.tv_delete_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Removal is up to the listener, which must also update the list and notify
                    // the adapter.
                    onClickListener.delete(v, position);//删除
                }
            }
        });


        //大小
        if (resource_size > 1024 * 1024) {
            // Above 1,048,576 bytes the size is shown in MB, one decimal place, dividing by 1000
            // twice: for example 2,500,000 bytes → 2.5 → 大小2.5MB.
            double s = (double) Math.round(resource_size / 1000.00 / 1000.00 * 10) / 10;
            holder.tv_resource_size.setText("大小" + s + "MB");
        } else {
            // Smaller files show in KB: for example 51,200 bytes → 512 after rounding tenths →
            // 大小51.2KB.
            double s = (double) Math.round(resource_size / 1000.00 * 10) / 10;
            holder.tv_resource_size.setText("大小" + s + "KB");
        }
        //封面
        if (getMimeType2(Uri.parse(files.get(position).getUrl())).equals("音频")) {
            // Audio files get a fixed music icon instead of a decoded cover.
            Glide.with(context)
                    .load(R.mipmap.fileicon_music)
                    .into(holder.iv_resource_cover);

        } else {
            // Other files are loaded by Glide from their path with disk and memory caching off, so
            // every bind decodes the file again.
            Glide.with(context)
                    .load(files.get(position).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.iv_resource_cover);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setContent supplies a list.
        return files == null ? 0 : files.size();
    }

    /**
     * Looks up each child view once per inflated row so that binding does not repeat findViewById.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_resource_cover;
        TextView tv_resource_type;
        TextView tv_resource_size;
        TextView btn_resource_upload_status;
        ImageView img_resource_upload_status;
        View rl_0;
        ImageView upload_button;
        ProgressBar progress_bar;
        TextView tv_progress;
        ImageView cancle_button;
        TextView tv_resource_name;
        View ll_go_perfect_resource;
        TextView tv_go_perfect_resource;
        TextView tv_delete_resource;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_resource_cover = itemView.findViewById(R.id.iv_resource_cover);
            tv_resource_type = itemView.findViewById(R.id.tv_resource_type);
            tv_resource_size = itemView.findViewById(R.id.tv_resource_size);
            btn_resource_upload_status = itemView.findViewById(R.id.btn_resource_upload_status);
            img_resource_upload_status = itemView.findViewById(R.id.img_resource_upload_status);
            rl_0 = itemView.findViewById(R.id.rl_0);
            upload_button = itemView.findViewById(R.id.upload_button);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            cancle_button = itemView.findViewById(R.id.cancle_button);
            tv_resource_name = itemView.findViewById(R.id.tv_resource_name);
            ll_go_perfect_resource = itemView.findViewById(R.id.ll_go_perfect_resource);
            tv_go_perfect_resource = itemView.findViewById(R.id.tv_go_perfect_resource);
            tv_delete_resource = itemView.findViewById(R.id.tv_delete_resource);
        }
    }

    /**
     * Tests the categories in a fixed order and returns the first match, so a URI passing several
     * checks gets the earliest label: image, then video, 3D, audio and text.
     */
    private String getMimeType2(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        if (FileTypeChecker.isImage(uri, contentResolver)) {
            return "图片";
        } else if (FileTypeChecker.isVideo(uri, contentResolver)) {
            return "视频";
        } else if (FileTypeChecker.is3DModel(uri, contentResolver)) {
            return "三维";
        } else if (FileTypeChecker.isAudio(uri, contentResolver)) {
            return "音频";
        } else if (FileTypeChecker.isText(uri, contentResolver)) {
            return "文档";
        } else {
            return "未识别";
        }
    }


    /**
     * progress is taken as a percentage. The bar receives it unchanged, and the text scales the
     * rounded total by progress/100: for example b = 2,500,000 and progress 40 give a total of 2.5
     * and the text 1.00MB/2.5MB.
     */
    private void upDateProgress(long b, TextView tv_progress, int progress,
                                ProgressBar progressBar) {
//                    （进度progress-1）*分片大小*100/字节总数b
        long uploading = b > 0 ? ((progress - 1) * CHUNK_SIZE * 100L / b) : 0;
        // Uses the same 1,048,576-byte threshold as the size label, so both texts show the same
        // unit.
        if (b > 1024 * 1024) {
            double uploading_m = (double) Math.round(b / 1000.00 / 1000.00 * 10) / 10;
            tv_progress.setText(String.format("%.2fMB/%.1fMB", progress / 100.00F * uploading_m, uploading_m));
        } else {
            double uploading_k = (double) Math.round(b / 1000.00 * 10) / 10;
            tv_progress.setText(String.format("%.2fKB/%.1fKB", progress / 100.00F * uploading_k, uploading_k));
        }
        progressBar.setProgress(progress);
    }

}
