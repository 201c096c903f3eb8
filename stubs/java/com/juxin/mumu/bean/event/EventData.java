// Stand-in for the maker's framework (com.juxin.*): the payload of an EventBus event (any object).
// Written from its callers.
package com.juxin.mumu.bean.event;

public class EventData {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
