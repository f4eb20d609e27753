/*
 * Lists the records under getObtainEquityRecordsList that the server returns for the stored user
 * id with type "0". The root view is inflated once and kept in a field. Later onCreateView calls
 * return that same view, so the fetch runs once per fragment instance. On success the callback
 * clears the list handed to the adapter, refills it and notifies the adapter.
 */
package com.lorreto.newfuxiyun.ui.my.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.activity.Card36Bean;
import com.lorreto.newfuxiyun.ui.my.adapter.CardGetAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardGetFragment extends Fragment {

    private RecyclerView rv;
    /**
     * Handed to the adapter through setContent. The callback clears and refills this list before
     * notifying.
     */
    List<Card36Bean.DataDTO.ObtainEquityRecordsListDTO> list;
    CardGetAdapter adapter;
    /**
     * Cached root. Once set, onCreateView returns it at once and skips the setup and the fetch.
     */
    private View inflate;
    private int index = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate != null)
            return inflate;
        inflate = inflater.inflate(R.layout.card_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        list = new ArrayList<>();
        // Created only when null, so it outlives any call that rebuilds the view.
        if (adapter == null)
            adapter = new CardGetAdapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);
        getData4Content();
        return inflate;
    }

    private void getData4Content() {

        Log.i("查询收入权益金明细", "获取记录:");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("type", "0");
        HttpUtils.getRequestData4post( "card/equity-records/v2/detail",map, new onJsonBack() {
            @Override
            public void onBack(boolean isok, String json) {
                Logger.i("查询收入权益金明细:" + json);
                // When isok is false the answer is only logged, and the list keeps its rows.
                if (isok){
                    try {
                        // A null data or a null record list throws into the catch, which only logs
                        // it.
                        Card36Bean card36Bean = new Gson().fromJson(json, Card36Bean.class);
                        list.clear();
                        list.addAll(card36Bean.getData().getObtainEquityRecordsList());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.i("查询收入权益金明细 error:" +  e.getMessage());
                    }
                }
            }
        });
    }

}
