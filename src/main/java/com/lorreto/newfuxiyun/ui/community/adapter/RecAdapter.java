/*
 * Fills item_rec rows from a list of community posts: title, post text capped at two lines with a
 * show-all span, a time built from a seconds value, praise and reply counts, nickname and a
 * circular avatar. A post with exactly one image shows that thumbnail in a single ImageView. Any
 * other count shows a three-column grid of thumbnails driven by a fresh Img9Adapter. Taps on the
 * row or the show-all span reach OnClickListener.onClick, and taps on the avatar reach onImgClick,
 * each with the bound position. setContent must supply the list before the RecyclerView asks for
 * the item count.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.CommunityHomeBean;
import com.lorreto.newfuxiyun.utils.AllText.ShowAllSpan;
import com.lorreto.newfuxiyun.utils.AllText.ShowAllTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecAdapter extends RecyclerView.Adapter<RecAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Per-position state strings that only changePosition reads and writes; originlCountmap is the
     * source it restores from.
     */
    private Map<Integer,String> Countmap=new HashMap<>();
    private Map<Integer,String> originlCountmap=new HashMap<>();
    private OnClickListener onClickListener;
    private ImgOnclick onclick;
    private Img9Adapter adapter;
    /**
     * Held by reference and read on every bind and count, so it must be non-null once the adapter
     * is attached.
     */
    List<CommunityHomeBean.DataBean.PageDataListBean> list;
    SimpleDateFormat format;

    public RecAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row, so later changes to that
     * list show on the next bind.
     */
    public void setContent(List<CommunityHomeBean.DataBean.PageDataListBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    /**
     * Values "1" and "3" switch to "4"; any other value is restored from originlCountmap. equals
     * is called on the constants, so pos need not have an entry yet.
     */
    public void changePosition(int pos){
        if("1".equals(Countmap.get(pos))||"3".equals(Countmap.get(pos))){
            Countmap.put(pos,"4");
        }else {
              Countmap.put(pos,originlCountmap.get(pos));
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
       void onClick(View view, int position);
       void onImgClick(int position);

    }

    /**
     * time is in seconds and is multiplied by 1000 for Date; for example 60 becomes 60000 ms, one
     * minute past the epoch, rendered in the device's default time zone. The formatter is built on
     * first use and reused after that.
     */
    public String getTime(long time){
        if(format==null){
            format=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        Date date=new Date(time*1000);
        return format.format(date);
    }




    public void setOnImgClickListener(ImgOnclick onclick) {
        this.onclick = onclick;
    }

    public interface ImgOnclick{
        void onImgClick(String url);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        // The show-all span and the whole row report the same callback, so tapping the expand text
        // acts like tapping the item.
        holder.all_text.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });

        // Avatar taps use onImgClick, not onClick, so the listener can tell them apart from row
        // taps.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onImgClick(position);
                }
            }
        });

        holder.tv_title.setText(list.get(position).getPostTitle());
       holder.all_text.setMyText(list.get(position).getPostContent());
        holder.time.setText(getTime(list.get(position).getCreateAt()));
       // Limits the collapsed text to two lines, beyond which the show-all span appears.
       holder.all_text.setMaxShowLines(2);
       // Only a size of exactly 1 takes the single-image path. Both 0 and 5 go to the grid, which
       // for 5 fills two rows of three columns and for 0 stays empty.
       if(list.get(position).getPostImg().size()==1){
           holder.img_content.setVisibility(View.VISIBLE);
           holder.img_rv.setVisibility(View.GONE);
           Log.i("TTTA","缩略图地址："+list.get(position).getPostImg().get(0).getThumbnail());
           Glide.with(context).load(list.get(position).getPostImg().get(0).getThumbnail()).into(holder.img_content);
       }else {
           holder.img_content.setVisibility(View.GONE);
           holder.img_rv.setVisibility(View.VISIBLE);
           // Each bind makes a new layout manager and Img9Adapter, so a recycled row never keeps
           // the previous post's thumbnails; the adapter field ends up holding only the latest
           // grid adapter.
           holder.img_rv.setLayoutManager(new GridLayoutManager(context,3));
           adapter =new Img9Adapter(context);
           List<String> thumbnails=new ArrayList<>();
           for (int i=0;i<list.get(position).getPostImg().size();i++){
               thumbnails.add(list.get(position).getPostImg().get(i).getThumbnail());
           }
           adapter.setContent(thumbnails);
           holder.img_rv.setAdapter(adapter);
       }

        // Joining with "" turns the value into a String, so setText shows it as text whatever type
        // the getter returns.
        holder.tv_zan.setText(""+list.get(position).getPraise());
        holder.tv_ping.setText(""+list.get(position).getReply());
        holder.name.setText(""+list.get(position).getPostNikename());

        // The disk cache is skipped for avatars, so each load goes back to the source. The
        // placeholder shows until the circle-cropped image arrives.
        Glide.with(context)
                .load(list.get(position).getPostPfp())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.mipmap.icon_default_img)

                .into(holder.iv_img);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row only reassigns
     * content.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView name,tv_zan,tv_ping,time,examine_status_img,tv_title;
        RecyclerView img_rv;
        ImageView iv_img,img_content;
        com.lorreto.newfuxiyun.utils.AllText.ShowAllTextView all_text;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_ping = itemView.findViewById(R.id.tv_ping);
            iv_img = itemView.findViewById(R.id.iv_img);
            time=itemView.findViewById(R.id.time);
            img_rv=itemView.findViewById(R.id.img_rv);
            all_text=itemView.findViewById(R.id.all_text);
            img_content=itemView.findViewById(R.id.img_content);
            examine_status_img=itemView.findViewById(R.id.examine_status_img);
            tv_title=itemView.findViewById(R.id.tv_title);
        }
    }
}
