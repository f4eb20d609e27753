package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.bean.UploadRecordsBean;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.ChunkListAdapter;

import java.util.List;

/**
 * The upload records of the older upload screen: the rows of the chunked upload's record list, with
 * one listener for both of a row's buttons.
 */
public class ResourceUploadAdapter extends ChunkListAdapter {
    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public ResourceUploadAdapter(Context context, List<UploadRecordsBean.DataBean> records) {
        super(context);
        setContent(records);
    }

    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(new ChunkListAdapter.OnClickListener() {
            @Override
            public void resumeClick(View v, int pos) {
                listener.onClick(v, pos);
            }

            @Override
            public void cancleClick(View v, int pos) {
                listener.onClick(v, pos);
            }
        });
    }
}
