/*
 * Holds one gender's view of a FaceInfoResponse: the shared id and extra map, the man or woman
 * name and image map, and the packs getPacks returns for that gender.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import java.util.List;
import java.util.Map;

public class SmilePackData {

    private int id=0;
    private String name=null;
    private Map imgMap=null;
    private List items=null;
    private Map extraMap=null;

    public SmilePackData(){
        super();
    }
    public SmilePackData(FaceInfoResponse faceInfo,boolean isMale){
        super();
        // With a null faceInfo every field keeps its default of 0 or null, the same as the
        // no-argument constructor.
        if(faceInfo!=null){
            id=faceInfo.getId();
            if(isMale){
                name=faceInfo.getManName();
                imgMap=faceInfo.getManImgMap();
            }else{
                name=faceInfo.getWomanName();
                imgMap=faceInfo.getWomanImgMap();
            }
            items=faceInfo.getPacks(isMale);
            extraMap=faceInfo.getExtraMap();
        }
    }

    public int getId(){
        return id;
    }
    public Map getImgMap(){
        return imgMap;
    }
    public List getItems(){
        return items;
    }
    public Map getExtraMap(){
        return extraMap;
    }
}
