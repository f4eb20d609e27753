/*
 * Shows a TV-style grid of sections loaded from a channel request, and on click either opens a
 * player, reader or exhibit screen, or switches to an inline category browser. initView turns the
 * response into a flat redData list plus one title per section, and the grid's click handler looks
 * items up in redData by adapter position. Clicking an item tagged "1" swaps the visible layout,
 * wires the browser listeners and loads a category menu, whose callback fills a content list for
 * the chosen entry. Fields such as currentIndex, redGeneMenuList and pageDataList carry state
 * between these asynchronous callbacks and the click handlers.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.fragment.adapter.ArtAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.online.activity.CulturalShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnArtContentAdapter;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ArtFragment extends BaseFragment {

    @BindView(R.id.tv_art)
    TvRecyclerView tv_art;
    /**
     * One entry per item across all sections, in response order; the click handler indexes it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private List<RedData> redData;
    /**
     * One name per section, in the same order as the sections that were flattened into redData.
     */
    private List<String> title;
    /**
     * Derived from the clicked grid position minus 3 and read by getMenuList's callback to pick
     * the highlighted and searched category.
     */
    private int currentIndex;	//当前菜单选项索引
	@BindView(R.id.library_column_ll)
	LinearLayout library_column_ll;
	@BindView(R.id.library_content_ll)
	LinearLayout library_content_ll;
	@BindView(R.id.bn_back)
	Button bn_back;
	@BindView(R.id.redcunture_menu)
	TvRecyclerView redcunture_menu;
	@BindView(R.id.redcunture_menu_content)
	TvRecyclerView redcunture_menu_content;
	private String log_one;
	private String log_two;
	private String pcategoryId;
	LibraryMenuListAdapter columnMenuListAdapter ;
	/**
	 * Menu entries taken from the children of the first returned node; SearchContent and the menu
	 * click handler index it by position.
	 */
	List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;
	/**
	 * Items from the latest category search, indexed by position in the content list's click
	 * handler.
	 */
	List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    ContentDetailsBean.DataBean detailsData;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_art;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
        // The success state is shown at once, before the channel request has returned.
        loadManager.showSuccess();
		OkGoHttpUtils.getNavContentData( "http://api.service.example:51317/api/data/channel", 585112059830734902L, new onJsonCallBack() {
			@Override
			public void onCallBack(boolean Success, long time, String Json) {
				// The Success flag is not consulted; the result code inside the parsed body
				// decides which branch runs.
				RedTrueData data = new Gson().fromJson(Json, RedTrueData.class);
					if ("00000000".equals(data.getResultCode())) {
						title = new ArrayList<>();
						redData = new ArrayList<>();
						// Flattens the sections, so that each child item becomes one RedData and a
						// section with n children adds n consecutive entries.
						for (int i = 0; i < data.getData().size(); i++) {
							title.add(data.getData().get(i).getAd_name());
							for (int j = 0; j < data.getData().get(i).getData().size(); j++) {
								RedData d = new RedData();
								// Sections with ad type "3" become navigation tiles that show a
								// nav name and icon (view type 2); every other section shows a
								// title (view type 1).
								if (data.getData().get(i).getAd_type().equals("3")) {
									d.setText(data.getData().get(i).getData().get(j).getNav_name());
									d.setNav_icon(data.getData().get(i).getData().get(j).getNav_icon());
									d.setViewType(2);
								} else {
									d.setText(data.getData().get(i).getData().get(j).getTitle());
									d.setViewType(1);
								}
								d.setImg(data.getData().get(i).getData().get(j).getCover());
								d.setAsset_id(data.getData().get(i).getData().get(j).getAsset_id());
								d.setAsset_type(data.getData().get(i).getData().get(j).getAsset_type());
								// A section whose name contains the hidden marker is tagged "0";
								// any other section is tagged with its own index. Items of the
								// second section therefore get "1", which the click handler treats
								// as a request to open the category browser.
								if (data.getData().get(i).getAd_name().contains("隐藏")) {
									d.setType("0");
								}else {
									d.setType(i + "");
								}
								// Sections 0 and 1 always use layout "1". Later sections pick a
								// layout by child count: 2 or 4 give "4", 5 or 10 give "3", 8
								// gives "2", and any other count gives "1". For example, a third
								// section with 5 items gets "3".
								if (i >= 2) {
									switch (data.getData().get(i).getData().size()) {
										case 2:
											d.setLayoutType("4");
											break;
										case 4:
											d.setLayoutType("4");
											break;
										case 5:
											d.setLayoutType("3");
											break;
										case 8:
											d.setLayoutType("2");
											break;
										case 10:
											d.setLayoutType("3");
											break;
										default:
											d.setLayoutType("1");
										}
								} else {
									d.setLayoutType("1");
								}
								redData.add(d);
							}

						}
						// The adapter is built and attached inside the callback, so the grid stays
						// empty until a successful response arrives.
						ArtAdapter adapter = new ArtAdapter(App.getAppContext(),redData,title);
						adapter.setDatas(redData);
						tv_art.addItemDecoration(new MetroTitleItemDecoration(adapter));
						tv_art.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					} else {
						ToastUtils.showToast("数据异常");
					}

			}
		});

		// Spacing and listeners are set right after the request is issued, whatever its outcome.
		tv_art.setSpacingWithMargins((int) App.getAppContext().getResources().getDimension(R.dimen.sm_10), 0);
		tv_art.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The shared focus border is visible only while the grid itself holds focus.
				mFocusBorder.setVisible(hasFocus);
			}
		});
		//设置监听
		tv_art.setOnItemListener(new TvRecyclerView.OnItemListener() {
			@Override
			public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

			}

			@Override
			public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
				View view = itemView.findViewById(R.id.iv_cover);
				//第 3~7 项以整个 item 为焦点框，偏移 10；其余以封面为焦点框
				if (position > 2 && position < 8) {
					onMoveFocusBorder(itemView, 1f, 10);
				}else {
					onMoveFocusBorder(view, 1f, 0);
				}

				// Selecting any of the first three positions scrolls the grid back to its start.
				if (position <= 2) {
					tv_art.smoothScrollToPositionWithOffset(0, 0);
				}
			}

			@Override
			public void onItemClick(TvRecyclerView parent, View itemView, int position) {
				// The position indexes redData directly, which works only while the adapter lists
				// its items in redData order.
				String currentAssetId = redData.get(position).getAsset_id();
				String currentAssetType = redData.get(position).getAsset_type();
				String type = redData.get(position).getType();
				Intent columnIntent = new Intent();
				columnIntent.putExtra("assetId", currentAssetId);
				columnIntent.putExtra("assetType", currentAssetType);
				Log.e("MuseumFragment", "type : " + type + ",currentAssetId: " + currentAssetId + ",currentAssetType = " + currentAssetType);
				//资源分类
				if (type.equals("1")) {
					// Listeners are registered again on every such click, before the browser
					// layout is shown.
					setListener();
					library_content_ll.setVisibility(View.GONE);
					library_column_ll.setVisibility(View.VISIBLE);
					getMenuList();
					// Maps the grid position to a menu index by subtracting 3; for example,
					// position 5 selects menu entry 2. getMenuList's callback reads this value.
					currentIndex = position-3;
				} else {
				// Types "0" and "1" open video, "4" opens the PDF reader, "2", "5" and "7" open
				// the book reader and "3" looks up exhibit details; any other type does nothing.
				switch (currentAssetType) {
					case "1":
					case "0":
						columnIntent.setClass(App.getAppContext(), VideoDetailsActivity.class);
						startActivity(columnIntent);
						break;
					case "4"://PDF
						columnIntent.setClass(App.getAppContext(), PDFReadActivity.class);
						startActivity(columnIntent);
						break;
					case "2":
					case "5":
					case "7":
						columnIntent.setClass(App.getAppContext(), BookReadActivity.class);
						startActivity(columnIntent);
						break;
					case "3"://展馆 3d
						getContentDetails(currentAssetId,currentAssetType);
						break;
					}
				}
			}
		});
	}

    /**
     * 获取展馆内容详情，按展馆类型打开对应详情页
     *
     * @param id   内容 id
     * @param type 内容类型
     */
    private void getContentDetails(String id,String type) {
        // Fetches the asset details and picks a screen from the 3D typed field: "0" and "2" open
        // CulturalShowDetailsActivity, "1" opens ArtShowDetailsActivity, and any other value shows
        // a toast and starts nothing.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.service.example:51317/api/data/asset", id, type, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("getContentDetails","onCallBack: "+Json);
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                if ("00000000".equals(contentDetailsBean.getResultCode())){
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle quanjingBundle = new Bundle();
                    // The extras carry the id and type passed in, not values taken from the
                    // response.
                    quanjingBundle.putString("assetId", id);
					quanjingBundle.putString("assetType", type);
                    Intent quanjingIntent = new Intent();
                    if(typed.equals("0")){
                        quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    }else if (typed.equals("1")){
                        quanjingIntent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);

                    }else if (typed.equals("2")){
                        quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    }else {
                        ToastUtils.showToast("暂无详情");
                        return;
                    }
                    quanjingIntent.putExtras(quanjingBundle);
                    startActivity(quanjingIntent);
                }else {ToastUtils.showToast("暂无详情"); }
            }
        });
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
    protected void onStateRefresh() {

    }

	private void getMenuList(){
		// Requests the category tree under a fixed parent id; the menu is built from the children
		// of the first returned node.
		OkGoHttpUtils.getColumnDataToCategoryId(App.getAppContext(), "http://api.service.example:51317/api/data/cate" , Long.parseLong("585474124235804672"),new onJsonCallBack() {
			@Override
			public void onCallBack(boolean Success, long time, String Json) {
				RedGeneMenuBean redGeneMenuBean = new Gson().fromJson(Json, RedGeneMenuBean.class);
				if ("00000000".equals(redGeneMenuBean.getResultCode())){
					// A success code with an empty data list leaves the browser unchanged and
					// shows no toast.
					if (redGeneMenuBean.getData().size()>0){
						    redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
							//记录一级分类名
						    log_one=redGeneMenuList.get(0).getLabel();
							columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
							columnMenuListAdapter.setDatas(redGeneMenuList);
							redcunture_menu.setSpacingWithMargins(10, 10);
							redcunture_menu.setAdapter(columnMenuListAdapter);
							// Highlights and searches the entry at currentIndex, which must fall
							// within the menu's size.
							columnMenuListAdapter.changeSelected(currentIndex);
							redcunture_menu.setFocusable(false);
							SearchContent(currentIndex);
					}
				}else{
					ToastUtils.showToast("暂无分类数据");
				}

			}
		});

	}

	/**
	 * Searches by the category id of the menu entry at position, then replaces the content list's
	 * adapter with the results.
	 */
	private void SearchContent(int position){
		log_two = redGeneMenuList.get(position).getLabel();
		if (redGeneMenuList == null || redGeneMenuList.size() == 0){
			Toast.makeText(App.getAppContext(),"",Toast.LENGTH_SHORT).show();
			return;
		}else {
			//设置搜索内容
			OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.service.example:51317/api/search/v1", redGeneMenuList.get(position).getCategoryId(), new onJsonCallBack() {
				@Override
				public void onCallBack(boolean Success, long time, String Json) {
					RedGeneMenuContent contentBean = new Gson().fromJson(Json, RedGeneMenuContent.class);
					if ("00000000".equals(contentBean.getResultCode())){
						ColumnArtContentAdapter artContentAdapter = new ColumnArtContentAdapter(App.getAppContext());
						// pageDataList is replaced on every successful search, so clicks in the
						// content list index the latest results.
						pageDataList = contentBean.getData().getPageDataList();
						artContentAdapter.setDatas(pageDataList);
						redcunture_menu_content.setSpacingWithMargins(10, 25);
						redcunture_menu_content.setAdapter(artContentAdapter);
					}else {
						ToastUtils.showToast("暂无数据");
					}
				}
			});
		}
	}
	/**
	 * Wires the back button, the edge-key handlers and the item listeners of both browser lists;
	 * it runs each time the category browser is opened.
	 */
	private void setListener() {
		//返回键
		bn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back returns to the main grid and leaves both browser lists non-focusable.
				library_content_ll.setVisibility(View.VISIBLE);
				library_column_ll.setVisibility(View.GONE);
				redcunture_menu.setFocusable(false);
				redcunture_menu_content.setFocusable(false);
			}
		});
		//分类列表
		redcunture_menu.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
			@Override
			public boolean onInBorderKeyEvent(int direction, View focused) {
				Log.i("TTTA", "direction:" + direction);
				// Pressing left or up at the edge hides the focus border. Every direction returns
				// false, so the key is reported as not handled here.
				switch (direction){
					case View.FOCUS_LEFT://向左
						setFocusVisiable(false);
						break;
					case View.FOCUS_UP://向上
						setFocusVisiable(false);
						break;
					default:
						return false;
				}
				setFocusVisiable(false);
				return false;
			}
		});
		//点击，焦点 redcunture_menu 左侧列表
		redcunture_menu.setOnItemListener(new SimpleOnItemListener() {
			@Override
			public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
				onMoveFocusBorder(itemView, 1f, 0);
			}
			@Override
			public void onItemClick(TvRecyclerView parent, View itemView, int position) {
				// A menu click moves the highlight and reloads the content list for that entry.
				columnMenuListAdapter.changeSelected(position);
				redcunture_menu.setFocusable(false);
				SearchContent(position);
			}
		});
		//分类内容
		redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
			@Override
			public boolean onInBorderKeyEvent(int direction, View focused) {
				Log.i("TTTA", "direction:" + direction);
				// Same edge rule as the menu list: left or up hides the focus border, and false is
				// returned for every direction.
				switch (direction){
					case View.FOCUS_LEFT://向左
						setFocusVisiable(false);
						break;
					case View.FOCUS_UP://向上
						setFocusVisiable(false);
						break;
					default:
						return false;
				}
				setFocusVisiable(false);
				return false;
			}
		});
		//分类内容
		redcunture_menu_content.setOnItemListener(new SimpleOnItemListener() {
			@Override
			public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
				View view = itemView.findViewById(R.id.column_grid_iv);
				onMoveFocusBorder(view, 1f);
			}

			@Override
			public void onItemClick(TvRecyclerView parent, View itemView, int position) {
				View view = itemView.findViewById(R.id.column_grid_iv);
				//设置焦点大小
				onMoveFocusBorder(view, 1f, 0);
				// The position indexes pageDataList from the most recent search.
				String assetType = pageDataList.get(position).getAsset_type();
				String assetId = pageDataList.get(position).getAsset_id();

				// Unlike the main grid, type "6" also opens the book reader here; unmatched types
				// do nothing.
				switch (assetType) {
					case "0":
					case "1":
						Intent intentContent = new Intent();
						intentContent.setClass(App.getAppContext(), VideoDetailsActivity.class);
						intentContent.putExtra("assetId", assetId);
						intentContent.putExtra("assetType", assetType);

						startActivity(intentContent);
						break;
					case "2":
					case "7":
					case "6":
					case "5":
						Intent contentDetails = new Intent(App.getAppContext(), BookReadActivity.class);
						contentDetails.putExtra("assetId", assetId);
						contentDetails.putExtra("assetType", assetType);
						startActivity(contentDetails);
						break;
					case "3"://3d 跳转详情
						getContentDetails(assetId,assetType);
						break;
					case "4"://PDF
						Intent pdfDetails = new Intent(App.getAppContext(), PDFReadActivity.class);
						pdfDetails.putExtra("assetId", assetId);
						pdfDetails.putExtra("assetType", assetType);
						startActivity(pdfDetails);
						break;
				}
			}
		});
	}



}
