/*
 * Binds posts into item_rec rows for a feed with like and comment actions, and asks the server for
 * each post's like state as its row is bound. onBindViewHolder fills the text fields and,
 * depending on the image count, uses either one image view or a three-column Img9Adapter grid. It
 * then calls getZan, which posts the post id and, on a successful reply, stores the status in the
 * list entry and swaps the like icon. Taps on the row, avatar, rl1 and like_rl go to
 * OnClickListener; the last two pass the post id. setContent must supply the list before binding.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.StangerBean;
import com.lorreto.newfuxiyun.ui.community.bean.ZanBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Rec4StrangerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public interface OnClickListener {
		void onClick(View view, int position);
		void onImgClick(int position);
		void onPingClick(String postId,int position);
		void onLikeClick(String postId,int position ,ImageView imageView ,TextView tv_like);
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
	 * Seconds are converted to milliseconds before formatting. For example, 3600 prints as
	 * 1970/01/01 01:00:00 in UTC, adjusted to the device's default time zone. The formatter is
	 * created lazily and then reused.
	 */
	public String getTime(long time){
		if (format==null){
			format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		}
		Date date = new Date(time*1000);

		return format.format(date);
	}

	public Rec4StrangerAdapter(Context context) {
		this.context=context;
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec, parent, false);
		RecyclerView.ViewHolder viewHolder= new OrderViewHolder(view);
		return viewHolder;


	}




	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		OrderViewHolder holder1= (OrderViewHolder) holder;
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
		// onPingClick and onLikeClick read the post id from the list at tap time. With no listener
		// set, the tap is ignored.
		holder1.rl1.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onPingClick(list.get(position).getPostId(),position);
				}
			}
		});
		// Hands the listener the like icon and count views of this holder so it can update them
		// directly after acting on the like.
		holder1.like_rl.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onLikeClick(list.get(position).getPostId(),position, ((OrderViewHolder)holder).iv2,((OrderViewHolder)holder).tv_zan);
				}
			}
		});
		// Runs on every bind, so scrolling back to a row asks the server again. The icon changes
		// only if the holder still shows this post when the reply arrives.
		getZan(position, list.get(position).getPostId(),holder1.iv2);

		// Reset first because a recycled holder may still show a single image from an earlier row.
		// The branch below makes the view visible again when the post has one image.
		holder1.img_content.setVisibility(View.GONE);
		holder1.tv_title.setText(list.get(position).getPostTitle());
		holder1.all_text.setText(list.get(position).getPostContent());
		holder1.name.setText(list.get(position).getPostNikename());
		holder1.tv_zan.setText(list.get(position).getPraise()+"");
		holder1.tv_ping.setText(list.get(position).getReply()+"");
		holder1.time.setText(getTime(list.get(position).getCreateAt()));
		holder1.img_rv.setVisibility(View.VISIBLE);
		holder1.img_rv.setLayoutManager(new GridLayoutManager(context,3));

		adapter=new Img9Adapter(context);
		List<String> imgList=new ArrayList<>();
		for (int i = 0; i < list.get(position).getPostImg().size(); i++) {
			imgList.add(list.get(position).getPostImg().get(i).getImgUrl());
		}

		// 单张图片直接显示在 img_content，多张图片用九宫格
		if (imgList.size()==1){
			// Exactly one image is loaded into img_content, with the placeholder shown while
			// loading and on error, and the grid is hidden. Zero images or two or more take the
			// else path, so an empty list yields a visible but empty grid.
			adapter.setContent(imgList);
			Glide.with(context).load(imgList.get(0)).placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei).into(holder1.img_content);
			holder1.img_content.setVisibility(View.VISIBLE);
			holder1.img_rv.setVisibility(View.GONE);
		}else {
			adapter.setContent(imgList);
			holder1.img_rv.setVisibility(View.VISIBLE);
			holder1.img_rv.setAdapter(adapter);
		}

		holder1.img_rv.setAdapter(adapter);
		// DiskCacheStrategy.NONE keeps avatars out of Glide's disk cache. A changed avatar at the
		// same URL is therefore fetched again instead of being read from disk.
		Glide.with(context).load(list.get(position).getPostPfp()).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder1.iv_img);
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
		TextView examine_status_img;
		ImageView iv_img;
		RecyclerView img_rv;

		TextView tv_title;
		TextView all_text;
		TextView tv_ping;
		TextView tv_zan;
		
		TextView time;
		ImageView img_content;
		
		RelativeLayout rl1,like_rl;
		ImageView iv2;
		public OrderViewHolder(View view) {

			
			super(view);
			name = view.findViewById(R.id.name);
			iv_img = view.findViewById(R.id.iv_img);

			img_rv = view.findViewById(R.id.img_rv);

			tv_title = view.findViewById(R.id.tv_title);
			all_text = view.findViewById(R.id.all_text);
			tv_ping = view.findViewById(R.id.tv_ping);
			tv_zan = view.findViewById(R.id.tv_zan);
			time = view.findViewById(R.id.time);
			img_content = view.findViewById(R.id.img_content);
			rl1 = view.findViewById(R.id.rl1);
			iv2 = view.findViewById(R.id.iv2);
			like_rl = view.findViewById(R.id.like_rl);
		}
	}
	static class TopViewHolder extends RecyclerView.ViewHolder {
		ImageView iv_img;
		TextView name;
		TextView content;
		TextView time;
		public TopViewHolder(View view) {
			super(view);
			
			iv_img = view.findViewById(R.id.iv_img);
			name = view.findViewById(R.id.name);
			content = view.findViewById(R.id.content);
			time = view.findViewById(R.id.time);
			
		}
	}

	/**
	 * Posts the body {contentIds: [postId]} to the like-status endpoint. The ImageView is tagged
	 * with postId under the R.id.iv2 key before the request, so the callback can tell whether the
	 * holder has since been rebound to another post.
	 */
	private void getZan(int position, String postId, ImageView iv) {
		List<String> contentIds = new ArrayList<>();
		contentIds.add(postId);
		Map<String,Object> map = new HashMap<>();
		map.put("contentIds",contentIds);
		iv.setTag(R.id.iv2, postId);
		HttpUtils.getRequestData4post("userBehavior/user-behavior-likes/contentBeLike", map, new onJsonBack() {
			@Override
			public void onBack(boolean isOk, String json) {
				
				Log.i("点赞","获取点赞情况："+json);
				if (isOk) {
					try {
						ZanBean statusBean = new Gson().fromJson(json, ZanBean.class);
						// Only result code 00000000 is acted on. A failed request or any other
						// code leaves the icon as it was. Parse errors, an empty data list and a
						// null status throw and are caught below.
						if (statusBean.getResultCode().equals("00000000")) {
							// Only one id was sent, so the first data entry holds its status.
							String status = statusBean.getData().get(0).getStatus();
							// The status is saved to the list entry even when the view has moved
							// on, so the model stays up to date.
							list.get(position).setLikeStatus(status);
							// The holder now shows a different post, so changing its icon would
							// display the wrong like state.
							if (!postId.equals(iv.getTag(R.id.iv2))) {
								return;
							}
							// Only "0" selects shequ_dianzan_icon; every other status string
							// selects shequ_dianzan_icon2.
							if (status.equals("0")){
								iv.setImageResource(R.mipmap.shequ_dianzan_icon );
							}else{
								iv.setImageResource(R.mipmap.shequ_dianzan_icon2);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					
				}
			}
		});
	}
}
