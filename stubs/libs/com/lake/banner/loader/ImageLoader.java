// Stand-in for HBanner's image loader type (not served by any registry): the app's own loaders (BannerImg,
// CopyrightBannerImg) extend it and show a page's url in the ImageView that createView made.
package com.lake.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** gravityType: 0 fit centre, 1 centre crop, 2 fit xy, 3 centre inside (as HBanner.setImageGravity). */
    public ImageView createView(Context context, int gravityType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType(gravityType));
        return imageView;
    }

    public abstract void displayView(Context context, Object path, ImageView imageView);

    static ImageView.ScaleType scaleType(int gravityType) {
        switch (gravityType) {
            case 1: return ImageView.ScaleType.CENTER_CROP;
            case 2: return ImageView.ScaleType.FIT_XY;
            case 3: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.FIT_CENTER;
        }
    }
}
