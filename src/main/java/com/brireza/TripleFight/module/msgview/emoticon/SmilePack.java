/*
 * Holds one emoticon pack parsed from JSON, with its own gender marker and a list of SmileItem
 * entries. copyForGender derives a per-gender view: it drops the pack if its gender excludes the
 * viewer, filters the items with filterItems, and swaps the icon and picture for women. getImages
 * flattens every item into icon and picture strings for preloading.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import java.util.ArrayList;
import java.util.List;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 表情
 */
public class SmilePack extends ApiResponse {
    private int id=0;

    private String type=null;

    private String name=null;

    private String ico=null;

    private String pic=null;

    private int gender=0;

    private List list=null;

    private List filterItems(boolean isMan){
        List copyList=null;
        if(list!=null){
            copyList=new ArrayList();
            for (Object obj : list) {
                SmileItem item=(SmileItem)obj;
                // Gender 0 is kept for everyone, 1 only when isMan, 2 only when not; for items
                // with genders 0, 1, 2 and isMan false, the copy keeps the first and the last.
                if((item.getGender()==0)||
                        ((item.getGender()==1)&&
                                isMan)||
                        ((item.getGender()==2)&&
                                (!isMan))){
                    copyList.add(item);
                }
            }
        }
        // Returns null rather than an empty list when the pack has no list, which copyForGender
        // checks for.
        return copyList;
    }
    /**
     * 根据性别重新拷贝一份
     */
    public SmilePack copyForGender(boolean isMan){
        SmilePack pack=null;

        if((gender==0)||
                (((gender==1)&&
                        isMan)||
                        ((gender==2)&&
                                (!isMan)))){

            List copyList=filterItems(isMan);
            // smallface and gift packs are copied even when no item survives the filter, so their
            // list may be empty or null; other types return null then.
            if(("smallface".equals(getType()))
                    ||("gift".equals(getType()))){

                pack=new SmilePack();

                pack.id=id;
                pack.type=type;
                pack.name=name;

                if(isMan){
                    pack.ico=ico;
                    pack.pic=pic;
                }else{
                    // For women the icon and picture are swapped, so pack.ico holds the source
                    // pic.
                    pack.ico=pic;
                    pack.pic=ico;
                }

                pack.gender=gender;
                pack.list=copyList;
            }else{
                if((copyList!=null)&&(!copyList.isEmpty())){
                    pack=new SmilePack();

                    pack.id=id;
                    pack.type=type;
                    pack.name=name;

                    if(isMan){
                        pack.ico=ico;
                        pack.pic=pic;
                    }else{
                        pack.ico=pic;
                        pack.pic=ico;
                    }

                    pack.gender=gender;
                    pack.list=copyList;
                }
            }
        }
        return pack;
    }
    public String getType() {
        return type;
    }
    public String getName() {
        return name;
    }
    public String getIco() {
        return ico;
    }
    public List getList() {
        return list;
    }
    /**
     * 取得表情的图片、缩略图。
     */
    public List getImages(){
        // Adds two strings per item, icon then picture, so three items give six entries.
        List imgs=new ArrayList();
        if(list!=null){
            for (Object obj : list) {
                SmileItem item = (SmileItem)obj;
                imgs.add(item.getIco());
                imgs.add(item.getPic());
            }
        }
        return imgs;
    }
    @Override
    public void parseJson(String responseString) {
        JSONObject object=getJsonObject(responseString);
        id=object.optInt("id");
        // The type is read from the capitalized key Type, which getType and copyForGender then
        // compare.
        type=object.optString("Type");
        name=object.optString("name");
        ico=object.optString("ico");
        pic=object.optString("pic");
        gender=object.optInt("gender");
        list=getBaseDataList(object.optJSONArray("list"), SmileItem.class);
    }
}
