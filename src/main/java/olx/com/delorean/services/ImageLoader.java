/*
 * Wraps image loading around Universal Image Loader types. The display methods render a URL into
 * an ImageView, optionally with display options and a listener. The load methods take no view and
 * report only through their listener.
 */
package olx.com.delorean.services;

import android.widget.ImageView;

public interface ImageLoader {

    /**
     * Simplest form, with no options and no listener.
     */
    void displayImage(String url, ImageView imageView);

    void displayImageWithListener(String url,
                                  ImageView imageView,
                                  com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener);

    void displayImageWithOptions(String url,
                                 ImageView imageView,
                                 com.nostra13.universalimageloader.core.DisplayImageOptions options);

    void displayImageWithOptionsAndListener(String url,
                                            ImageView imageView,
                                            com.nostra13.universalimageloader.core.DisplayImageOptions options,
                                            com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener);

    /**
     * With no view to render into, the listener is the only way the caller receives the loaded
     * image.
     */
    void loadImage2(String url, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener);

    void loadImageWithOptionsAndListener(String url,
                                         com.nostra13.universalimageloader.core.DisplayImageOptions options,
                                         com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener);
}
