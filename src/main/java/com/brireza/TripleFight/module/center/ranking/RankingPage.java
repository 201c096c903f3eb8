/*
 * Parses a paged ranking response: left_days goes into leftDays, and the page data goes into a
 * PageList with UserProfile as the item class, returned by getPageInfo3.
 */
package com.brireza.TripleFight.module.center.ranking;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

public class RankingPage extends ApiResponse {
    private PageList pageInfo;
    private int leftDays;

    public int getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

	public PageList getPageInfo3() {
		return pageInfo;
	}

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jb = this.getJsonObject(jsonStr);
        // leftDays is set only when the parsed object is not null; the page call below receives jb
        // either way.
        if(jb!=null)
            this.setLeftDays(jb.optInt("left_days"));
        // 翻页信息：
        pageInfo = this.getPageInfo(jb, UserProfile.class);
    }
}
