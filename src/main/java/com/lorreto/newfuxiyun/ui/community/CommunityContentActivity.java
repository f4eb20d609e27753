/*
 * Shows one community post by id and lets the viewer follow its author, like it, comment on it,
 * delete it when they wrote it, view its pictures full screen and share it. onCreate reads the
 * intent extras and calls getData4Content. The callback of getData4Content fills the views and
 * wires each click handler from the first entry of the returned post list, and most other network
 * calls start from those handlers. State that the callbacks share lives in fields: the post id,
 * the author id, the title, the text and the first picture, plus the isZan and isGuanzhu flags
 * that the like and follow buttons flip after a request succeeds. Sharing goes through a bottom
 * dialog that builds a deep link to the post, or that first downloads the media to local files.
 * Calls that change data set RESULT_OK for the launching screen.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.BaseDataBean;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.community.adapter.Img9Adapter;
import com.lorreto.newfuxiyun.ui.community.adapter.ImgListAdapter;
import com.lorreto.newfuxiyun.ui.community.adapter.PingLunAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.CommunityHomeBean;
import com.lorreto.newfuxiyun.ui.community.bean.PingBean;
import com.lorreto.newfuxiyun.ui.community.bean.ZanBean;
import com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil;
import com.lorreto.newfuxiyun.ui.community.video.NormalVideoPlayActivity;
import com.lorreto.newfuxiyun.ui.community.video.VideoListPlayActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.ui.shop.ShopDetailActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.EditDialog;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import com.luck.picture.lib.config.PictureConfig;

public class CommunityContentActivity extends FragmentActivity {
    /**
     * Created in onCreate and kept static so the static share2WB can reach it; each new instance
     * of this activity replaces the previous handle.
     */
    private static IWBAPI mWBAPI;
    private Img9Adapter adapter;
    private BatchImageDownloader batchDownloader;
    private View close;
    /**
     * Optional extra naming a comment; when present, the comment panel opens on it once after the
     * first load, together with replayId.
     */
    String commentId;
    private Edialog contentDialog;
    private Edialog contentDialog2share;
    private String contentImg;
    private String contentName;
    private String contentTv;
    private String createBy;
    /**
     * Backs pingLunAdapter; getPing clears and refills this same list object, so the adapter never
     * needs a new list.
     */
    List<PingBean.DataBean.PageDataListBean> pingList;
    PingLunAdapter pingLunAdapter;
    /**
     * Reply count of the post, shown on the bottom bar and in the comment dialog title; set by
     * getData4Content and refreshed by getZanCount.
     */
    private int pinglun_Time;
    private ProgressBar progress;
    CustomProgressDialog progressDialog;
    String replayId;
    private View rl3;
    private RecyclerView rv;
    /**
     * Post status sent with the getPost request; it defaults to "1" when the extra is missing, and
     * the values "0" and "2" route a video tap to the single-video player.
     */
    private String status;
    private TextView time;
    private ImageView icon_close;
    private ImageView icon_close2share;
    private ImageView img_content;
    private ImageView iv3;
    private ImageView iv_delete;
    private ImageView iv_img;
    private ImageView iv_send;
    private ImageView iv_guan;
    View ll_dy;
    private View ll_line;
    private View ll_pyq;
    View ll_wb;
    private View ll_wx;
    private TextView name;
    private RecyclerView img_rv;
    private TextView tv_content;
    private TextView tv_dialog_title;
    private TextView tv_guan;
    private TextView tv_ping;
    private TextView tv_readnum;
    private EditText tv_search_edit;
    private View rl_bottom;
    private TextView tv_title;
    private TextView tv_zan;
    private TextView tv_zhuan;
    View v;
    View v2share;
    private String id;
    private String passage;
    private boolean isZan;
    private boolean isGuanzhu;
    /**
     * Makes the comment panel opened from commentId show only on the first load, not on the
     * reloads that follow each dismissal of the panel.
     */
    private Boolean showFirst = false;
    /**
     * Filled by the rich-text image getter with the source of each picture it downloads without
     * error.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_content);
        // The Weibo handle must exist before any share click, because share2WB and
        // onActivityResult both read it.
        mWBAPI = WBAPIFactory.createWBAPI(this);

        iv_img = findViewById(R.id.iv_img);
        iv_guan = findViewById(R.id.iv_guan);
        tv_guan = findViewById(R.id.tv_guan);
        iv_goods = findViewById(R.id.iv_goods);
        tv_goodsname = findViewById(R.id.tv_goodsname);
        tv_goodsprice = findViewById(R.id.tv_goodsprice);
        rl_bottom = findViewById(R.id.rl_bottom);
        tv_zan = findViewById(R.id.tv_zan);
        iv3 = findViewById(R.id.iv3);
        tv_ping = findViewById(R.id.tv_ping);
        iv_delete = findViewById(R.id.iv_delete);
        name = findViewById(R.id.name);
        tv_zhuan = findViewById(R.id.tv_zhuan);
        rl_guan = findViewById(R.id.rl_guan);
        rl_goods = findViewById(R.id.rl_goods);
        tv_readnum = findViewById(R.id.tv_readnum);
        rl3 = findViewById(R.id.rl3);
        time = findViewById(R.id.time);
        close = findViewById(R.id.close);

        tv_title = findViewById(R.id.tv_title);
        img_rv = findViewById(R.id.img_rv);
        img_content = findViewById(R.id.img_content);
        status = getIntent().getStringExtra("status");
        // A missing or empty status extra is treated as "1" both for the getPost request and for
        // the video routing below.
        if (TextUtils.isEmpty(status)) status = "1";

        tv_content = findViewById(R.id.tv_content);

        rl2 = findViewById(R.id.rl2);

        rl1 = findViewById(R.id.rl1);

        id = getIntent().getStringExtra("id");
        // passage is not read on this screen; it is only forwarded to the video players.
        passage = getIntent().getStringExtra("passage");
        commentId = getIntent().getStringExtra("commentId");
        replayId = getIntent().getStringExtra("replayId");
        Log.i("TTTA", "commentId:" + commentId);
        Log.i("TTTA", "replayId:" + replayId);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The id extra must be present; an empty id skips the load and leaves every view unfilled.
        if (!id.isEmpty()) {
            getData4Content(id);
        }
    }

    /**
     * Asks the server whether the current user follows createdBy. On the accepted result code, a
     * data value of "0" means not following and any other value means following. The follow button
     * handler is bound here again: users with no stored phone number go to LoginActivity, and
     * everyone else goes to ChangeGuan with the flag as it stands at click time. Failures and
     * parse errors are only printed.
     */
    private void getGuan(String createdBy) {
        HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryFollowStatus?followId=" + createdBy, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Log.i("TTTA", "查询关注状态：" + jsonStr);
                if (isOK) {
                    try {
                        BaseDataBean baseBean = new Gson().fromJson(jsonStr, BaseDataBean.class);
                        if (baseBean.getResultCode().equals("00000000")) {
                            if (baseBean.getData().equals("0")) {
                                isGuanzhu = false;
                            } else {
                                isGuanzhu = true;
                            }
                            rl_guan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tokenPN = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
                                    if ("".equals(tokenPN)) {
                                        startActivity(new Intent(CommunityContentActivity.this, LoginActivity.class));
                                    } else {
                                        ChangeGuan(isGuanzhu, createdBy);
                                    }
                                }
                            });
                            ChangeStateGuan(isGuanzhu);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes the flag and the button look together, so isGuanzhu always matches what is shown. Not
     * following shows a dark pill with white text and a hidden icon; following shows a light pill
     * with title-coloured text and a visible icon.
     */
    private void ChangeStateGuan(boolean isGuanzhu0) {
        if (!isGuanzhu0) {
            isGuanzhu = false;
            rl_guan.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
            tv_guan.setTextColor(getResources().getColor(R.color.white));
            iv_guan.setImageResource(R.mipmap.icon_add);
            iv_guan.setVisibility(View.GONE);
            tv_guan.setText("关注");
        } else {
            isGuanzhu = true;
            rl_guan.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            tv_guan.setTextColor(getResources().getColor(R.color.title_color));
            iv_guan.setImageResource(R.mipmap.icon_ticket);
            iv_guan.setVisibility(View.VISIBLE);
            tv_guan.setText("已关注");
        }
    }

    /**
     * Sends the follow request for createBy0 with followStatus always "1", whatever the current
     * state. The button is first set to show the state passed in, and it flips only after the
     * server accepts; with isGuanZhu false the button stays unfollowed until the reply arrives and
     * then shows followed.
     */
    private void ChangeGuan(boolean isGuanZhu, String createBy0) {
        ChangeStateGuan(isGuanZhu);
        Map<String, String> Guan = new HashMap<>();
        Guan.put("followId", createBy0);
        Guan.put("followStatus", "1");
        Guan.put("followType", "1");
        Guan.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(Guan), new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Logger.i("修改关注状态：" + jsonStr);
                if (isOK) {
                    try {
                        BaseBean BaseBean = new Gson().fromJson(jsonStr, BaseBean.class);
                        if (BaseBean.getResultCode().equals("00000000")) {
                            // Flips from the state captured when the click happened, not from the
                            // field, so the result depends only on that click.
                            ChangeStateGuan(!isGuanZhu ? true : false);
                            setResult(RESULT_OK);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    SimpleDateFormat format;
    /**
     * Treats the timestamp as seconds and multiplies by 1000 before formatting, so 90 becomes
     * 90000 ms; the product is a long, so large values fit. The formatter is built on first use
     * and reused, and it uses the default locale and time zone.
     */
    public String getTime(long time) {
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return format.format(new Date(time * 1000));
    }
    /**
     * Builds the bottom comment dialog. A fresh view is inflated on every call while the Edialog
     * is reused, and the list and adapter are recreated empty before getPing fills them. The
     * dialog shows only when isOpen is non-empty; otherwise the content is set but stays hidden.
     */
    private void createDialog(String isOpen) {
        if (contentDialog == null) {
            contentDialog = new Edialog(this);
        }
        // 填充弹窗日常使用，必要控件及属性。
        v = View.inflate(this, R.layout.dialog_community_pinglun, null);
        Window window = contentDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 设置窗口位置在底部
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置窗口尺寸：宽度占屏幕宽度，高度自适应
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        icon_close = v.findViewById(R.id.icon_close);
        iv_send = v.findViewById(R.id.iv_send);
        tv_search_edit = v.findViewById(R.id.tv_search_edit);
        tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        // pinglun_Time should already hold the reply count that getData4Content stores.
        tv_dialog_title.setText(pinglun_Time + "条评论");
        rv = v.findViewById(R.id.rv);

        pingList = new ArrayList<>();
        pingLunAdapter = new PingLunAdapter(this, pingList);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(pingLunAdapter);
        getPing();
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPing(tv_search_edit.getText().toString());
            }
        });
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });

        // 调用对话框方法
        contentDialog.setContentView(v);
        if (!TextUtils.isEmpty(isOpen)) {
            contentDialog.show();
        }
    }


    /**
     * Posts the comment text for this post behind a progress dialog. On the accepted result code
     * it clears the input, sets RESULT_OK and reloads the list through getPing. The progress
     * dialog is dismissed after the reply whether isOK is true or false.
     */
    private void sendPing(String comment) {
        progressDialog = new CustomProgressDialog(this, "正在评论");
        progressDialog.show();
        Map<String, String> Ping = new HashMap<>();
        Ping.put("contentId", id);
        Ping.put("content", comment);
        Ping.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/insertComment", new Gson().toJson(Ping), new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Logger.i("添加评论：" + jsonStr);
                try {
                    if (isOK) {
                        BaseBean BaseBean = new Gson().fromJson(jsonStr, BaseBean.class);
                        if (BaseBean.getResultCode().equals("00000000")) {
                            tv_search_edit.setText("");
                            setResult(RESULT_OK);
                            getPing();
                        }
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads page 1 with up to 100 comments, so only the first 100 comments are listed. On success
     * it replaces pingList in place, refreshes the adapter and calls getZanCount, so the counters
     * and the dialog title pick up the new comment count.
     */
    private void getPing() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentId", id);
        map.put("prodCode", "fxcloud2.0");
        map.put("pageIndex", 1);
        map.put("pageRows", 100);

        HttpUtils.getRequestData4post("userBehavior/user-behavior-comment/queryComment", map, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Logger.i("获取评论：" + jsonStr);
                if (isOK) {
                    try {
                        PingBean PingBean = new Gson().fromJson(jsonStr, PingBean.class);
                        if (PingBean.getResultCode().equals("00000000")) {
                            pingList.clear();
                            pingList.addAll(PingBean.getData().getPageDataList());
                            pingLunAdapter.setData();
                            pingLunAdapter.notifyDataSetChanged();
                            getZanCount(id);
                            // Adapter positions index this reply's list, which holds the same
                            // items as pingList. Avatar taps open the commenter's home page, and
                            // item taps send a like for that comment.
                            pingLunAdapter.setOnSkuClick(new PingLunAdapter.ShopSkuListAdapter() {
                                @Override
                                public void onImgClick(int position) {
                                    Intent intent = new Intent(CommunityContentActivity.this, StrangerHomeActivity.class);
                                    intent.putExtra("id", PingBean.getData().getPageDataList().get(position).getAccountId());
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemClick(int position) {
                                    Pinglun_DianZan(PingBean.getData().getPageDataList().get(position).getAccountId(), PingBean.getData().getPageDataList().get(position).getId());
                                }

                                @Override
                                public void onJuBaoClick(int position) {
                                    editDialog = new EditDialog(CommunityContentActivity.this);
                                    editDialog.init("举报评论", "取消", "提交", 0, new EditDialog.DialogOnClickListener() {
                                        @Override
                                        public void cancelOnclick(EditDialog editDialog) {
                                            editDialog.dismiss();
                                        }

                                        @Override
                                        public void sureOnclick(EditDialog editDialog, String title) {
                                            editDialog.dismiss();
                                        }

                                        @Override
                                        public void onDismiss() {
                                        }
                                    }, 0.4f).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    EditDialog editDialog;

    /**
     * Likes a comment through the same endpoint that the post like uses, but with contentType "3"
     * where ChangeZan sends "2". beLikeUserId is the commenter and contentId is the comment id. On
     * success the whole comment list is reloaded, so the like state comes back from the server.
     */
    private void Pinglun_DianZan(String beLikeUserId, String contentId) {
        Map<String, String> Guan = new HashMap<>();
        Guan.put("beLikeUserId", beLikeUserId);
        Guan.put("contentId", contentId);
        Guan.put("contentType", "3");
        Guan.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-likes/insertAndUpdateLike", new Gson().toJson(Guan), new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Logger.i("修改评论点赞状态：" + jsonStr);
                if (isOK) {
                    try {
                        BaseBean BaseBean = new Gson().fromJson(jsonStr, BaseBean.class);
                        if (BaseBean.getResultCode().equals("00000000")) {
                            getPing();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private View rl_guan;
    private View rl1;
    private View rl2;
    private View rl_goods;
    private ImageView iv_goods;
    private TextView tv_goodsname;
    private TextView tv_goodsprice;

    /**
     * Builds the bottom share dialog. img is the post's picture list; canShare is true only for
     * the author and controls the Douyin and Weibo entries; isVideo makes the Douyin entry
     * download a video instead of pictures; videoUrl is the first media URL. Each call inflates a
     * new view and creates a new BatchImageDownloader but reuses the Edialog, and the dialog shows
     * only when isOpen is non-empty.
     */
    private void createDialog2share(String isOpen, ArrayList<String> img, Boolean canShare, Boolean isVideo, String videoUrl) {
        if (contentDialog2share == null) {
            contentDialog2share = new Edialog(this);
        }
        // 填充弹窗日常使用，必要控件及属性。
        v2share = View.inflate(this, R.layout.dialog_community_share, null);
        Window window = contentDialog2share.getWindow();
        ll_wx = v2share.findViewById(R.id.ll_wx);
        tv_cancel = v2share.findViewById(R.id.tv_cancel);
        ll_pyq = v2share.findViewById(R.id.ll_pyq);
        ll_line = v2share.findViewById(R.id.ll_line);
        ll_dy = v2share.findViewById(R.id.ll_dy);
        ll_wb = v2share.findViewById(R.id.ll_wb);
        progress = v2share.findViewById(R.id.progress);
        batchDownloader = new BatchImageDownloader(this);
        // Douyin sharing needs local files, so the video or the pictures are downloaded first and
        // share2DY runs from the download callback. The progress bar stays visible until the
        // download finishes or fails.
        ll_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检测是否已安装抖音
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(CommunityContentActivity.this);
                if (!douYinOpenApi.isAppInstalled()) {
                    Toast.makeText(CommunityContentActivity.this, "请安装最新版抖音", Toast.LENGTH_SHORT).show();
                } else {
                    progress.setVisibility(View.VISIBLE);
                    if (isVideo) {
                        Log.i("TTTA", "视频分享");
                        // The name is VIDEO_ followed by an eight-digit date, an underscore, a
                        // six-digit time and .mp4, so downloads started in different seconds get
                        // different names.
                        String fileName = "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
                        FileDownloader.downloadFile(
                                CommunityContentActivity.this,
                                videoUrl,
                                fileName,
                                new FileDownloader.DownloadListener() {
                                    @Override
                                    public void onDownloadStart() {
                                    }

                                    @Override
                                    public void onDownloadProgress(int progress) {
                                    }

                                    @Override
                                    public void onDownloadComplete(String filePath) {
                                        Log.i("TTTA", "下载完成地址：" + filePath);
                                        progress.setVisibility(View.INVISIBLE);
                                        share2DY(contentName, contentTv, filePath);
                                    }

                                    @Override
                                    public void onDownloadError(String errorMessage) {
                                        // 处理错误
                                        Log.i("TTTA", "失败：" + errorMessage);
                                        Toast.makeText(
                                                CommunityContentActivity.this,
                                                "下载资源失败，请稍后再试",
                                                Toast.LENGTH_SHORT
                                        ).show();
                                        progress.setVisibility(View.INVISIBLE);
                                    }
                                }
                        );
                    } else {
                        // A single-picture post leaves img empty, so its one picture comes from
                        // contentImg. The add changes the caller's list, so a later click finds
                        // the list filled and does not add the picture twice.
                        if (img.size() == 0 && !TextUtils.isEmpty(contentImg)) {
                            img.add(contentImg);
                        }
                        downloadMultipleImages(contentName, contentTv, img);
                    }
                }
            }
        });

        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deep link carries the id, the title, a shortened text and the first picture,
                // or a fixed default image when there is none. The text is cut when it has 20 or
                // more characters: a 25-character text sends substring(0, 18). The built link is
                // appended as the Url value of the share page address, and that address becomes
                // the Weibo action URL. A forward is recorded right after the share starts.
                if (mWBAPI.isWBAppInstalled()) {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("lorreto")
                            .authority("picture")
                            .appendQueryParameter("id", id)
                            .appendQueryParameter("title", contentName)
                            .appendQueryParameter("content", contentTv.length() >= 20 ? contentTv.substring(0, 18) : contentTv)
                            .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png" : contentImg);
                    Uri uri = builder.build();
                    initNetWorkImage(CommunityContentActivity.this, CommunityContentActivity.this, contentName, contentTv,
                            !TextUtils.isEmpty(contentImg) ? contentImg : "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png",
                            "http://www.share.example/share/index.html#/share?Url=" + uri.toString()
                    );
                    addForward();
                } else {
                    Toast.makeText(CommunityContentActivity.this, "请安装最新微博", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only the author gets the Douyin and Weibo entries. A post with no picture list and no
        // contentImg also loses the Douyin entry, because there is nothing to download.
        if (!canShare) {
            ll_dy.setVisibility(View.GONE);
            ll_wb.setVisibility(View.GONE);
        }
        if (img == null || img.size() == 0) {
            if (TextUtils.isEmpty(contentImg)) {
                ll_dy.setVisibility(View.GONE);
            }
        }
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 设置窗口位置在底部
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置窗口尺寸：宽度占屏幕宽度，高度自适应
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        icon_close2share = v2share.findViewById(R.id.icon_close);
        icon_close2share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog2share != null) {
                    contentDialog2share.dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog2share != null) {
                    contentDialog2share.dismiss();
                }
            }
        });

        // Chat sharing passes the full text and the bare deep link rather than the share page
        // address, and it records a forward after the call; the timeline button below does the
        // same.
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", contentName)
                        .appendQueryParameter("content", contentTv)
                        .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png" : contentImg);
                Uri uri = builder.build();
                // The friends button and the timeline button differ only in the final argument
                // passed to BitmapNong.share2Wx: WXSceneSession here, WXSceneTimeline below.
                BitmapNong.share2Wx(CommunityContentActivity.this,
                        uri.toString(),
                        contentName,
                        contentTv,
                        !TextUtils.isEmpty(contentImg) ? contentImg : "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png", SendMessageToWX.Req.WXSceneSession);
                addForward();
            }
        });

        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", contentName)
                        .appendQueryParameter("content", contentTv)
                        .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png" : contentImg);
                Uri uri = builder.build();
                BitmapNong.share2Wx(CommunityContentActivity.this,
                        uri.toString(),
                        contentName,
                        contentTv,
                        !TextUtils.isEmpty(contentImg) ? contentImg : "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png", SendMessageToWX.Req.WXSceneTimeline);
                addForward();
            }
        });

        // Copy link wraps the deep link in the share page address and puts it on the clipboard;
        // unlike the other entries, it records no forward.
        ll_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", contentName)
                        .appendQueryParameter("content", contentTv)
                        .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://cdn.example:51324/res/mall/202408/22/019177b7182b0000.png" : contentImg);
                String text = "http://www.share.example/share/index.html#/share?Url=" + builder.toString();
                copyTextToClipboard(text);
            }
        });

        // 调用对话框方法
        contentDialog2share.setContentView(v2share);
        if (!TextUtils.isEmpty(isOpen)) {
            contentDialog2share.show();
        }
    }

    /**
     * Downloads every URL in newimg through batchDownloader, which createDialog2share must have
     * created first. On success the local paths go to the picture version of share2DY; on failure
     * a toast shows and nothing is shared. The progress bar is hidden in both cases.
     */
    private void downloadMultipleImages(String title, String content, ArrayList<String> newimg) {
        for (String image : newimg) {
            Log.i("TTTA", "分享抖音图片路径:" + image);
        }


        batchDownloader.downloadImage(newimg, new BatchImageDownloader.DownloadCallback() {
            @Override
            public void onSuccess(ArrayList<Uri> uriList, ArrayList<String> paths) {
                // 所有图片下载完成
                progress.setVisibility(View.INVISIBLE);
                for (String s : paths) {
                    Log.i("TTTA", "下载完的路径:" + s);
                }
                share2DY(title, content, paths);
            }

            @Override
            public void onError(String error) {
                // 处理错误
                progress.setVisibility(View.INVISIBLE);
                Toast.makeText(
                        CommunityContentActivity.this,
                        "下载资源失败，请稍后再试",
                        Toast.LENGTH_SHORT
                ).show();
                Log.e("Download", "批量下载失败: " + error);
            }
        });
    }

    /**
     * Builds a Douyin share request for pictures. The title object gets the post title as the
     * short title and the post text as the body, with a hashtag marker at position 0. Each path
     * gets a FileProvider URI with read access granted to the Douyin package, while the request
     * lists the file paths themselves.
     */
    private void share2DY(String title, String content, ArrayList<String> paths) {
        Log.i("TTTA", "content:" + paths.size());

        Share.Request request = new Share.Request();
        request.newShare = true;
        ShareParam shareParam = new ShareParam();
        request.shareParam = shareParam;

        TitleObject titleObject = new TitleObject();
        shareParam.titleObject = titleObject;
        titleObject.shortTitle = title;
        titleObject.title = content;
        HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
        hashtagTitleMarker.name = "伏羲云";
        hashtagTitleMarker.start = 0;
        shareParam.titleObject.addMarker(hashtagTitleMarker);

        // 创建 MediaContent
        MediaContent mediaContent = new MediaContent();

        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String imagePath = paths.get(i);
            // The authority string must match the FileProvider the app declares; getUriForFile
            // throws for a file outside that provider's configured paths.
            Uri imageUri = FileProvider.getUriForFile(this, "com.lorreto.newfuxiyun.fileProvider", new File(imagePath));
            grantUriPermission("com.ss.android.ugc.aweme", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.i("TTTA", "分享图片到抖音：" + imagePath);
            imgList.add(imagePath);
        }

        ImageObject imageObject = new ImageObject();
        mediaContent.mMediaObject = imageObject;
        // 设置图片路径
        imageObject.mImagePaths = imgList;
        // 设置 MediaContent 到 Share.Request
        request.mMediaContent = mediaContent;

        // 检查 App 是否支持混合分享功能
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);

        // Where the installed app supports mixed sharing, a MixObject with the same paths replaces
        // the image content built above, so only one of the two is sent. Publish mode is added
        // where it is supported.
        if (douYinOpenApi.isAppSupportMixShare()) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = imgList; // 设置分享图⽚路径列表
            MediaContent mediaContent0 = new MediaContent();
            mediaContent0.mMediaObject = mixObject;
            request.mMediaContent = mediaContent0;
        }

        if (douYinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;
        }

        douYinOpenApi.share(request);
    }

    /**
     * Video version of share2DY: it sets up the title and hashtag the same way, wraps the one
     * downloaded file in a VideoObject, and applies the same mixed-share and publish upgrades.
     */
    private void share2DY(String title, String content, String path) {
        Share.Request request = new Share.Request();
        request.newShare = true;
        ShareParam shareParam = new ShareParam();
        request.shareParam = shareParam;

        TitleObject titleObject = new TitleObject();
        shareParam.titleObject = titleObject;
        titleObject.shortTitle = title;
        titleObject.title = content;
        HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
        hashtagTitleMarker.name = "伏羲云";
        hashtagTitleMarker.start = 0;
        shareParam.titleObject.addMarker(hashtagTitleMarker);

        String imagePath = path;
        Uri imageUri = FileProvider.getUriForFile(this, "com.lorreto.newfuxiyun.fileProvider", new File(imagePath));
        grantUriPermission("com.ss.android.ugc.aweme", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 使用视频路径创建 VideoObject
        VideoObject videoObject = new VideoObject();
        ArrayList<String> videoObjects = new ArrayList<>();
        videoObjects.add(imagePath);
        videoObject.mVideoPaths = videoObjects;
        // 设置 Media Object
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;

        // 检查 App 是否支持混合分享功能
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);

        if (douYinOpenApi.isAppSupportMixShare()) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = videoObjects;
            MediaContent mediaContent0 = new MediaContent();
            mediaContent0.mMediaObject = mixObject;
            request.mMediaContent = mediaContent0;
        }

        if (douYinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;
        }

        douYinOpenApi.share(request);
    }

    /**
     * Fetches a 100 by 100 thumbnail with Glide on a background thread, blocking on get(), then
     * posts share2WB to the main thread. A failed load leaves the thumbnail null and the share
     * still goes ahead. context is the Activity handed to the Weibo API and cont is the Context
     * that Glide loads with; the shown caller passes this activity for both.
     */
    static void initNetWorkImage(final Activity context, final Context cont, String title, String content, String iconUrl, String detailUrl) {
        AsyncTask.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = Glide.with(cont)
                        .asBitmap()
                        .load(iconUrl) // 网络图片URL
                        .submit(100, 100) // 设置目标尺寸
                        .get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                bitmap = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                bitmap = null;
            }

            Bitmap finalBitmap = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                share2WB(context, title, content, finalBitmap != null ? bmpToByteArray(finalBitmap, false) : null, detailUrl);
            });
        });
    }

    /**
     * Sends a web page message through the static mWBAPI. The description keeps the first 18
     * characters when the content is longer than 20: a 21-character text becomes 18 characters,
     * and a 20-character text stays whole. Each message gets a random UUID as its identify value.
     */
    private static void share2WB(Activity context, String title, String content, byte[] bmpToByteArray, String url) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        String des = content.length() > 20 ? content.substring(0, 18) : content;
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = des;
        mediaObject.thumbData = bmpToByteArray;
        mediaObject.actionUrl = url;
        Log.i("TTTA", "微博分享的网页：" + url);
        mediaObject.defaultText = "分享网页";
        message.mediaObject = mediaObject;
        mWBAPI.shareMessage(context, message, false);
    }

    /**
     * Encodes the bitmap as PNG into a byte array; PNG is lossless, so the quality value 85 has no
     * effect. When needRecycle is false, as the Weibo path passes it, the bitmap is not recycled
     * here.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Records one forward of this post with forwardType "2". The reply is only logged, so the
     * forward count on screen is not refreshed here.
     */
    private void addForward() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("forwardType", "2");
        map.put("contentId", id);
        map.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4post("userBehavior/user-behavior-forward/insertForward", map, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Log.i("TTTA", "添加转发：" + jsonStr);
            }
        });
    }

    View tv_cancel;

    /**
     * Puts the text on the primary clip under the label "label" and confirms with a short toast.
     */
    public void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("label", text);

        clipboard.setPrimaryClip(clip);
        ToastUtils.showShortToast(this, "已复制");
    }

    /**
     * Refreshes the follow and like state each time the screen returns while the user is logged
     * in, for example after logging in from a button here. On the first resume createBy may still
     * be unset because the post request runs asynchronously; getData4Content calls the same pair
     * once the post arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getGuan(createBy);
            getZan(createBy);
        }
    }

    /**
     * Loads the post by id and status, then in the callback fills every view and binds every click
     * handler from the first entry of the list. It runs again each time the comment panel is
     * dismissed, which binds the handlers again and rebuilds the picture adapter. An empty list
     * means the post is gone: a toast shows, RESULT_OK is set and the activity finishes.
     */
    private void getData4Content(String id) {
        Log.i("TTTA", "id：" + id);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("postId", id);
        map.put("pageRows", 20);
        map.put("status", status);
        Log.i("TTTA", "params：" + new Gson().toJson(map));
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", map, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Log.i("TTTA", "帖子详情：" + jsonStr);
                if (!isOK) {
                    return;
                }
                try {
                    CommunityHomeBean CommunityBean = new Gson().fromJson(jsonStr, CommunityHomeBean.class);
                    if (CommunityBean.getResultCode().equals("00000000")) {
                        // Stays empty for single-picture posts. It is filled only in the
                        // multi-picture branch below, and the share and grid handlers capture it.
                        ArrayList<String> newimgs = new ArrayList<>();
                        if (CommunityBean.getData().getPageDataList().size() == 0) {
                            Toast.makeText(CommunityContentActivity.this, "该帖已被限制或删除", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }
                        // The bottom action bar shows only when the audit status of the post is
                        // "2".
                        if ("2".equals(CommunityBean.getData().getPageDataList().get(0).getAuditStatus())) {
                            rl_bottom.setVisibility(View.VISIBLE);
                        }else {
                            rl_bottom.setVisibility(View.GONE);
                        }

                        contentName = CommunityBean.getData().getPageDataList().get(0).getPostTitle();
                        contentTv = CommunityBean.getData().getPageDataList().get(0).getPostContent();

                        tv_readnum.setText(CommunityBean.getData().getPageDataList().get(0).getReadNum() + "人阅读");
                        tv_title.setText(contentName);
                        // Post type "2" renders rich text, and only on API 24 or later; on older
                        // systems the text view is left as it was. Type "3" marks video posts
                        // further down.
                        if (CommunityBean.getData().getPageDataList().get(0).getPostType() != null && CommunityBean.getData().getPageDataList().get(0).getPostType().equals("2")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                loadRichText(CommunityBean.getData().getPageDataList().get(0).getRichTextUrl());
                            }
                        } else {
                            tv_content.setText(CommunityBean.getData().getPageDataList().get(0).getPostContent());
                        }
                        tv_zhuan.setText("" + CommunityBean.getData().getPageDataList().get(0).getForward());

                        time.setText(getTime(CommunityBean.getData().getPageDataList().get(0).getCreateAt()));

                        // A linked goods id shows the product row and loads its details; the forum
                        // type is passed on so getGoods can choose which detail screen to open.
                        if (CommunityBean.getData().getPageDataList().get(0).getGoodsId() != null && !"".equals(CommunityBean.getData().getPageDataList().get(0).getGoodsId())) {
                            rl_goods.setVisibility(View.VISIBLE);
                            getGoods(CommunityBean.getData().getPageDataList().get(0).getGoodsId(), CommunityBean.getData().getPageDataList().get(0).getForumType());
                        } else {
                            rl_goods.setVisibility(View.GONE);
                        }
                        try {
                            Glide.with(CommunityContentActivity.this).load(CommunityBean.getData().getPageDataList().get(0).getPostPfp()).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        tv_zan.setText(CommunityBean.getData().getPageDataList().get(0).getPraise() + "");
                        pinglun_Time = CommunityBean.getData().getPageDataList().get(0).getReply();
                        tv_ping.setText(pinglun_Time + "");
                        name.setText(CommunityBean.getData().getPageDataList().get(0).getPostNikename() + "");
                        createBy = CommunityBean.getData().getPageDataList().get(0).getCreateBy();
                        // Logged-in users get the real follow and like state. Others get a follow
                        // handler that sends them to login, or to ChangeGuan if a phone number is
                        // stored anyway.
                        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                            getGuan(createBy);
                            getZan(createBy);
                        } else {
                            rl_guan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String tokenPN = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
                                    if ("".equals(tokenPN)) {
                                        startActivity(new Intent(CommunityContentActivity.this, LoginActivity.class));
                                    } else {
                                        ChangeGuan(isGuanzhu, createBy);
                                    }
                                }
                            });
                        }
                        // The like button disables itself on click, and ChangeZan's reply enables
                        // it again through handler, so a second tap sends no second request while
                        // one is still pending.
                        rl3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                    rl3.setClickable(false);
                                    ChangeZan(createBy, id);
                                } else {
                                    startActivity(new Intent(CommunityContentActivity.this, LoginActivity.class));
                                }
                            }
                        });
                        // Opening comments first removes any panel already present, then shows a
                        // new one; dismissing it reloads the post and sets RESULT_OK.
                        rl2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PingFragmentUtil.getInstance(CommunityContentActivity.this, getSupportFragmentManager()).remove();
                                PingFragmentUtil.getInstance(CommunityContentActivity.this, getSupportFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                    @Override
                                    public void onMiss(DialogInterface dialogInterface) {
                                        getData4Content(id);
                                        setResult(RESULT_OK);
                                    }
                                }).show(id);
                            }
                        });
                        // A commentId extra opens the panel with that comment id and reply id
                        // once; showFirst stops the reload after dismissal from opening it again.
                        if (commentId != null && !"".equals(commentId) && !showFirst) {
                            showFirst = true;
                            PingFragmentUtil.getInstance(CommunityContentActivity.this, getSupportFragmentManager()).remove();
                            PingFragmentUtil.getInstance(CommunityContentActivity.this, getSupportFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                @Override
                                public void onMiss(DialogInterface dialogInterface) {
                                    getData4Content(id);
                                    setResult(RESULT_OK);
                                }
                            }).showWithIndex(id, commentId, replayId);
                        }
                        // Sharing requires login with a stored phone number. canShare compares the
                        // author id with that number. For a post without media,
                        // getPostImg().get(0) throws, and the catch opens the dialog as a
                        // non-video share with an empty URL.
                        rl1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                    try {
                                        createDialog2share("1", newimgs, CommunityBean.getData().getPageDataList().get(0).getCreateBy().equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")), "3".equals(CommunityBean.getData().getPageDataList().get(0).getPostType()), CommunityBean.getData().getPageDataList().get(0).getPostImg().get(0).getImgUrl());
                                    } catch (Exception e) {
                                        createDialog2share("1", newimgs, CommunityBean.getData().getPageDataList().get(0).getCreateBy().equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")), false, "");
                                    }
                                } else {
                                    startActivity(new Intent(CommunityContentActivity.this, LoginActivity.class));
                                }
                            }
                        });
                        // The author sees the delete button instead of the follow button;
                        // authorship is the author id being equal to the stored phone number.
                        if (createBy.equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))) {
                            rl_guan.setVisibility(View.GONE);
                            iv_delete.setVisibility(View.VISIBLE);
                        } else {
                            rl_guan.setVisibility(View.VISIBLE);
                            iv_delete.setVisibility(View.GONE);
                        }
                        // Delete asks for confirmation first; confirming calls deleteTie, which
                        // also closes this dialog.
                        iv_delete.setOnClickListener(v1 -> {
                            normalDialog = new NormalDialog(CommunityContentActivity.this);
                            normalDialog.init("您确定要删除该帖子吗？", "取消", "确认", 0, new NormalDialog.DialogOnClickListener() {
                                @Override
                                public void sureOnclick(NormalDialog dialog) {
                                    deleteTie(id);
                                }

                                @Override
                                public void cancelOnclick(NormalDialog dialog) {
                                    normalDialog.dismiss();
                                }

                                @Override
                                public void onDismiss() {
                                }
                            }, 0f).show();
                        });
                        iv_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(CommunityContentActivity.this, StrangerHomeActivity.class);
                                i.putExtra("id", CommunityBean.getData().getPageDataList().get(0).getCreateBy());
                                startActivity(i);
                            }
                        });
                        // Exactly one media item shows in the large image view. For type "3" that
                        // item is the video, so contentImg then holds the video URL, which the
                        // player and the share thumbnail both use.
                        if (CommunityBean.getData().getPageDataList().get(0).getPostImg().size() == 1) {
                            img_content.setVisibility(View.VISIBLE);
                            img_rv.setVisibility(View.GONE);
                            Glide.with(CommunityContentActivity.this).load(CommunityBean.getData().getPageDataList().get(0).getPostImg().get(0).getImgUrl()).placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei).into(img_content);
                            contentImg = CommunityBean.getData().getPageDataList().get(0).getPostImg().get(0).getImgUrl();
                            img_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Video posts open a player. Statuses "0" and "2" go to the
                                    // single-video player with this URL, and any other status goes
                                    // to the list player. Both players receive the post id, the
                                    // author, the status and passage.
                                    if ("3".equals(CommunityBean.getData().getPageDataList().get(0).getPostType())) {
                                        Intent intent = new Intent();
                                        if (status.equals("0") || status.equals("2")) {
                                            intent.setClass(CommunityContentActivity.this, NormalVideoPlayActivity.class);
                                            intent.putExtra("videoPlayUrl", contentImg);
                                        } else {
                                            intent.setClass(CommunityContentActivity.this, VideoListPlayActivity.class);
                                        }
                                        intent.putExtra("createById", createBy);
                                        intent.putExtra("id", id);
                                        intent.putExtra("status", status);
                                        intent.putExtra("passage", passage);
                                        startActivity(intent);
                                    } else {
                                        // Picture posts open the full-screen viewer on a one-item
                                        // list.
                                        ArrayList<String> stringArrayList = new ArrayList<>();
                                        stringArrayList.add(CommunityBean.getData().getPageDataList().get(0).getPostImg().get(0).getImgUrl());
                                        showResourcePop(stringArrayList, 0);
                                    }
                                }
                            });
                        } else {
                            // Zero or several pictures use a three-column grid, which is hidden
                            // for rich-text posts. contentImg becomes the first picture, and stays
                            // unchanged when there are none.
                            img_content.setVisibility(View.GONE);
                            if (CommunityBean.getData().getPageDataList().get(0).getPostType() != null && CommunityBean.getData().getPageDataList().get(0).getPostType().equals("2")) {
                                img_rv.setVisibility(View.GONE);
                            } else {
                                img_rv.setVisibility(View.VISIBLE);
                            }
                            img_rv.setLayoutManager(new GridLayoutManager(CommunityContentActivity.this, 3));
                            // A new adapter is made on every load, so the handlers of the previous
                            // adapter are dropped with it.
                            adapter = new Img9Adapter(CommunityContentActivity.this);
                            for (int i = 0; i < CommunityBean.getData().getPageDataList().get(0).getPostImg().size(); i++) {
                                newimgs.add(CommunityBean.getData().getPageDataList().get(0).getPostImg().get(i).getImgUrl());
                                contentImg = newimgs.get(0);
                            }
                            adapter.setContent(newimgs);
                            img_rv.setAdapter(adapter);
                            adapter.setOnClickListener(new Img9Adapter.onClickListener() {
                                @Override
                                public void onImgClick(int position) {
                                    showResourcePop(newimgs, position);
                                }

                                @Override
                                public void onClose(int position) {

                                }

                                @Override
                                public void onOpen(int position) {

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches details for one goods id, wrapped in brackets so that 42 becomes the body [42]. Only
     * the first returned item is shown, and a price of 0 shows the free label. Tapping the row
     * opens ShopDetailActivity with "id" when type equals the literal checked below, and
     * AssetsDetailsActivity with "resourceId" otherwise. Network errors are ignored, which leaves
     * the row visible but unfilled.
     */
    private void getGoods(String goodsId, String type) {
        Api.INSTANCE.getApiService().getResourcePerfectDetails("new", com.lorreto.newfuxiyun.network.HttpUtils.INSTANCE.toRequestBody("[" + goodsId + "]"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResourceDataBean resourceDataBean) {
                        try {
                            Log.i("TTTA", "帖子详情查询商品JSon: " + new Gson().toJson(resourceDataBean));
                            // The preview path is appended to a fixed base address; Glide loads
                            // with the application context, so the request is not tied to this
                            // activity.
                            Glide.with(App.Companion.getAppContext()).load("http://cdn.example:51324/res/" + resourceDataBean.getData().get(0).getPreviewAddressUrl()).centerCrop().apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))).into(iv_goods);
                            tv_goodsname.setText(resourceDataBean.getData().get(0).getResourceName());
                            if (resourceDataBean.getData().get(0).getTargetOffer().doubleValue() == 0) {
                                tv_goodsprice.setText("免费");
                            } else
                                tv_goodsprice.setText(resourceDataBean.getData().get(0).getTargetOffer() + "");
                            rl_goods.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    if (type.equals("文创商城")) {
                                        intent.setClass(CommunityContentActivity.this, ShopDetailActivity.class);
                                        intent.putExtra("id", goodsId);
                                    } else {
                                        intent.setClass(CommunityContentActivity.this, AssetsDetailsActivity.class);
                                        intent.putExtra("resourceId", goodsId);
                                    }
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Closes the confirmation dialog, then requests the deletion. With isOK and the accepted
     * result code it shows a toast, sets RESULT_OK and finishes; any other reply leaves the page
     * open with no message.
     */
    private void deleteTie(String id) {
        try {
            normalDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getRequestData4get("/fxyCommunity/post/deletePost?postId=" + id, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Log.d("TTTA", "onBack: " + jsonStr);
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonStr, BaseBean.class);
                    if (isOK && baseBean.getResultCode().equals("00000000")) {
                        try {
                            Toast.makeText(CommunityContentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Queries the like state of this post, sending the id as a one-element contentIds list, and
     * reads the first entry: status "0" clears isZan and shows the empty icon, and any other
     * status sets it and shows the filled icon.
     */
    private void getZan(String createdBy) {
        ArrayList<String> list = new ArrayList<>();
        list.add(id);
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentIds", list);
        HttpUtils.getRequestData4post("userBehavior/user-behavior-likes/contentBeLike", map, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Log.i("TTTA", "获取点赞情况：" + jsonStr);
                if (isOK) {
                    try {
                        ZanBean ZanBean = new Gson().fromJson(jsonStr, ZanBean.class);
                        if (ZanBean.getResultCode().equals("00000000")) {
                            if (ZanBean.getData().get(0).getStatus().equals("0")) {
                                isZan = false;
                                iv3.setImageResource(R.mipmap.shequ_dianzan_icon);
                            } else {
                                isZan = true;
                                iv3.setImageResource(R.mipmap.shequ_dianzan_icon2);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread because the activity is built there; message 1 makes the like button
     * clickable again after ChangeZan's reply.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                rl3.setClickable(true);
            }
            return false;
        }
    });

    /**
     * Toggles the like on the post with contentType "2". On success the icon and isZan flip
     * locally and getZanCount fetches the new total. Every path of the reply, including failures
     * and parse errors, sends message 1 so the button becomes clickable again. RESULT_OK is set
     * whenever the reply parses, even when the result code is refused.
     */
    private void ChangeZan(String createdBy, String id) {
        Map<String, String> Guan = new HashMap<>();
        Guan.put("beLikeUserId", createdBy);
        Guan.put("contentId", id);
        Guan.put("contentType", "2");
        Guan.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-likes/insertAndUpdateLike", new Gson().toJson(Guan), new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Logger.i("修改点赞状态：" + jsonStr);
                if (isOK) {
                    try {
                        BaseBean BaseBean = new Gson().fromJson(jsonStr, BaseBean.class);
                        if (BaseBean.getResultCode().equals("00000000")) {
                            if (isZan) {
                                isZan = false;
                                iv3.setImageResource(R.mipmap.shequ_dianzan_icon);
                            } else {
                                isZan = true;
                                iv3.setImageResource(R.mipmap.shequ_dianzan_icon2);
                            }
                            handler.sendEmptyMessage(1);
                            // The parameter id hides the field, so the field is named explicitly;
                            // in the shown caller both hold the same post id.
                            getZanCount(CommunityContentActivity.this.id);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        setResult(RESULT_OK);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Reloads the post without a status value to refresh the like and comment counts from its
     * first entry. pinglun_Time is updated too, and the dialog title only if createDialog has
     * already built it.
     */
    private void getZanCount(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("postId", id);
        map.put("pageRows", 20);
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", map, new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String jsonStr) {
                Log.i("TTTA", "重新获取点赞数量：" + jsonStr);
                try {
                    CommunityHomeBean CommunityBean = new Gson().fromJson(jsonStr, CommunityHomeBean.class);
                    if (CommunityBean.getResultCode().equals("00000000")) {
                        tv_zan.setText(CommunityBean.getData().getPageDataList().get(0).getPraise() + "");
                        tv_ping.setText(CommunityBean.getData().getPageDataList().get(0).getReply() + "");
                        pinglun_Time = CommunityBean.getData().getPageDataList().get(0).getReply();
                        if (tv_dialog_title != null) {
                            tv_dialog_title.setText(pinglun_Time + "条评论");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The Weibo share result is handed to the SDK first, with empty callbacks. The picture
     * picker's result is forwarded to the comment panel only when it returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            mWBAPI.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            PingFragmentUtil.getInstance(this, getSupportFragmentManager()).onActivityResultReceived(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the comment panel through PingFragmentUtil when the activity goes away.
        PingFragmentUtil.getInstance(this, getSupportFragmentManager()).remove();
    }

    /**
     * Parses the given string as HTML on a background thread and downloads each inline picture
     * there, then replaces every image span with a ClickableImageSpan on the main thread. It shows
     * the large image view and hides the grid, but the picture block of getData4Content runs after
     * this call and sets both views again.
     */
    private void loadRichText(String data) {
        img_content.setVisibility(View.VISIBLE);
        img_rv.setVisibility(View.GONE);
        new AsyncTask<String, Void, Spanned>() {
            @Override
            protected Spanned doInBackground(String... params) {
                return Html.fromHtml(params[0], new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        try {
                            // This runs on the background thread, so the blocking download is
                            // allowed here; any failure returns null for that picture.
                            URL url = new URL(source);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            input.close();
                            connection.disconnect();
                            imageUrls.add(source);
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);

                            // 根据屏幕宽度调整图片大小（保持比例）
                            int originalWidth = bitmap.getWidth();
                            int originalHeight = bitmap.getHeight();
                            // The width is the screen width minus 60 px, and the height keeps the
                            // ratio. On a 1080 px screen a 510 by 300 picture gets scale 1020 /
                            // 510 = 2.0 and bounds of 1020 by 600.
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            int maxWidth = screenWidth - 60; // 减去边距

                            float scaleFactor = (float) maxWidth / originalWidth;
                            int scaledHeight = (int) (originalHeight * scaleFactor);

                            drawable.setBounds(0, 0, maxWidth, scaledHeight);
                            return drawable;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }, (opening, tag, output, xmlReader) -> {
                    // 为图片添加点击事件
                    if ("img".equalsIgnoreCase(tag)) {
                        final int len = output.length();
                        output.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // 点击时触发
                                String src = output.subSequence(len, output.length()).toString();
                                Log.i("TTTA", "图片点击:" + src);
                                imageUrls.contains(src);
                            }
                        }, len, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });
            }

            @Override
            protected void onPostExecute(Spanned spanned) {
                // A null result leaves the text view unchanged.
                if (spanned != null) {
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());

// 获取SpannableStringBuilder以便修改Span
                    SpannableStringBuilder builder = new SpannableStringBuilder(spanned);

// 获取所有ImageSpan并替换为可点击的Span
                    ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
                    // All sources are collected before any span is replaced, so each clickable
                    // span gets the whole list and its own index for the viewer.
                    ArrayList<String> imageSources = new ArrayList<>();
                    for (int i = 0; i < imageSpans.length; i++) {
                        imageSources.add(imageSpans[i].getSource());
                    }
                    for (int i = 0; i < imageSpans.length; i++) {
                        final int index = i;
                        ImageSpan imageSpan = imageSpans[i];
                        String imageUrl = imageSpan.getSource();
                        // The new span takes the old span's range and flags, so the picture stays
                        // in the same place in the text.
                        int start = builder.getSpanStart(imageSpan);
                        int end = builder.getSpanEnd(imageSpan);
                        int flags = builder.getSpanFlags(imageSpan);

                        // 创建可点击的ImageSpan
                        ClickableImageSpan clickableSpan = new ClickableImageSpan(
                                imageSpan,
                                imageUrl,
                                imageSources,
                                index
                        );

                        // 移除原始的ImageSpan
                        builder.removeSpan(imageSpan);

                        // 添加新的可点击的ImageSpan
                        builder.setSpan(clickableSpan, start, end, flags);
                    }

// 设置处理后的文本
                    tv_content.setText(builder);

// 自定义点击监听
                    tv_content.setOnTouchListener((v, event) -> {
                        TextView widget = (TextView) v;
                        Spannable spannable = (Spannable) widget.getText();
                        int action = event.getAction();

                        if (action == MotionEvent.ACTION_UP) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();

                            x += widget.getScrollX();
                            y += widget.getScrollY();

                            android.text.Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            ClickableImageSpan[] link = spannable.getSpans(off, off, ClickableImageSpan.class);
                            if (link.length > 0) {
                                link[0].onClick(widget);
                                return true;
                            }
                        }
                        return false;
                    });
                }
            }
        }.execute(data);
    }

    // 自定义可点击的ImageSpan
    private class ClickableImageSpan extends ImageSpan {
        private final String imageUrl;
        private final ClickableSpan clickableSpan;

        /**
         * Reuses the drawable and source of the original span, and keeps a ClickableSpan that
         * opens the viewer on imageSources at position. ImageSpan itself does not receive clicks,
         * so the touch listener calls onClick directly.
         */
        public ClickableImageSpan(ImageSpan imageSpan, String imageUrl, ArrayList<String> imageSources, int position) {
            super(imageSpan.getDrawable(), imageSpan.getSource());
            this.imageUrl = imageUrl;

            // 创建一个ClickableSpan用于处理点击事件
            this.clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showResourcePop(imageSources, position);
                }
            };
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws the picture, then a line along its bottom edge as wide as the span; the top
            // byte 0x80 of the colour gives about half opacity.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);

            // 在图片底部画一条半透明的线，提示可点击
            paint.setColor(0x801A73E8);
            int width = Math.round(getSize(paint, text, start, end, null));
            canvas.drawLine(x, bottom, x + width, bottom, paint);
        }

        public void onClick(View widget) {
            clickableSpan.onClick(widget);
        }
    }

    /**
     * Shows the pictures in a full-screen, focusable popup whose ViewPager2 opens at position
     * without animation, so position 2 opens straight on the third picture. The white background
     * covers the screen behind, and the close button dismisses the popup.
     */
    private void showResourcePop(ArrayList<String> imgList, int position) {

        View inflate = View.inflate(this, R.layout.layout_look_copyright_img_4page, null);
        RelativeLayout ll_close = inflate.findViewById(R.id.ll_close);
        ViewPager2 viewPager = inflate.findViewById(R.id.viewPager);
        ImgListAdapter imgListAdapter = new ImgListAdapter(this);
        imgListAdapter.setContent(imgList, position);
        viewPager.setAdapter(imgListAdapter);
        viewPager.setCurrentItem(position, false);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Kept as a field so deleteTie can close the confirmation it was started from.
     */
    NormalDialog normalDialog;
}
