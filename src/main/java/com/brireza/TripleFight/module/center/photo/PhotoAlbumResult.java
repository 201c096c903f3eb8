/*
 * Parses an album request result. The "albumids" array becomes a list of Long values, and the
 * "invalid_pic" member is passed as a string to a nested InvalidPhotoInfo, which parses it itself.
 */
package com.brireza.TripleFight.module.center.photo;

import java.util.ArrayList;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 相册请求结果
 */
public class PhotoAlbumResult extends ApiResponse {
    private ArrayList albumIds;
    private InvalidPhotoInfo invalidPics;

    public ArrayList getAlbumIds() {
        return this.albumIds;
    }

    public void setInvalidPics(InvalidPhotoInfo invalidPhotoInfo) {
        this.invalidPics = invalidPhotoInfo;
    }

    public InvalidPhotoInfo getInvalidPics() {
        return this.invalidPics;
    }

    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        JSONArray idArray = jsonObject.optJSONArray("albumids");
        this.albumIds = new ArrayList();
        for (int i = 0; idArray != null && i < idArray.length(); i++) {
            this.albumIds.add(Long.valueOf(idArray.optLong(i)));
        }
        // invalidPics is a new object after every parse, even when the "invalid_pic" key is
        // absent.
        this.invalidPics = new InvalidPhotoInfo();
        this.invalidPics.parseJson(jsonObject.optString("invalid_pic"));
    }
}
