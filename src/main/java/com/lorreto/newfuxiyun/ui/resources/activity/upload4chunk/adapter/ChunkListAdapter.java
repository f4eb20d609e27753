/*
 * Shows upload records in a RecyclerView. Each row shows the name, a rounded cover image loaded
 * from the server by object name with a fallback icon chosen by resource type, a type label and a
 * size. Two row buttons pass the row's current position to an OnClickListener. setContent must be
 * called before the list is laid out, because getItemCount reads the list directly and nothing
 * notifies the view of changes.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.UploadRecordsBean;

import java.util.List;

public class ChunkListAdapter extends RecyclerView.Adapter<ChunkListAdapter.OrderViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference, so changes the caller makes appear after a notify
     * call.
     */
    private List<UploadRecordsBean.DataBean> files;

    private OnClickListener onClickListener;

    public ChunkListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setContent(List<UploadRecordsBean.DataBean> files) {
        this.files = files;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chunk_list, parent, false);
        OrderViewHolder holder = new OrderViewHolder(inflate);

        return holder;
    }

    /**
     * Caches the row's views once per holder so binding avoids repeated lookups.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_resource_cover;
        TextView tv_resource_size;
        TextView tv_go_perfect_resource;
        TextView tv_delete_resource;
        TextView tv_resource_name;
        TextView tv_resource_type;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_resource_cover = (ImageView) itemView.findViewById(R.id.iv_resource_cover);
            tv_resource_size = (TextView) itemView.findViewById(R.id.tv_resource_size);
            tv_go_perfect_resource = (TextView) itemView.findViewById(R.id.tv_go_perfect_resource);
            tv_delete_resource = (TextView) itemView.findViewById(R.id.tv_delete_resource);
            tv_resource_name = (TextView) itemView.findViewById(R.id.tv_resource_name);
            tv_resource_type = (TextView) itemView.findViewById(R.id.tv_resource_type);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * resumeClick comes from tv_go_perfect_resource and cancleClick from tv_delete_resource.
     */
    public interface OnClickListener {
        void resumeClick(View v, int pos);

        void cancleClick(View v, int pos);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.tv_resource_name.setText(files.get(position).getFileName());
        // A null or empty object name loads the local generic icon with no network request.
        if (files.get(position).getObjectName() == null || files.get(position).getObjectName().equals("")) {
            Glide.with(context).load(R.mipmap.icon_file).into(holder.iv_resource_cover);
        } else {
            // Java matches cases whatever their order, so default covers only codes other than "2"
            // (audio icon) and "5" (panorama icon). The icon serves as both placeholder and error
            // image.
            switch (files.get(position).getResourceType()) {
                default:
                    Glide.with(context).load("http://res.example:51324/res/" + files.get(position).getObjectName()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).error(R.mipmap.icon_file).centerCrop().placeholder(R.mipmap.icon_file).into(holder.iv_resource_cover);
                    break;
                case "2":
                    // 音频
                    Glide.with(context).load("http://res.example:51324/res/" + files.get(position).getObjectName()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).error(R.mipmap.fileicon_music).centerCrop().placeholder(R.mipmap.fileicon_music).into(holder.iv_resource_cover);
                    break;
                case "5":
                    // 全景
                    Glide.with(context).load("http://res.example:51324/res/" + files.get(position).getObjectName()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).centerCrop().error(R.mipmap.fileicon_quanjing).placeholder(R.mipmap.fileicon_quanjing).into(holder.iv_resource_cover);
                    break;
            }
        }

        holder.tv_go_perfect_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time instead of binding time, so clicks stay correct
                // after rows move. NO_POSITION, seen while a layout is pending, is ignored.
                int pos = holder.getAdapterPosition();
                if (onClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onClickListener.resumeClick(v, pos);
                }
            }
        });
        holder.tv_delete_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onClickListener.cancleClick(v, pos);
                }
            }
        });
        showType(holder.tv_resource_type, files.get(position).getResourceType());
        double size = 0;
        // A value that is not numeric throws NumberFormatException and fails the bind.
        long file_size = Long.parseLong(files.get(position).getMetadataFileSize());
        // The threshold is 1,048,576 bytes but the divisors are 1000. For 5,242,880 bytes the
        // value is 5.24288, times 10 rounds to 52, and 5.2MB is shown. 1,048,576 itself takes the
        // KB branch and shows 1048.6KB.
        if (file_size > 1024 * 1024) {
            size = Math.round(file_size / 1000.0 / 1000.0 * 10) / 10.0;
            holder.tv_resource_size.setText("大小" + size + "MB");
        } else {
            size = Math.round(file_size / 1000.0 * 10) / 10.0;
            holder.tv_resource_size.setText("大小" + size + "KB");
        }
    }

    /**
     * Any code other than "1" to "5" leaves the TextView's current text unchanged.
     */
    private void showType(TextView textView, String type) {
        switch (type) {
            case "1":
                textView.setText("图片");
                break;
            case "2":
                textView.setText("音频");
                break;
            case "3":
                textView.setText("视频");
                break;
            case "4":
                textView.setText("文档");
                break;
            case "5":
                textView.setText("三维");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Requires setContent first, because files is null until then.
        return files.size();
    }

}
