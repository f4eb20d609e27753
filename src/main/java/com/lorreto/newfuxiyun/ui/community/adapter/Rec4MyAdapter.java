/*
 * Binds a list of posts from StangerBean into item_rec rows: title, body, author name, circular
 * avatar, praise and reply counts, creation time, and a three-column image grid filled by a new
 * Img9Adapter for each row. The list must be supplied through setContent before the RecyclerView
 * asks for items, because getItemCount and onBindViewHolder read it directly. Taps on a row and on
 * its avatar go to the OnClickListener registered through setOnClickListener, together with the
 * bound position. The rl_view panel appears only for posts whose audit status is "2".
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.StangerBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Rec4MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public interface OnClickListener {
		void onClick(View view, int position);
		void onImgClick(int position);
	}
	private OnClickListener onClickListener;

	private ImgOnclick onclick;
	List<StangerBean.DataBean.PageDataListBean> list;
	private Img9Adapter adapter;
	private Context context;
	public void setContent(List<StangerBean.DataBean.PageDataListBean> list){
		this.list = list;
	}
	SimpleDateFormat format;
	/**
	 * Treats time as seconds since the epoch and multiplies by 1000 for Date's milliseconds. For
	 * example, 1 becomes 1000 ms, which prints as 1970/01/01 00:00:01 in UTC; the output follows
	 * the device's default time zone. The formatter is built on first use and then reused.
	 */
	public String getTime(long time){
		if (format==null){
			format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		}
		Date date = new Date(time*1000);

		return format.format(date);
	}

	public Rec4MyAdapter(Context context) {
		this.context=context;
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec, parent, false);
		RecyclerView.ViewHolder viewHolder= new Rec4MyAdapter.OrderViewHolder(view);

		return viewHolder;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		OrderViewHolder holder1= (OrderViewHolder) holder;
		// Listeners are attached again on every bind, so a recycled holder reports the position it
		// now shows. With no listener set, taps do nothing.
		holder1.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onClick(holder.itemView, position);
				}
			}
		});
		holder1.iv_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onImgClick(position);
				}
			}
		});

		// Any other audit status, including null, hides rl_view. Calling equals on the string
		// literal avoids a NullPointerException when the status is null.
		if ("2".equals(list.get(position).getAuditStatus())){
			holder1.rl_view.setVisibility(View.VISIBLE);

		}else {
			holder1.rl_view.setVisibility(View.GONE);
		}
		// The single-image view stays hidden in this adapter, so every image goes through the grid
		// below.
		holder1.img_content.setVisibility(View.GONE);
		holder1.tv_title.setText(list.get(position).getPostTitle());
		holder1.all_text.setText(list.get(position).getPostContent());
		holder1.time.setText(getTime(list.get(position).getCreateAt()));
		holder1.img_rv.setVisibility(View.VISIBLE);
		holder1.img_rv.setLayoutManager(new GridLayoutManager(context, 3));

		// A fresh grid adapter is made per bind, and the adapter field only keeps the latest one.
		// The loop copies each image URL in order, so a post with zero images leaves the grid
		// empty.
		adapter=new Img9Adapter(context);
		List<String> imgList=new ArrayList<>();
		for (int i = 0; i < list.get(position).getPostImg().size(); i++) {
			imgList.add(list.get(position).getPostImg().get(i).getImgUrl());
		}

		adapter.setContent(imgList);
		holder1.img_rv.setAdapter(adapter);
		// Appending an empty string hands setText a CharSequence. Passing the bare int would make
		// TextView look it up as a string resource id.
		holder1.tv_zan.setText(list.get(position).getPraise()+"");
		holder1.tv_ping.setText(list.get(position).getReply()+"");
		holder1.name.setText(list.get(position).getPostNikename()+"");
		Glide.with(context).load(list.get(position).getPostPfp()).circleCrop().into(holder1.iv_img);
	}
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setOnImgClickListener(ImgOnclick onclick) {
		this.onclick = onclick;
	}
	public interface ImgOnclick {
		void onImgClick(String urls);
	}
	@Override
	public int getItemCount() {
		return list.size();
	}


	static class OrderViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		ImageView iv_img;
		RecyclerView img_rv;
		View rl_view;
		TextView tv_title;
		TextView examine_status_img;
		TextView all_text;
		TextView tv_zan;
		TextView tv_ping;

		TextView time;
		ImageView img_content;
		public OrderViewHolder(View view) {

			super(view);
			name = view.findViewById(R.id.name);
			iv_img = view.findViewById(R.id.iv_img);
			tv_zan = view.findViewById(R.id.tv_zan);
			img_rv = view.findViewById(R.id.img_rv);
			tv_ping = view.findViewById(R.id.tv_ping);
			rl_view = view.findViewById(R.id.rl_view);

			tv_title = view.findViewById(R.id.tv_title);
			all_text = view.findViewById(R.id.all_text);
			time = view.findViewById(R.id.time);
			img_content = view.findViewById(R.id.img_content);
			examine_status_img = view.findViewById(R.id.examine_status_img);
		}
	}
}
