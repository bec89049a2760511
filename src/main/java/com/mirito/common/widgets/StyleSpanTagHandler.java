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
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * 解析 html 中 span 标签的样式
 */
public class StyleSpanTagHandler implements Html.TagHandler {

    private int spanEnd = 0;
    private int spanStart = 0;
    final HashMap<String, String> attributes = new HashMap<>();

    /**
     * Attributes of every tag, not only span, are merged into the shared map; keys get overwritten
     * but never removed.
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
        // Start and end are single fields, so a nested span's opening tag replaces the outer
        // span's start.
        spanStart = output.length();
    }

    public void closeSpan(String tag, Editable output, XMLReader xmlReader) {
        spanEnd = output.length();
        String style = attributes.get("style");
        // A colour written after a double quote is preferred; one written after ';' is used only
        // when the first is empty.
        String foreColor = StringUtils.substringBetween(style, "\"color:", ";");
        String foreColorNew = StringUtils.substringBetween(style, ";color:", ";");
        if (TextUtils.isEmpty(foreColor)) {
            foreColor = foreColorNew;
        }
        String backColor = StringUtils.substringBetween(style, "background-color:", ";");
        // Font size is found only when written in px and followed by ';'.
        String fontSize = StringUtils.substringBetween(style, "font-size:", "px;");
        if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(foreColor)) {
            // Color.parseColor throws IllegalArgumentException for a value it can't parse, and
            // that escapes the handler.
            output.setSpan(new ForegroundColorSpan(Color.parseColor(foreColor)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(fontSize)) {
            // Integer.valueOf throws NumberFormatException for a non-integer size such as 14.5;
            // the converted value is applied in dip.
            output.setSpan(new AbsoluteSizeSpan(ResourceUtils.pxToDip(Integer.valueOf(fontSize)), true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(backColor)) {
            output.setSpan(new BackgroundColorSpan(Color.parseColor(backColor)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Reads private fields of the XMLReader by reflection; any failure is swallowed and the map
     * keeps its previous contents.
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
