/*
 * Holder that finds its cover and title views once, paints the row green, and fills both from a
 * DataModel on each bind.
 */
package com.lorreto.newfuxiyun.ui.column;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;

public class TypeOneViewHolder extends TypeAbstrHolder {

    public ImageView avatar;
    public TextView name;
    public TypeOneViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.iv_cover);
        name = itemView.findViewById(R.id.content_title);
        itemView.setBackgroundColor(Color.GREEN);
    }

    @Override
    public void bindHolder(DataModel model) {
        // avatarColor is used as a resource id for the background, not as a raw color value.
        avatar.setBackgroundResource(model.avatarColor);
        name.setText(model.name);
    }
}
