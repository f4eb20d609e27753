/*
 * Lists the records under getUsedEquityRecordsList that the server returns for the stored user id
 * with type "0". The root view is built once and cached, so later onCreateView calls return it
 * without creating a new list or fetching again. On success the callback clears the list given to
 * the adapter, refills it from the answer and notifies the adapter.
 */
package com.lorreto.newfuxiyun.ui.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.activity.Card36Bean;
import com.lorreto.newfuxiyun.ui.my.adapter.CardUseAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardUseFragment extends Fragment {

    private RecyclerView rv;
    /**
     * Given to the adapter through setContent, then cleared and refilled by the callback before it
     * notifies.
     */
    List<Card36Bean.DataDTO.UsedEquityRecordsListDTO> list;
    CardUseAdapter adapter;
    private View inflate;
    private int index = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached root is returned as it is, so the fetch below runs only for the first view of
        // this instance.
        if (inflate != null)
            return inflate;
        inflate = inflater.inflate(R.layout.card_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        list = new ArrayList<>();
        if (adapter == null)
            adapter = new CardUseAdapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);
        getData4Content();

        return inflate;
    }

    private void getData4Content() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("type", "0");
        HttpUtils.getRequestData4post("card/equity-records/v2/detail",map, new onJsonBack() {
            @Override
            public void onBack(boolean isok, String json) {
                Logger.i("查询权益金明细:" + json);
                // When isok is false nothing changes. A parse failure, or a null data or record
                // list, throws into the catch, which only prints it.
                if (isok){
                    try {
                        Card36Bean card36Bean = new Gson().fromJson(json, Card36Bean.class);
                        list.clear();
                        list.addAll(card36Bean.getData().getUsedEquityRecordsList());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
