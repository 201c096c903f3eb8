/*
 * Holds the gift list parsed from the info array as GiftInfo objects and derives the list of their
 * image names.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import java.util.ArrayList;
import java.util.List;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class GiftShop extends ApiResponse{
    private List gifts=null;

    public List getGifts() {
        return gifts;
    }

    public List getImgNames(){
        // Returns a fresh list with one image name per gift in list order, empty when gifts is
        // still null.
        List names=new ArrayList();
        if(gifts!=null){
            for (Object obj : gifts) {
                GiftInfo info=(GiftInfo)obj;
                names.add(info.getImg());
            }
        }
        return names;
    }

    @Override
    public void parseJson(String responseString) {
        JSONObject object=getJsonObject(responseString);
        gifts=getBaseDataList(object.optJSONArray("info"), GiftInfo.class);
    }
}
