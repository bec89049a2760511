package com.mirito.common.widgets;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.mirito.common.utils.ResourceUtils;
import com.mirito.common.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * 解析 html 中 span 标签的样式
 */
public class StyleSpanTagHandler implements Html.TagHandler {

    private int spanEnd = 0;
    private int spanStart = 0;
    // Start and style of each span still open, the innermost first
    private final LinkedList<Integer> spanStarts = new LinkedList<>();
    private final LinkedList<String> spanStyles = new LinkedList<>();
    final HashMap<String, String> attributes = new HashMap<>();

    /**
     * The map holds the attributes of the tag last opened; a closing tag leaves it as it is.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        parseAttributes(xmlReader);
        if (tag.toLowerCase().equals("span")) {
            if (opening)
                openSpan(tag, output, xmlReader);
            else
                closeSpan(tag, output, xmlReader);

        }
    }

    public void openSpan(String tag, Editable output, XMLReader xmlReader) {
        // Kept per span, so a nested span's opening tag leaves the outer span's start and style.
        spanStarts.push(output.length());
        spanStyles.push(attributes.get("style"));
    }

    public void closeSpan(String tag, Editable output, XMLReader xmlReader) {
        spanEnd = output.length();
        spanStart = spanStarts.pop();
        String style = spanStyles.pop();
        // A colour at the start of the style is preferred; one written after ';' is used only
        // when the first is empty.
        String foreColor = StringUtils.substringBetween("\"" + style + ";", "\"color:", ";");
        String foreColorNew = StringUtils.substringBetween(style, ";color:", ";");
        if (TextUtils.isEmpty(foreColor)) {
            foreColor = foreColorNew;
        }
        String backColor = StringUtils.substringBetween(style, "background-color:", ";");
        // Font size is found only when written in px and followed by ';'.
        String fontSize = StringUtils.substringBetween(style, "font-size:", "px;");
        if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(foreColor)) {
            // Color.parseColor throws IllegalArgumentException for a value it can't parse, such as
            // rgb(...); such a colour is left out.
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(foreColor.trim())), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
            }
        }

        if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(fontSize)) {
            // Float.valueOf reads a size such as 14.5 or " 14"; the converted value is applied in
            // dip.
            output.setSpan(new AbsoluteSizeSpan(ResourceUtils.pxToDip(Float.valueOf(fontSize)), true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(backColor)) {
            try {
                output.setSpan(new BackgroundColorSpan(Color.parseColor(backColor.trim())), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
            }
        }

    }

    /**
     * Reads private fields of the XMLReader by reflection; the map then holds only this tag's
     * attributes. Any failure is swallowed and the map keeps its previous contents, as on a
     * closing tag, where the reader has no new element.
     */
    private void parseAttributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            attributes.clear();

            // The data array holds five strings per attribute, name at offset 1 and value at
            // offset 4; for i = 1 that is data[6] and data[9].
            for (int i = 0; i < len; i++)
                // attributes 里存放每个属性的名字以及值
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
        } catch (Exception e) {
        }
    }

    private static Pattern colorPattern;

    private static Pattern getColorPattern() {
        if (colorPattern == null)
            colorPattern = Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b");
        return colorPattern;
    }
}
