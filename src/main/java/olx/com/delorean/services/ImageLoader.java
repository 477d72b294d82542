package olx.com.delorean.services;

import android.widget.ImageView;

/**
 * Image loading contract. Each method takes a url and either draws into an ImageView or only
 * loads, optionally with the named options and listener types.
 */
public interface ImageLoader {

    void displayImage(String url, ImageView imageView);

    void displayImageWithListener(String url,
                                  ImageView imageView,
                                  com.h.a.b.f.a_2 listener);

    void displayImageWithOptions(String url,
                                 ImageView imageView,
                                 com.h.a.b.c_2 options);

    void displayImageWithOptionsAndListener(String url,
                                            ImageView imageView,
                                            com.h.a.b.c_2 options,
                                            com.h.a.b.f.a_2 listener);

    void loadImage2(String url, com.h.a.b.f.a_2 listener);

    void loadImageWithOptionsAndListener(String url,
                                         com.h.a.b.c_2 options,
                                         com.h.a.b.f.a_2 listener);
}
