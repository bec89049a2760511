// Stand-in for yuyh ImageSelector's ImageLoader (com.yuyh.library.imgsel.ImageLoader): the app's way to draw
// a picture file into the selector's thumbnails.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
