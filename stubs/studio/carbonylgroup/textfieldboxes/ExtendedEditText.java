// Stand-in for the TextFieldBoxes library (studio.carbonylgroup.textfieldboxes.ExtendedEditText): an EditText that can show a fixed prefix and suffix around the text.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ExtendedEditText extends AppCompatEditText {

    /** Colour of the prefix and suffix unless set. */
    public static final int DEFAULT_TEXT_COLOR = Color.argb(97, 0, 0, 0);

    private String prefix = "";
    private String suffix = "";
    private int prefixTextColor = DEFAULT_TEXT_COLOR;
    private int suffixTextColor = DEFAULT_TEXT_COLOR;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * None of the constructors reads the prefix, suffix or colour attributes from XML, unlike the
     * library, which takes them from attrs. In this stub they can only be set through setPrefix,
     * setSuffix and the colour setters.
     */
    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        requestLayout();
        invalidate();
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        requestLayout();
        invalidate();
    }

    public void setPrefixTextColor(int color) {
        prefixTextColor = color;
        invalidate();
    }

    public void setSuffixTextColor(int color) {
        suffixTextColor = color;
        invalidate();
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + (prefix == null ? 0 : (int) getPaint().measureText(prefix));
    }

    @Override
    public int getCompoundPaddingRight() {
        return super.getCompoundPaddingRight() + (suffix == null ? 0 : (int) getPaint().measureText(suffix));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getLayout() == null) return;
        float baseline = getLineBounds(0, null);
        int color = getPaint().getColor();
        if (prefix != null && !prefix.isEmpty()) {
            getPaint().setColor(prefixTextColor);
            canvas.drawText(prefix, super.getCompoundPaddingLeft() + getScrollX(), baseline, getPaint());
        }
        if (suffix != null && !suffix.isEmpty()) {
            getPaint().setColor(suffixTextColor);
            float x = getWidth() - super.getCompoundPaddingRight() - getPaint().measureText(suffix) + getScrollX();
            canvas.drawText(suffix, x, baseline, getPaint());
        }
        getPaint().setColor(color);
    }
}
