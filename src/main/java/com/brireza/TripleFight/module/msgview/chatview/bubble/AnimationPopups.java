/*
 * Shows a gift animation in one full-size popup dialog that the whole class shares. The animation
 * is either a sprite animation described by a JSON file or a frame-by-frame animation built from a
 * list of files. The dialog, its container and both animation views are static fields. A call made
 * while the dialog is showing therefore stops and restarts the existing views instead of building
 * a new dialog. showSpritePopup shows child 0 of the container and showFramePopup shows child 1.
 * The click and dismiss listeners in this package read the static view fields and call dismiss
 * when an animation ends or is tapped.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.content.Context;
import android.view.View;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.CustomFrameLayout;
import com.brireza.TripleFight.module.baseui.FrameAnimationView;
import com.brireza.TripleFight.module.baseui.PopupDialog;
import com.brireza.TripleFight.module.baseui.SpriteView;
import com.brireza.TripleFight.third.picker.PickerFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimationPopups {

    /**
     * One dialog reused across calls; either show method sets it, nothing here clears it, so
     * dismiss always acts on the last dialog created.
     */
    private static PopupDialog popup = null;

    private static CustomFrameLayout frameLayout = null;
    /**
     * Package-visible so SpriteClickListener can stop this animation when it is tapped.
     */
    static SpriteView spriteView = null;
    /**
     * Package-visible so FrameClickListener can stop this animation when it is tapped.
     */
    static FrameAnimationView frameView = null;

    /**
     * path is joined to filename to find the JSON and is also passed as the base folder for the
     * sprite data, so it needs a trailing separator. Any exception is logged and the current
     * static dialog is still returned.
     */
    public static PopupDialog showSpritePopup(Context context, String path, String filename) {
        try {
            // A popup already showing is reused: both animations stop, child 0 is shown and the new
            // sprite data is loaded.
            if (popup != null && popup.isShowing()) {
                frameView.stopAnimation(false);
                spriteView.stopAnimation(false);
                frameLayout.showChild(0);

                // For example "<gift dir>/" + "gift.json" is read as the sprite description.
                String json = PickerFileUtil.readFile(path + filename);
                spriteView.setSpriteData(json, path);
                spriteView.startAnimation();
            } else {
                popup = new PopupDialog(context);
                popup.setSizeRatio(1.0, 1.0);

                View view = popup.inflateView(R.layout.popup_animview);
                frameLayout = (CustomFrameLayout) view.findViewById(R.id.animViewContainer);
                spriteView = (SpriteView) view.findViewById(R.id.animSpriteView);
                frameView = (FrameAnimationView) view.findViewById(R.id.animGiftView);
                // Listeners for both views are attached when the dialog is built, so a later call
                // of the other kind finds them already in place.
                frameView.setSpriteAnimationListener(new FrameDismissListener());
                frameView.setOnClickListener(new FrameClickListener());
                frameLayout.showChild(0);

                String json = PickerFileUtil.readFile(path + filename);
                spriteView.setSpriteData(json, path);

                spriteView.setSpriteAnimationListener(new SpriteDismissListener());
                spriteView.startAnimation();
                spriteView.setOnClickListener(new SpriteClickListener());
            }
        } catch (Exception ignore) {
            Logger.error(ignore);
        }
        return popup;
    }

    /**
     * frames is passed to the frame view unchanged; showFrameFiles supplies absolute paths already
     * sorted.
     */
    public static PopupDialog showFramePopup(Context context, List frames) {
        try {
            if (popup != null && popup.isShowing()) {
                spriteView.stopAnimation(false);
                frameView.stopAnimation(false);
                frameLayout.showChild(1);

                frameView.setFrameFile(frames);
                frameView.startAnimation();
            } else {
                popup = new PopupDialog(context);
                popup.setSizeRatio(1.0, 1.0);

                View view = popup.inflateView(R.layout.popup_animview);
                frameLayout = (CustomFrameLayout) view.findViewById(R.id.animViewContainer);
                frameView = (FrameAnimationView) view.findViewById(R.id.animGiftView);
                spriteView = (SpriteView) view.findViewById(R.id.animSpriteView);
                spriteView.setSpriteAnimationListener(new SpriteDismissListener());
                spriteView.setOnClickListener(new SpriteClickListener());
                frameLayout.showChild(1);

                frameView.setFrameFile(frames);
                frameView.setSpriteAnimationListener(new FrameDismissListener());
                frameView.startAnimation();

                frameView.setOnClickListener(new FrameClickListener());
            }
        } catch (Exception ignore) {
            Logger.error(ignore);
        }
        return popup;
    }

    /**
     * Converts the files to absolute paths and orders them shortest first, then alphabetically.
     * For example "f2.png.ptq" comes before "f10.png.ptq", where a plain string sort would put
     * "f10" first.
     */
    public static PopupDialog showFrameFiles(Context context, File[] frames) {
        List<String> list = new ArrayList<>();
        for (File file : frames) {
            list.add(file.getAbsolutePath());
        }

        Collections.sort(list, new PathLengthComparator());
        return showFramePopup(context, list);
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public static void dismiss() {
        if (popup != null) {
            popup.hideAndDismiss();
        }
    }
}
