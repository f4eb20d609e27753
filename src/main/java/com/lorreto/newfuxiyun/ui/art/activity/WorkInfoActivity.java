/*
 * Shows an artwork's description in one of two ways, chosen by the "source" extra. For one
 * specific source label, size, material, era, author and description arrive as extras and are
 * shown at once. For any other source, getContentDetails requests the asset by assetId and
 * assetType, and on the expected result code it reads the dynasty, ISLI code and a summary page
 * URL. getVideoIntroText then fetches that page with Jsoup on a worker thread and hands its body
 * text back through handler to work_intro. In both paths the header title and work_info end up
 * hidden.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WorkInfoActivity extends BaseActivity {


    @BindView(R.id.work_info)
    TextView work_info;
    @BindView(R.id.work_intro)
    TextView work_intro;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.work_story_info)
    TextView work_story_info;

    /**
     * Description text taken from extras; used only on the extras path.
     */
    String workDescription;
    /**
     * Data from the last successful asset response; null until that callback runs.
     */
    ContentDetailsBean.DataBean detailsData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();

        bundle.getInt("position");

        String assetId = bundle.getString("assetId");
        String assetType = bundle.getString("assetType");

        // A missing "source" extra throws here. Only an exact match of this label takes the extras
        // path.
        if (bundle.getString("source").equals("雅昌文化")) {
            workDescription = bundle.getString("workDescription");
            work_info.setText("尺寸：" + bundle.getString("size") +
                    "          材质：" + bundle.getString("quality") +
                    "          年代：" + bundle.getString("years") +
                    "\n\n作者：" + bundle.getString("author_name"));
            // A null or empty description shows the "coming soon" placeholder instead of an empty
            // field.
            if (workDescription != null && !workDescription.equals("")) {
                work_intro.setText("\t\t" + workDescription);
            } else {
                work_intro.setText("正在快马加鞭赶来，敬请期待！");
            }

        } else {
                getContentDetails( assetId,assetType);
        }
        // These lines run after either branch, so work_info stays hidden even when the callback
        // later sets its text.
        tv_title.setVisibility(View.GONE);
        work_info.setVisibility(View.GONE);
    }

    private void getContentDetails(String assetId,String assetType){
        String url="http://api.art-service.example:51317/api/data/asset";
        OkGoHttpUtils.getContentDetailsData(this, url, assetId, assetType
                ,
                new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean isSuccess, long responseTime, String jsonString) {
                        // Gson maps the response into ContentDetailsBean. The result code is
                        // compared to a fixed string, and any other code only shows a toast.
                        ContentDetailsBean detailsBean=new Gson().fromJson(jsonString,ContentDetailsBean.class);
                        if (detailsBean.getResultCode().equals("00000000")){
                            detailsData=detailsBean.getData();
                               // The size and material labels get no values; only the dynasty and
                               // ISLI code from the d3d block are filled in.
                               work_info.setText("尺寸："+"          材质："                 +"          年代："+detailsData.getD3d().getDynasty()+ "\n\n" + "ISLI编码：" +detailsData.getD3d().getIsliCode());
                            String content_summary_url=detailsData.getSummary();
                            //进入子线程--联网请求
                            getVideoIntroText(content_summary_url);

                        }else {
                            ToastUtils.showToast("暂无详情");
                        }

                    }
                });
    }

    //创建Handler（Handler和Message一起负责线程之间的消息传递，达到同步）
    //处理接收到的消息的方法 handlerMessage()
    @SuppressLint("HandlerLeak")
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled. obtainMessage leaves what at 0, which is how messages from
            // getVideoIntroText reach this branch.
            if (msg.what==0){
                Bundle bundle=msg.getData();
                String introText=bundle.getString("introText");


                // Uses the same two-tab indent as the extras path.
                work_intro.setText("\t\t" + introText);
            }
        }
    };

    private void getVideoIntroText(String content_summary_url){
        // Runs off the main thread because Jsoup's get performs blocking network I/O; the text
        // reaches the UI only through handler.
        new Thread(()->{
            try {
                Document doc= Jsoup.connect(content_summary_url).get();
                String introText=  doc.getElementsByTag("body").text();

                Message msg=handler.obtainMessage();
                Bundle bundle=new Bundle();
                bundle.putString("introText",introText);
                msg.setData(bundle);
                msg.arg1=0;
                handler.sendMessage(msg);
            } catch (Exception e) {
                // A failed fetch is printed and work_intro shows the placeholder message.
                e.printStackTrace();
                // post runs the lambda on handler's main thread, where the view may be changed.
                handler.post(() -> work_intro.setText("正在快马加鞭赶来，敬请期待！"));
            }
        }).start();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }
}
