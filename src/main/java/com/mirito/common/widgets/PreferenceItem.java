/*
 * Builds one settings row by inflating R.layout.preference_item into this RelativeLayout, then
 * setting up its child views from the piStyle, piIcon, piTitle and piShowArrow XML attributes.
 * Both constructors go through initAttributes, which must inflate before it looks up any child.
 * Every setter and accessor afterwards finds its target child by id on each call instead of
 * keeping a reference. The public setters change the title, the item text, a counter badge and two
 * new-version markers, and two accessors hand out text views for direct changes.
 */
package com.mirito.common.widgets;

import android.content.Context;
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
public class PreferenceItem extends RelativeLayout {

    /**
     * Values of the integer piStyle attribute; in initAttributes only MIDDLE and BOTTOM make the
     * divider visible.
     */
    static final int STYLE_TOP = 0;
    static final int STYLE_MIDDLE = 1;
    static final int STYLE_BOTTOM = 2;
    static final int STYLE_SINGLE = 3;

    /**
     * Background drawable ids indexed by piStyle value, read only through backgroundForStyle,
     * which checks the index bounds.
     */
    private final int[] backgrounds = new int[]{
    };

    /**
     * Items created in code pass null attrs into the same setup path that XML inflation uses.
     */
    public PreferenceItem(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PreferenceItem(Context context, AttributeSet attrs) {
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
     * The argument is parsed as HTML, so inline markup such as a font color tag styles the text
     * instead of showing up as literal characters.
     */
    public void setColorItemText(String textColor) {
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(Html.fromHtml(textColor));
    }
    /**
     * -1 hides the badge. Any other value is shown, capped at 99: 150 displays "99" and 7 displays
     * "7".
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
     * Reads the badge's current visibility: false after setItemNumber(-1), true after any other
     * number.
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
     * Uses GONE rather than INVISIBLE, so a hidden marker gives up its space in the row.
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

        // Must run first, because the findViewById calls below return null until the inflated
        // children are attached to this view.
        inflateLayout(context);

        int piStyle = AttributeUtils.getIntFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piStyle, 0);
        // -1 means there is no entry for this style, so the layout's own panel background stays.
        int piBackground = backgroundForStyle(piStyle);
        if (piBackground != -1) {
            View itemView = findViewById(R.id.item_panel);
            itemView.setBackgroundResource(piBackground);
        }

        // -1 also serves as the "no icon given" marker that is checked again further down.
        int piIcon = AttributeUtils.getResourceIdFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piIcon, -1);
        if (piIcon != -1) {
            ImageView imageView = findViewById(R.id.iv_icon);
            imageView.setBackgroundResource(piIcon);
        }

        String piTitle = AttributeUtils.getStringFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piTitle);
        TextView titleText = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(piTitle)) {
            titleText.setText(piTitle);
        }

        boolean piShowArrow = AttributeUtils.getBooleanFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piShowArrow, true);
        ImageView arrowView = findViewById(R.id.iv_arrow);
        arrowView.setVisibility(piShowArrow ? VISIBLE : GONE);
        ImageView dividerView = findViewById(R.id.iv_divider);
        // piStyle 0 (top, also the default) or 3 (single) hides the divider, and 1 or 2 shows it;
        // any other value also hides it.
        int visible = (piStyle == PreferenceItem.STYLE_MIDDLE || piStyle == PreferenceItem.STYLE_BOTTOM) ? View.VISIBLE : View.GONE;
        dividerView.setVisibility(visible);

        // Without an icon, the title is pinned to the parent's left edge with edge_margin.
        if (piIcon == -1) {
            alignLeftEdge(titleText);
        }

        // Without the arrow, the item text is pinned to the parent's right edge so that no empty
        // gap is left where the arrow was.
        if (!piShowArrow) {
            TextView itemText = findViewById(R.id.tv_text);
            alignRightEdge(itemText);
        }
    }

    /**
     * Protected so a subclass can inflate another layout. Because it runs inside the constructor,
     * an override runs before the subclass's field initializers. The replacement layout needs the
     * same child ids.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.preference_item, this, true);
    }

    /**
     * Returns -1 for any style outside the array bounds, negatives included.
     */
    private int backgroundForStyle (int style) {
        if (style >= 0 && style < backgrounds.length) return backgrounds[style];
        return -1;
    }

    /**
     * Only RelativeLayout.LayoutParams can hold the parent-alignment rule, so any other params are
     * left unchanged. getDimension returns pixels as a float, which is truncated to int here.
     */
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
     * The right-hand counterpart of alignLeftEdge, using the same edge_margin.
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
