/*
 * Fills the "mine" page grid: position 0 is a user card showing login state, later positions are
 * image tiles, and getTitleView supplies section titles for MetroTitleItemDecoration. Login state
 * is read from SpUtils at bind time, and the stored account id is copied into the global
 * Constant.accountId. The logout dialog clears those keys and resets Constant.accountId, so other
 * code reading either sees the change. Layout choice and view type are both derived from the
 * position.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.mine.MineActivity;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.lorreto.newfuxiyun.ui.view.ExitLoginDialog;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class MineAdapter2 extends CommonRecyclerViewAdapter<MineData> implements MetroTitleItemDecoration.Adapter {
    Context context;
    /**
     * View-type codes: TYPE_ONE is 0, TYPE_HEADER 1, TYPE_CNETER 2 and TYPE_OTHER 3, as returned
     * by getItemViewType.
     */
    public static final int TYPE_HEADER = 1;

    public static final int TYPE_CNETER = 2;
    public static final int TYPE_ONE = 0;

    public static final int TYPE_OTHER = 3;

    public MineAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Sets the resource as the ImageView's background rather than its source, so an image loaded
     * into the same view by showImage2 draws over it.
     */
    public void showImage(CommonRecyclerViewHolder holder, int id, int resource) {
        ((ImageView) holder.getHolder().getView(id)).setBackgroundResource(resource);
    }

    /**
     * Loads the string as a Glide model through the application context, so the request is tied to
     * the app's lifetime rather than to this screen.
     */
    public void showImage2(CommonRecyclerViewHolder holder, int id, String resource) {
        ImageView viewById = (ImageView) holder.getHolder().getView(id);
        Glide.with(App.getAppContext()).load(resource).into(viewById);
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, MineData item, int position) {
        View view = holder.itemView;
        // Every tile, the card included, spans 5 rows by 6 columns; the params are written back
        // with setLayoutParams after the branches.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (position == 0) {
            showImage(holder, R.id.image, item.getImage());
            LinearLayout user_info_view = (LinearLayout) holder.getHolder().getView(R.id.user_info_view);
            ImageView imageAvatar = (ImageView) holder.getHolder().getView(R.id.image);
            TextView tv_user_name = (TextView) holder.getHolder().getView(R.id.tv_user_name);
            ImageView ivVipIcon = (ImageView) holder.getHolder().getView(R.id.iv_vip_icon);
            TextView tvVipStatus = (TextView) holder.getHolder().getView(R.id.tv_user_vip);
            TextView tvUserAccountId = (TextView) holder.getHolder().getView(R.id.tv_user_account_id);
            TextView exitLogin = (TextView) holder.getHolder().getView(R.id.exit_login);
            TextView tv_user_tips = (TextView) holder.getHolder().getView(R.id.tv_user_tips);
            lp.rowSpan = 5;
            lp.colSpan = 6;
            showImage(holder, R.id.image, R.mipmap.weidenglu);


            // 退出登录
            exitLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitLoginDialog();
                }
            });

            // Login state is read on every bind, so rebinding position 0 after login or logout
            // refreshes the card.
            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {

                String phone_number = (String) SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER", String.class);
                String nickname = (String) SpUtils.getInstance().getSharedPreference("LOGIN_NICK_NICKNAME", String.class);
                String accountId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
                // Publishes the stored account id globally for other code; logout sets it back to
                // an empty string.
                Constant.accountId = accountId;

                // 显示用户信息，隐藏登录提示
                user_info_view.setVisibility(View.VISIBLE);
                exitLogin.setVisibility(View.VISIBLE);
                tv_user_tips.setVisibility(View.GONE);

                showImage(holder, R.id.iv_user_avatar, R.mipmap.yidenglu);
                if (null != nickname && nickname.startsWith("lorreto")) {
                    nickname = nickname.replace("lorreto", "fuxiyun");
                }

                // Masks the middle digits, so "12345678901" becomes "123 **** 8901"; substring
                // needs at least 11 characters or it throws StringIndexOutOfBoundsException.
                if (phone_number != null) {
                    tvUserAccountId.setText(phone_number.substring(0, 3) + " **** " + phone_number.substring(7, 11));
                } else {
                    tvUserAccountId.setText("游客");
                }

            } else {
                // Logged out: the logout button is hidden, the avatar shows the not-logged-in
                // image, and the card prompts for login.
                exitLogin.setVisibility(View.GONE);
                showImage(holder, R.id.iv_user_avatar, R.mipmap.weidenglu);
                tvUserAccountId.setText("点击登录");
                tv_user_tips.setText("登录后可同步历史收藏记录");
            }
        } else {

            lp.rowSpan = 5;
            lp.colSpan = 6;
            showImage(holder, R.id.image, item.getImage());
        }

        view.setLayoutParams(lp);

    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        TextView text_title_bg = itemView.findViewById(R.id.text_title_bg);
        View view = itemView;
        // Position 0 returns null, so the user card gets no header; 1 and 2 set both the
        // foreground and the background label text, and any other position returns the inflated
        // title with its layout defaults.
        switch (position) {
            case 0:
                view = null;
                break;
            case 1:
                tv_title.setText("历史记录");
                text_title_bg.setText("历史记录");

                break;
            case 2:
                tv_title.setText("我的收藏");
                text_title_bg.setText("我的收藏");
            default:
                break;
        }
        return view;
    }


    /**
     * Confirming clears the session keys, empties Constant.accountId, dismisses the dialog and
     * shows a toast, then finishes the host when it is a MineActivity; cancelling only dismisses.
     */
    private void showExitLoginDialog() {
        new ExitLoginDialog.Builder(context)
                .setOnExitBtnClickListener(new ExitLoginDialog.OnExitBtnClickListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        SpUtils.getInstance().put("IS_LOGIN", false);
                        SpUtils.getInstance().remove("LOGIN_TOKIN");
                        SpUtils.getInstance().remove("LOGIN_NICK_NICKNAME");
                        SpUtils.getInstance().remove("LOGIN_PASSWORD");
                        SpUtils.getInstance().remove("USER_ACCOUNT_ID");
                        Constant.accountId = "";
                        dialog.dismiss();
                        ToastUtils.showToast("已退出登录");
                        if (MineActivity.class.isInstance(context)) {
                            ((MineActivity) context).finish();
                        }

                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        // 不退出登录
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Argument 0 maps to the user-card layout, 1 and 2 to their own list-item layouts, and any
     * other value to the generic tile layout.
     */
    @Override
    public int getItemLayoutId(int position) {
        if (position == 0) {
            return R.layout.layout_user_info;
        } else if (position == 1) {
            return R.layout.mine_list_item2;
        } else if (position == 2) {
            return R.layout.mine_list_item3;
        } else {
            return R.layout.mine_list_item;
        }

    }

    /**
     * Groups positions as 0 to TYPE_ONE, 1 and 2 to TYPE_HEADER, 3 through 10 to TYPE_CNETER, and
     * 11 and up to TYPE_OTHER; for example, position 7 gives 2. RecyclerView reuses holders only
     * within one view type.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_ONE;

        } else if (position == 1 || position == 2) {
            return TYPE_HEADER;
        } else if (position > 2 && position < 11) {
            return TYPE_CNETER;
        } else {
            return TYPE_OTHER;
        }

    }
}
