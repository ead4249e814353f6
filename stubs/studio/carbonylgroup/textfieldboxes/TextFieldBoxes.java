// Stand-in for the TextFieldBoxes library (studio.carbonylgroup.textfieldboxes.TextFieldBoxes): a boxed text field around an ExtendedEditText with a label, highlight line, helper/error text and counter.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Put an ExtendedEditText inside it in XML; after inflation it is moved under the label, above the
 * highlight line and the helper text. Focus (or an error) colours the label and line.
 */
public class TextFieldBoxes extends FrameLayout {

    public static final int DEFAULT_PRIMARY_COLOR = Color.rgb(0x3F, 0x51, 0xB5);
    public static final int DEFAULT_ERROR_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    public static final int DEFAULT_IDLE_COLOR = Color.argb(66, 0, 0, 0);

    protected final LinearLayout panel;
    protected final TextView floatingLabel;
    protected final View highlightLine;
    protected final TextView helperLabel;
    protected final TextView counterLabel;
    protected ExtendedEditText editText;

    protected int primaryColor = DEFAULT_PRIMARY_COLOR;
    protected int errorColor = DEFAULT_ERROR_COLOR;
    protected int idleColor = DEFAULT_IDLE_COLOR;
    protected int maxCharacters;
    protected boolean hasFocus;
    protected boolean onError;
    protected boolean counterExceeded;
    private String helperText = "";

    public TextFieldBoxes(Context context) {
        this(context, null);
    }

    public TextFieldBoxes(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are passed to FrameLayout but never read, so the library's XML attributes such as
     * labelText, primaryColor and maxCharacters have no effect in this stub. They must be set
     * through the setters in code.
     */
    public TextFieldBoxes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The label here is a fixed 12sp TextView above the field. It does not float or animate on
        // focus or text entry, as the library's label does.
        floatingLabel = new TextView(context);
        floatingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        highlightLine = new View(context);
        helperLabel = new TextView(context);
        helperLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        counterLabel = new TextView(context);
        counterLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        panel.addView(floatingLabel);
        panel.addView(highlightLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight));
        panel.addView(helperLabel);
        panel.addView(counterLabel);
        super.addView(panel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateColors();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> inflated = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != panel) inflated.add(getChildAt(i));
        }
        for (View child : inflated) {
            removeView(child);
            if (editText == null && child instanceof ExtendedEditText) {
                setEditText((ExtendedEditText) child);
            } else {
                panel.addView(child, panel.indexOfChild(highlightLine));
            }
        }
    }

    private void setEditText(ExtendedEditText field) {
        editText = field;
        panel.addView(field, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        field.setOnFocusChangeListener((v, focused) -> setHasFocus(focused));
        field.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateCounter();
            }
        });
        updateCounter();
    }

    public ExtendedEditText getEditText() {
        return editText;
    }

    public void setLabelText(CharSequence label) {
        floatingLabel.setText(label);
    }

    public CharSequence getLabelText() {
        return floatingLabel.getText();
    }

    public void setHelperText(String text) {
        helperText = text == null ? "" : text;
        if (!onError) helperLabel.setText(helperText);
    }

    /** Shows {@code error} under the field (null clears it). */
    public void setError(String error, boolean giveFocus) {
        onError = error != null;
        helperLabel.setText(onError ? error : helperText);
        if (giveFocus && editText != null) editText.requestFocus();
        updateColors();
    }

    public void removeError() {
        setError(null, false);
    }

    public boolean isOnError() {
        return onError;
    }

    /** 0: no limit. The counter shows "length / max" and turns the field to error when exceeded. */
    public void setMaxCharacters(int max) {
        maxCharacters = max;
        updateCounter();
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        updateColors();
    }

    public void setErrorColor(int color) {
        errorColor = color;
        updateColors();
    }

    /** Activates (colours) or deactivates the field and gives the edit text focus or takes it away. */
    public void setHasFocus(boolean focused) {
        hasFocus = focused;
        if (editText != null) {
            if (focused && !editText.hasFocus()) editText.requestFocus();
            else if (!focused && editText.hasFocus()) editText.clearFocus();
        }
        updateColors();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (editText != null) editText.setEnabled(enabled);
        if (!enabled) setHasFocus(false);
        updateColors();
    }

    /** Colour of the label and the line. */
    protected void setHighlightColor(int color) {
        floatingLabel.setTextColor(color);
        highlightLine.setBackgroundColor(color);
    }

    private void updateColors() {
        int color = onError || counterExceeded ? errorColor : (hasFocus && isEnabled()) ? primaryColor : idleColor;
        setHighlightColor(color);
        helperLabel.setTextColor(onError ? errorColor : idleColor);
    }

    private void updateCounter() {
        if (editText == null || maxCharacters <= 0) {
            counterLabel.setVisibility(View.GONE);
            counterExceeded = false;
            return;
        }
        int length = editText.getText() == null ? 0 : editText.getText().length();
        counterLabel.setVisibility(View.VISIBLE);
        counterLabel.setText(length + " / " + maxCharacters);
        counterExceeded = length > maxCharacters;
        counterLabel.setTextColor(counterExceeded ? errorColor : idleColor);
        updateColors();
    }

    /** An ExtendedEditText added as a child (XML or code) becomes the field's edit text. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (panel != null && editText == null && child instanceof ExtendedEditText) {
            setEditText((ExtendedEditText) child);
            return;
        }
        super.addView(child, index, params);
    }
}
