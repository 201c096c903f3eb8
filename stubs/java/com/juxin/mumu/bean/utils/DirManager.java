// Stand-in for the maker's framework (com.juxin.*): where the app's storage folders are (on the
// external storage, or in the app's own files when there is none). Written from its callers.
package com.juxin.mumu.bean.utils;

import android.content.Context;

import com.juxin.core.app.MuMuApplication;

import java.io.File;

public class DirManager {

    /** The folder's path ending in "/", made if missing, e.g. ".../files/img/". */
    public static String getPath(DirType type) {
        Context context = MuMuApplication.context;
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, type.dir);
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
