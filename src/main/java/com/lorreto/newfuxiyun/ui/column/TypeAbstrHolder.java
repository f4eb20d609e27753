/*
 * Base RecyclerView holder whose subclasses locate their child views and fill them from one
 * DataModel in bindHolder.
 */
package com.lorreto.newfuxiyun.ui.column;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//我们把整个ViewHolder抽象出来

/**
 * 公共类
 */
public abstract class TypeAbstrHolder extends RecyclerView.ViewHolder{

    public TypeAbstrHolder(View itemView) {
        super(itemView);
    }

    //每个ViewHolder都需要绑定数据
    public abstract void bindHolder(DataModel model);
}
