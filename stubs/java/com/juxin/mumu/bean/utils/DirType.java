// Stand-in for the maker's framework (com.juxin.*): the app's storage folders, each a sub-folder
// of the app's external files folder. Written from its callers.
package com.juxin.mumu.bean.utils;

public enum DirType {
    DT_SD_EXT_APP_Img("img"),
    DT_SD_EXT_APP_Cache("cache"),
    DT_SD_EXT_Cache_APK("cache/apk");

    final String dir;

    DirType(String dir) {
        this.dir = dir;
    }
}
