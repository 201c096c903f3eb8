/*
 * Parses a ranking response into a list of UserProfile entries and a total count, which callers
 * read and replace through plain getters and setters.
 */
package com.brireza.TripleFight.module.center.ranking;

import com.juxin.mumu.bean.net.ApiResponse;

import java.util.List;

import org.json.JSONObject;

public class RankingList extends ApiResponse {

    private List list;
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List list) {
        this.list = list;
    }
    public List getList() {
        return list;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jb = this.getJsonObject(jsonStr);
        // Each element of the list array becomes a UserProfile through the inherited
        // getBaseDataList, and total reads 0 when its key is missing.
        this.setList(this.getBaseDataList(jb.optJSONArray("list"), UserProfile.class));
        this.setTotal(jb.optInt("total"));
    }

}
