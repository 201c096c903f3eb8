// Stand-in for the maker's framework (com.juxin.*): a paged list. Parsed from a reply ("pages":
// {"cur": page number from 1, "ps": page size, "total": number of entries}, "list": [entries]),
// and used by screens to gather the pages loaded so far (addPage, getNextPage, hasMore, reset).
// Written from its callers.
package com.juxin.mumu.bean.model;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PageList extends ApiResponse {

    private List list = new ArrayList();
    private int cur = 0;
    private int pageSize = 0;
    private int total = 0;

    /** Reads the paging state from pages (may be null) and the entries from list as itemClass. */
    public void parsePageList(JSONObject pages, JSONArray items, Class itemClass) {
        list = getBaseDataList(items, itemClass);
        cur = pages == null ? 1 : pages.optInt("cur", 1);
        pageSize = pages == null ? list.size() : pages.optInt("ps", list.size());
        total = pages == null ? list.size() : pages.optInt("total", list.size());
    }

    public List getList() {
        return list;
    }

    /** True while the pages so far hold fewer entries than the total. */
    public boolean hasMore() {
        return cur * pageSize < total && pageSize > 0;
    }

    /** The page number to ask for next: 1 after reset. */
    public int getNextPage() {
        return cur + 1;
    }

    public void reset() {
        list = new ArrayList();
        cur = 0;
        pageSize = 0;
        total = 0;
    }

    /**
     * Adds a loaded page: page 1 starts the list over, a later page is appended. A null page
     * changes nothing.
     */
    public void addPage(PageList page) {
        if (page == null) {
            return;
        }
        if (page.cur <= 1) {
            list = new ArrayList();
        }
        list.addAll(page.list);
        cur = page.cur;
        pageSize = page.pageSize;
        total = page.total;
    }
}
