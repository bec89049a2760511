/*
 * Wraps text in a caller-supplied font open tag plus a closing font tag and parses the result as
 * HTML, so any markup already in the text is interpreted rather than escaped.
 */
package com.mirito.common.utils;

import android.text.Html;

public class HtmlUtils {

    /**
     * 用给定的 font 开始标签包住整段文字并按 HTML 显示（文字本身可含 HTML）
     */
    @SuppressWarnings("deprecation")
    public static CharSequence highlight(String text, String fontOpenTag) {
        return Html.fromHtml(fontOpenTag + text + "</font>");
    }
}
