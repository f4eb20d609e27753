package com.lorreto.newfuxiyun.ui.resources.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ClassifyBean;
import com.lorreto.newfuxiyun.bean.ClassifyItemBean;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.bean.WorkTypeBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.home.adapter.SpinnerAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.resources.adapter.ClassifyRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.LabelsAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.ResourceSelectImgAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.WorkTypeRecyclerAdapter;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.CustomDialog;
import com.lorreto.newfuxiyun.view.LabelsDialog;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResourcePerfectActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "资源完善";
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    /**
     * Decides where the next upload result goes. onClick sets it to one of four keys before
     * opening the picker dialog. The Handler reads it to choose the target view or list, and
     * showCameraDialog and selectImage read it for their options and limits. While it is still
     * empty, no Handler branch matches, so a returned path is ignored.
     */
    private String UPLOAD_IMGE_TYPE = "";
    private LinearLayout layout_tips_ll;
    private TextView layout_tips_tv;
    private ImageView upload_preview_img;//预览封面图片
    private LinearLayout change_img_ll;
    private ImageView upload_copyright_book;//上传版权证明文件（书）
    private ImageView upload_material;//上传素材
    private ImageView upload_fujian;//上传附件
    private EditText resourceName;//名称
    private EditText resource_label;//标签
    private ImageView icon_resource_type;//类型   图片
    private EditText resource_describes;//标注
    private Spinner category_sp;//类别
    private TextView classic_sp;//分类
    private TextView classic_level2;//二级分类
    private TextView selectWorkType;//作品类型
    private Spinner trade_way_sp;//交易方式
    private  AppCompatRadioButton have_copyright;//是否拥有版权  拥有
    private  AppCompatRadioButton no_copyright;//是否拥有版权  不拥有
    private RadioGroup copyright_rg;//是否拥有版权
    private RelativeLayout fujian_ll;//附件
    private RadioGroup rg_pay;//是否付费
    private RecyclerView show_fujian_recy;//查看附件
    private RecyclerView show_preview_recy;//查看版权证明文件
    private RadioGroup weituo_type_rg;//委托方式
    private LinearLayout upload_copyright_book_ll;//版权证明文件 父ll
    private LinearLayout resource_copyright_number_ll;//版权链编号 父ll
    private EditText resource_copyright_number;//版权链编号
    private RelativeLayout rl_goods_price;//是否付费 是     价格
    private TextView txt_tips;//委托方式   一次性
    private RelativeLayout time_tips;//委托方式   时间段
    private TextView begin_time;//委托方式   开始时间
    private TextView end_time;//委托方式  结束时间
    private TextView commit_resource_info;//基本信息保存
    private RecyclerView recycler_label;//标签
    /**
     * Kept between calls so an open dialog can be shown again. Both fields are reset to null when
     * the dialog is cancelled or confirmed, so the next call builds a new dialog from today's
     * date.
     */
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    LabelsAdapter labelsAdapter;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;
    CustomDialog cameraDialog;
    private RelativeLayout yulan_rl;
    /**
     * Server-relative path of the cover image. It is seeded from the loaded resource, replaced
     * when a new cover upload succeeds, and sent unchanged as previewAddressUrl on save. Display
     * code adds the media server prefix in front of it.
     */
    private String previewAddressUrl;
    /**
     * Built at the end of onCreate but not shown there. uploadImage shows it when a request is
     * subscribed and hides it on completion or error.
     */
    CustomProgressDialog progressDialog;
    /**
     * Fixed three entries added by addCategoryTypeSpinner, whose ids 0 to 2 match their spinner
     * positions.
     */
    private ArrayList<ItemBean> categoryTypeTypeList = new ArrayList<>();
    /**
     * Flattened classification tree for the selected category, one list per level, filled by
     * selectClassify. The spinner listener clears all four lists first, because selectClassify
     * only appends.
     */
    private ArrayList<ClassifyItemBean> classicTypeList = new ArrayList<>();
    private ArrayList<ClassifyItemBean> classicLevel2List = new ArrayList<>();
    private ArrayList<ClassifyItemBean> classicLevel3List = new ArrayList<>();
    private ArrayList<ClassifyItemBean> classicLevel4List = new ArrayList<>();

    /**
     * Five trade options shown in trade_way_sp; the choice is not read when the form is saved.
     */
    private ArrayList<ItemBean> tradeTypeList = new ArrayList<>();
    private SpinnerAdapter categoryTypeAdapter;//类别适配器
    private SpinnerAdapter tradeSpinnerAdapter;//交易方式适配器
    private SpinnerAdapter classicSpinnerAdapter;//分类适配器
    /**
     * Set from the loaded collectionType as an int. The category spinner listener compares it with
     * the selected item's id: if they match, the loaded classification text is kept; if not, it is
     * cleared.
     */
    private int category_spIndex;//类别下标
    private int classic_spIndex;//分类下标
    /**
     * Intent extra. The value "4" changes the save button text and makes updateResMsg send
     * confirmStatus "2".
     */
    private String resource_apply_status = "";
    /**
     * These three are read from the loaded resource and drive which controls are locked. A null
     * publishStatus or confirmStatus skips the status block entirely.
     */
    private String publishStatus;//交易发布状态
    private String resourceStatus;//资源状态
    private String confirmStatus;//版权认证状态
    /**
     * Numeric id taken from the server response and sent back in the save map. It is separate from
     * the string resourceID extra that is used for the initial query.
     */
    private long resourceId = 0;//资源ID
    private String storeName;//门店
    /**
     * collectionType is the id of the selected category as a string, or empty for the placeholder
     * entry. classIfication is the comma-joined ids of the chosen classification levels, for
     * example "12,34" after picking a first and a second level.
     */
    private String collectionType = "", classIfication = "";//类别、分类
    /**
     * The value "查看" turns the whole form read-only and hides the save button.
     */
    private String lookType = "";//查看状态
    /**
     * Work id sent as workBelong. It comes from the loaded resource and is replaced when the user
     * picks from showWorkTypePop.
     */
    private String selectWorkTypeId = "";
    private String isHave = "";//是否已有版权
    /**
     * Both are rebuilt by joining their lists with commas right before the save request.
     */
    private String bqBelongWayFile = "";
    private String attachmentPath = "";

    /**
     * Replaced wholesale by the getWorkType response. It stays empty until that callback succeeds,
     * and onClick checks this before opening the picker.
     */
    List<WorkTypeBean.DataBean> workTypeBeanList = new ArrayList<>();
    private LinearLayoutManager workTypeManager;

    /**
     * Label chips shown in recycler_label. The entry "+自定义标签" is kept as the last item: tapping it
     * opens the label dialog, and tapping any other chip deletes that chip. updateResMsg skips
     * this entry when it joins the labels.
     */
    ArrayList<String> labelsList = new ArrayList<>();

    /**
     * Loaded classIfication split on commas. Position i holds the id for level i+1 and is passed
     * to selectClassifyForName as its index.
     */
    private String[] tempClassIfication = null;

    // 图片选择的请求码
    int REQUEST_CODE = 10000;

    List<String> selectImgList = new ArrayList<>();
    /**
     * Server paths of attachments, shown in show_fujian_recy. onClick, selectImage and the
     * multi-file branch cap it at 5, and it is sent as attachmentPath.
     */
    List<String> selectFujianImgList = new ArrayList<>();
    private ResourceSelectImgAdapter resourceSelectImgAdapter;
    private ResourceSelectImgAdapter resourceSelectFujianImgAdapter;
    /**
     * labelsStr keeps the trailing comma and is what the "labels must not be empty" check reads.
     * newlabelsStr drops that comma and is what gets sent.
     */
    String labelsStr = "", newlabelsStr = "";
    /**
     * Names of classification levels 1 to 4, filled as selectClassifyForName responses arrive.
     * Each response rebuilds both classification text views from all four names.
     */
    String classify1 = "";
    String classify2 = "";
    String classify3 = "";
    String classify4 = "";
    /**
     * Lists of the popup that showPopLevel1 opens: the first shows level-1 items, the second shows
     * the children of the picked item.
     */
    RecyclerView spinner1;
    RecyclerView spinner2;
    private LinearLayoutManager manager;
    private LinearLayoutManager manager2;
    /**
     * Level-2 children of the level-1 item picked in showPopLevel1. It must be non-empty before
     * the classic_level2 popup can open.
     */
    private List<ClassifyItemBean> level1List = new ArrayList<>();
    /**
     * Ids, code and names of the items picked in the two classification popups. They are
     * concatenated into classIfication as each deeper level is chosen.
     */
    private String level1Name = "", level1Id = "", level2Code = "", level2Id = "", level3Id = "", level4Id = "", level2Name = "";
    /**
     * Level-3 items whose parentCode equals level2Code, rebuilt each time showPopLevel2 opens.
     */
    private List<ClassifyItemBean> level2List = new ArrayList<>();
    /**
     * Scratch reference to the current level-3 child list while selectClassify walks the tree.
     */
    List<ClassifyBean.DataBean.ListBean.ChildBeanXX.ChildBeanX> list3;
    /**
     * Level-4 children of the level-3 item picked in showPopLevel2.
     */
    private List<ClassifyItemBean> level4List = new ArrayList<>();
    /**
     * First entry of the detail response. It stays null until loading succeeds, and the preview
     * click does nothing while it is null.
     */
    private ResourceDataBean.DataBean resourceData;


    // 处理上传成功后的结果
    Handler handler = new Handler(msg -> {
        // Created on the main thread during construction, so callbacks run on the UI thread. what
        // 1 carries a server path from uploadImage or uploadFile; what 1002 shows the "deleted"
        // toast after a label chip is removed. Returning false lets Handler.handleMessage also
        // run.
        switch (msg.what) {
            case 1: {
                String downPath = msg.obj.toString();
                if (UPLOAD_IMGE_TYPE.equals("upload_preview_img")){
                    //上传预览图
                    previewAddressUrl = downPath;
                    // Besides showing the image, storing the path in previewAddressUrl makes the
                    // next save send the new cover.
                    Glide.with(App.Companion.getAppContext()).load("http://media.example:51324/res/" + downPath).into(upload_preview_img);
                }else if (UPLOAD_IMGE_TYPE.equals("upload_copyright_book")){
                    //上传版权证明文件图片
                    Glide.with(App.Companion.getAppContext()).load("http://media.example:51324/res/" + downPath).into(upload_copyright_book);
                }else if (UPLOAD_IMGE_TYPE.equals("upload_material")){
                    //上传素材
                    selectImgList.add(downPath);
                    Log.e(TAG, "onActivityResult: selectImgList " + new Gson().toJson(selectImgList));
                    // A new GridLayoutManager and adapter are installed over the same list each
                    // time a path arrives, so the grid shows every path collected so far in three
                    // columns.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    show_preview_recy.setLayoutManager(gridLayoutManager);
                    // Guarded because every addItemDecoration call stacks another spacing, so
                    // repeated uploads would keep widening the gaps.
                    if (show_preview_recy.getItemDecorationCount() == 0) {
                        show_preview_recy.addItemDecoration(new SpaceItemDecoration(5, 10));
                    }
                    resourceSelectImgAdapter = new ResourceSelectImgAdapter(this, selectImgList, "版权证明");
                    show_preview_recy.setAdapter(resourceSelectImgAdapter);
                    resourceSelectImgAdapter.setOnClickListener(new ResourceSelectImgAdapter.OnClickListener() {
                        @Override
                        public void onClick(View v, int position) {
                            // Removal of the tapped entry is handed to the adapter, which was
                            // given this same list.
                            resourceSelectImgAdapter.deleteItem(position);
                        }
                    });
                }else if (UPLOAD_IMGE_TYPE.equals("upload_fujian")){
                    //上传附件
                    selectFujianImgList.add(downPath);
                    Log.e(TAG, "onActivityResult: selectFujianImgList " + new Gson().toJson(selectFujianImgList));
                    // Same rebuild as the material branch, but for the attachment grid and its
                    // list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    show_fujian_recy.setLayoutManager(gridLayoutManager);
                    if (show_fujian_recy.getItemDecorationCount() == 0) {
                        show_fujian_recy.addItemDecoration(new SpaceItemDecoration(5, 10));
                    }
                    resourceSelectFujianImgAdapter = new ResourceSelectImgAdapter(this, selectFujianImgList, "附件");
                    show_fujian_recy.setAdapter(resourceSelectFujianImgAdapter);
                    resourceSelectFujianImgAdapter.setOnClickListener(new ResourceSelectImgAdapter.OnClickListener() {
                        @Override
                        public void onClick(View v, int position) {
                            resourceSelectFujianImgAdapter.deleteItem(position);
                        }
                    });
                }
            }
            break;
            case 1002:
                Toast.makeText(ResourcePerfectActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and click listeners attached first. setViewData installs the spinner
        // adapters before setListener adds their listeners, and setData starts the network load
        // last, once every view it fills exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_perfect);
        layout_header_back = findViewById(R.id.layout_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        layout_tips_ll = findViewById(R.id.layout_tips_ll);
        layout_tips_tv = findViewById(R.id.layout_tips_tv);
        upload_preview_img = findViewById(R.id.upload_preview_img);
        change_img_ll = findViewById(R.id.change_img_ll);
        yulan_rl = findViewById(R.id.yulan_rl);
        upload_copyright_book = findViewById(R.id.upload_copyright_book);
        upload_material = findViewById(R.id.upload_material);
        upload_fujian = findViewById(R.id.upload_fujian);
        resourceName = findViewById(R.id.resourceName);
        resource_label = findViewById(R.id.resource_label);
        icon_resource_type = findViewById(R.id.icon_resource_type);
        resource_describes = findViewById(R.id.resource_describes);
        category_sp = findViewById(R.id.category_sp);
        classic_sp = findViewById(R.id.classic_sp);
        classic_level2 = findViewById(R.id.classic_level2);
        selectWorkType = findViewById(R.id.selectWorkType);
        trade_way_sp = findViewById(R.id.trade_way_sp);
        have_copyright = findViewById(R.id.have_copyright);
        no_copyright = findViewById(R.id.no_copyright);
        copyright_rg = findViewById(R.id.copyright_rg);
        fujian_ll = findViewById(R.id.fujian_ll);
        rg_pay = findViewById(R.id.rg_pay);
        show_fujian_recy = findViewById(R.id.show_fujian_recy);
        show_preview_recy = findViewById(R.id.show_preview_recy);
        weituo_type_rg = findViewById(R.id.weituo_type_rg);
        upload_copyright_book_ll = findViewById(R.id.upload_copyright_book_ll);
        resource_copyright_number_ll = findViewById(R.id.resource_copyright_number_ll);
        resource_copyright_number = findViewById(R.id.resource_copyright_number);
        rl_goods_price = findViewById(R.id.rl_goods_price);
        txt_tips = findViewById(R.id.txt_tips);
        time_tips = findViewById(R.id.time_tips);
        begin_time = findViewById(R.id.begin_time);
        end_time = findViewById(R.id.end_time);
        commit_resource_info = findViewById(R.id.commit_resource_info);
        recycler_label = findViewById(R.id.recycler_label);

        tv_header_title.setText("资源完善");
        upload_preview_img.setOnClickListener(this);
        upload_fujian.setOnClickListener(this);
        change_img_ll.setOnClickListener(this);
        classic_sp.setOnClickListener(this);
        classic_level2.setOnClickListener(this);
        selectWorkType.setOnClickListener(this);
        begin_time.setOnClickListener(this);
        end_time.setOnClickListener(this);
        upload_copyright_book.setOnClickListener(this);
        upload_material.setOnClickListener(this);
        commit_resource_info.setOnClickListener(this);
        setViewData();
        setListener();
        setData();
        showProgressDialog();
    }

    /**
     * Only builds the dialog; uploadImage shows and hides it.
     */
    private void showProgressDialog() {
        progressDialog = new CustomProgressDialog(ResourcePerfectActivity.this, "正在上传请稍后");
        progressDialog.setCanceledOnTouchOutside(false);
    }


    private void setData() {
        // The extras may be missing. A missing resourceID still reaches getResourceMessageByIds,
        // which then sends "[null]" as the query body.
        Intent intent = getIntent();
        resourceID = intent.getStringExtra("resourceID");
        resource_apply_status = intent.getStringExtra("resource_apply_status");
        lookType = intent.getStringExtra("lookType");
        // "4" relabels the save button as "提交"; updateResMsg also checks this value.
        if (resource_apply_status != null && resource_apply_status.equals("4")) {
            commit_resource_info.setText("提交");
        }
        //根据ids查询资源信息详细
        getResourceMessageByIds();
    }

    private String resourceID;

    /**
     * 根据ids查询资源信息详细
     */
    private void getResourceMessageByIds() {
        // A horizontal layout makes the label chips scroll in a single row.
        Log.e(TAG, "resourceID: " + resourceID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ResourcePerfectActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycler_label.setLayoutManager(linearLayoutManager);
        // The body is a JSON array holding the one id: for resourceID "57" it is "[57]". Only the
        // first item of the response is used.
        Api.INSTANCE.getApiService().getResourcePerfectDetails("new", HttpUtils.INSTANCE.toRequestBody("[" + resourceID + "]"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResourceDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResourceDataBean resourceDataBean) {
                        try {
                            Log.e(TAG, "根据ids查询资源信息详细成功: " + new Gson().toJson(resourceDataBean));
                            // Only a response with the success code and at least one item fills
                            // the form. Anything else leaves the page unfilled and unlocked.
                            if (resourceDataBean.getResultCode().equals("00000000") && resourceDataBean.getData().size() > 0) {
                                if (resourceDataBean.getData().size() == 0) {
                                    finish();
                                    return;
                                }
                                resourceData = resourceDataBean.getData().get(0);
                                Log.e(TAG, "resourceData:" + new Gson().toJson(resourceData));
                                Log.e(TAG, "getResourceType:" + resourceData.getResourceType());
                                // Types "2", "4" and "5" attach the same preview click handler
                                // again. onClick only opens a preview for types "1" and "3".
                                if (resourceData.getResourceType().equals("2")
                                        || resourceData.getResourceType().equals("4")
                                        || resourceData.getResourceType().equals("5")) {
                                    upload_preview_img.setOnClickListener(ResourcePerfectActivity.this);
                                }
                                resourceStatus = resourceData.getResourceStatus();//资源状态
                                publishStatus = resourceData.getPublishStatus();//交易发布状态
                                confirmStatus = resourceData.getConfirmStatus();//版权认证状态
                                isHave = resourceData.getIsHave();
                                resourceId = resourceData.getResourceId();
                                storeName = resourceData.getStoreName();
                                previewAddressUrl = resourceData.getPreviewAddressUrl();
                                classIfication = resourceData.getClassIfication();
                                // Type "3" shows icon_resource_type and hides the yulan_rl block;
                                // every other type does the opposite.
                                if (resourceData.getResourceType().equals("3")){
                                    icon_resource_type.setVisibility(View.VISIBLE);
                                    yulan_rl.setVisibility(View.GONE);
                                }else {
                                    icon_resource_type.setVisibility(View.GONE);
                                    yulan_rl.setVisibility(View.VISIBLE);
                                }
                                // Must be assigned before getWorkType runs, because its callback
                                // looks up the name to display by this id.
                                selectWorkTypeId = resourceData.getWorkBelong();//作品类别
                                //查询所属作品类型
                                getWorkType();
                                if (resourceStatus.equals("1")) {
                                    if (resourceData.getResourceType().equals("2") || resourceData.getResourceType().equals("4") || resourceData.getResourceType().equals("5")) {
                                        // Types 2, 4 and 5 without a cover path fall back to a
                                        // per-type icon: the music icon for "2" (audio), the
                                        // panorama icon for "5", and the generic file icon
                                        // otherwise.
                                        if (previewAddressUrl!=null && !previewAddressUrl.isEmpty()){
                                            Glide.with(App.Companion.getAppContext()).load("http://media.example:51324/res/" + previewAddressUrl)
                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                                                    .placeholder(R.mipmap.icon_file)
                                                    .error(R.mipmap.icon_file)
                                                    .into(upload_preview_img);
                                        }else {
                                            if (resourceData.getResourceType().equals("2")){ //音频
                                                Glide.with(App.Companion.getAppContext()).load(R.mipmap.fileicon_music).into(upload_preview_img);
                                            }else if (resourceData.getResourceType().equals("5")){ //全景
                                                Glide.with(App.Companion.getAppContext()).load(R.mipmap.fileicon_quanjing).into(upload_preview_img);
                                            }else {
                                                Glide.with(App.Companion.getAppContext()).load(R.mipmap.icon_file).into(upload_preview_img);
                                            }
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(previewAddressUrl)) {
                                            //显示默认图片
                                            Glide.with(App.Companion.getAppContext()).load(R.mipmap.icon_file).into(upload_preview_img);
                                        } else {
                                            //加载图片
                                            Glide.with(App.Companion.getAppContext())
                                                    .load("http://media.example:51324/res/" + previewAddressUrl)
                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                                                    .placeholder(R.mipmap.icon_file)
                                                    .error(R.mipmap.icon_file)
                                                    .into(upload_preview_img);
                                        }
                                    }
                                    // Labels come as one comma string. "a,b" becomes [a, b,
                                    // "+自定义标签"], and an empty or null label leaves only the add
                                    // entry.
                                    if (resourceData.getLabel()!=null && !resourceData.getLabel().isEmpty()){
                                        //非空
                                        labelsList.addAll(Arrays.asList(resourceData.getLabel().split(",")));
                                        labelsList.add(labelsList.size(), "+自定义标签");
                                    }else {
                                        //空
                                        //自定义label
                                        labelsList.add("+自定义标签");
                                    }
                                    labelsAdapter = new LabelsAdapter(ResourcePerfectActivity.this);
                                    labelsAdapter.setData(labelsList);
                                    recycler_label.setAdapter(labelsAdapter);
                                    //是否拥有版权
                                    if (resourceData.getIsHave().equals("1")) {
                                        // The check() calls fire the radio listener from
                                        // setListener, which sets isHave again from the button
                                        // text; its rule keeps a loaded "3" as "3". An isHave
                                        // other than "1", "2" or "3" leaves the radios unchecked.
                                        copyright_rg.check(R.id.no_copyright);
                                        upload_copyright_book_ll.setVisibility(View.GONE);
                                        resource_copyright_number_ll.setVisibility(View.GONE);
                                    } else if (resourceData.getIsHave().equals("2") || resourceData.getIsHave().equals("3")) {
                                        copyright_rg.check(R.id.have_copyright);
                                        upload_copyright_book_ll.setVisibility(View.VISIBLE);
                                        resource_copyright_number_ll.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //资源类别
                                    tempClassIfication = resourceData.getClassIfication().split(",");
                                    // Each comma-separated id is later resolved to a name. Empty
                                    // pieces, such as the middle one in "12,,34", are skipped by
                                    // the loop below.
                                    Log.e(TAG, "分类:" + new Gson().toJson(tempClassIfication));
                                    if (resourceData.getResourceType().equals("2") || resourceData.getResourceType().equals("4") || resourceData.getResourceType().equals("5")) {
                                        if (TextUtils.isEmpty(previewAddressUrl)){
                                            if (resourceData.getResourceType().equals("2")){ //音频
                                                Glide.with(App.Companion.getAppContext()).load(R.mipmap.fileicon_music).into(upload_preview_img);
                                            }else if (resourceData.getResourceType().equals("5")){ //全景
                                                Glide.with(App.Companion.getAppContext()).load(R.mipmap.fileicon_quanjing).into(upload_preview_img);
                                            }else {
                                                Glide.with(App.Companion.getAppContext()).load(R.mipmap.icon_file).into(upload_preview_img);
                                            }
                                        }else {
                                            Glide.with(App.Companion.getAppContext())
                                                    .load("http://media.example:51324/res/" + previewAddressUrl)
                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                                                    .placeholder(R.mipmap.icon_file)
                                                    .error(R.mipmap.icon_file)
                                                    .into(upload_preview_img);
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(previewAddressUrl)) {
                                            //显示默认图片
                                            Glide.with(App.Companion.getAppContext()).load(R.mipmap.icon_file).into(upload_preview_img);
                                        } else {
                                            //加载图片
                                            Glide.with(App.Companion.getAppContext())
                                                    .load("http://media.example:51324/res/" + previewAddressUrl)
                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                                                    .placeholder(R.mipmap.icon_file)
                                                    .error(R.mipmap.icon_file)
                                                    .into(upload_preview_img);
                                        }
                                    }
                                    //资源名称
                                    resourceName.setText(resourceData.getResourceName());
                                    //资源标签
                                    resource_label.setText(resourceData.getLabel());
                                    //标注
                                    resource_describes.setText(resourceData.getDescribes());
                                    //自定义标签
                                    labelsList.addAll(Arrays.asList(resourceData.getLabel().split(",")));
                                    // Unlike the status "1" branch, this split runs without a null
                                    // or empty check on the label.
                                    labelsList.add(labelsList.size(), "+自定义标签");
                                    labelsAdapter = new LabelsAdapter(ResourcePerfectActivity.this);
                                    labelsAdapter.setData(labelsList);
                                    recycler_label.setAdapter(labelsAdapter);

                                    //资源类别
                                    category_spIndex = Integer.parseInt(resourceData.getCollectionType());
                                    // The parsed collectionType serves as the spinner position
                                    // because category ids equal positions: "2" selects position
                                    // 2. The resulting onItemSelected sees a matching id, so it
                                    // keeps the names loaded below and calls selectClassify.
                                    category_sp.setSelection(category_spIndex);

                                    //附件
                                    if (resourceData.getAttachmentPath() != null) {
                                        // A non-null path string is split into the attachment
                                        // list. An empty string still yields one empty entry from
                                        // split.
                                        selectFujianImgList.addAll(Arrays.asList(resourceData.getAttachmentPath().split(",")));
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ResourcePerfectActivity.this, 3);
                                        show_fujian_recy.setLayoutManager(gridLayoutManager);
                                        show_fujian_recy.addItemDecoration(new SpaceItemDecoration(5, 10));
                                        resourceSelectFujianImgAdapter = new ResourceSelectImgAdapter(ResourcePerfectActivity.this, selectFujianImgList, "");
                                        show_fujian_recy.setAdapter(resourceSelectFujianImgAdapter);
                                        resourceSelectFujianImgAdapter.setOnClickListener(new ResourceSelectImgAdapter.OnClickListener() {
                                            @Override
                                            public void onClick(View v, int position) {
                                                resourceSelectFujianImgAdapter.deleteItem(position);
                                            }
                                        });
                                    }
                                    //是否拥有版权
                                    if (resourceData.getIsHave().equals("1")) {
                                        copyright_rg.check(R.id.no_copyright);
                                        upload_copyright_book_ll.setVisibility(View.GONE);
                                        resource_copyright_number_ll.setVisibility(View.GONE);
                                    } else if (resourceData.getIsHave().equals("2") || resourceData.getIsHave().equals("3")) {
                                        copyright_rg.check(R.id.have_copyright);
                                        upload_copyright_book_ll.setVisibility(View.VISIBLE);
                                        resource_copyright_number_ll.setVisibility(View.VISIBLE);
                                        //版权证明图
                                        selectImgList.addAll(Arrays.asList(resourceData.getCopyrightProve().split(",")));
                                        // Here the spacing decoration is added without the count
                                        // guard the Handler uses.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ResourcePerfectActivity.this, 3);
                                        show_preview_recy.setLayoutManager(gridLayoutManager);
                                        show_preview_recy.addItemDecoration(new SpaceItemDecoration(5, 10));
                                        resourceSelectImgAdapter = new ResourceSelectImgAdapter(ResourcePerfectActivity.this, selectImgList, "");
                                        show_preview_recy.setAdapter(resourceSelectImgAdapter);
                                        resourceSelectImgAdapter.setOnClickListener(new ResourceSelectImgAdapter.OnClickListener() {
                                            @Override
                                            public void onClick(View v, int position) {
                                                resourceSelectImgAdapter.deleteItem(position);
                                            }
                                        });
                                        //版权链编号
                                        resource_copyright_number.setText(resourceData.getCopyrightNo());
                                    }

                                    Log.e(TAG, "资源类别:" + category_spIndex);
                                    // Each non-empty id is resolved by its position, from 0 to 3
                                    // for levels 1 to 4. The requests run in parallel and may
                                    // answer in any order; the last response to arrive determines
                                    // the final text.
                                    for (int i = 0; i < tempClassIfication.length; i++) {
                                        if (!tempClassIfication[i].isEmpty()){
                                            selectClassifyForName(resourceData.getCollectionType(), i, Long.parseLong(tempClassIfication[i]));
                                        }
                                    }
                                }
                                // In view mode the label row is only dimmed, and no click listener
                                // is attached at all.
                                if (lookType != null && lookType.equals("查看")) {
                                    recycler_label.setAlpha(0.5f);
                                } else {
                                    labelsAdapter.setOnItemClickListener(new LabelsAdapter.onDeleteItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Tapping the add entry opens LabelsDialog with the
                                            // current list. Tapping any other chip deletes it and
                                            // sends what 1002 to show the "deleted" toast.
                                            if (labelsList.get(position).equals("+自定义标签")) {
                                                LabelsDialog labelsDialog = new LabelsDialog(ResourcePerfectActivity.this)
                                                        .init("请输入标签", "取消", "确定", labelsList, new LabelsDialog.DialogOnClickListener() {
                                                            @Override
                                                            public void cancelOnclick(LabelsDialog dialog) {
                                                                dialog.dismiss();
                                                            }

                                                            @Override
                                                            public void sureOnclick(LabelsDialog dialog, String txt) {
                                                                // A true result from StringUtils.noContainsEmoji is
                                                                // treated as text containing emoji. The label is
                                                                // rejected with a toast and the dialog stays open.
                                                                if (StringUtils.noContainsEmoji(txt)){
                                                                    ToastUtils.showCustomToast(ResourcePerfectActivity.this, "标签中不能输入表情包");
                                                                    return;
                                                                }
                                                                // Full-width commas are converted so that "a，b"
                                                                // splits the same way as "a,b".
                                                                if (txt.contains("，")) {
                                                                    //包含中文逗号
                                                                    txt = txt.replace("，", ",");
                                                                    Log.e(TAG, "sureOnclick txt: " + txt);
                                                                }
                                                                dialog.dismiss();
                                                                if (!labelsList.isEmpty()) {
                                                                    labelsList.clear();
                                                                }
                                                                // The dialog text replaces the whole list rather
                                                                // than adding to it, and empty pieces are dropped:
                                                                // "a,,b" gives [a, b, "+自定义标签"].
                                                                for (int i = 0; i < Arrays.asList(txt.split(",")).size(); i++) {
                                                                    if (!Arrays.asList(txt.split(",")).get(i).isEmpty()) {
                                                                        labelsList.add(Arrays.asList(txt.split(",")).get(i));
                                                                    }
                                                                }
                                                                labelsList.add(labelsList.size(), "+自定义标签");
                                                                labelsAdapter.setData(labelsList);
                                                                // Setting the adapter again forces the row to redraw
                                                                // with the new list.
                                                                recycler_label.setAdapter(labelsAdapter);
                                                            }

                                                            @Override
                                                            public void onDismiss() {

                                                            }
                                                        }, 0.4f);
                                                labelsDialog.show();
                                            } else {
                                                labelsAdapter.deleteItem(position);
                                                handler.sendEmptyMessage(1002);
                                            }
                                        }
                                    });
                                }
                                // Locking by status runs only when both status fields were present
                                // in the response.
                                if (publishStatus != null && confirmStatus != null) {
                                    //版权状态
                                    Log.e(TAG, "版权状态confirmStatus:" + confirmStatus);
                                    if (confirmStatus.equals("1") || confirmStatus.equals("3") || confirmStatus.equals("4")) {
                                        if (confirmStatus.equals("3")) {
                                            change_img_ll.setVisibility(View.GONE);
                                            //交易发布状态
                                            //isHave: 1未拥有 2已拥有
                                            Log.e(TAG, "交易发布状态publishStatus:" + publishStatus);
                                            if (publishStatus.equals("0") || publishStatus.equals("3") || publishStatus.equals("4")) {
                                                Log.e(TAG, "isHave:" + isHave);
                                                if (isHave.equals("2")) {
                                                    //已拥有
                                                    layout_tips_ll.setVisibility(View.GONE);
                                                    have_copyright.setClickable(true);
                                                    have_copyright.setEnabled(true);
                                                    no_copyright.setClickable(true);
                                                    no_copyright.setEnabled(true);
                                                    upload_copyright_book.setClickable(true);
                                                    upload_copyright_book.setEnabled(true);
                                                    upload_material.setClickable(true);
                                                    upload_material.setEnabled(true);
                                                    resource_copyright_number.setClickable(true);
                                                    resource_copyright_number.setEnabled(true);
                                                    commit_resource_info.setVisibility(View.VISIBLE);
                                                } else if (isHave.equals("3")) {
                                                    have_copyright.setTextColor(getResources().getColor(R.color.gray));
                                                    no_copyright.setTextColor(getResources().getColor(R.color.gray));
                                                    have_copyright.setAlpha(0.5f);
                                                    no_copyright.setAlpha(0.5f);
                                                    resource_copyright_number.setTextColor(getResources().getColor(R.color.gray));
                                                    have_copyright.setClickable(false);
                                                    have_copyright.setEnabled(false);
                                                    no_copyright.setClickable(false);
                                                    no_copyright.setEnabled(false);
                                                    upload_copyright_book.setClickable(false);
                                                    upload_copyright_book.setEnabled(false);
                                                    upload_material.setClickable(false);
                                                    upload_material.setEnabled(false);
                                                    upload_fujian.setClickable(false);
                                                    upload_fujian.setEnabled(false);
                                                    resource_copyright_number.setClickable(false);
                                                    resource_copyright_number.setEnabled(false);
                                                    commit_resource_info.setVisibility(View.VISIBLE);
                                                }
                                            } else if (publishStatus.equals("1") || publishStatus.equals("2")) {
                                                // publishStatus "1" or "2" locks the whole form,
                                                // hides the save button and removes the label click
                                                // listener.
                                                commit_resource_info.setVisibility(View.GONE);
                                                have_copyright.setTextColor(getResources().getColor(R.color.gray));
                                                no_copyright.setTextColor(getResources().getColor(R.color.gray));
                                                have_copyright.setAlpha(0.5f);
                                                no_copyright.setAlpha(0.5f);
                                                resource_copyright_number.setTextColor(getResources().getColor(R.color.gray));
                                                category_sp.setClickable(false);
                                                category_sp.setEnabled(false);
                                                classic_sp.setClickable(false);
                                                classic_sp.setEnabled(false);
                                                classic_level2.setClickable(false);
                                                classic_level2.setEnabled(false);
                                                selectWorkType.setClickable(false);
                                                selectWorkType.setEnabled(false);
                                                resourceName.setClickable(false);
                                                resourceName.setEnabled(false);
                                                resourceName.setAlpha(0.5f);
                                                labelsAdapter.setOnItemClickListener(null);
                                                recycler_label.setAlpha(0.5f);
                                                resource_describes.setClickable(false);
                                                resource_describes.setEnabled(false);
                                                resource_describes.setAlpha(0.5f);
                                                have_copyright.setClickable(false);
                                                have_copyright.setEnabled(false);
                                                no_copyright.setClickable(false);
                                                no_copyright.setEnabled(false);
                                                upload_copyright_book.setClickable(false);
                                                upload_copyright_book.setEnabled(false);
                                                upload_material.setClickable(false);
                                                upload_material.setEnabled(false);
                                                upload_fujian.setClickable(false);
                                                upload_fujian.setEnabled(false);
                                                resource_copyright_number.setClickable(false);
                                                resource_copyright_number.setEnabled(false);
                                                // The proof adapter exists only when proof images
                                                // were loaded, so the grid is dimmed and its delete
                                                // clicks detached only then.
                                                if (resourceSelectImgAdapter != null) {
                                                    show_preview_recy.setAlpha(0.5f);
                                                    resourceSelectImgAdapter.setOnClickListener(null);
                                                }
                                            }
                                        } else {
                                            have_copyright.setClickable(true);
                                            have_copyright.setEnabled(true);
                                            no_copyright.setClickable(true);
                                            no_copyright.setEnabled(true);
                                            upload_copyright_book.setClickable(true);
                                            upload_copyright_book.setEnabled(true);
                                            upload_material.setClickable(true);
                                            upload_material.setEnabled(true);
                                            upload_fujian.setClickable(true);
                                            upload_fujian.setEnabled(true);
                                            resource_copyright_number.setClickable(true);
                                            resource_copyright_number.setEnabled(true);
                                            commit_resource_info.setVisibility(View.VISIBLE);
                                        }
                                    } else if (confirmStatus.equals("2")) {
                                        // confirmStatus "2" locks everything, including both image
                                        // grids, and hides the cover change and save controls.
                                        change_img_ll.setVisibility(View.GONE);
                                        commit_resource_info.setVisibility(View.GONE);

                                        have_copyright.setTextColor(getResources().getColor(R.color.gray));
                                        no_copyright.setTextColor(getResources().getColor(R.color.gray));
                                        have_copyright.setAlpha(0.5f);
                                        no_copyright.setAlpha(0.5f);
                                        resource_copyright_number.setTextColor(getResources().getColor(R.color.gray));
                                        category_sp.setClickable(false);
                                        category_sp.setEnabled(false);
                                        classic_sp.setClickable(false);
                                        classic_sp.setEnabled(false);
                                        classic_level2.setClickable(false);
                                        classic_level2.setEnabled(false);
                                        selectWorkType.setClickable(false);
                                        selectWorkType.setEnabled(false);
                                        resourceName.setClickable(false);
                                        resourceName.setEnabled(false);
                                        resourceName.setAlpha(0.5f);
                                        labelsAdapter.setOnItemClickListener(null);
                                        recycler_label.setAlpha(0.5f);
                                        resource_describes.setClickable(false);
                                        resource_describes.setEnabled(false);
                                        resource_describes.setAlpha(0.5f);
                                        have_copyright.setClickable(false);
                                        have_copyright.setEnabled(false);
                                        no_copyright.setClickable(false);
                                        no_copyright.setEnabled(false);
                                        upload_copyright_book.setClickable(false);
                                        upload_copyright_book.setEnabled(false);
                                        upload_material.setClickable(false);
                                        upload_material.setEnabled(false);
                                        upload_material.setAlpha(0.5f);
                                        upload_fujian.setClickable(false);
                                        upload_fujian.setEnabled(false);
                                        upload_fujian.setAlpha(0.5f);
                                        resource_copyright_number.setClickable(false);
                                        resource_copyright_number.setEnabled(false);
                                        if (resourceSelectImgAdapter != null) {
                                            show_preview_recy.setAlpha(0.5f);
                                            resourceSelectImgAdapter.setOnClickListener(null);
                                        }
                                        if (resourceSelectFujianImgAdapter != null) {
                                            show_fujian_recy.setAlpha(0.5f);
                                            resourceSelectFujianImgAdapter.setOnClickListener(null);
                                        }
                                    } else {
                                        // Any other confirmStatus simply shows the save button.
                                        commit_resource_info.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Applied last so view mode overrides whatever the status block
                                // enabled. The label listener needs no removal because it was
                                // never attached in this mode.
                                if (lookType != null && lookType.equals("查看")) {
                                    commit_resource_info.setVisibility(View.GONE);
                                    have_copyright.setTextColor(getResources().getColor(R.color.gray));
                                    no_copyright.setTextColor(getResources().getColor(R.color.gray));
                                    category_sp.setAlpha(0.5f);
                                    have_copyright.setAlpha(0.5f);
                                    no_copyright.setAlpha(0.5f);
                                    resource_copyright_number.setTextColor(getResources().getColor(R.color.gray));
                                    category_sp.setClickable(false);
                                    category_sp.setEnabled(false);
                                    classic_sp.setClickable(false);
                                    classic_sp.setEnabled(false);
                                    classic_level2.setClickable(false);
                                    classic_level2.setEnabled(false);
                                    selectWorkType.setClickable(false);
                                    selectWorkType.setEnabled(false);
                                    resourceName.setClickable(false);
                                    resourceName.setEnabled(false);
                                    resourceName.setAlpha(0.5f);
                                    resource_label.setClickable(false);
                                    resource_label.setEnabled(false);
                                    resource_describes.setClickable(false);
                                    resource_describes.setEnabled(false);
                                    resource_describes.setAlpha(0.5f);
                                    have_copyright.setClickable(false);
                                    have_copyright.setEnabled(false);
                                    no_copyright.setClickable(false);
                                    no_copyright.setEnabled(false);
                                    upload_copyright_book.setClickable(false);
                                    upload_copyright_book.setEnabled(false);
                                    upload_material.setClickable(false);
                                    upload_material.setEnabled(false);
                                    upload_material.setAlpha(0.5f);
                                    upload_fujian.setClickable(false);
                                    upload_fujian.setEnabled(false);
                                    upload_fujian.setAlpha(0.5f);
                                    resource_copyright_number.setClickable(false);
                                    resource_copyright_number.setEnabled(false);
                                    if (resourceSelectImgAdapter != null) {
                                        show_preview_recy.setAlpha(0.5f);
                                        resourceSelectImgAdapter.setOnClickListener(null);
                                    }
                                    if (resourceSelectFujianImgAdapter != null) {
                                        show_fujian_recy.setAlpha(0.5f);
                                        resourceSelectFujianImgAdapter.setOnClickListener(null);
                                    }
                                    resource_copyright_number.setClickable(false);
                                    resource_copyright_number.setEnabled(false);
                                    if (resourceSelectImgAdapter != null) {
                                        show_preview_recy.setAlpha(0.5f);
                                        resourceSelectImgAdapter.setOnClickListener(null);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while filling the form is logged and then rethrown as a
                            // RuntimeException from onNext.
                            Log.e(TAG, "onError: " + e.getMessage());
                            throw new RuntimeException(e);
                        }
                    }

                    // A failed request is only logged, so the form stays empty.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setListener() {
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Button text "未拥有版权证明" sets isHave to "1" and hides the proof and number rows. The other
        // button shows them.
        copyright_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String checkText = ((AppCompatRadioButton) findViewById(checkedId)).getText().toString();
                if (checkText.equals("未拥有版权证明")) {
                    isHave = "1";
                    upload_copyright_book_ll.setVisibility(View.GONE);
                    resource_copyright_number_ll.setVisibility(View.GONE);
                } else {
                    // "3" survives only while it is current. A loaded "3" followed by tapping "not
                    // owned" and then the other button ends as "2", because the first tap changed
                    // it to "1".
                    isHave = "3".equals(isHave) ? "3" : "2";
                    upload_copyright_book_ll.setVisibility(View.VISIBLE);
                    resource_copyright_number_ll.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the button text "付费" shows the price row; any other choice hides it.
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String checkText = ((AppCompatRadioButton) findViewById(checkedId)).getText().toString();
                if (checkText.equals("付费")) {
                    rl_goods_price.setVisibility(View.VISIBLE);
                } else {
                    rl_goods_price.setVisibility(View.GONE);
                }
            }
        });
        // Spinner also reports its initial selection after layout. At position 0 that gives an
        // empty collectionType, so no classification request is made.
        category_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first so entries of every level from an earlier category do not pile up
                // when selectClassify adds the new ones.
                if (!classicTypeList.isEmpty()) {
                    classicTypeList.clear();
                }
                // The deeper levels are cleared unconditionally, so a new category never mixes
                // with the tree of the previous one.
                classicLevel2List.clear();
                classicLevel3List.clear();
                classicLevel4List.clear();
                // Only the two named categories yield an id; the "请选择" placeholder yields an empty
                // collectionType, which updateResMsg rejects.
                if (categoryTypeTypeList.get(position).title.equals("文化资源数据")) {
                    collectionType = String.valueOf(categoryTypeTypeList.get(position).id);
                } else if (categoryTypeTypeList.get(position).title.equals("文化数字内容")) {
                    collectionType = String.valueOf(categoryTypeTypeList.get(position).id);
                } else {
                    collectionType = "";
                }
                // A category different from the loaded one clears the classification text and ids.
                // For example, a resource loaded with "1" and switched to 2 must be classified
                // again.
                if (category_spIndex != categoryTypeTypeList.get(position).id) {
                    classic_sp.setText("");
                    classic_level2.setText("");
                    classIfication = "";
                }
                // An empty collectionType makes selectClassify return at once, leaving the four
                // level lists empty.
                selectClassify(collectionType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // "一次性委托" shows the one-off note, "阶段性委托" shows the start and end date row, and any other
        // button hides both.
        weituo_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String checkText = ((AppCompatRadioButton) findViewById(checkedId)).getText().toString();
                if (checkText.equals("一次性委托")) {
                    txt_tips.setVisibility(View.VISIBLE);
                    time_tips.setVisibility(View.GONE);
                } else if (checkText.equals("阶段性委托")) {
                    txt_tips.setVisibility(View.GONE);
                    time_tips.setVisibility(View.VISIBLE);
                } else {
                    txt_tips.setVisibility(View.GONE);
                    time_tips.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 时间选择
     */
    private void datePickerDialog(TextView textView) {
        // A dialog still held is shown again with its old positive-button handler, which writes to
        // the TextView passed when that dialog was built.
        if (datePickerDialog != null) {
            datePickerDialog.show();
        } else {
            calendar = Calendar.getInstance();
            // The date listener is null because the positive button is taken over below. getButton
            // returns a button only after show(), so show() must come first.
            datePickerDialog = new DatePickerDialog(this, R.style.FullScreenDialogStyle, null,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
            datePickerDialog.setOnCancelListener(dialog -> {
                datePickerDialog = null;
                calendar = null;
            });
            datePickerDialog.show();
            // The chosen date is read straight from the DatePicker and written to the TextView.
            // Both fields are then cleared so the next call starts from today.
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth();
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                // DatePicker months are zero-based, as Calendar.set expects, so month 2 is
                // formatted as "03" in "yyyy/MM/dd".
                calendar.set(year, month, day);
                long timeInMillis = calendar.getTimeInMillis();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
                String time = format1.format(new Date(timeInMillis));
                textView.setText(time);
                datePickerDialog.dismiss();
                datePickerDialog = null;
                calendar = null;
            });
            // Full width at the bottom with a transparent window background, so only the dialog's
            // own layout is visible.
            Window window = datePickerDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * 资源类别列表数据
     */
    private void setViewData() {
        // The category adapter reads categoryTypeTypeList, so the list must be filled before the
        // adapter is built; the same holds for the trade list.
        addCategoryTypeSpinner();
        categoryTypeAdapter = new SpinnerAdapter(this, categoryTypeTypeList, "title", ItemBean.class);
        category_sp.setAdapter(categoryTypeAdapter);
        //交易方式
        addTradeTypeList();
        tradeSpinnerAdapter = new SpinnerAdapter(this, tradeTypeList, "title", ItemBean.class);
        trade_way_sp.setAdapter(tradeSpinnerAdapter);
    }

    /**
     * 添加类别分类数据
     */
    private void addCategoryTypeSpinner() {
        // Ids equal positions, which the load code relies on when it passes the parsed
        // collectionType to setSelection.
        categoryTypeTypeList.add(new ItemBean(0, "请选择"));
        categoryTypeTypeList.add(new ItemBean(1, "文化资源数据"));
        categoryTypeTypeList.add(new ItemBean(2, "文化数字内容"));
    }

    /**
     * 交易方式
     */
    private void addTradeTypeList() {
        // The trade options use ids 0 to 4 in position order.
        tradeTypeList.add(new ItemBean(0, "请选择"));
        tradeTypeList.add(new ItemBean(1, "授权.普通授权"));
        tradeTypeList.add(new ItemBean(2, "转让"));
        tradeTypeList.add(new ItemBean(3, "授权.排他授权"));
        tradeTypeList.add(new ItemBean(4, "授权.独占授权"));
    }

    /**
     * Bottom-sheet style chooser with album, camera and file rows. Every row dismisses the sheet
     * right after asking for permission.
     */
    private void showCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ResourcePerfectActivity.this);
        View view = LayoutInflater.from(ResourcePerfectActivity.this).inflate(R.layout.dialog_custom, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        LinearLayout openAlbum_ll = view.findViewById(R.id.openAlbum_ll);
        LinearLayout openPhoto_ll = view.findViewById(R.id.openPhoto_ll);
        LinearLayout openCamera_ll = view.findViewById(R.id.openCamera_ll);
        TextView tv_shipin = view.findViewById(R.id.tv_shipin);
        TextView exit_cancel = view.findViewById(R.id.exit_cancel);
        // The file row is offered only for attachments, so uploadFile results always reach the
        // Handler with UPLOAD_IMGE_TYPE "upload_fujian".
        if (Objects.equals(UPLOAD_IMGE_TYPE, "upload_fujian")) {
            tv_shipin.setText("选择文件");
            openCamera_ll.setVisibility(View.VISIBLE);
        } else {
            openCamera_ll.setVisibility(View.GONE);
        }

        openAlbum_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request codes 1001, 1003 and 1002 match the branches in
                // onRequestPermissionsResult, which run the same action once access is granted.
                PermissionUtils.getInstance().hasPermission(ResourcePerfectActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        selectImage();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }
        });

        openCamera_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.getInstance().hasPermission(ResourcePerfectActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003, getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        openFilePicker();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }
        });

        openPhoto_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking a photo requests both storage and camera access under code 1002.
                PermissionUtils.getInstance().hasPermission(ResourcePerfectActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 1002, getResources().getString(R.string.takePhoto), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        takePhoto();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }
        });
        exit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Window attributes are applied after show() so they affect the created window; it fills
        // the screen with a transparent background.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 1001, 1002 and 1003 re-run their action after a grant, and only the first result entry is
     * read. For 1002 that entry is WRITE_EXTERNAL_STORAGE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are passed to super first so other permission handlers still receive them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            }
        } else if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        } else if (requestCode == 1003) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFilePicker();
            }
        }
    }

    private void takePhoto() {
        // Camera-only mode; the photo path comes back under REQUEST_CODE and is uploaded like an
        // album pick.
        ImageSelector.builder()
                .onlyTakePhoto(true)
                .start(this, REQUEST_CODE);
    }

    /**
     * Up to 6 images per pick, fewer for materials and attachments so that those lists stay within
     * 6 and 5, returned as file paths. Each path is uploaded on its own and adds one entry when its
     * answer arrives.
     */
    private void selectImage() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount("upload_material".equals(UPLOAD_IMGE_TYPE) ? 6 - selectImgList.size()
                        : "upload_fujian".equals(UPLOAD_IMGE_TYPE) ? 5 - selectFujianImgList.size() : 6)
                .canPreview(false)
                .start(this, REQUEST_CODE);
    }

    // 打开文件选择器
    public void openFilePicker() {
        // Any MIME type and multiple selection are allowed. Uploaded results are still filtered by
        // file extension in uploadFile.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 多选文件
        // 添加FLAG_GRANT_PERSISTABLE_URI_PERMISSION标志
        intent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ImageSelector results arrive under REQUEST_CODE and document-picker results under 1003;
        // any other request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) { // 确保这是您预期的结果
            if (resultCode == RESULT_OK) { // 操作成功完成
                // ImageSelector returns local file paths under "select_result", and each is
                // uploaded as its own request.
                ArrayList<String> selectedImagePaths = data.getStringArrayListExtra("select_result");
                if (selectedImagePaths != null && !selectedImagePaths.isEmpty()) {
                    for (String imagePath : selectedImagePaths) {
                        Log.d("SelectedImage", "图片路径: " + imagePath);
                        uploadImage(imagePath);
                    }
                }
            }
        }else if (requestCode == 1003) {
            // 2. 处理选中的文件，处理单个文件，如果是多文件就需要循环处理
            if (resultCode == RESULT_OK && data != null && data.getData() == null && data.getClipData() != null) {
                // Several documents arrive in ClipData with getData null. The loop stops at 5
                // minus the current count, so with 3 attachments and 4 picked only 2 are uploaded.
                for (int i = 0; i < data.getClipData().getItemCount() && i < 5 - selectFujianImgList.size(); i++) {
                    Uri itemUri = data.getClipData().getItemAt(i).getUri();
                    uploadFile(null, itemUri, itemUri.getPath() != null ? new File(itemUri.getPath()).getName() : null);
                }
            }
            // For a single document, a stream is opened here only to check that the Uri can be
            // read. uploadFile opens its own stream, and this one is closed in finally.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                String fileName = null;
                if (uri.getPath() != null) {
                    File file = new File(uri.getPath());
                    fileName = file.getName();
                }
                Log.e(TAG, "文件名: " + fileName);
                Log.e(TAG, "uri.path: " + uri.getPath());
                // 3. 上传
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        uploadFile(inputStream, uri, fileName);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.e(TAG, "无法打开文件输入流", e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(TAG, "关闭输入流失败", e);
                    }
                }
            }
        }
    }

    /**
     * 将文件上传到服务器
     *
     * @param inputStream 文件的输入流（会根据 fileUri 重新打开）
     */
    private void uploadFile(InputStream inputStream, Uri fileUri, String fn) {
        try {
            // The passed stream is replaced by a fresh one from the Uri, and the fresh one is
            // closed in finally.
            inputStream = getContentResolver().openInputStream(fileUri);
            if (inputStream == null) {
                ToastUtil.INSTANCE.showToast("无法打开文件，请检查文件是否存在");
                return;
            }
            // The whole document is read into memory before the request body is built.
            byte[] fileBytes = toByteArray(inputStream);
            // 获取 content_type
            String contentType = getContentResolver().getType(fileUri);
            if (contentType == null || contentType.equals("*/*")) {
                // 如果 getType 失败，手动推断
                if (fn != null) {
                    if (fn.toLowerCase().endsWith(".pdf")) {
                        contentType = "application/pdf";
                    } else if (fn.toLowerCase().endsWith(".doc")) {
                        contentType = "application/msword";
                    } else if (fn.toLowerCase().endsWith(".docx")) {
                        contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                }
                if (contentType == null || contentType.equals("*/*")) {
                    contentType = "application/octet-stream";
                }
            }
            // 根据 content_type 创建 RequestBody
            okhttp3.MediaType mediaType = okhttp3.MediaType.parse(contentType);
            // MediaType.parse returns null for a string it cannot parse, so the octet-stream type
            // is used instead.
            if (mediaType == null) {
                mediaType = okhttp3.MediaType.parse("application/octet-stream");
            }
            okhttp3.RequestBody requestBody = RequestBody.create(mediaType, fileBytes);
            // A missing name becomes "unknown_file.pdf". A name without a dot gets an extension
            // from the type: "contract" with a PDF type becomes "contract.pdf", and with a msword
            // or openxmlformats type becomes "contract.docx".
            String fileName = fn;
            if (fileName == null) {
                // 如果 fn 是 null，生成一个默认文件名
                fileName = "unknown_file.pdf";
            } else {
                // 检查文件名是否包含扩展名
                if (!fileName.contains(".")) {
                    // 根据 contentType 添加扩展名
                    if (contentType.equals("application/pdf")) {
                        fileName += ".pdf";
                    } else if (contentType.contains("msword") || contentType.contains("openxmlformats")) {
                        fileName += ".docx";
                    }
                }
            }
            // 发送 multipart 请求
            okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData(
                    "file", fileName, requestBody);
            // Sent as the multipart field "file"; the callbacks run on the main thread.
            Api.INSTANCE.getApiService().uploadFile(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NormalBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(NormalBean response) {
                            try {
                                // The extension of the path the server returns decides acceptance.
                                // Only pdf, doc and docx reach the Handler; other files stay
                                // uploaded but are not added to the list.
                                if ("00000000".equals(response.getResultCode()) && response.getData() != null) {
                                    String result = response.getData();
                                    int lastDotIndex = result.lastIndexOf('.');
                                    // 检查文件是否有扩展名
                                    if (lastDotIndex == -1) {
                                        ToastUtils.showCustomToast(ResourcePerfectActivity.this, "不支持的文件类型");
                                        return; // 无扩展名，直接返回
                                    }
                                    // 提取文件扩展名并转为小写
                                    String fileExtension = result.substring(lastDotIndex + 1).toLowerCase();
                                    // 只允许PDF或者Word文档
                                    if ("pdf".equals(fileExtension) || "doc".equals(fileExtension) || "docx".equals(fileExtension)) {
                                        // 交给handler处理UI更新
                                        Message message = new Message();
                                        // what 1 puts the path through the same Handler route as
                                        // images, here into the attachment list.
                                        message.what = 1;
                                        message.obj = result;
                                        handler.sendMessage(message);
                                        Log.e(TAG, "上传成功: " + result);
                                    } else {
                                        // 提示不支持的文件类型
                                        ToastUtils.showCustomToast(ResourcePerfectActivity.this, "文件只支持PDF和Word文档");
                                    }
                                } else {
                                    ToastUtil.INSTANCE.showToast("上传失败：" + response.getResultMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.INSTANCE.showToast("解析响应失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "上传文件失败: " + e.getMessage(), e);
                            ToastUtil.INSTANCE.showToast("上传失败：" + (e.getMessage() != null ? e.getMessage() : "未知错误"));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (FileNotFoundException e) {
            // An unopenable Uri or a read failure shows a toast and sends no request.
            Log.e(TAG, "文件未找到，请确认文件是否存在", e);
            ToastUtil.INSTANCE.showToast("文件未找到");
        } catch (IOException e) {
            Log.e(TAG, "读取文件流失败", e);
            ToastUtil.INSTANCE.showToast("读取文件失败");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "关闭流失败", e);
            }
        }
    }

    /**
     * 将InputStream转换为byte[]
     *
     * @param inputStream InputStream
     * @return 字节数组
     */
    private byte[] toByteArray(InputStream inputStream) throws IOException {
        // Reads 16 KB at a time until read returns -1. The stream is left open for the caller to
        // close.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 16];
        int n;
        while ((n = inputStream.read(buffer, 0, buffer.length)) != -1) {
            output.write(buffer, 0, n);
        }
        output.flush();
        return output.toByteArray();
    }


    private void uploadImage(final String path) {
        // The file part is built with a multipart builder and only its parts are passed to the
        // service call.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path); // 获取图片文件
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file); // 图片的内容
        multipartBodyBuilder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
        // The first subscribeOn sets the subscription thread and the last observeOn sets the
        // callback thread, so the repeated pair has the same effect as one.
        Api.INSTANCE.getApiService().postUploadPicFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // All uploads share one dialog. With several images picked, the first
                        // request to finish hides it while the others still run.
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(NormalBean resultBean) {
                        try {
                            Log.e(TAG, "返回结果 " + new Gson().toJson(resultBean));
                            // On success the server path goes to the Handler. Any other result
                            // code is only logged.
                            if (resultBean.getResultCode().equals("00000000")) {
                                Log.e(TAG, "返回图片 http://media.example:51324/res/" + resultBean.getData());
                                Message message = new Message();
                                message.what = 1;
                                message.obj = resultBean.getData();
                                handler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "返回 error" + e.getMessage());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });

    }

    private void selectClassify(String collectionType) {
        // An empty category sends no request, which leaves the four level lists empty.
        if (collectionType.isEmpty()) {
            return;
        }
        Api.INSTANCE.getApiService().selectClassify(collectionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassifyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClassifyBean classifyBean) {
                        try {
                            Log.e(TAG, "返回结果 " + new Gson().toJson(classifyBean));
                            // The tree is walked four levels deep. Level-1 nodes are always added,
                            // while deeper nodes are added only when their parentCode equals their
                            // parent's code; for example, a child of code "A" needs parentCode
                            // "A".
                            if (classifyBean.getResultCode().equals("00000000")) {
                                if (classifyBean.getData().getList().size() > 0) {
                                    for (int i = 0; i < classifyBean.getData().getList().size(); i++) {
                                        ClassifyItemBean classifyItemBean = new ClassifyItemBean();
                                        classifyItemBean.setId(classifyBean.getData().getList().get(i).getId());
                                        classifyItemBean.setCode(classifyBean.getData().getList().get(i).getCode());
                                        classifyItemBean.setName(classifyBean.getData().getList().get(i).getName());
                                        classifyItemBean.setLevel(classifyBean.getData().getList().get(i).getLevel());
                                        classicTypeList.add(classifyItemBean);
                                        // All matches are appended, so each list keeps entries
                                        // from every branch. The popups pick a branch later by
                                        // filtering on parentCode.
                                        if (classifyBean.getData().getList().get(i).getChild().size() > 0) {
                                            for (int j = 0; j < classifyBean.getData().getList().get(i).getChild().size(); j++) {
                                                if (classifyBean.getData().getList().get(i).getCode().equals(classifyBean.getData().getList().get(i).getChild().get(j).getParentCode())) {
                                                    ClassifyItemBean classifyItemBean2 = new ClassifyItemBean();
                                                    classifyItemBean2.setId(classifyBean.getData().getList().get(i).getChild().get(j).getId());
                                                    classifyItemBean2.setCode(classifyBean.getData().getList().get(i).getChild().get(j).getCode());
                                                    classifyItemBean2.setName(classifyBean.getData().getList().get(i).getChild().get(j).getName());
                                                    classifyItemBean2.setParentCode(classifyBean.getData().getList().get(i).getChild().get(j).getParentCode());
                                                    classifyItemBean2.setLevel(classifyBean.getData().getList().get(i).getChild().get(j).getLevel());
                                                    classicLevel2List.add(classifyItemBean2);
                                                }
                                                if (classifyBean.getData().getList().get(i).getChild().get(j).getChild().size() > 0) {
                                                    for (int k = 0; k < classifyBean.getData().getList().get(i).getChild().get(j).getChild().size(); k++) {
                                                        // Reassigned on every pass to the current level-3
                                                        // list, so it always refers to the children of the
                                                        // node being walked.
                                                        list3 = classifyBean.getData().getList().get(i).getChild().get(j).getChild();
                                                        if (classifyBean.getData().getList().get(i).getChild().get(j).getCode().equals(list3.get(k).getParentCode())) {
                                                            ClassifyItemBean classifyItemBean3 = new ClassifyItemBean();
                                                            classifyItemBean3.setId(list3.get(k).getId());
                                                            classifyItemBean3.setCode(list3.get(k).getCode());
                                                            classifyItemBean3.setName(list3.get(k).getName());
                                                            classifyItemBean3.setParentCode(list3.get(k).getParentCode());
                                                            classifyItemBean3.setLevel(list3.get(k).getLevel());
                                                            classicLevel3List.add(classifyItemBean3);
                                                        }
                                                        if (classifyBean.getData().getList().get(i).getChild().get(j).getChild().get(k).getChild().size() > 0) {
                                                            for (int l = 0; l < classifyBean.getData().getList().get(i).getChild().get(j).getChild().get(k).getChild().size(); l++) {
                                                                List<ClassifyBean.DataBean.ListBean.ChildBeanXX.ChildBeanX.ChildBean> list4 = classifyBean.getData().getList().get(i).getChild().get(j).getChild().get(k).getChild();
                                                                if (list4.size() > 0) {
                                                                    if (classifyBean.getData().getList().get(i).getChild().get(j).getChild().get(k).getCode().equals(list4.get(l).getParentCode())) {
                                                                        ClassifyItemBean classifyItemBean4 = new ClassifyItemBean();
                                                                        classifyItemBean4.setId(list4.get(l).getId());
                                                                        classifyItemBean4.setCode(list4.get(l).getCode());
                                                                        classifyItemBean4.setName(list4.get(l).getName());
                                                                        classifyItemBean4.setParentCode(list4.get(l).getParentCode());
                                                                        classifyItemBean4.setLevel(list4.get(l).getLevel());
                                                                        classicLevel4List.add(classifyItemBean4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "返回 error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void updateResMsg() {
        // Labels are joined without the add entry: [a, b, "+自定义标签"] gives labelsStr "a,b," and
        // newlabelsStr "a,b". With no real labels both stay empty.
        StringBuilder stringBuilder = new StringBuilder();
        labelsStr = "";
        newlabelsStr = "";
        for (int i = 0; i < labelsList.size(); i++) {
            if (!labelsList.get(i).equals("+自定义标签")) {
                stringBuilder.append(labelsList.get(i)).append(",");
                labelsStr = stringBuilder.toString();
            }
        }
        int lastIndex = labelsStr.lastIndexOf(',');
        if (lastIndex != -1) {
            newlabelsStr = labelsStr.substring(0, lastIndex);
        }
        Log.e(TAG, "newlabelsStr: " + newlabelsStr);

        Map<String, Object> map = new HashMap<>();
        // The author name comes from SpUtils under "PERSOPN_NAME_3", defaulting to an empty
        // string.
        map.put("author", SpUtils.getInstance().getString("PERSOPN_NAME_3", ""));
        map.put("classIfication", classIfication);
        // The field itself is overwritten before any validation, so it stays "2" even if a check
        // below stops the save.
        if (resource_apply_status != null && resource_apply_status.equals("4")) {
            confirmStatus = "2";
        }
        map.put("confirmStatus", confirmStatus);
        map.put("collectionType", collectionType);
        // Emoji checks are interleaved with filling the map. The first text rejected shows a toast
        // and ends the save without a request.
        if (StringUtils.noContainsEmoji(resource_describes.getText().toString())){
            ToastUtils.showCustomToast(ResourcePerfectActivity.this, "标注中不能输入表情包");
            return;
        }
        map.put("describes", resource_describes.getText().toString());
        map.put("label", newlabelsStr);
        map.put("previewAddressUrl", previewAddressUrl);
        map.put("resourceId", resourceId);
        if (StringUtils.noContainsEmoji(resourceName.getText().toString())){
            ToastUtils.showCustomToast(ResourcePerfectActivity.this, "资源名称中不能输入表情包");
            return;
        }
        map.put("resourceName", resourceName.getText().toString());
        // "2" is sent regardless of the loaded resourceStatus.
        map.put("resourceStatus", "2");//固定传2
        map.put("storeName", storeName);
        map.put("isHave", isHave);
        //版权证明文件
        bqBelongWayFile = TextUtils.join(",", selectImgList);
        // The current proof list is sent as one comma string; an empty list gives an empty string.
        map.put("copyrightProve", bqBelongWayFile);
        map.put("workBelong", selectWorkTypeId);
        Log.e(TAG, "bqBelongWayFile: " + bqBelongWayFile);
        //附件
        attachmentPath = TextUtils.join(",", selectFujianImgList);
        map.put("attachmentPath", attachmentPath);
        if (StringUtils.noContainsEmoji(resource_copyright_number.getText().toString())){
            ToastUtils.showCustomToast(ResourcePerfectActivity.this, "版权链编号中不能输入表情包");
            return;
        }
        map.put("copyrightNo", resource_copyright_number.getText().toString());
        Log.e(TAG, "selectResourceMessage: " + new Gson().toJson(map));
        // Checks run in this order and stop at the first failure. classic_level2 showing "无二级分类"
        // counts as filled, so a branch without a third level can still be saved.
        if (collectionType.isEmpty()) {
            ToastUtil.INSTANCE.showToast("类别不能为空");
            return;
        }
        if (classic_sp.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("请选择一级分类");
            return;
        }
        if (classic_level2.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("请选择二级分类");
            return;
        }
        if (selectWorkType.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("请选择作品类型");
            return;
        }
        if (resource_describes.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("标注不能为空");
            return;
        }
        if (labelsStr.isEmpty()) {
            ToastUtil.INSTANCE.showToast("标签不能为空");
            return;
        }
        if (resourceName.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("资源名称不能为空");
            return;
        }
        if (isHave.isEmpty()) {
            ToastUtil.INSTANCE.showToast("请选择是否已有版权");
            return;
        }
        if (isHave.equals("2") && resource_copyright_number.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("版权编号不能为空");
            return;
        }

        // The whole map is sent as one JSON body.
        Api.INSTANCE.getApiService().updateResMsg(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean resultBean) {
                        try {
                            Log.e(TAG, "成功: " + new Gson().toJson(resultBean));
                            Log.e(TAG, "resourceStatus: " + resourceStatus);
                            if (resultBean.getResultCode().equals("00000000")) {
                                // The event carries the resourceStatus loaded at start, not the
                                // "2" that was sent. finish() runs only after a success code;
                                // otherwise the server message is shown and the form stays open.
                                LiveBus.getDefault().postEvent("REFRESH_DATA_STATUS", resourceStatus);
                                finish();
                            } else {
                                ToastUtil.INSTANCE.showToast(resultBean.getResultMsg());
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("保存失败：" + (e.getMessage() != null ? e.getMessage() : "未知错误"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据资源分类id获取资源分类名称
     */
    private void selectClassifyForName(String collectionType, int index, Long idSpList) {
        // The name is looked up by category and one level id. Callbacks run on the main thread and
        // update the two text views directly.
        Api.INSTANCE.getApiService().selectClassifyForName(collectionType, idSpList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassifyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClassifyBean classifyBean) {
                        try {
                            Log.e(TAG, "根据分类id获取分类名称classifyBean: " + new Gson().toJson(classifyBean));
                            if (classifyBean.getResultCode().equals("00000000")) {
                                // index selects which of the four name slots this answer fills;
                                // indexes above 3 fill nothing.
                                if (index == 0) {
                                    classify1 = classifyBean.getData().getName();
                                } else if (index == 1) {
                                    classify2 = classifyBean.getData().getName();
                                } else if (index == 2) {
                                    classify3 = classifyBean.getData().getName();
                                } else if (index == 3) {
                                    classify4 = classifyBean.getData().getName();
                                }
                                // Levels 1 and 2 go into classic_sp as "X/Y", and levels 3 and 4
                                // go into classic_level2. If only the first name has arrived,
                                // classic_level2 shows "无二级分类" until a later answer replaces it.
                                if (!classify2.isEmpty()) {
                                    classic_sp.setText(classify1 + "/" + classify2);
                                } else {
                                    classic_sp.setText(classify1);
                                }
                                if (!classify3.isEmpty() && !classify4.isEmpty()) {
                                    classic_level2.setText(classify3 + "/" + classify4);
                                } else if (!classify3.isEmpty() && classify4.isEmpty()) {
                                    classic_level2.setText(classify3);
                                } else {
                                    classic_level2.setText("无二级分类");
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "根据分类id获取分类名称onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered in onCreate and getResourceMessageByIds; other ids fall
        // through the switch.
        switch (v.getId()) {
            case R.id.upload_preview_img:
                //預覽
                if (resourceData == null) {
                    break;
                }
                // Type "1" previews the cover image, type "3" plays the resource's own addressUrl
                // as video, and any other type opens nothing.
                if (resourceData.getResourceType().equals("1")) {
                    showResourcePop("http://media.example:51324/res/" + resourceData.getPreviewAddressUrl(), resourceData.getResourceType());
                } else if (resourceData.getResourceType().equals("3")) {
                    showResourcePop("http://media.example:51324/res/" + resourceData.getAddressUrl(), resourceData.getResourceType());
                }
                break;
            case R.id.upload_material:
                //上传素材
                UPLOAD_IMGE_TYPE = "upload_material";
                // The target is set before the limit is checked, so it changes even when the toast
                // blocks the picker.
                if (selectImgList.size() >= 6) {
                    ToastUtils.showCustomToast(ResourcePerfectActivity.this, "最多上传6个");
                } else {
                    showCameraDialog();
                }
                break;
            case R.id.upload_fujian:
                UPLOAD_IMGE_TYPE = "upload_fujian";
                if (selectFujianImgList.size() >= 5) {
                    ToastUtils.showCustomToast(ResourcePerfectActivity.this, "最多上传5个");
                } else {
                    showCameraDialog();
                }
                break;
            case R.id.selectWorkType:
                //作品类型
                if (workTypeBeanList.size() > 0) {
                    // The list is filled only once getWorkType's callback succeeds.
                    showWorkTypePop();
                } else {
                    ToastUtil.INSTANCE.showToast("未获取到作品类型");
                }
                break;
            case R.id.upload_copyright_book:
                //版权证明文件
                UPLOAD_IMGE_TYPE = "upload_copyright_book";
                showCameraDialog();
                break;
            case R.id.commit_resource_info:
                //提交资源信息
                updateResMsg();
                break;
            case R.id.begin_time:
                //时间选择
                datePickerDialog(begin_time);
                break;
            case R.id.end_time:
                //时间选择
                datePickerDialog(end_time);
                break;
            case R.id.classic_sp:
                //类别    分类（一级分类）
                if (classicTypeList.size() > 0) {
                    // classicTypeList is filled only after a category is chosen and selectClassify
                    // has answered.
                    showPopLevel1();
                } else {
                    ToastUtil.INSTANCE.showToast("请先选择类别");
                }
                break;
            case R.id.classic_level2:
                //类别    子级分类（二级分类）
                if (level1List.size() > 0) {
                    // level1List is filled only after a first-level item is picked in the
                    // classic_sp popup.
                    showPopLevel2();
                } else {
                    ToastUtil.INSTANCE.showToast("请先选择一级分类");
                }
                break;
            case R.id.change_img_ll:
                //修改资源封面图片
                UPLOAD_IMGE_TYPE = "upload_preview_img";
                // The Handler stores a cover upload in previewAddressUrl as well as displaying it.
                showCameraDialog();
                break;
        }
    }

    private void showResourcePop(String path, String resourceType) {
        // Builds a full-screen overlay that shows either the image or the video area depending on
        // the type.
        ToastUtil.INSTANCE.showToast("加载中，请稍后");
        View popLevel2 = View.inflate(this, R.layout.layout_look_copyright_img, null);
        RelativeLayout ll_close = popLevel2.findViewById(R.id.ll_close);
        RelativeLayout videoView_rl = popLevel2.findViewById(R.id.videoView_rl);
        VideoView videoView = popLevel2.findViewById(R.id.videoView);
        ImageView icon_resource_type = popLevel2.findViewById(R.id.icon_resource_type);
        PhotoView content_bigView = popLevel2.findViewById(R.id.image);
        // Types "1" and "3" choose which of the two views is visible.
        if (resourceType.equals("1")) {
            //图片
            content_bigView.setVisibility(View.VISIBLE);
            videoView_rl.setVisibility(View.GONE);
        } else if (resourceType.equals("3")) {
            //视频
            content_bigView.setVisibility(View.GONE);
            videoView_rl.setVisibility(View.VISIBLE);
        }
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow popupWindow = new PopupWindow(popLevel2, width, height, true);
        // The video URI is set and playback started for both types; for images the video area is
        // simply hidden.
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
        icon_resource_type.setVisibility(View.GONE);
        content_bigView.enable();
        // Loaded at original size with centerCrop; for video URLs this only fills the hidden
        // PhotoView.
        Glide.with(this).load(path).transform(new RoundedCorners(1))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(content_bigView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //点击关闭事件
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //控制视频的播放
        icon_resource_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon or the video toggles play and pause; the play icon is visible
                // only while paused.
                content_bigView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    icon_resource_type.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    icon_resource_type.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content_bigView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    icon_resource_type.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    icon_resource_type.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
        // Centered with the popup's own view as anchor, so it covers the screen.
        popupWindow.showAtLocation(popLevel2, Gravity.CENTER, 0, 0);
    }

    private void showPopLevel1() {
        // One popup holds two lists: level-1 items on the left and the level-2 children of the
        // picked item on the right.
        View popView = View.inflate(ResourcePerfectActivity.this, R.layout.layout_pop_spinner, null);
        spinner1 = popView.findViewById(R.id.firstSpinner);
        spinner2 = popView.findViewById(R.id.secondSpinner);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(popView, width, height, true);
        manager = new LinearLayoutManager(ResourcePerfectActivity.this, LinearLayoutManager.VERTICAL, false);
        spinner1.setLayoutManager(manager);
        ClassifyRecyclerAdapter firstAdapter = new ClassifyRecyclerAdapter(this, classicTypeList);
        spinner1.setAdapter(firstAdapter);
        firstAdapter.setOnItemClick(new ClassifyRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                // Picking a level-1 item rebuilds level1List from classicLevel2List by parentCode
                // and sets classIfication to that id alone. classic_sp keeps its old text until a
                // level-2 item is picked.
                if (level1List.size() > 0) {
                    level1List.clear();
                }
                level1Name = classicTypeList.get(position).getName();
                for (int j = 0; j < classicLevel2List.size(); j++) {
                    if (classicTypeList.get(position).getCode().equals(classicLevel2List.get(j).getParentCode())) {
                        ClassifyItemBean classifyItemBean2 = new ClassifyItemBean();
                        classifyItemBean2.setId(classicLevel2List.get(j).getId());
                        classifyItemBean2.setCode(classicLevel2List.get(j).getCode());
                        classifyItemBean2.setName(classicLevel2List.get(j).getName());
                        classifyItemBean2.setParentCode(classicLevel2List.get(j).getParentCode());
                        classifyItemBean2.setLevel(classicLevel2List.get(j).getLevel());
                        level1List.add(classifyItemBean2);
                    }
                }
                level1Id = classicTypeList.get(position).getId();
                classIfication = level1Id;
                manager = new LinearLayoutManager(ResourcePerfectActivity.this, LinearLayoutManager.VERTICAL, false);
                spinner2.setLayoutManager(manager);
                ClassifyRecyclerAdapter secondAdapter = new ClassifyRecyclerAdapter(ResourcePerfectActivity.this, level1List);
                spinner2.setAdapter(secondAdapter);
                secondAdapter.setOnItemClick(new ClassifyRecyclerAdapter.OnItemClick() {
                    @Override
                    public void OnClick(View v, int pos) {
                        // level2Code is what showPopLevel2 later filters level 3 by.
                        level2Code = level1List.get(pos).getCode();
                        level2Id = level1List.get(pos).getId();
                        classIfication = level1Id + "," + level2Id;
                        // classIfication becomes "id1,id2" and the level-3 text is cleared, so a
                        // deeper level has to be chosen again.
                        classic_level2.setText("");
                        classic_sp.setText(level1Name + "/" + level1List.get(pos).getName());
                        popupWindow.dismiss();
                        Log.e("level2List", "level1List: " + new Gson().toJson(level1List));
                    }
                });
            }
        });
        // Dropped down under classic_sp.
        popupWindow.showAsDropDown(classic_sp);
    }

    private void showPopLevel2() {
        View popLevel2 = View.inflate(ResourcePerfectActivity.this, R.layout.layout_pop_spinner, null);
        RecyclerView recycler_spinner = popLevel2.findViewById(R.id.firstSpinner);
        RecyclerView secondSpinner = popLevel2.findViewById(R.id.secondSpinner);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow2 = new PopupWindow(popLevel2, width, height, true);
        manager2 = new LinearLayoutManager(ResourcePerfectActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler_spinner.setLayoutManager(manager2);
        // Rebuilt on every open from classicLevel3List, using the code of the level-2 item last
        // picked.
        if (level2List.size() > 0) {
            level2List.clear();
        }
        for (int j = 0; j < classicLevel3List.size(); j++) {
            if (level2Code.equals(classicLevel3List.get(j).getParentCode())) {
                ClassifyItemBean classifyItemBean3 = new ClassifyItemBean();
                classifyItemBean3.setId(classicLevel3List.get(j).getId());
                classifyItemBean3.setCode(classicLevel3List.get(j).getCode());
                classifyItemBean3.setName(classicLevel3List.get(j).getName());
                classifyItemBean3.setParentCode(classicLevel3List.get(j).getParentCode());
                classifyItemBean3.setLevel(classicLevel3List.get(j).getLevel());
                level2List.add(classifyItemBean3);
            }
        }
        // With no level-3 children the text is set and no popup appears; classIfication keeps
        // "id1,id2".
        if (level2List.size() == 0) {
            classic_level2.setText("无二级分类");
            return;
        }
        ClassifyRecyclerAdapter firstAdapter_3 = new ClassifyRecyclerAdapter(this, level2List);
        recycler_spinner.setAdapter(firstAdapter_3);
        firstAdapter_3.setOnItemClick(new ClassifyRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                // Picking a level-3 item updates the text and gathers its level-4 children by
                // parentCode.
                if (level4List.size() > 0) {
                    level4List.clear();
                }
                level2Name = level2List.get(position).getName();
                level3Id = level2List.get(position).getId();
                classic_level2.setText(level2List.get(position).getName());
                for (int j = 0; j < classicLevel4List.size(); j++) {
                    if (level2List.get(position).getCode().equals(classicLevel4List.get(j).getParentCode())) {
                        ClassifyItemBean classifyItemBean4 = new ClassifyItemBean();
                        classifyItemBean4.setId(classicLevel4List.get(j).getId());
                        classifyItemBean4.setCode(classicLevel4List.get(j).getCode());
                        classifyItemBean4.setName(classicLevel4List.get(j).getName());
                        classifyItemBean4.setParentCode(classicLevel4List.get(j).getParentCode());
                        classifyItemBean4.setLevel(classicLevel4List.get(j).getLevel());
                        level4List.add(classifyItemBean4);
                    }
                }
                // With level-4 children the second list opens, and classIfication is completed
                // only when one of them is picked, as "id1,id2,id3,id4".
                if (level4List.size() > 0) {
                    manager2 = new LinearLayoutManager(ResourcePerfectActivity.this, LinearLayoutManager.VERTICAL, false);
                    secondSpinner.setLayoutManager(manager2);
                    ClassifyRecyclerAdapter secondAdapter = new ClassifyRecyclerAdapter(ResourcePerfectActivity.this, level4List);
                    secondSpinner.setAdapter(secondAdapter);
                    secondAdapter.setOnItemClick(new ClassifyRecyclerAdapter.OnItemClick() {
                        @Override
                        public void OnClick(View v, int pos) {
                            level4Id = level4List.get(pos).getId();
                            classIfication = level1Id + "," + level2Id + "," + level3Id + "," + level4Id;
                            classic_level2.setText(level2Name + "/" + level4List.get(pos).getName());
                            popupWindow2.dismiss();
                        }
                    });
                } else {
                    level3Id = level2List.get(position).getId();
                    // Without level-4 children the choice ends here as "id1,id2,id3".
                    classIfication = level1Id + "," + level2Id + "," + level3Id;
                    popupWindow2.dismiss();
                }
            }
        });
        // Dropped down under classic_level2.
        popupWindow2.showAsDropDown(classic_level2);
    }

    /**
     * 查询资源所属列表
     */
    private void getWorkType() {
        // GET request through the other HttpUtils helper; a false flag leaves the list empty.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get("resource/resource/selectWork", new onJsonBack() {
            @Override
            public void onBack(boolean flag, String json) {
                Log.i("查询资源所属列表", "查询资源所属列表：" + json);
                if (flag) {
                    WorkTypeBean bean = new Gson().fromJson(json, WorkTypeBean.class);
                    // Only a success code replaces the list.
                    if (bean.getResultCode().equals("00000000")) {
                        workTypeBeanList = bean.getData();
                        Log.i("查询资源所属列表", "selectWorkTypeId：" + selectWorkTypeId);
                        for (int i = 0; i < workTypeBeanList.size(); i++) {
                            // The label shows the name whose workId equals the loaded
                            // selectWorkTypeId. If none matches, the text is left unchanged.
                            if (Objects.equals(selectWorkTypeId, workTypeBeanList.get(i).getWorkId())) {
                                selectWorkType.setText(workTypeBeanList.get(i).getWorkName());
                            }
                        }
                    }
                }
            }
        });
    }

    private void showWorkTypePop() {
        // Reuses the two-list popup layout with the second list hidden.
        View popLevel2 = View.inflate(this, R.layout.layout_pop_spinner, null);
        RecyclerView recycler_spinner = popLevel2.findViewById(R.id.firstSpinner);
        RecyclerView secondSpinner = popLevel2.findViewById(R.id.secondSpinner);
        secondSpinner.setVisibility(View.GONE);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow workPpopupWindow = new PopupWindow(popLevel2, width, height, true);
        workTypeManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_spinner.setLayoutManager(workTypeManager);
        WorkTypeRecyclerAdapter workTypeRecyclerAdapter = new WorkTypeRecyclerAdapter(this, workTypeBeanList);
        recycler_spinner.setAdapter(workTypeRecyclerAdapter);
        workTypeRecyclerAdapter.setOnItemClick(new WorkTypeRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                // The picked name and id replace the current choice, and the id is sent as
                // workBelong on save.
                selectWorkType.setText(workTypeBeanList.get(position).getWorkName());
                selectWorkTypeId = workTypeBeanList.get(position).getWorkId();
                workPpopupWindow.dismiss();
            }
        });
        workPpopupWindow.showAsDropDown(selectWorkType);
    }

}
