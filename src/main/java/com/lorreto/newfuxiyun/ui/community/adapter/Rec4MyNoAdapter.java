/*
 * Binds the same post data into item_rec_1 rows without counts or an audit check, and adds a tip
 * icon that opens a popup showing the post's examine reason. setContent must supply the list
 * before binding. Taps on rl_view go to OnClickListener.onClick and taps on the whole row go to
 * onImgClick, both with the bound position. showPopupWindow inflates popup_4no and measures it
 * with no size limit so its size is known before it is shown. It then places the popup to the left
 * of the tapped icon, centred vertically on it.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

public class Rec4MyNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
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
	 * Input is in seconds and is scaled by 1000 to milliseconds. For example, 60 prints as
	 * 1970/01/01 00:01:00 in UTC, shifted to the device's default time zone. The formatter is made
	 * once and reused.
	 */
	public String getTime(long time){
		if (format==null){
			format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		}
		Date date = new Date(time*1000);

		return format.format(date);
	}

	public Rec4MyNoAdapter(Context context) {
		this.context=context;
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_1, parent, false);
		RecyclerView.ViewHolder viewHolder= new Rec4MyNoAdapter.OrderViewHolder(view);

		return viewHolder;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		OrderViewHolder holder1= (OrderViewHolder) holder;

		// rl_view reports onClick with the row's itemView, while a tap anywhere else on the row
		// reports onImgClick. If no listener is set, both taps are ignored.
		holder1.rl_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onClick(holder.itemView, position);
				}
			}
		});


		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onImgClick(position);
				}
			}
		});
		// The single-image view is always hidden here, so each image is shown in the three-column
		// grid.
		holder1.img_content.setVisibility(View.GONE);
		holder1.tv_title.setText(list.get(position).getPostTitle());
		holder1.all_text.setText(list.get(position).getPostContent());
		holder1.time.setText(getTime(list.get(position).getCreateAt()));
		holder1.img_rv.setVisibility(View.VISIBLE);
		holder1.img_rv.setLayoutManager(new GridLayoutManager(context,3));
		// The examine reason is read from the list when the icon is tapped, not when the row is
		// bound.
		holder1.iv_tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 弹出 PopupWindow
				showPopupWindow(v,list.get(position).getExamineReason() );
			}
		});
		// A new grid adapter is created per bind. Image URLs are copied in order, and a post with
		// no images gets an empty grid.
		adapter=new Img9Adapter(context);
		List<String> imgList=new ArrayList<>();
		for (int i = 0; i < list.get(position).getPostImg().size(); i++) {
			imgList.add(list.get(position).getPostImg().get(i).getImgUrl());
		}

		adapter.setContent(imgList);
		holder1.img_rv.setAdapter(adapter);
		// String concatenation turns a null nickname into the text "null" instead of passing null
		// to setText.
		holder1.name.setText( list.get(position).getPostNikename()+"");
		Glide.with(context).load(list.get(position).getPostPfp()).circleCrop().into(holder1.iv_img);
	}
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	/**
	 * Worked example: an anchor at screen (500, 800) that is 40 px tall, with a popup measured at
	 * 200×60, gives x = 500 − 200 = 300 and y = 800 + 20 − 30 = 790. The popup's right edge then
	 * touches the anchor's left edge.
	 */
	private void showPopupWindow(View anchorView,String reason) {
		// 获取布局
		View popupView = LayoutInflater.from(context).inflate(R.layout.popup_4no, null);

		// 找到 TextView 并设置内容
		TextView tvContent = popupView.findViewById(R.id.tv_reason);
		// A null reason leaves the TextView empty, and the popup still opens.
		tvContent.setText(reason);

		// 创建 PopupWindow
		PopupWindow popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				true); // true 可以取消

		// 计算 PopupWindow 的大小
		popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		// 获取 anchorView 的位置
		int[] location = new int[2];
		// The anchor's on-screen top-left corner is the origin, because showAtLocation with
		// NO_GRAVITY takes x and y as absolute offsets from the top-left.
		anchorView.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];

		// 控制 PopupWindow 显示在 iv_tip 左侧，并与 iv_tip 中间对齐
		int popupWidth = popupView.getMeasuredWidth();  // PopupWindow 的宽度
		// These sizes are only valid because popupView.measure ran above. Without it they would be
		// 0, and the popup would open with its top-left corner at the anchor's left edge and
		// vertical centre.
		int popupHeight = popupView.getMeasuredHeight();  // PopupWindow 的高度

		// 计算 PopupWindow 中间对齐 iv_tip 的 y 坐标
		int verticalCenter = y + anchorView.getHeight() / 2 - popupHeight / 2;

		// 使 PopupWindow 显示在 iv_tip 左侧
		int popupX = x - popupWidth;  // 显示在 iv_tip 左边

		// 显示 PopupWindow 在 iv_tip 的左边，且与 iv_tip 垂直居中
		popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, verticalCenter);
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

		View iv_tip;
		TextView time;
		ImageView img_content;
		public OrderViewHolder(View view) {

			super(view);
			name = view.findViewById(R.id.name);
			iv_img = view.findViewById(R.id.iv_img);

			img_rv = view.findViewById(R.id.img_rv);

			rl_view = view.findViewById(R.id.rl_view);

			tv_title = view.findViewById(R.id.tv_title);
			iv_tip = view.findViewById(R.id.iv_tip);
			all_text = view.findViewById(R.id.all_text);
			time = view.findViewById(R.id.time);
			img_content = view.findViewById(R.id.img_content);
			examine_status_img = view.findViewById(R.id.examine_status_img);
		}
	}
}
