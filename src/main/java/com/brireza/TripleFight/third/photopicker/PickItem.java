package com.brireza.TripleFight.third.photopicker;

import java.io.Serializable;

/**
 * 一张可选的图片: its file path and whether it is chosen.
 */
public class PickItem implements Serializable {
    public String path;
    public boolean selected;
}
