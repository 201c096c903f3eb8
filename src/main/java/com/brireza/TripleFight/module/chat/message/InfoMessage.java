/*
 * Holder for an info card: image url, title, subtitle, note, footer, level, rank and url. Only
 * getters are defined, with no setters or JSON handling, so this class itself never assigns these
 * fields.
 */
package com.brireza.TripleFight.module.chat.message;

public class InfoMessage extends ChatMessage {
    public static String INFO_TYPE = "info";
    private String imgUrl;
    private String title;
    private String subtitle;
    private String note;
    private String footer;
    private int level;
    private int rank;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNote() {
        return note;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    public String getUrl() {
        return url;
    }
}
