/*
 * Shows the detail screen for one 3D asset and keeps its favourite state, intro panel and image
 * views in step with the server. initViews reads the intent extras. For one fixed source name it
 * fills the screen from those extras alone. Otherwise it asks the server for the asset details,
 * checks the favourite status for a logged-in user, and reports a click. Background work and
 * network callbacks post message codes 1000 to 1004 to a main-thread handler, which builds the
 * image pager, scrolls the thumbnails, sets the intro text, shows a single cover, or hides the
 * arrows. onDestroy sends history and browsing-time records using start and end times kept in
 * Constant.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.widget.MarqueeTextView;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.just.agentweb.AgentWeb;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class D3dDetailsActivity extends BaseLifecycleActivity<HomepageViewModel>
{

	private static final String		TAG				= "三维详情页";
	private String					assetId;
	private String					assetType;
	private String					d3dTyped;
	@BindView(R.id.asset_intro)
	TextView						asset_intro;
	@BindView(R.id.show_d3d)
	TextView						show_d3d;
	@BindView(R.id.relation_image)
	TextView						relation_image;
	@BindView(R.id.related_article)
	TextView						related_article;
	@BindView(R.id.content_title)
	MarqueeTextView					content_title;

	@BindView(R.id.btn_back)
	ImageView						btn_back;
	/**
	 * Not bound by ButterKnife; assigned each time the intro popup is built, then used by the
	 * voice button and by the speech-completed callback.
	 */
	ImageView						voiceImage;
	@BindView(R.id.rv_image)
	TvRecyclerView					rv_image;
	@BindView(R.id.d3dImgList)
	ViewPager						viewPager;
	@BindView(R.id.content_url)
	ImageView						content_url;

	@BindView(R.id.last_image)
	TextView						last_image;
	@BindView(R.id.next_image)
	TextView						next_image;
	@BindView(R.id.add_collect)
	LinearLayout					add_collect;
	@BindView(R.id.img_collect)
	ImageView						img_collect;
	@BindView(R.id.text_collect)
	TextView						text_collect;
	private String					contentProper	= "11";
	/**
	 * Mirrors the server's favourite state for this asset and decides whether the collect button
	 * sends an insert or a delete.
	 */
	private boolean					isCollect		= false;
	private String					conArgsId		= "";
	/**
	 * Both popups are kept as fields so their own close controls can dismiss them; each time one
	 * opens, the new window replaces the stored reference.
	 */
	PopupWindow						contentIntrPopup;
	PopupWindow						bigImagePopup;
	int								catalogConId	= 0;
	/**
	 * Never changed in this class, so the position extra handed on is 0.
	 */
	int								parentPosition	= 0;
	/**
	 * Index of the image last selected in the inline pager or thumbnail list; clicking an inline
	 * pager image opens the big popup at this index.
	 */
	int								currectImgPosition=0;		//记录当前图片位置

	/**
	 * Stays null until the details request succeeds, and stays null on the fixed-source path; the
	 * collect button and onDestroy test it before use.
	 */
	ContentDetailsBean.DataBean		detailsData;
	Bundle							bundleInfo		= new Bundle();
	private String					title;					//标题
	private String					source;
	private String					imageUrl;				//图片地址
	private String					introd;					//介绍
	private Random					random			= new Random();
	/**
	 * Image URLs scraped from the story page; set by message 1000 and used to size the inline
	 * pager and the popup pager.
	 */
	ArrayList<String>				d3dListImage;

	private AgentWeb				mAgentWeb;
	private String					linkUrl;
	/**
	 * Holds the views for the pager currently being built; each ContentAdapter captures the array
	 * that is current when it is created.
	 */
	private ImageView[]				imgsArray;				//图片数组
	/**
	 * imageAllPages is the count of scraped images, set on the worker thread before message 1000
	 * is posted; imageCurrentPage is the thumbnail index that next and previous move and clamp.
	 */
	int								imageAllPages	= 0;
	int								imageCurrentPage	= 0;
	TextView cultural_Intro;
	private String					workDescription;
	private String					workYears;
	private String					workQuality;
	private String					workBigImage;
	private String					typeName;

	private boolean					isWelcome;
	private SpeechSynthesizer		mTts;

	/**
	 * 初始化监听。
	 */
	private InitListener			mTtsInitListener	= new InitListener()
														{
															@Override
															public void onInit(int code)
															{
															}
														};

	/**
	 * 合成回调监听。
	 */
	private SynthesizerListener		mTtsListener		= new SynthesizerListener()
														{
															@Override
															public void onSpeakBegin()
															{
																Log.d(TAG, "开始播放：" + System.currentTimeMillis());
															};

															@Override
															public void onSpeakPaused()
															{
															};

															@Override
															public void onSpeakResumed()
															{
															};

															@Override
															public void onSpeakProgress(int i, int i1, int i2)
															{
															};

															@Override
															public void onBufferProgress(int i, int i1, int i2, String s)
															{
															};

															// On normal completion restores the idle voice icon
															// and resets playCount to 1, so the next click makes
															// it even and shows the focused icon again.
															@Override
															public void onCompleted(SpeechError error)
															{
																if (error == null)
																{
																	Glide.with(App.getAppContext()).load(R.mipmap.book_listener).transform(new RoundedCorners(10)).fitCenter().into(voiceImage);
																	playCount = 1;
																	ToastUtils.showToast("播放结束");
																}
															};

															@Override
															public void onEvent(int eventType, int arg1, int arg2, Bundle obj)
															{
																// Logs the audio_url entry of the event bundle for
																// this one event type only.
																if (20001 == eventType)
																{
																	Log.d(TAG, "session id =" + obj.getString("audio_url"));
																}
															}
														};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Start time for the browsing-time record sent from onDestroy; initViews sets it again.
		Constant.starttime = String.valueOf(System.currentTimeMillis());
	}

	@Override
	protected void dataObserver()
	{
		super.dataObserver();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_3d_details;
	}
	@Override
	public void initViews(Bundle view_status)
	{
		// Reset before the base class sets up the views, so browsing time is measured from view
		// setup.
		Constant.starttime = String.valueOf(System.currentTimeMillis());
		super.initViews(view_status);
		loadManager.showSuccess();
		createSpeech();
		// Expects the caller to pass extras; assetId and assetType key the details request, the
		// favourite calls and the history records.
		Bundle extras = getIntent().getExtras();
		assetId = extras.getString("assetId");
		assetType = extras.getString("assetType");
		isWelcome = extras.getBoolean("isWelcome");
		source = extras.getString("source");
		// For the fixed source name, every shown field comes from the intent; collect, relation
		// graph and related articles are hidden, and the cover goes through message 1003 as a
		// single image.
		if (source!=null&& source.equals("雅昌文化"))
		{
			title = extras.getString("work_name");
			imageUrl = extras.getString("work_pic");
			workDescription = extras.getString("workDescription");
			workYears = extras.getString("years");
			workQuality = extras.getString("quality");
			workBigImage = extras.getString("big_pic");
			typeName = extras.getString("type_name");
			add_collect.setVisibility(View.GONE);
			relation_image.setVisibility(View.GONE);
			related_article.setVisibility(View.GONE);
			content_title.setText(title);
			// Posted through the handler so the single-cover layout is applied by the same case
			// the network paths use.
			Message msg = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("work_pic", imageUrl);
			msg.setData(bundle);
			msg.what = 1003;
			handler.sendMessage(msg);
		}
		else
		{
			// Favourite status is queried only for a logged-in user; it and the details request
			// run independently and may finish in either order.
			if (SpUtils.getInstance().getBoolean("IS_LOGIN"))
			{
				checkCollectStatus(assetId);
			}
			getContentDetails();
		}
		setListener();

	}
	/**
	 * Scrapes the story page for image links on a worker thread. Any matches go to the pager
	 * (1000), no matches fall back to the cover (1003), and a fetch error or a URL without http
	 * hides the arrows only (1004).
	 */
	private void getIma(String culturalImageUrl,String cover)
	{
		if (culturalImageUrl.contains("http"))
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// Fetches and parses the page synchronously with a fixed user agent, which
						// is why this runs off the main thread.
						Document doc = Jsoup.connect(culturalImageUrl).userAgent("Mozilla/5.0 (Windows NT 6.1; rv:30.0) Gecko/20100101 Firefox/30.0").get();
						// 这里是Jsoup抓取的页面源代码
						String html = Parser.unescapeEntities(doc.toString(), true);
						Pattern p = Pattern.compile("http://[^\\s<>\"']+?\\.(gif|jpeg|png|jpg|JPG|bmp)");
						Matcher m = p.matcher(html);
						while (m.find())
						{
							// Adds to the activity-wide listImage, not a local list; that list is
							// what the 1000 message carries.
							listImage.add(m.group());
						}
						Message msg = handler.obtainMessage();
						Bundle bundle = new Bundle();
						if (listImage.isEmpty())
						{
							bundle.putString("work_pic", cover);
							msg.setData(bundle);
							msg.what = 1003;
							handler.sendMessage(msg);
						}
						else
						{
							imageAllPages = listImage.size();
							bundle.putStringArrayList("d3dListImage", listImage);
							msg.setData(bundle);
							msg.what = 1000;
							handler.sendMessage(msg);
						}
					}
					catch (IOException e)
					{
						handler.sendEmptyMessage(1004);
						e.printStackTrace();
					}
				}
			}).start();
		}
		else
		{
			handler.sendEmptyMessage(1004);
		}
	}
	/**
	 * 网络请求内容详情数据
	 */
	private void getContentDetails()
	{
		OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.appserver.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack()
		{
			@Override
			public void onCallBack(boolean isSuccess, long currentTime, String json)
			{
				// Parses the body without looking at isSuccess; the result code must equal the
				// success code before any field is read.
				ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
				Log.i(TAG, "Json : " + json);
				if (contentDetailsBean.getResultCode().equals("00000000"))
				{
					detailsData = contentDetailsBean.getData();
					if (detailsData != null)
					{
						title = detailsData.getTitle();
						imageUrl = detailsData.getCover();
						content_title.setText(title);
						// The first category's label serves as the catalog id for the click
						// record, so at least one category is expected.
						String catalog_id = detailsData.getCategories().get(0).getLabel();
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < detailsData.getTags().size(); i++)
						{
							sb.append(detailsData.getTags().get(i));
							sb.append(",");
						}
						// Drops the trailing comma, e.g. tags [a, b] give "a,b," and then "a,b".
						// With no tags the names are left empty.
						String tagNames = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
						// The asset id is passed both as content id and as source id.
						saveClickCount(detailsData.getAsset_id(), catalog_id, detailsData.getAsset_id(), tagNames, title);
						if (detailsData.getD3d() != null)
						{
							d3dTyped = detailsData.getD3d().getTyped();
							workBigImage = detailsData.getD3d().getHttp();
							workYears = detailsData.getD3d().getDynasty();
							typeName = detailsData.getD3d().getClassify();
							// The relation graph button is shown only when the d3d block carries a
							// non-empty link.
							if (detailsData.getD3d().getRelationImg().isEmpty())
							{
								relation_image.setVisibility(View.GONE);
							}
							else
							{
								relation_image.setVisibility(View.VISIBLE);
							}
							// A real big-image link (not null, empty or the placeholder 无) gives
							// the button the panorama label 全景; otherwise it reads 全屏 and opens
							// the full-screen cover.
							if (workBigImage == null || workBigImage.equals("") || workBigImage.equals("无"))
							{
								show_d3d.setText("全屏");
							}
							else
							{
								show_d3d.setText("全景");
							}
							// Without a story page the cover is shown as a single image; with one,
							// getIma picks between the pager and the cover.
							if (detailsData.getD3d().getStoryHttp()==null)
							{
								Message msg = handler.obtainMessage();
								Bundle bundle = new Bundle();
								bundle.putString("work_pic", imageUrl);
								msg.setData(bundle);
								msg.what = 1003;
								handler.sendMessage(msg);
							}
							else
							{
								getIma(detailsData.getD3d().getStoryHttp(),imageUrl);
							}
						}
						else
						{
							// With no d3d block no image message is posted, so the image area
							// keeps its layout defaults.
							show_d3d.setText("全屏");
						}
					}
				}
				else
				{
					ToastUtils.showToast("暂无详情");
				}
			}
		});
	}
	/**
	 * 记录图文音点击次数
	 */
	private void saveClickCount(String contentId, String catalog_id, String sourceId, String tagNames, String title)
	{
		// Reports the view and ignores the reply apart from logging it.
		OkGoHttpUtils.saveClickAssetData(contentId, catalog_id, sourceId, tagNames, title, new onJsonCallBack()
		{
			@Override
			public void onCallBack(boolean isSuccess, long currentTime, String json)
			{
				Log.e("saveClickCount", "onCallBack: " + json);
			}
		});
	}
	/**
	 * Downloads the summary page off the main thread, keeps only its body text, then posts 1002 so
	 * the intro view is filled on the main thread. An error is printed and no message is sent.
	 */
	private void getVideoIntroText(String summary)
	{
		new Thread(() ->
		{
			try
			{
				String introText = Jsoup.connect(summary).get().getElementsByTag("body").text();
				workDescription=introText;
				handler.sendEmptyMessage(1002);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}).start();
	}
	/**
	 * Builds a full-screen popup in one of three modes: a web view when a real big-image link
	 * exists (index is then ignored), one zoomable cover when index is negative, or a zoomable
	 * pager over d3dListImage otherwise.
	 */
	protected void initShowBigPopu(int index)
	{
		// Shares the index that next and previous move, so the popup's index also becomes their
		// starting point.
		imageCurrentPage=index;
		View view = getLayoutInflater().inflate(R.layout.art_list_item3, null);
		LinearLayout agentWeb_rl = view.findViewById(R.id.agentWeb_rl);
		ViewPager viewPager = view.findViewById(R.id.viewPager);
		WebView webView = view.findViewById(R.id.art_webview);
		PhotoView fullScreenImage = view.findViewById(R.id.image);
		RelativeLayout ll_close = view.findViewById(R.id.ll_close);
		Log.e("workBigImage", "d3d workBigImage: "+workBigImage);
		Log.e("workBigImage", "d3d index: "+index);
		// Here any link that contains 无 counts as absent, not only the exact placeholder.
		if (workBigImage!=null&&!workBigImage.equals("")&&!workBigImage.contains("无"))
		{

			fullScreenImage.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			// Loads the big-image link into the popup's container at full size, with AgentWeb's
			// strict security check and unknown-URL interception.
			mAgentWeb = AgentWeb.with(D3dDetailsActivity.this)
					.setAgentWebParent(agentWeb_rl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
					.useDefaultIndicator()
					.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
					.interceptUnkownUrl()
					.createAgentWeb()
					.ready()
					.go(workBigImage);
		}
		else
		{
			if (index<0)
			{
				fullScreenImage.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				viewPager.setVisibility(View.GONE);
				fullScreenImage.enable();
				Glide.with(App.getAppContext()).load(imageUrl).transform(new RoundedCorners(10)).fitCenter().into(fullScreenImage);
				Log.e("workBigImage", "d3d imageUrl: "+imageUrl);
			}
			else
			{
				fullScreenImage.setVisibility(View.GONE);
				webView.setVisibility(View.GONE);
				viewPager.setVisibility(View.VISIBLE);
				// Replaces imgsArray for this popup pager. Each ContentAdapter keeps the array
				// that was current when it was created, so the inline pager keeps its own views.
				// Both are sized from d3dListImage.
				imgsArray = new ImageView[d3dListImage.size()];
				// PhotoView.enable turns on pinch zoom, which the inline pager's plain ImageViews
				// lack.
				for (int i = 0; i < imgsArray.length; i++)
				{
					PhotoView zoomIv = new PhotoView(D3dDetailsActivity.this);
					imgsArray[i] = zoomIv;
					zoomIv.enable();
					Log.e("workBigImage", "d3d d3dListImage.get(i): "+d3dListImage.get(i));
					Glide.with(App.getAppContext()).load(d3dListImage.get(i)).transform(new RoundedCorners(10)).fitCenter().into(zoomIv);
				}
				// This is the popup's own local ViewPager, not the inline viewPager field.
				viewPager.setAdapter(new ContentAdapter());
				viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
				{
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
					{

					}

					@Override
					public void onPageSelected(int position)
					{
						// With a single image, position 0 is both first and last, so both toasts
						// show.
						currectImgPosition = position;
						if (currectImgPosition == 0)
						{
							ToastUtils.showToast("已经是第一张");
						}
						if (currectImgPosition == d3dListImage.size()-1)
						{
							ToastUtils.showToast("已经是最后一张");
						}
					}

					@Override
					public void onPageScrollStateChanged(int state)
					{

					}
				});
			}
		}
		ll_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dismisses whatever window bigImagePopup refers to when the click happens.
				bigImagePopup.dismiss();
			}
		});
		// Focusable and full size, over an opaque white background.
		bigImagePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		ColorDrawable dw = new ColorDrawable(0xffffffff);
		bigImagePopup.setBackgroundDrawable(dw);
		// Inflated only to supply an anchor view for showAtLocation.
		View rootview = getLayoutInflater().inflate(R.layout.activity_artshow_details, null);
		bigImagePopup.showAtLocation(rootview, Gravity.CENTER, 0, 0);
	}
	/**
	 * Serves the ImageViews that imgsArray held when the adapter was created, by position. The page
	 * object is the view itself, which is why isViewFromObject compares identity. getCount must
	 * match that array's length, and both are sized from d3dListImage.
	 */
	public class ContentAdapter extends PagerAdapter
	{
		private final ImageView[] pages = imgsArray;

		@Override
		public int getCount()
		{
			return d3dListImage.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes the view stored for this position; pages and getCount both come from
			// d3dListImage, so positions stay in range.
			container.removeView(pages[position]);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			container.addView(pages[position], 0);
			return pages[position];
		}
	}
	/**
	 * Loads the index-th scraped URL into the given view; index must lie within listImage.
	 */
	private void showBigList(int index, PhotoView fullScreenImage)
	{
		Glide.with(App.getAppContext()).load(listImage.get(index)).transform(new RoundedCorners(10)).fitCenter().into(fullScreenImage);
	}
	/**
	 * Filled by getIma's worker thread.
	 */
	ArrayList<String>	listImage	= new ArrayList<String>();
	/**
	 * Parity of this counter picks the voice icon: even shows the focused icon, odd the idle one;
	 * it starts at 1.
	 */
	private int			playCount	= 1;
	/**
	 * 详情弹出
	 */
	protected void initPopupWindow()
	{
		View view = getLayoutInflater().inflate(R.layout.pop_content_intro, null);
		voiceImage = view.findViewById(R.id.voiceImage);
		TextView contentTitle = view.findViewById(R.id.contentTitle);
		ImageView arrow_right = view.findViewById(R.id.arrow_right);
		TextView cultural_date = view.findViewById(R.id.cultural_date);
		TextView existing_museum = view.findViewById(R.id.existing_museum);
		TextView cultural_shape = view.findViewById(R.id.cultural_shape);
		TextView cultural_style = view.findViewById(R.id.cultural_style);
		TextView cultural_tags = view.findViewById(R.id.cultural_tags);
		cultural_Intro = view.findViewById(R.id.cultural_Intro);
		contentTitle.setText(title);
		// workYears and typeName may be null here. On the 雅昌文化 path they come from intent
		// extras; otherwise they come from the d3d block of the details.
		if (workYears == null || workYears.equals(""))
		{
			cultural_date.setVisibility(View.GONE);
		}
		else
		{
			cultural_date.setText("文物时期：" + workYears);
		}
		if (typeName == null || typeName.equals(""))
		{
			cultural_style.setVisibility(View.GONE);
		}
		else
		{
			cultural_style.setText("类别：" + typeName);
		}

		// On the 雅昌文化 path workDescription already came from the intent, so the text is shown at
		// once. Otherwise it is fetched from the summary URL first, once detailsData is loaded; the
		// d3d fields are read only when that block exists.
		if (source!=null&&source.equals("雅昌文化"))
		{
			handler.sendEmptyMessage(1002);
			cultural_shape.setVisibility(View.GONE);
			existing_museum.setVisibility(View.GONE);
			cultural_tags.setVisibility(View.GONE);
		}
		else if (detailsData != null)
		{
			// The summary field is used as a page URL whose body text becomes the intro.
			getVideoIntroText(detailsData.getSummary());
			// Shape and museum rows are hidden when there is no d3d block or the value is empty.
			if (detailsData.getD3d() == null || detailsData.getD3d().getShaped().equals(""))
			{
				cultural_shape.setVisibility(View.GONE);
			}
			else
			{
				cultural_shape.setText("形制：" + detailsData.getD3d().getShaped());
			}

			if (detailsData.getD3d() == null || detailsData.getD3d().getPublish().equals(""))
			{
				existing_museum.setVisibility(View.GONE);
			}
			else
			{
				existing_museum.setText("现存博物馆：" + detailsData.getD3d().getPublish());
			}
			// Uses the list's toString form, so tags a and b show as [a, b].
			cultural_tags.setText("标签：" + detailsData.getTags().toString());
		}

		arrow_right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				contentIntrPopup.dismiss();
			}
		});
		voiceImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each click flips the parity, for example 1 to 2 shows the focused icon and 2 to
				// 3 the idle one; no speech is started here.
				playCount++;
				if (playCount % 2 == 0)
				{
					Glide.with(App.getAppContext()).load(R.mipmap.book_listener_focus).transform(new RoundedCorners(10)).fitCenter().into(voiceImage);
				}
				else
				{
					Glide.with(App.getAppContext()).load(R.mipmap.book_listener).transform(new RoundedCorners(10)).fitCenter().into(voiceImage);
				}
			}
		});
		// 600 pixels wide, full height, focusable so outside touches and back dismiss it.
		contentIntrPopup = new PopupWindow(view, 600, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 依赖其他view显示PopupWindow
		View rootview = getLayoutInflater().inflate(R.layout.activity_artshow_details, null);
		// Placed at the right edge, shifted 500 pixels down.
		contentIntrPopup.showAtLocation(rootview, Gravity.RIGHT, 0, 500);
		contentIntrPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
			}
		});
	}
	///////查看相关文章
	private int		pageRows	= 12;
	/**
	 * Requests the first page of 12 rows; neither value changes in this class.
	 */
	private int		pageIndex	= 1;
	/***
	 *
	 * @param searchKeywords 搜索关键词 这里为标签
	 * @param searchCategories 搜索分类
	 */
	private void getSearchResult(String searchKeywords, String searchCategories)
	{
		OkGoHttpUtils.getSearchForTags(App.getAppContext(), "http://api.appserver.example:51317/api/search/v1", searchKeywords, searchCategories, pageRows, pageIndex, new onJsonCallBack()
		{
			@Override
			public void onCallBack(boolean isSuccess, long currentTime, String json)
			{
				SearchResultEntity articleInfo = new Gson().fromJson(json, SearchResultEntity.class);
				if (articleInfo.getResultCode().equals("00000000"))
				{
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					if (articleInfo.getData().getPageDataList().size() > 0)
					{
						bundle.putInt("position", parentPosition);
						bundle.putString("searchTags", searchKeywords);
						intent.putExtras(bundle);
						intent.setClass(App.getAppContext(), ArticlesRelatedActivity.class);
						startActivity(intent);
					}
					else
					{
						ToastUtils.showToast("暂无相关推荐");
					}
				}
			}
		});
	}
	/**
	 * 设置监听
	 */
	private void setListener()
	{
		// Selecting a thumbnail updates currectImgPosition, and clicking one opens the big popup
		// at that item.
		rv_image.setOnItemListener(new SimpleOnItemListener()
		{
			@Override
			public void onItemPreSelected(TvRecyclerView parent, View itemView, int position)
			{
				super.onItemPreSelected(parent, itemView, position);
			}

			@Override
			public void onItemSelected(TvRecyclerView parent, View itemView, int position)
			{
				super.onItemSelected(parent, itemView, position);
				currectImgPosition = position;
			}

			@Override
			public void onItemClick(TvRecyclerView parent, View itemView, int position)
			{
				super.onItemClick(parent, itemView, position);
				initShowBigPopu(position);
			}
		});
	}

	/**
	 * Created with the activity on the main thread, so worker threads post here to reach the
	 * views. Returning false lets the message fall through to Handler.handleMessage, which does
	 * nothing by default.
	 */
	private Handler					handler			= new Handler(new Handler.Callback()
													{
														@Override
														public boolean handleMessage(Message msg)
														{
															switch (msg.what)
															{
																// Builds the inline pager from the scraped URLs;
																// each image's click opens the popup at
																// currectImgPosition, which onPageSelected keeps
																// current.
																case 1000:
																	Bundle data = msg.getData();
																	d3dListImage = data.getStringArrayList("d3dListImage");
																	imgsArray = new ImageView[d3dListImage.size()];
																	for (int i = 0; i < imgsArray.length; i++)
																	{
																		ImageView showD3dImage  = new ImageView(D3dDetailsActivity.this);
																		imgsArray[i] = showD3dImage;
																		Glide.with(App.getAppContext()).load(d3dListImage.get(i)).fitCenter().into(showD3dImage);
																		showD3dImage.setOnClickListener(new View.OnClickListener()
																		{
																			@Override
																			public void onClick(View v)
																			{
																				Log.e(TAG, "currectImgPosition: "+currectImgPosition);
																				initShowBigPopu(currectImgPosition);
																			}
																		});
																	}
																	viewPager.setAdapter(new ContentAdapter());
																	viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
																	{
																		@Override
																		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
																		{

																		}

																		@Override
																		public void onPageSelected(int position)
																		{
																			currectImgPosition = position;
																			if (currectImgPosition == 0)
																			{
																				ToastUtils.showToast("已经是第一张");
																			}
																			if (currectImgPosition == d3dListImage.size()-1)
																			{
																				ToastUtils.showToast("已经是最后一张");
																			}
																		}

																		@Override
																		public void onPageScrollStateChanged(int state)
																		{

																		}
																	});
																	break;
																case 1001:
																	// Scrolls the thumbnail list to the page set by the
																	// next and previous buttons.
																	rv_image.smoothScrollToPosition(imageCurrentPage);
																	break;
																case 1002:
																	// Hides the intro when the text is empty or the
																	// placeholder 无.
																	if (workDescription.equals("") || workDescription.equals("无"))
																	{
																		cultural_Intro.setVisibility(View.GONE);
																	}
																	else
																	{
																		cultural_Intro.setText("简介：" + workDescription);
																	}
																	break;
																case 1003:
																	// Switches to the single-cover layout: the thumbnail
																	// list and arrows are hidden and the cover is loaded
																	// with radius-30 corners.
																	rv_image.setVisibility(View.GONE);
																	last_image.setVisibility(View.GONE);
																	next_image.setVisibility(View.GONE);
																	content_url.setVisibility(View.VISIBLE);
																	Bundle data1 = msg.getData();
																	Log.e(TAG, "work_pic: " + data1.getString("work_pic"));
																	Glide.with(App.getAppContext()).load(data1.getString("work_pic")).transform(new RoundedCorners(30)).fitCenter().into(content_url);
																	break;
																case 1004:
																	// Only hides the arrows and leaves the other image
																	// views as they are.
																	last_image.setVisibility(View.GONE);
																	next_image.setVisibility(View.GONE);
																	break;
																default:
																	break;
															}
															return false;
														}
													});
	/******************************************************************************************************************************************************************************
	 *			语音播放									语音播放										语音播放									语音播放
	 * *****************************************************************************************************************************************************************************/
	private void createSpeech()
	{
	}
	private void play(String strText)
	{
	}

	/**
	 * Result of the last cancel request; true only if both the code and the message reported
	 * success.
	 */
	boolean	isCanceled	= false;

	/**
	 * On a network success, isCollect becomes true only when both the code and the message report
	 * success, and the button text and icon follow it. A network failure leaves isCollect and the
	 * button as they were.
	 */
	private void insertCollect(String type, String videoId, String contentId, String contentImage, String contentProper, String contentTypeCode, String contentName)
	{
		OkGoHttpUtils.getInsertCollect("0", type, videoId, contentId, contentImage, contentProper, contentTypeCode, contentName, "0", (isSuccess, currentTime, json) ->
		{
			if (isSuccess)
			{
				CollectBean MyFavoriteBean = new Gson().fromJson(json, CollectBean.class);
				isCollect = MyFavoriteBean.getResultCode().equals("00000000") && MyFavoriteBean.getResultMsg().equals("SUCCESS");
				if (isCollect == true)
				{
					ToastUtils.showToast("收藏成功");
					isCollect = true;
					text_collect.setText("已收藏");
					img_collect.setBackgroundResource(R.mipmap.icon_coll_bg);
				}
				else
				{
					ToastUtils.showToast("收藏失败");
					isCollect = false;
					text_collect.setText("收藏");
					img_collect.setBackgroundResource(R.color.transparent);
				}
			}
			else
			{
				ToastUtils.showToast("网络异常");
			}
		});
	}

	private void deleteVideoCollect(String type, List<String> contentIds)
	{
		// Only a confirmed cancel resets the button; a refused or unparsable reply leaves the
		// current state.
		OkGoHttpUtils.getCancelCollect(type, contentIds, (isSuccess, currentTime, json) ->
		{
			if (isSuccess)
			{
				JSONObject jsonObject;
				try
				{
					jsonObject = new JSONObject(json);
					isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
					if (isCanceled == true)
					{
						isCollect = false;
						ToastUtils.showToast("取消收藏");
						text_collect.setText("收藏");
						img_collect.setBackgroundResource(R.color.transparent);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	private void checkCollectStatus(String assetId)
	{
		// Marks the asset as favourited only when the reply succeeds and its data field equals
		// 已收藏; a JSON error is printed and leaves the earlier state.
		OkGoHttpUtils.getCollectStatus(assetId, (isSuccess, currentTime, json) ->
		{
			if (isSuccess)
			{
				JSONObject jsonObject;
				try
				{
					jsonObject = new JSONObject(json);
					isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
					if (isCollect == true)
					{
						text_collect.setText("已收藏");
						isCollect = true;
						img_collect.setBackgroundResource(R.mipmap.icon_coll_bg);
					}
					else
					{
						text_collect.setText("收藏");
						img_collect.setBackgroundResource(R.color.transparent);
						isCollect = false;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * One handler for all bound buttons, chosen by view id.
	 */
	@OnClick({ R.id.btn_back, R.id.next_image, R.id.last_image, R.id.add_collect, R.id.show_d3d, R.id.content_url, R.id.related_article, R.id.asset_intro,R.id.relation_image })
	public void onViewClicked(View view)
	{
		Intent intent = new Intent();
		switch (view.getId())
		{
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.add_collect:
				List<String> contentIds = new ArrayList<>();
				// The id is wrapped in literal double-quote characters, so asset abc is sent as
				// "abc" with the quotes.
				contentIds.add("\"" + assetId + "\"");
				if (SpUtils.getInstance().getBoolean("IS_LOGIN"))
				{
					if (!isCollect)
					{
						if (detailsData != null)
						{
							// Type 1; the rights id goes as the content id, followed by the cover,
							// the d3d typed value or an empty string, the asset type and the
							// title.
							insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), imageUrl, detailsData.getD3d() != null ? detailsData.getD3d().getTyped() : "",
									detailsData.getAsset_type(), title);
						}
						else
						{
							ToastUtils.showToast("暂无详情");
						}
					}
					else
					{
						deleteVideoCollect("1", contentIds);
					}
				}
				else
				{
					ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
					startActivity(new Intent(App.getAppContext(), LoginActivity.class));
				}
				break;
			case R.id.content_url:
				// A real big-image link opens the popup in web mode; otherwise index -1 asks for
				// the single zoomable cover.
				if (workBigImage!=null&&!workBigImage.equals("")&&!workBigImage.equals("无"))
				{
					Log.e(TAG, "11111111111work_pic: " + workBigImage);
					initShowBigPopu(0);
				}
				else
				{
					Log.e(TAG, "22222222222work_pic: " + workBigImage);
					initShowBigPopu(-1);
				}

				break;
			case R.id.next_image:
				// Clamps at the last index and hides the next arrow; for example, with 3 images a
				// click from page 2 makes 3, which is reset to 2. Otherwise it shows the back
				// arrow and scrolls through message 1001.
				imageCurrentPage++;
				if (imageCurrentPage>imageAllPages-1){
					ToastUtils.showToast("已经是最后一张");
					imageCurrentPage=imageAllPages-1;
					next_image.setVisibility(View.GONE);
					break;
				}
				else
				{
					last_image.setVisibility(View.VISIBLE);
					handler.sendEmptyMessage(1001);
				}
				break;
			case R.id.last_image:
				// Clamps at 0 and hides the back arrow; otherwise it shows the next arrow and
				// scrolls through message 1001.
				imageCurrentPage--;
				if (imageCurrentPage<0){
					imageCurrentPage=0;
					last_image.setVisibility(View.GONE);
					ToastUtils.showToast("已经是第一张");
				}
				else
				{
					next_image.setVisibility(View.VISIBLE);
					handler.sendEmptyMessage(1001);
				}
				break;
			case R.id.asset_intro:
				initPopupWindow();
				break;
			case R.id.show_d3d:
				intent.setClass(App.getAppContext(), WebActivity.class);
				// Without a usable link WebActivity receives the cover as a picture extra; with
				// one it receives the big-image link.
				if (workBigImage==null||workBigImage.equals("")||workBigImage.contains(("无")))
				{
					intent.putExtra("arts_pic_url", imageUrl);
				}
				else
				{
					intent.putExtra("siwei_url", workBigImage);
				}
				startActivity(intent);
				break;
			case R.id.relation_image:
				// Opens the relation graph link in WebActivity when it is non-empty.
				if (!detailsData.getD3d().getRelationImg().isEmpty())
				{
					bundleInfo.putInt("position", parentPosition);
					intent = new Intent(App.getAppContext(), WebActivity.class);
					intent.putExtra("siwei_url", detailsData.getD3d().getRelationImg());
					startActivity(intent);
				}
				else
				{
					ToastUtils.showToast("暂无关系图谱");
				}
				break;
			case R.id.related_article:
				if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
					// Tags are joined with semicolons, so a and b become a;b, and searched in
					// category 3.
					getSearchResult(StringUtils.join(detailsData.getTags(), ";"), "3");
				}else {
					ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
					startActivity(new Intent(App.getAppContext(), LoginActivity.class));
				}
				break;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
	/**
	 * 销毁调用
	 */
	@Override
	protected void onDestroy()
	{
		// End time is set before super.onDestroy, so it is ready for the browsing-time record
		// below.
		Constant.endtime = String.valueOf(System.currentTimeMillis());
		super.onDestroy();
		// History and browsing time are sent only when details were loaded. The 雅昌文化 path never
		// sets detailsData, so it records neither. This branch also expects a first category.
		if (detailsData!=null)
		{
			addHistoryRecode(assetId, assetType, detailsData.getD3d() != null ? detailsData.getD3d().getTyped() : "", "", String.valueOf(detailsData.getRights_id()), imageUrl, title, "0", "0");
			String rightsId = String.valueOf(detailsData.getRights_id());
			// The first category's label is what goes to the server as the summary.
			String summary = detailsData.getCategories().get(0).getLabel();
			String words = detailsData.getTags().toString();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < detailsData.getTags().size(); i++)
			{
				sb.append(detailsData.getTags().get(i));
				sb.append(",");
			}
			String tagNames = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
			OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType, Constant.starttime, Constant.endtime, tagNames, summary, rightsId, title, new onJsonCallBack()
			{
				@Override
				public void onCallBack(boolean isSuccess, long currentTime, String json)
				{}
			});
		}
		// Both branches call finish(), whatever isWelcome holds.
		if (isWelcome)
		{
			finish();
		}
		else
		{
			finish();
		}
	}
	/**
	 * 添加观看观看
	 */
	private void addHistoryRecode(String videoId, String assetType, String typed, String words, String rightsId, String imageUrl, String title, String resStatus, String payType)
	{
		// Sends the history record and ignores the reply; two arguments are fixed at 0 and payType
		// is passed through.
		OkGoHttpUtils.getAddHistory(App.getAppContext(), videoId, assetType, typed, words, rightsId, imageUrl, title, resStatus, "0", "0", payType, new onJsonCallBack()
		{
			@Override
			public void onCallBack(boolean isSuccess, long currentTime, String json)
			{}
		});
	}
}
