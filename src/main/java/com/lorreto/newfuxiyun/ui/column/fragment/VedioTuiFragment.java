/*
 * Shows a grid of recommended items fetched by category id and asset type, and forwards the grid's
 * content height to a parent listener while the fragment is visible. onCreateView builds the view
 * once and reuses it. It chooses three columns for asset types "2" and "4" and two otherwise,
 * starts the search request, and wires the layout manager's height reports into this fragment. The
 * response is split by its typed field into two side lists, and typeTitle decides which list feeds
 * the adapter. A click stores the matching item in a SharedViewModel scoped to the activity.
 */
package com.lorreto.newfuxiyun.ui.column.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.column.TuiBean;
import com.lorreto.newfuxiyun.ui.column.adapter.TuiAdapter;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VedioTuiFragment extends Fragment {

    private RecyclerView rv;
    /**
     * Both type and id are placed into the search expression as cate_id(id) AND asset_type(type);
     * with the no-argument constructor they stay null, which string concatenation writes as the
     * text null.
     */
    String type;
    String id;
    TuiAdapter adapter;
    private View inflate;


    public VedioTuiFragment() {

    }
    public VedioTuiFragment(String type, String id, String typeTitle) {
        this.type = type;
        this.id = id;
        this.typeTitle = typeTitle;
    }

    List<TuiBean.DataBean.PageDataListBean> list;
    List<TuiBean.DataBean.PageDataListBean> artList;
    List<TuiBean.DataBean.PageDataListBean> d3dList;
    String typeTitle;
    private TextView tuijian_tips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps the loaded list and adapter when the view is requested
        // again, and avoids sending the search a second time.
        if(inflate!=null)
        return inflate;
        NoScrollGridLayoutManager manager;
        // Obtained from the activity's ViewModelProvider, so the item passed to setData2 on click
        // is held by the activity-scoped SharedViewModel rather than by this fragment.
        model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        if(type==null||"".equals(type)){
            manager=new NoScrollGridLayoutManager(getActivity(),2);
        }else{
            if(type.equals("2")||type.equals("4")){
                manager=new NoScrollGridLayoutManager(getActivity(),3);
            }else{
                manager=new NoScrollGridLayoutManager(getActivity(),2);
            }
        }

        getData4Content();

        inflate = inflater.inflate(R.layout.tui_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        tuijian_tips = inflate.findViewById(R.id.tuijian_tips);

        manager.setListener(new NoScrollGridLayoutManager.geiHightListener() {
            @Override
            public void getHight(int HightxX) {
                // The height is cached so setUserVisibleHint can replay it later; it is forwarded
                // right away only if the fragment is currently marked visible.
                Hight=HightxX;
                if(listener!=null&&isVisible){
                    listener.getHight(HightxX);
                }
            }
        });
        rv.setLayoutManager(manager);

        // The adapter is given the same list instance that the response handler clears and
        // refills.
        list=new ArrayList<>();
        artList=new ArrayList<>();
        d3dList=new ArrayList<>();
        adapter = new TuiAdapter(getActivity());
        adapter.setData(list);
        rv.setAdapter(adapter);
        return inflate;
    }
    /**
     * Receives the grid content height from this fragment; a separate interface from the layout
     * manager's one, with the same shape.
     */
    geiHightListener listener;
    public void setListener(geiHightListener listener){
        this.listener=listener;
    }
    public interface geiHightListener{
        void getHight(int HightxX);
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    private void getData4Content() {
        HashMap<String,Object> params = new HashMap<>();
        // Asks for the first page of up to 100 rows, sorted by priority then update_time as the
        // server reads pageOrder.
        params.put("pageIndex", 1);
        params.put("field", "");
        params.put("pageRows", 100);
        params.put("pageOrder", "priority:1;update_time:1");
        String search = "cate_id("+id+") AND asset_type("+type+")";
        params.put("search", search);
        Logger.i("搜索推荐params：" + new Gson().toJson(params));
        HttpUtils.getRequestFXY4post("api/search/v1", params, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Logger.i("搜索推荐：" + json);
                // A failed request or any other result code leaves the list and the views
                // unchanged.
                TuiBean tuiBean = success ? new Gson().fromJson(json, TuiBean.class) : null;
                if (tuiBean != null && "00000000".equals(tuiBean.getResultCode())) {
                    list.clear();
                    for (int i = 0; i < tuiBean.getData().getPageDataList().size(); i++) {
                        // Each item is copied into a new bean holding only id, type, cover and
                        // title. Items with typed "1" go to artList and any other non-null typed
                        // value goes to d3dList. A null typed is skipped by both, but the item
                        // still appears in the full page list.
                        TuiBean.DataBean.PageDataListBean d = new TuiBean.DataBean.PageDataListBean();
                        if(tuiBean.getData().getPageDataList().get(i).getTyped()==null){

                        }else if(tuiBean.getData().getPageDataList().get(i).getTyped().equals("1")){
                            d.setAsset_id(tuiBean.getData().getPageDataList().get(i).getAsset_id());
                            d.setAsset_type(tuiBean.getData().getPageDataList().get(i).getAsset_type());
                            d.setCover(tuiBean.getData().getPageDataList().get(i).getCover());
                            d.setTitle(tuiBean.getData().getPageDataList().get(i).getTitle());
                            artList.add(d);
                        }else{
                            d.setAsset_id(tuiBean.getData().getPageDataList().get(i).getAsset_id());
                            d.setAsset_type(tuiBean.getData().getPageDataList().get(i).getAsset_type());
                            d.setCover(tuiBean.getData().getPageDataList().get(i).getCover());
                            d.setTitle(tuiBean.getData().getPageDataList().get(i).getTitle());
                            d3dList.add(d);
                        }

                    }
                    // typeTitle picks the source list; a null value falls through to the full list.
                    // The no-argument constructor leaves it null; only the three-argument one sets it.
                    if("文物".equals(typeTitle)){
                        list.addAll(d3dList);
                    }else if("字画".equals(typeTitle)){
                        list.addAll(artList);
                    }else{
                        list.addAll(tuiBean.getData().getPageDataList());
                    }
                    // With no items the grid is hidden and the tip is shown instead, with
                    // typeTitle appended to its text.
                    if(!list.isEmpty()){
                        tuijian_tips.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        adapter.setData(list);
                    }else{
                        tuijian_tips.setVisibility(View.VISIBLE);
                        tuijian_tips.setText("暂无推荐的"+typeTitle);
                        rv.setVisibility(View.GONE);
                    }

                    // pos indexes the list that fed the adapter, so the click reads from d3dList,
                    // artList or the full page list under the same typeTitle test used above.
                    adapter.setOnClickListener(new TuiAdapter.OnClickListener() {
                        @Override
                        public void onClick(View v, int pos) {
                            if("文物".equals(typeTitle)){
                                model.setData2(d3dList.get(pos));
                            }else if("字画".equals(typeTitle)){
                                model.setData2(artList.get(pos));
                            }else{
                                model.setData2(tuiBean.getData().getPageDataList().get(pos));

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Last height reported by the layout manager; 0 until the first layout pass.
     */
    private int Hight;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible=isVisibleToUser;
        // Becoming visible replays the cached height so the parent can size itself to this page,
        // even when the layout ran while another page was shown.
        if(listener!=null&&isVisibleToUser){
            listener.getHight(Hight);
        }

    }
    private boolean isVisible;
    SharedViewModel model;
}
