/*
 * Plain holder for one zodiac entry read from JSON: its display name, date text and the integer
 * tag compared with the user's saved star. The constructor ignores its argument.
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

public class StarItem {
    private String name; //文字
    private String time;
    private int tag;     //标记

    public StarItem(StarAct act) {
        
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setName(String name){
        this.name = name;
    }
    
    public String getName(){
        return this.name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
    
}
