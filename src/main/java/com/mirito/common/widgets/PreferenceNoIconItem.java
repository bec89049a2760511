/*
 * Builds a settings row without an icon from R.layout.preference_no_icon_item. It configures
 * background, title, arrow and divider from the PreferenceItem styleable attributes. Construction
 * goes through initAttributes, which inflates before any child lookup. Later calls look up
 * children by id each time. Besides the text, badge and new-version setters, setArrowVisible lets
 * code toggle the arrow after construction and shares alignRightEdge with the piShowArrow path.
 * Edge alignment here uses medium_edge_margin instead of edge_margin.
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
public class PreferenceNoIconItem extends RelativeLayout {

    /**
     * Values of piStyle; only MIDDLE and BOTTOM make the divider visible.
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
    public PreferenceNoIconItem(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PreferenceNoIconItem(Context context, AttributeSet attrs) {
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
     * Parses the string as HTML, so inline markup sets the styling of the item text.
     */
    public void setColorItemText(String textColor) {
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(Html.fromHtml(textColor));
    }


    /**
     * -1 hides the badge; any other value is shown, capped at 99, so 120 shows "99" and 0 shows
     * "0".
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
     * Reports the badge's current visibility, as last set by setItemNumber or by the layout.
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
     * GONE removes the marker from the row's measurement as well as from view.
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
    /**
     * Hiding pins tv_text to the right edge, as initAttributes does when piShowArrow is false.
     * Showing the arrow again only changes its visibility, and the rule already added to tv_text
     * remains.
     */
    public void setArrowVisible(boolean isShow) {
        ImageView arrowView = findViewById(R.id.iv_arrow);
        if (!isShow) {
            TextView itemText = findViewById(R.id.tv_text);
            alignRightEdge(itemText);
            arrowView.setVisibility(GONE);
        } else {
            arrowView.setVisibility(VISIBLE);
        }
    }
    private void initAttributes(Context context, AttributeSet attrs) {

        // Has to run before the lookups below, because children exist only after the layout is
        // inflated into this view.
        inflateLayout(context);

        int piStyle = AttributeUtils.getIntFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piStyle, 0);
        // A result of -1 leaves the layout's own panel background in place.
        int piBackground = backgroundForStyle(piStyle);
        if (piBackground != -1) {
            View itemView = findViewById(R.id.item_panel);
            itemView.setBackgroundResource(piBackground);
        }



        String piTitle = AttributeUtils.getStringFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piTitle);
        TextView titleText = findViewById(R.id.tv_title);
        // An empty or missing piTitle keeps the layout's title text.
        if (!TextUtils.isEmpty(piTitle)) {
            titleText.setText(piTitle);
        }



        // Defaults to true, so the arrow shows unless the XML turns it off.
        boolean piShowArrow = AttributeUtils.getBooleanFromAttrs(context, attrs, R.styleable.PreferenceItem,
                R.styleable.PreferenceItem_piShowArrow, true);
        ImageView arrowView = findViewById(R.id.iv_arrow);
        arrowView.setVisibility(piShowArrow ? VISIBLE : GONE);
        ImageView dividerView = findViewById(R.id.iv_divider);
        // 1 (middle) or 2 (bottom) shows the divider; 0 (top, the default), 3 (single) and any
        // other value hide it.
        int visible = (piStyle == PreferenceNoIconItem.STYLE_MIDDLE || piStyle == PreferenceNoIconItem.STYLE_BOTTOM) ? View.VISIBLE : View.GONE;
        dividerView.setVisibility(visible);


        if (!piShowArrow) {
            TextView itemText = findViewById(R.id.tv_text);
            alignRightEdge(itemText);
        }
    }

    /**
     * Protected so a subclass can provide another layout. It is called from the constructor, and
     * the layout must keep the child ids used here.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.preference_no_icon_item, this, true);
    }

    /**
     * Returns -1 when style is negative or not less than the array length.
     */
    private int backgroundForStyle (int style) {
        if (style >= 0 && style < backgrounds.length) return backgrounds[style];
        return -1;
    }

    private void alignLeftEdge(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LayoutParams) {
            int leftMargin = (int) getResources().getDimension(R.dimen.medium_edge_margin);
            LayoutParams relativeParams = (LayoutParams) layoutParams;
            relativeParams.addRule(ALIGN_PARENT_LEFT, TRUE);
            relativeParams.leftMargin = leftMargin;
            return;
        }
    }

    /**
     * Acts only on RelativeLayout.LayoutParams. It adds ALIGN_PARENT_RIGHT and a
     * medium_edge_margin right margin, converted from float pixels to int.
     */
    private void alignRightEdge(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LayoutParams) {
            int rightMargin = (int) getResources().getDimension(R.dimen.medium_edge_margin);
            LayoutParams relativeParams = (LayoutParams) layoutParams;
            relativeParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            relativeParams.rightMargin = rightMargin;
            return;
        }
    }

}
