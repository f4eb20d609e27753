/*
 * Shows a community post list with pull-to-refresh header and footer styling, built once and
 * cached in a field so that later onCreateView calls return the same view. The RecAdapter is
 * attached without any content set here. Its click callbacks open CommunityContentActivity or
 * StrangerHomeActivity with no extras, so neither screen receives a post or user id from this
 * fragment.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.RecAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

//社区帖子列表fragment
public class ContentFragment extends Fragment {
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    RecAdapter adapter;
    private RecyclerView rv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view keeps the adapter and listeners from the first pass; nothing
        // is rebuilt on this path.
        if (inflate != null) {
            return inflate;
        }
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        rv = inflate.findViewById(R.id.rv);

        smartRefreshLayout = inflate.findViewById(R.id.smart);
        adapter = new RecAdapter(getActivity());
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(4);
        list.add(2);
        list.add(1);
        list.add(9);
        list.add(5);
        // The header and footer both use the Scale spinner style, the same setup as the other list
        // fragments in this package.
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        rv.setAdapter(adapter);
        // Neither callback reads position, so every row opens the same screen no matter which item
        // was tapped.
        adapter.setOnClickListener(new RecAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                startActivity(intent);
            }

            @Override
            public void onImgClick(int position) {
                Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                startActivity(intent);
            }
        });

        return inflate;
    }
}
