package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the image picker library's ImageItem (com.lzy.widget:imagepicker, not served by the
 * registry): one picked image, by its local file path.
 */
public class ImageItem implements Serializable {
    public String path;
}
