/*
 * Builds a settings row from R.layout.preference_main_item. It reads piStyle, piTitle, piText,
 * piTextColor and piShowArrow from the PreferenceItem styleable, so it accepts the same XML
 * attribute names as PreferenceItem plus text and text-color attributes, and it has no icon
 * handling. Both constructors go through initAttributes, which inflates first and then configures
 * the children. The public setters and accessors look up their target child by id on every call,
 * so the layout must contain tv_text, tv_title and tv_number for them to work.
 */
package com.mirito.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.utils.AttributeUtils;

/**
 * 用来显示偏好设置的item
 *
 */
public class PreferenceMainItem extends RelativeLayout {

    /**
     * Values of piStyle; only MIDDLE and BOTTOM show the divider.
     */
    static final int STYLE_TOP = 0;
    static final int STYLE_MIDDLE = 1;
    static final int STYLE_BOTTOM = 2;
    static final int STYLE_SINGLE = 3;

    /**
     * Drawable ids indexed by piStyle, read only through backgroundForStyle.
     */
    private final int[] backgrounds = new int[]{
    };

    /**
     * Items created in code pass null attrs into the same setup path that XML inflation uses.
     */
    public PreferenceMainItem(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PreferenceMainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public void setItemText(int resId) {
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(resId);
    }

    public void setItemText(CharSequence text) {
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(text);
    }

    public void setItemTextColor(int color) {
        TextView textView = findViewById(R.id.tv_text);
        textView.setTextColor(color);
    }
    /**
     * The string is parsed as HTML, so inline tags change the styling instead of being displayed.
     */
    public void setColorItemText(String textColor) {
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(Html.fromHtml(textColor));
    }
    /**
     * -1 hides the badge; other values are shown, capped at 99, so 250 becomes "99" and 3 stays
     * "3".
     */
    public void setItemNumber(int number) {
        TextView textView = findViewById(R.id.tv_number);
        if (number == -1) {
            textView.setVisibility(GONE);
        } else {
            if (number > 99) {
                number = 99;
            }
            textView.setVisibility(VISIBLE);
            textView.setText(number + "");
        }
    }
    /**
     * True only while the badge is VISIBLE, for example after setItemNumber(5); false after
     * setItemNumber(-1).
     */
    public boolean isNumberVisible() {
        TextView textView = findViewById(R.id.tv_number);
        return textView.getVisibility() == VISIBLE;
    }
    public void setTitleText(int resId) {
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(resId);
    }

    public void setTitleText(CharSequence text) {
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(text);
    }
    public TextView getItemTextView() {
        return findViewById(R.id.tv_text);
    }
    public TextView getItemLabelView() {
        return findViewById(R.id.tv_labels1);
    }
    /**
     * Hiding uses GONE, so the marker takes no room in the row.
     */
    public void setNewVersion(boolean isShow) {
        ImageView newVersion = findViewById(R.id.new_version);
        if (isShow) {
            newVersion.setVisibility(View.VISIBLE);
            newVersion.setBackgroundResource(R.drawable.new_version);
        } else {
            newVersion.setVisibility(View.GONE);
        }
    }
    public void setNewVersionLeft(boolean isShow) {
        ImageView newVersion = findViewById(R.id.new_version_left);
        if (isShow) {
            newVersion.setVisibility(View.VISIBLE);
            newVersion.setBackgroundResource(R.drawable.new_version);
        } else {
            newVersion.setVisibility(View.GONE);
        }
    }
    private void initAttributes(Context context, AttributeSet attrs) {

        // Must come before every findViewById below, because the children do not exist until the
        // layout is inflated into this view.
        inflateLayout(context);

        int piStyle = AttributeUtils.getIntFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piStyle, 0);
        // -1 means no background is configured for this style, so the panel keeps the background
        // from its layout.
        int piBackground = backgroundForStyle(piStyle);
        if (piBackground != -1) {
            View itemView = findViewById(R.id.item_panel);
            itemView.setBackgroundResource(piBackground);
        }



        String piTitle = AttributeUtils.getStringFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piTitle);
        TextView titleText = findViewById(R.id.tv_title);
        // An absent or empty title leaves whatever text the layout declares.
        if (!TextUtils.isEmpty(piTitle)) {
            titleText.setText(piTitle);
        }



        String piText = AttributeUtils.getStringFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piText);
        TextView ItemText = findViewById(R.id.tv_text);
        // Same rule for the item text: only a non-empty piText replaces the layout's text.
        if (!TextUtils.isEmpty(piText)) {
            ItemText.setText(piText);
        }

        // The hex literal is only the fallback color when piTextColor is absent. setTextColor
        // below always runs, so the layout's own text color never shows.
        int piTextColor = AttributeUtils.getColorFromAttrs (context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piTextColor, Color.parseColor("#80848B"));
        ItemText.setTextColor(piTextColor);



        boolean piShowArrow = AttributeUtils.getBooleanFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piShowArrow, true);
        ImageView arrowView = findViewById(R.id.iv_arrow);
        arrowView.setVisibility(piShowArrow ? VISIBLE : GONE);
        ImageView dividerView = findViewById(R.id.iv_divider);
        // piStyle 1 or 2 shows the divider; 0, 3 or any other value hides it.
        int visible = (piStyle == PreferenceMainItem.STYLE_MIDDLE || piStyle == PreferenceMainItem.STYLE_BOTTOM) ? View.VISIBLE : View.GONE;
        dividerView.setVisibility(visible);



        // With the arrow hidden, the item text moves to the parent's right edge so that no gap is
        // left.
        if (!piShowArrow) {
            TextView itemText = findViewById(R.id.tv_text);
            alignRightEdge(itemText);
        }
    }

    /**
     * Protected so a subclass can swap the layout. It runs during construction, and a replacement
     * layout needs the same child ids.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.preference_main_item, this, true);
    }

    /**
     * Any style that is not a valid index, such as -1 or a value past the end, yields -1.
     */
    private int backgroundForStyle (int style) {
        if (style >= 0 && style < backgrounds.length) return backgrounds[style];
        return -1;
    }

    private void alignLeftEdge(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LayoutParams) {
            int leftMargin = (int) getResources().getDimension(R.dimen.edge_margin);
            LayoutParams relativeParams = (LayoutParams) layoutParams;
            relativeParams.addRule(ALIGN_PARENT_LEFT, TRUE);
            relativeParams.leftMargin = leftMargin;
            return;
        }
    }

    /**
     * Works only when the params are RelativeLayout.LayoutParams. It adds ALIGN_PARENT_RIGHT and
     * an edge_margin right margin, truncated from float pixels to int.
     */
    private void alignRightEdge(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LayoutParams) {
            int rightMargin = (int) getResources().getDimension(R.dimen.edge_margin);
            LayoutParams relativeParams = (LayoutParams) layoutParams;
            relativeParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            relativeParams.rightMargin = rightMargin;
            return;
        }
    }

}
