/*
 * Converts emoji codes in chat text into images or into plain characters. A static table maps
 * Unicode code points to drawables. EmojiPack turns each point into a lowercase hex code in
 * brackets and keys a LinkedHashMap with it, so lookups, containsKey and getEmojis share one
 * instance built when the class loads. getSmiledText scans for bracketed codes and covers each
 * matching one with a sized ImageSpan, leaving unknown brackets as text. getSimpleSmiledText swaps
 * each code for its actual character.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

import com.brireza.TripleFight.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情解析: 文字里的表情代码 "[1f601]" 显示为表情图片.
 */
public class SmileyParser {

    /** 表情代码(码点)与图片 */
    private static final int[][] EMOJIS = {
            {0x1f525, R.drawable.emoji_1f525},
            {0x1f601, R.drawable.emoji_1f601},
            {0x1f602, R.drawable.emoji_1f602},
            {0x1f603, R.drawable.emoji_1f603},
            {0x1f604, R.drawable.emoji_1f604},
            {0x1f605, R.drawable.emoji_1f605},
            {0x1f606, R.drawable.emoji_1f606},
            {0x1f607, R.drawable.emoji_1f607},
            {0x1f608, R.drawable.emoji_1f608},
            {0x1f609, R.drawable.emoji_1f609},
            {0x1f60a, R.drawable.emoji_1f60a},
            {0x1f60b, R.drawable.emoji_1f60b},
            {0x1f60c, R.drawable.emoji_1f60c},
            {0x1f60d, R.drawable.emoji_1f60d},
            {0x1f60e, R.drawable.emoji_1f60e},
            {0x1f60f, R.drawable.emoji_1f60f},
            {0x1f610, R.drawable.emoji_1f610},
            {0x1f612, R.drawable.emoji_1f612},
            {0x1f613, R.drawable.emoji_1f613},
            {0x1f614, R.drawable.emoji_1f614},
            {0x1f616, R.drawable.emoji_1f616},
            {0x1f618, R.drawable.emoji_1f618},
            {0x1f61a, R.drawable.emoji_1f61a},
            {0x1f61c, R.drawable.emoji_1f61c},
            {0x1f61d, R.drawable.emoji_1f61d},
            {0x1f61e, R.drawable.emoji_1f61e},
            {0x1f620, R.drawable.emoji_1f620},
            {0x1f621, R.drawable.emoji_1f621},
            {0x1f622, R.drawable.emoji_1f622},
            {0x1f623, R.drawable.emoji_1f623},
            {0x1f624, R.drawable.emoji_1f624},
            {0x1f625, R.drawable.emoji_1f625},
            {0x1f628, R.drawable.emoji_1f628},
            {0x1f629, R.drawable.emoji_1f629},
            {0x1f62a, R.drawable.emoji_1f62a},
            {0x1f62b, R.drawable.emoji_1f62b},
            {0x1f62d, R.drawable.emoji_1f62d},
            {0x1f630, R.drawable.emoji_1f630},
            {0x1f631, R.drawable.emoji_1f631},
            {0x1f632, R.drawable.emoji_1f632},
            {0x1f633, R.drawable.emoji_1f633},
            {0x1f635, R.drawable.emoji_1f635},
            {0x1f636, R.drawable.emoji_1f636},
            {0x1f637, R.drawable.emoji_1f637},
            {0x263a, R.drawable.emoji_263a},
    };

    /**
     * Static fields initialise in textual order, so this runs after EMOJIS is set; placed above
     * the table, the constructor would find EMOJIS still null.
     */
    public static final EmojiPack emojiPack = new EmojiPack();

    /**
     * 表情包: 代码到图片的对照, 按码点顺序.
     */
    public static class EmojiPack {
        /**
         * Insertion order follows EMOJIS, so getEmojis returns codes in table order; a repeated
         * code point would keep the later image.
         */
        private final Map<String, Emoji> emojis = new LinkedHashMap<String, Emoji>();

        EmojiPack() {
            for (int[] item : EMOJIS) {
                // toHexString gives lowercase with no leading zeros: 0x1f601 becomes "[1f601]" and
                // 0x263a becomes "[263a]". Matching is case-sensitive, so "[1F601]" is not found.
                String code = "[" + Integer.toHexString(item[0]) + "]";
                emojis.put(code, new Emoji(code, item[1]));
            }
        }

        public List getEmojis() {
            // Returns a new list on each call, so callers can reorder or page it without touching
            // the map.
            return new ArrayList<Emoji>(emojis.values());
        }
    }

    public static boolean containsKey(String code) {
        // Exact match on the whole bracketed code, brackets included.
        return emojiPack.emojis.containsKey(code);
    }

    public static Spannable getSmiledText(Context context, String text) {
        // The default size is 20dp scaled by display density and truncated, e.g. 40 pixels at
        // density 2.0 and 30 at density 1.5.
        return getSmiledText(context, text, (int) (context.getResources().getDisplayMetrics().density * 20));
    }

    /**
     * 每个表情代码换成 size 像素大小的图片.
     */
    public static Spannable getSmiledText(Context context, String text, int size) {
        // Null text becomes an empty spannable, so callers always get a non-null result.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        String value = spannable.toString();
        int start = value.indexOf('[');
        while (start != -1) {
            // Looks for the closing bracket from start; once no ']' is left, no later code can be
            // complete, so the scan stops.
            int end = value.indexOf(']', start);
            if (end == -1) break;
            // The candidate runs from '[' to the first ']' after it. In "a[x[1f601]" the first
            // candidate "[x[1f601]" misses; the scan moves to the next '[' and then matches
            // "[1f601]".
            Emoji emoji = emojiPack.emojis.get(value.substring(start, end + 1));
            if (emoji != null) {
                Drawable drawable = context.getResources().getDrawable(emoji.resId);
                // Each image is scaled to a size-by-size square, whatever its own dimensions.
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // After a match, scanning resumes past the ']' so spans never overlap.
                start = value.indexOf('[', end + 1);
            } else {
                // On a miss, the scan moves to the next '[' after start rather than past the ']',
                // because a nested '[' inside the candidate may begin a real code.
                start = value.indexOf('[', start + 1);
            }
        }
        return spannable;
    }

    /**
     * 同上, 整段文字可点击(clickSpan); 这里的表情代码都有自己的图片, 不用默认图片.
     */
    public static Spannable getSmiledText(Context context, String text, int size, int defaultRequestSmileyId, ClickableSpan clickSpan) {
        Spannable spannable = getSmiledText(context, text, size);
        if (clickSpan != null) {
            // The click span covers the whole text alongside the image spans; with a null
            // clickSpan, only the image version is returned.
            spannable.setSpan(clickSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 表情代码换成表情字符, 用于通知栏等只能显示文字的地方.
     */
    public static String getSimpleSmiledText(String text) {
        if (text == null) return null;
        for (int[] item : EMOJIS) {
            // Each table code is replaced by the UTF-16 form of its code point. Points above
            // 0xFFFF, such as 0x1f601, become a surrogate pair of two chars, while 0x263a becomes
            // one char. Codes not in the table stay as bracketed text.
            text = text.replace("[" + Integer.toHexString(item[0]) + "]", new String(Character.toChars(item[0])));
        }
        return text;
    }
}
