/*
 * Turns a list of Msg objects into chat rows that all share one layout, and picks what each row
 * shows from the message type. Types 0 and 3 are assistant replies on the left with stop, report
 * and copy controls, type 1 is the user's own message on the right with an avatar, and type 2 is
 * either a greeting with a subscription tip or a mode picker with suggested questions. The btnText
 * label set through updateBtnTxt is shared by every row; it decides the stop label and whether
 * report and copy show, and setting it rebinds the whole list. Taps go to the optional
 * OnClickListener with the bound position, while mode and question picks are posted as LiveBus
 * events.
 */
package com.lorreto.newfuxiyun.ui.ai.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.Msg;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.community.WXUtil;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.view.TyperTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every view type inflates the same layout, so each bind path must set visibility on every section
 * it uses, or a recycled holder keeps what the last message showed.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    /**
     * Both listeners may be null; every forwarding call checks first, so taps are simply ignored
     * until a listener is set.
     */
    private OnClickListener onClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Held by the reference passed in; callers add messages to this same list and then notify the
     * adapter.
     */
    private List<Msg> mMsgList;
    private Context mContext;
    /**
     * One label for all rows; only the exact text "重新生成" counts as the finished state in the reply
     * branches, and in type 3 rows an empty label is handled on its own.
     */
    private String btnText = "";
    /**
     * Read again from SpUtils each time the greeting row binds; only the value "1" counts as
     * subscribed, so the empty default reads as not subscribed.
     */
    private String aiOrderStatus = "";//当前项目是否已经订阅ai功能 0 未订阅  1 已订阅
    private final MsgAdapter.onStringOnloadCallBack mOnloadCallBack;
    /**
     * Keeps the index of the mode last tapped in the type 2 mode picker.
     */
    private int searchMode = 0;
    int thinkLength = 0;
    boolean isThinkLengthEnd = false;
    /**
     * Set to the full content length of the last type 3 row bound with a highlighted answer range.
     */
    int askLength = 0;

    /**
     * Keeps the context for resources and Glide, the message list and the content callback;
     * listeners are attached later with the setters.
     */
    public MsgAdapter(Context context, List<Msg> msgList, onStringOnloadCallBack onStringOnloadCallBack) {
        mContext = context;
        mMsgList = msgList;
        this.mOnloadCallBack = onStringOnloadCallBack;
    }

    /**
     * Holds every section of the shared row layout; onBindViewHolder turns them on or off per
     * message type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ai_tips_ll;
        RecyclerView recycler_ai_search_mode;
        RecyclerView msg_reconmm_recycle;
        LinearLayout left_header_img;
        RelativeLayout leftLayout;
        TextView leftMsg;
        RelativeLayout rightLayout;
        TextView rightMsg;
        TextView currentTime;
        TextView stop_tv;
        TextView report_tv;
        TextView copy_content_tv;
        ImageView right_header_img;
        TyperTextView typerTextView;
        TextView ai_tips_tv;//订阅提示语

        public ViewHolder(View view) {
            super(view);
            ai_tips_ll = (LinearLayout) view.findViewById(R.id.ai_tips_ll);
            recycler_ai_search_mode = (RecyclerView) view.findViewById(R.id.recycler_ai_search_mode);
            msg_reconmm_recycle = (RecyclerView) view.findViewById(R.id.msg_reconmm_recycle);
            left_header_img = (LinearLayout) view.findViewById(R.id.left_header_img);
            leftLayout = (RelativeLayout) view.findViewById(R.id.left_layout);
            rightLayout = (RelativeLayout) view.findViewById(R.id.right_layout);
            leftMsg = view.findViewById(R.id.left_msg);
            rightMsg = view.findViewById(R.id.right_msg);
            currentTime = view.findViewById(R.id.currentTime);
            stop_tv = view.findViewById(R.id.stop_tv);
            report_tv = view.findViewById(R.id.report_tv);
            copy_content_tv = view.findViewById(R.id.copy_content_tv);
            right_header_img = view.findViewById(R.id.right_header_img);
            ai_tips_tv = view.findViewById(R.id.ai_tips_tv);
        }
    }


    /**
     * viewType is ignored because there is one layout; inflating with attachToRoot false lets
     * RecyclerView attach the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_ai_item, parent, false);
        MsgAdapter.ViewHolder holder = new MsgAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Takes message content and returns a string.
     */
    public interface onStringOnloadCallBack {
        String onloadCallBack(String content);
    }

    /**
     * The position parameter is captured by each listener created here, so clicks report the index
     * the row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(MsgAdapter.ViewHolder holder, final int position) {
        // The time text is set before the type switch, so every message type shows it.
        holder.currentTime.setText(mMsgList.get(position).getCurrentTime());

        //每次重新赋值获取对应的消息
        Msg msg = mMsgList.get(position);
        // Clears any long-click handler left by a recycled user row; only the type 1 branch sets
        // one again.
        holder.itemView.setOnLongClickListener(null);
        if (msg.getType() == 0) {//大模型
            holder.ai_tips_ll.setVisibility(View.GONE);
            holder.left_header_img.setVisibility(View.VISIBLE);
            holder.recycler_ai_search_mode.setVisibility(View.GONE);
            holder.msg_reconmm_recycle.setVisibility(View.GONE);

            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.report_tv.setVisibility(View.VISIBLE);
            holder.copy_content_tv.setVisibility(View.VISIBLE);

            // With the finished label the reply shows report and copy; any other label hides them
            // (the plain-text branch below shows them again).
            if (btnText.equals("重新生成")) {
                holder.report_tv.setVisibility(View.VISIBLE);
                holder.copy_content_tv.setVisibility(View.VISIBLE);
            } else {
                holder.report_tv.setVisibility(View.GONE);
                holder.copy_content_tv.setVisibility(View.GONE);
            }
            // The stop control shows the shared label but appears only on the last row, so older
            // replies never show it.
            holder.stop_tv.setText(btnText);
            if (position == mMsgList.size() - 1) {
                holder.stop_tv.setVisibility(View.VISIBLE);
            } else {
                holder.stop_tv.setVisibility(View.GONE);
            }

            // A tap on the whole row passes the row view and its bound position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(view, position);
                    }
                }
            });
            //停止生成
            holder.stop_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The stop TextView itself is handed over, so the listener can act on that
                        // control.
                        onClickListener.onStop(holder.stop_tv, position);
                    }
                }
            });

            holder.report_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The message is looked up at tap time by the captured position, not taken
                        // from the msg bound here.
                        onClickListener.onReport(mMsgList.get(position), position);
                    }
                }
            });

            //复制内容
            holder.copy_content_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onCopy(mMsgList.get(position), position);
                    }
                }
            });
            // Reset to black because a recycled type 3 row may have left the text gray.
            holder.leftMsg.setTextColor(mContext.getResources().getColor(R.color.black));
            // indexOf cannot return -1 here because the phrase checked contains "请订购"; the span
            // covers those three characters, e.g. a phrase starting at index 12 marks 12 to 15 in
            // blue with the TextClick toast.
            if (msg.getContent().contains("如有需要请订购")) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg.getContent());
                int index = msg.getContent().indexOf("请订购");
                TextClick textClick = new TextClick();
                spannableStringBuilder.setSpan(textClick, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0980FF"));
                spannableStringBuilder.setSpan(colorSpan, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.leftMsg.setText(spannableStringBuilder);
            } else if (msg.getContent().contains("https://")) {
                SpannableString spannableString = new SpannableString(msg.getContent());

                // 定义需要设置点击事件的部分的正则表达式
                String regex = "(https?://[\\w.-]+(?:/[\\w.-]*)*)";
                Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(msg.getContent());

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // Each matched link opens WXUtil.getWxGuest with the adapter's context,
                    // whatever the URL text is.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WXUtil.getWxGuest(mContext);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#0980FF"));
                            ds.setUnderlineText(true);
                        }
                    };
                    // setText is called after each span is added, so the call made in the last
                    // pass of the loop carries every span; LinkMovementMethod is what lets the
                    // spans take taps.
                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置TextView以使点击事件生效
                    holder.leftMsg.setText(spannableString);
                    holder.leftMsg.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
                }
            } else {
                holder.leftMsg.setText(msg.getContent());
                holder.leftMsg.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.report_tv.setVisibility(View.VISIBLE);
                holder.copy_content_tv.setVisibility(View.VISIBLE);
            }
        }else if (msg.getType() == 3) {//大模型
            holder.ai_tips_ll.setVisibility(View.GONE);
            holder.left_header_img.setVisibility(View.VISIBLE);
            holder.recycler_ai_search_mode.setVisibility(View.GONE);
            holder.msg_reconmm_recycle.setVisibility(View.GONE);

            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.report_tv.setVisibility(View.VISIBLE);
            holder.copy_content_tv.setVisibility(View.VISIBLE);
            Log.e("小羲问答" , "onBindViewHolder: " + btnText);

            // The finished label shows all three controls; an empty label shows report and copy;
            // any other label hides report and copy. The stop visibility set here is then replaced
            // by the last-row check below.
            if (btnText.equals("重新生成")) {
                holder.report_tv.setVisibility(View.VISIBLE);
                holder.copy_content_tv.setVisibility(View.VISIBLE);
                holder.stop_tv.setVisibility(View.VISIBLE);
            } else if (btnText.isEmpty()) {
                holder.report_tv.setVisibility(View.VISIBLE);
                holder.copy_content_tv.setVisibility(View.VISIBLE);
                holder.stop_tv.setVisibility(View.GONE);
            } else {
                holder.report_tv.setVisibility(View.GONE);
                holder.copy_content_tv.setVisibility(View.GONE);
            }
            holder.stop_tv.setText(btnText);
            if (position == mMsgList.size() - 1) {
                holder.stop_tv.setVisibility(View.VISIBLE);
            } else {
                holder.stop_tv.setVisibility(View.GONE);
            }

            // Status 0 keeps the text black; any other status turns the whole text gray before the
            // answer range is marked.
            if (msg.getThinkEndStatus() == 0) {//正在思考中
                holder.leftMsg.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.leftMsg.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
            }

            // With status 3, a think end of zero or more and an answer start above zero, only the
            // range from think end up to answer start is black over the gray base; e.g. offsets 20
            // and 30 on a 50-character text make characters 20 to 29 black. setSpan throws if the
            // end is before the start or past the text length.
            if (msg.getThinkEndStatus() == 3 && msg.getThinkEndLength() >= 0 && msg.getAskStartLength() > 0) {//思考完成  提问开始
                askLength = msg.getContent().length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg.getContent()); // 将文本转换为可编辑的Spannable
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableStringBuilder.setSpan(colorSpan, msg.getThinkEndLength(), msg.getAskStartLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.leftMsg.setText(spannableStringBuilder);
                isThinkLengthEnd = false;
            } else {
                // Otherwise the whole content is shown in the single color chosen above.
                holder.leftMsg.setText(msg.getContent());
            }

            //停止生成
            holder.stop_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onStop(holder.stop_tv, position);
                    }
                }
            });

            holder.report_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onReport(mMsgList.get(position), position);
                    }
                }
            });

            //复制内容
            holder.copy_content_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onCopy(mMsgList.get(position), position);
                    }
                }
            });
        } else if (msg.getType() == 1) {//本人
            holder.ai_tips_ll.setVisibility(View.GONE);
            holder.left_header_img.setVisibility(View.GONE);
            holder.right_header_img.setVisibility(View.VISIBLE);
            holder.recycler_ai_search_mode.setVisibility(View.GONE);
            holder.msg_reconmm_recycle.setVisibility(View.GONE);

            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);

            holder.rightMsg.setText(msg.getContent());
            Glide.with(mContext).load(SpUtils.getInstance().getString("USER_AVATAR", ""))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .into(holder.right_header_img);
            // Returning true consumes the long press even when no listener is set, so no click is
            // raised after it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });
        } else if (msg.getType() == 2) {//模式
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftLayout.setVisibility(View.VISIBLE);
            if (msg.getContent().equals("我是您的智能助手小羲，有什么地方可以帮助您？")) {
                //判断是否订阅
                SpUtils.getInstance().getString("UseCount", "");
                aiOrderStatus = SpUtils.getInstance().getString("aiOrderStatus", "");
                String name = "";
                if (aiOrderStatus.equals("1")) {//已订阅
                    name = "你好，我是小羲，我可以基于文化大模型支撑，对于文化领域的问题回答更加高效与精准。作为您的生活和工作的智能助手，我还能写文案、想点子，又能陪你聊天、答疑解惑有问必答，您已订购，快来使用吧。";
                } else {//未订阅
                    name = "你好，我是小羲，我可以基于文化大模型支撑，对于文化领域的问题回答更加高效与精准。作为您的生活和工作的智能助手，我还能写文案、想点子，又能陪你聊天、答疑解惑有问必答，还有有更多惊喜，请订购体验。";
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                // indexOf finds the first "订购" in the chosen text, and both texts contain it, so
                // the two-character span always falls in range.
                int index = name.indexOf("订购");
                // The span shows a toast, while the tap listener on the whole tips view below
                // forwards onGoOrder.
                TextClick2 textClick = new TextClick2();
                spannableStringBuilder.setSpan(textClick, index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0980FF"));
                spannableStringBuilder.setSpan(colorSpan, index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.ai_tips_tv.setText(spannableStringBuilder);
                holder.ai_tips_ll.setVisibility(View.VISIBLE);
                holder.report_tv.setVisibility(View.GONE);
                holder.copy_content_tv.setVisibility(View.GONE);
                holder.stop_tv.setVisibility(View.GONE);
                holder.left_header_img.setVisibility(View.VISIBLE);
                holder.recycler_ai_search_mode.setVisibility(View.GONE);
                holder.msg_reconmm_recycle.setVisibility(View.GONE);
                // The greeting text itself goes to the left bubble in black, with every reply
                // control hidden.
                holder.leftMsg.setText(msg.getContent());
                holder.leftMsg.setTextColor(mContext.getResources().getColor(R.color.black));
                //订阅去下单
                holder.ai_tips_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onGoOrder(holder.ai_tips_tv, position);
                        }
                    }
                });

            } else {
                // The non-greeting type 2 row is the mode picker with a horizontal mode list, a
                // vertical list of suggested questions and a fixed header text.
                holder.ai_tips_ll.setVisibility(View.GONE);
                holder.left_header_img.setVisibility(View.GONE);
                holder.msg_reconmm_recycle.setVisibility(View.VISIBLE);
                holder.recycler_ai_search_mode.setVisibility(View.VISIBLE);
                holder.leftMsg.setText("常见问题");
                holder.report_tv.setVisibility(View.GONE);
                holder.copy_content_tv.setVisibility(View.GONE);

                // Fresh layout managers and adapters are made on each bind, so the highlighted
                // mode at bind time comes from msg.getModel().
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                holder.recycler_ai_search_mode.setLayoutManager(linearLayoutManager);
                AiModeAdapter aiModeAdapter = new AiModeAdapter(mContext, msg.getAiModeList());
                holder.recycler_ai_search_mode.setAdapter(aiModeAdapter);
                aiModeAdapter.showIcon(msg.getModel());
                aiModeAdapter.setOnItemClickListener(new AiModeAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // A tap moves the highlight, remembers the index in searchMode and posts
                        // it under "UPDATE_AI_XIAOXI_MODE".
                        aiModeAdapter.showIcon(pos);
                        searchMode = pos;
                        LiveBus.getDefault().postEvent("UPDATE_AI_XIAOXI_MODE", pos);
                    }
                });
                LinearLayoutManager linearLayoutManagerRecomm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                holder.msg_reconmm_recycle.setLayoutManager(linearLayoutManagerRecomm);
                AiRecomAnswerAdapter aiRecomAnswerAdapter = new AiRecomAnswerAdapter(mContext, msg.getAiRecommList());
                holder.msg_reconmm_recycle.setAdapter(aiRecomAnswerAdapter);
                aiRecomAnswerAdapter.setOnItemClickListener(new AiRecomAnswerAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Posts the tapped suggestion's question text, read from this message's
                        // list at tap time.
                        LiveBus.getDefault().postEvent("UPDATE_AI_XIAOXI_QUESTION",
                                msg.getAiRecommList().get(pos).getQuestion());
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per message in the shared list.
        return mMsgList.size();
    }

    public void setOnClickListener(MsgAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnItemLongClickListener(MsgAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The label affects the stop text and the report and copy controls of every reply row, so the
     * whole list is rebound rather than one item.
     */
    public void updateBtnTxt(String btnText) {
        this.btnText = btnText;
        notifyDataSetChanged();
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * All row actions go through this one listener; each call passes the bound position, and
     * report and copy also pass the message.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);

        void onStop(TextView view, int position);

        void onReport(Msg msg, int position);

        void onCopy(Msg msg, int position);

        void onGoOrder(TextView view, int position);
    }

    /**
     * Click span used on the subscribe phrase inside type 0 replies; it only shows a toast.
     */
    static class TextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            ToastUtil.INSTANCE.showToast("啊啊啊啊啊啊啊啊啊啊啊啊啊啊");
        }
    }

    /**
     * Click span used on the order phrase in the greeting tip; it only shows a toast.
     */
    static class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            ToastUtil.INSTANCE.showToast("订购啊啊啊啊啊啊啊啊啊啊啊啊啊啊");
        }
    }
}
