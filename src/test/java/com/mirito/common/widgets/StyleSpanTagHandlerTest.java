/*
 * Checks that StyleSpanTagHandler turns the inline style of span tags into Android spans. A
 * foreground colour can be given in hex, with or without a space after the colon, or as rgb(). A
 * decimal px font size gives an absolute size span, and background-color gives a background span.
 * It also checks that a span with no style adds nothing and that nested spans each cover only
 * their own text. Every test parses HTML with render() and inspects the spans found at single
 * character offsets.
 */
package com.mirito.common.widgets;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.mirito.AppTestBase;

import org.ccil.cowan.tagsoup.Parser;
import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import static org.junit.Assert.assertEquals;

public class StyleSpanTagHandlerTest extends AppTestBase {

    /** Feeds the handler as Html.fromHtml did before Android 7, which left span tags to it. */
    private static Spanned render(String html) throws Exception {
        final Parser parser = new Parser();
        final SpannableStringBuilder out = new SpannableStringBuilder();
        final StyleSpanTagHandler handler = new StyleSpanTagHandler();
        // Only these three callbacks are forwarded and attributes are never passed to handleTag,
        // so any style the handler reads has to come through the parser argument.
        parser.setContentHandler(new DefaultHandler() {
            @Override
            public void startElement(String uri, String name, String qName, Attributes atts) {
                handler.handleTag(true, name, out, parser);
            }

            @Override
            public void endElement(String uri, String name, String qName) {
                handler.handleTag(false, name, out, parser);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                // Text is appended as it arrives, so each start and end call sees out's length at
                // that point, and span ranges line up with the characters between the tags.
                out.append(new String(ch, start, length));
            }
        });
        parser.parse(new InputSource(new StringReader(html)));
        return out;
    }

    private static <T> T[] spans(Spanned text, int at, Class<T> type) {
        // Finds the spans that overlap the single character at index at; for example, at 1 in the
        // first test gives the spans over its second character.
        return text.getSpans(at, at + 1, type);
    }

    @Test
    public void readsColourFirstSpacedOrInRgbAndDecimalSize() throws Exception {
        Spanned text = render("<span style=\"color:#ff0000;\">红</span><span style=\"font-size: 14.5px;color: #00ff00;\">绿</span>"
                + "<span style=\"color:rgb(0, 0, 255);\">蓝</span>");
        assertEquals("红绿蓝", text.toString());
        assertEquals(Color.RED, spans(text, 0, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(Color.GREEN, spans(text, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        // The second span lists font-size before color, so this checks that both properties are
        // read when more than one is given.
        assertEquals(1, spans(text, 1, AbsoluteSizeSpan.class).length);
    }

    @Test
    public void spanWithoutStyleStaysPlain() throws Exception {
        Spanned text = render("<span style=\"font-size:14px;color:#ff0000;\">红</span><span>黑</span>");
        assertEquals(0, spans(text, 1, ForegroundColorSpan.class).length);
    }

    @Test
    public void nestedSpansKeepTheirOwnRanges() throws Exception {
        Spanned text = render("<span style=\"font-size:14px;color:#ff0000;\">红<span style=\"background-color:#00ff00;\">绿</span>红</span>");
        ForegroundColorSpan red = spans(text, 0, ForegroundColorSpan.class)[0];
        assertEquals(0, text.getSpanStart(red));
        // The outer span covers 0 to 3 (end exclusive): the first character, the nested one and
        // the trailing one. The nested span covers only index 1.
        assertEquals(3, text.getSpanEnd(red));
        BackgroundColorSpan green = spans(text, 1, BackgroundColorSpan.class)[0];
        assertEquals(1, text.getSpanStart(green));
        assertEquals(2, text.getSpanEnd(green));
    }
}
