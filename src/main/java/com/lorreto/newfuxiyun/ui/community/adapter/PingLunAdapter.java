/*
 * Binds a list of comment entries to rows inflated from item_pinglun, showing each one's content,
 * formatted time, account name, like count and circular-cropped avatar. The like icon is taken
 * from Countmap, a copy of each item's like status that setData fills, so setData must run after
 * the list is filled or changed. Taps on the like area, avatar and report area go to the listener
 * set with setOnSkuClick, along with the row position.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.PingBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingLunAdapter extends RecyclerView.Adapter<PingLunAdapter.Home4opoHold> {
    /**
     * Null until setOnSkuClick is called; taps made while it is null are ignored.
     */
    private ShopSkuListAdapter listner;
    private int selectedItem = 0;
    private List<PingBean.DataBean.PageDataListBean> list;
    private Context context;
    /**
     * Maps a row position to that item's like status string, as copied by setData.
     */
    private Map<Integer, String> Countmap = new HashMap<>();
    SimpleDateFormat format;

    public PingLunAdapter(Context context, List<PingBean.DataBean.PageDataListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Copies the like status for indices 0 to size-1 and never clears the map, so entries for
     * positions past a shrunken list stay from earlier calls.
     */
    public void setData() {

        for (int i = 0; i < list.size(); i++) {

            Countmap.put(i, list.get(i).getLikeStatus());

        }

    }

    @Override
    public Home4opoHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pinglun, parent, false);
        return new Home4opoHold(itemView);
    }

    /**
     * Stores the position, then redraws every row with notifyDataSetChanged.
     */
    public void changeSelect(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Home4opoHold holder, final int position) {

        // Each listener captures the position at bind time, so a row bound at position 3 reports 3
        // until it is bound again.
        holder.rl_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listner != null) {
                    listner.onItemClick(position);
                }
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listner != null) {
                    listner.onImgClick(position);
                }
            }
        });

        holder.rl_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listner != null) {
                    listner.onJuBaoClick(position);
                }
            }
        });

        // Countmap.get returns null for a position setData has not recorded, and "0".equals(null)
        // is false, so such rows show the liked icon.
        Log.i("TTTA", "Countmap.get(position):" + Countmap.get(position));

        // like status "0" shows the gray icon, anything else the liked icon
        if ("0".equals(Countmap.get(position))) {
            holder.iv_zan.setImageResource(R.mipmap.icon_zan_gray);
        } else {
            holder.iv_zan.setImageResource(R.mipmap.shequ_dianzan_icon2);

        }


        holder.tv_content.setText(list.get(position).getContent());
        holder.time.setText(getTime(list.get(position).getCreateTime()));
        holder.name.setText(list.get(position).getAccountName());
        holder.tv_dianzan.setText(list.get(position).getLikeTimes() + "");


        Glide.with(context).load(list.get(position).getAvatar()).circleCrop().into(holder.iv_img);

    }

    /**
     * Reads time as milliseconds since the epoch and formats it in the device's default time zone;
     * for example, 0 gives 1970/01/01 00:00:00 under UTC. The formatter is created on first use
     * and reused after that.
     */
    public String getTime(long time) {
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return format.format(new Date(time));
    }

    /**
     * Replaces any earlier listener; rows bound before the call pick it up on their next tap,
     * because the click handlers read the field when tapped.
     */
    public void setOnSkuClick(ShopSkuListAdapter listener) {
        this.listner = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once when it is inflated, so later binds reuse them without
     * searching again.
     */
    class Home4opoHold extends RecyclerView.ViewHolder {
        TextView textView, tv_content, name, tv_dianzan, time;
        ImageView iv_img, iv_zan;
        View rl_zan;
        View rl_jubao;


        public Home4opoHold(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv4);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            rl_zan = itemView.findViewById(R.id.rl_zan);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
            name = (TextView) itemView.findViewById(R.id.name);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            time = (TextView) itemView.findViewById(R.id.time);
            rl_jubao = itemView.findViewById(R.id.rl_jubao);

        }
    }

    /**
     * Callbacks get the adapter position of the tapped row, for the like area, the avatar and the
     * report area.
     */
    public interface ShopSkuListAdapter {
        void onItemClick(int position);

        void onImgClick(int position);

        void onJuBaoClick(int position);


    }
}
