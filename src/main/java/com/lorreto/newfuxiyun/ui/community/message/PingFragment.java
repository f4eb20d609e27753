/*
 * Shows the comment list for the stored account page by page, and lets the user reply to one
 * comment, optionally with one picture. Each getContent response appends a page and installs the
 * adapter's reply callback, which opens InputTextMsgFragmentDialog through showDialog. A picture
 * is picked through getImg, then openAlbum, then onActivityResult, which stores its local path in
 * contentPath and previews it in the dialog. On send, a stored path is first uploaded by
 * sendPhoto, and the returned image URL is posted with the reply by sendSecondPing; without a
 * path, the reply is posted directly.
 */
package com.lorreto.newfuxiyun.ui.community.message;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.PhotoBean;
import com.lorreto.newfuxiyun.ui.community.message.adapter.PingAdapter;
import com.lorreto.newfuxiyun.ui.community.message.bean.PingBean;
import com.lorreto.newfuxiyun.ui.community.ping.InputTextMsgFragmentDialog;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PingFragment extends Fragment {
    private View rootView;
    private RecyclerView rv;
    /**
     * Holds the comment rows loaded so far; refresh empties it and each parsed page is appended.
     */
    List<PingBean.DataDTO.PageDataListDTO> list;
    private PingAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page number for getContent; refresh sets it to 1, and load-more raises it before
     * fetching.
     */
    int index = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zan, null);
        rv = rootView.findViewById(R.id.rv);

        smartRefreshLayout = rootView.findViewById(R.id.smart);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(footer);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(header);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from the first page with an empty list, so refreshed rows do not follow
                // stale ones.
                index = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getContent();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                index++;
                getContent();
            }
        });

        list = new ArrayList<>();
        adapter = new PingAdapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);

        getContent();


        return rootView;
    }

    /**
     * Kept in a field so that onActivityResult can show the picked picture in the open dialog;
     * each showDialog call replaces it with a new dialog.
     */
    private InputTextMsgFragmentDialog inputTextMsgDialog;

    /**
     * The name fills the hint, and the three ids are captured by the send listener and passed
     * unchanged to sendPhoto or sendSecondPing, so a reply goes to the comment whose dialog was
     * opened.
     */
    private void showDialog(String name, String commentId, String clientId, String mainCommentId) {


        //显示对话框
        inputTextMsgDialog = new InputTextMsgFragmentDialog(getActivity(), R.style.dialog);
        inputTextMsgDialog.setHint("回复 @" + name);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgFragmentDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // A picked picture that was not removed means the upload comes first; sendPhoto
                // then posts the reply itself, with the uploaded URL in place of the local path.
                if (contentPath != null && !"".equals(contentPath)) {
                    sendPhoto(contentPath, commentId, msg, clientId, mainCommentId);
                } else {
                    // Text-only reply: contentPath is passed unchanged as the image value.
                    sendSecondPing(commentId, msg, contentPath, clientId, mainCommentId);
                }
            }

            @Override
            public void onEmo() {

            }

            @Override
            public void onAt() {

            }

            @Override
            public void onImg() {
                getImg();
            }

            @Override
            public void dismiss() {

            }

            @Override
            public void onImgClose() {
                // Dropping the path turns the next send back into a text-only reply.
                contentPath = "";
            }
        });

        inputTextMsgDialog.show(getChildFragmentManager(), "fragment_dialog");
    }

    /**
     * Local path of the picture picked for the pending reply, shared by the dialog listener,
     * onActivityResult and the upload's success step.
     */
    String contentPath = "";


    /**
     * Uploads asynchronously on OkHttp's background thread. Only after the server hands back an
     * image URL does it switch to the UI thread and call sendSecondPing, so a failed upload ends
     * in a toast and no reply is posted.
     */
    private void sendPhoto(String path, String commentId, String content, String clientId, String mainCommentId) {
        OkHttpClient client = new OkHttpClient();


        String imageUrl = path;
        {

            File file = new File(imageUrl);
            // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. A larger file shows a toast and
            // sends nothing, and contentPath stays set so the picture can be replaced.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtil.INSTANCE.showToast("上传图片大小不能超过20M");
                return;
            }
            // Builds one form part named files that carries the file's own name; the body is read
            // from the file when OkHttp writes the request.
            MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            MultipartBody multipartBody = mBuilder.build();
            Request pushRequest = new Request.Builder()
                    .url("http://api.example:51327/fxyCommunity/batchUploadFile")
                    .post(multipartBody)
                    .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""))
                    .build();

            try {
                client.newCall(pushRequest).enqueue(new Callback() {
                    // Runs off the main thread, which is why this failure and the ones below go
                    // through showUploadFailed instead of showing a toast directly.
                    @Override
                    public void onFailure(Call call, @NonNull IOException e) {
                        e.printStackTrace();
                        showUploadFailed();
                    }

                    @Override
                    public void onResponse(Call call, @NonNull Response response) throws IOException {

                        if (response.isSuccessful()) {
                            // string() reads and closes the body, so this branch needs no separate
                            // close.
                            String responseData = response.body().string();
                            Log.i("TTTA", "评论上传图片: " + responseData);
                            PhotoBean photoBean = new Gson().fromJson(responseData, PhotoBean.class);

                            // Only this result code counts as an accepted upload; the URL comes
                            // from the first entry, matching the single file sent.
                            if (photoBean.getResultCode().equals("00000000")) {

                                String imgUrl = photoBean.getData().get(0).getImgUrl();
                                // The fragment may be detached by the time the upload returns;
                                // without an activity, the reply is dropped silently.
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Cleared before sending, so the same picture is not
                                            // attached to the next reply.
                                            contentPath = "";
                                            sendSecondPing(commentId, content, imgUrl, clientId, mainCommentId);
                                        }
                                    });
                                }

                            } else {
                                showUploadFailed();
                            }

                        } else {
                            Log.e("TTTA", "Request failed: " + response.message() + "     response.code():" + response.code());
                            // The body is not read on this branch, so it is closed explicitly.
                            response.close();
                            showUploadFailed();
                        }
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }


        }
    }


    /**
     * Can be called from OkHttp's worker thread: it posts the toast to the UI thread, and does
     * nothing when the fragment has no activity.
     */
    private void showUploadFailed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Parses whatever result reaches this fragment without looking at requestCode or
            // resultCode; any exception is printed, and contentPath keeps its earlier value.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                // setMaxSelectNum(1) limits the picker to one image; if several came back, each
                // pass overwrites contentPath, so the last one wins.
                for (LocalMedia media : selectList) {
                    contentPath = media.getRealPath();
                    Log.i("TTTA", "评论获取本地图片地址：" + contentPath);

                    inputTextMsgDialog.setImg(contentPath);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //选择图片
    private void getImg() {
        // Requests storage write permission with request code 1001 and the album rationale string;
        // openAlbum runs only from the granted callback, and cancelling does nothing.
        PermissionUtils.getInstance().hasPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getActivity().getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
            @Override
            public void HasPermission() {
                openAlbum();
            }

            @Override
            public void cancle() {

            }
        });

    }

    private void openAlbum() {
        // Built on the fragment itself; the choice comes back through onActivityResult, tagged
        // with the library's CHOOSE_REQUEST code.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    //回复评论
    private void sendSecondPing(String commentId, String content, String ImgContent, String clientId, String maincommentId) {
        // imgContent is either the uploaded image URL or the unchanged contentPath for a text-only
        // reply; prodCode is a fixed value.
        Map<String, Object> map_ = new HashMap<>();
        map_.put("commentId", commentId);
        map_.put("content", content);
        map_.put("imgContent", ImgContent);
        map_.put("clientId", clientId);
        map_.put("mainCommentId", maincommentId);
        map_.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment-replay/insertCommentReplay", new Gson().toJson(map_), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("消息中心回复评论：" + data);
                if (isSuccess) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void getContent() {
        Map<String, Object> map_ = new HashMap<>();
        map_.put("pageRows", 10);
        map_.put("pageIndex", index);
        map_.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        HttpUtils.getRequestData4Json("userBehavior/MessageCenter/commentList", new Gson().toJson(map_), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("获取消息中心评论列表：" + data);
                try {
                    PingBean dataBean = new Gson().fromJson(data, PingBean.class);
                    list.addAll(dataBean.getData().getPageDataList());
                    adapter.notifyDataSetChanged();

                    // Reinstalled on every response; tapping reply on a row opens showDialog with
                    // that row's name and ids.
                    adapter.setOnRePlayListener(new PingAdapter.onRePlay() {
                        @Override
                        public void RePlay(String name, String commentId, String clientId, String maincommentId) {
                            showDialog(name, commentId, clientId, maincommentId);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops whichever spinner is running, whether or not the page parsed.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }


}
