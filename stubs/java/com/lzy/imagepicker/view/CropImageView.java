package com.lzy.imagepicker.view;

/**
 * Stand-in for the image picker library's CropImageView (com.lzy.widget:imagepicker, not served by
 * the registry). Only its crop-frame shape is used; ImageGridActivity crops without a crop view.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
