/*
 * Holds one named custom attribute whose type code, taken from TypedValues.Custom, decides which
 * of four value slots (float, int, string, boolean) is meaningful. Constructors fill the slot that
 * matches the type, the setters overwrite the float or int slot directly, and toString reads
 * whichever slot the type selects. Slots that were never filled keep sentinels: NaN for float,
 * Integer.MIN_VALUE for int, null for string.
 */
package app.accessibility;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public class AttributeValue {
    boolean booleanValue;
    private float floatValue = Float.NaN;
    private int intValue = Integer.MIN_VALUE;
    String name;
    private String stringValue = null;
    private int type;

    /**
     * Copies every field one by one; the string is shared by reference, which is harmless because
     * String is immutable.
     */
    public AttributeValue(AttributeValue other) {
        this.name = other.name;
        this.type = other.type;
        this.intValue = other.intValue;
        this.floatValue = other.floatValue;
        this.stringValue = other.stringValue;
        this.booleanValue = other.booleanValue;
    }

    public AttributeValue(String str, int i, int i2) {
        this.name = str;
        this.type = i;
        // An int passed with TYPE_FLOAT is widened into the float slot, leaving intValue at its
        // sentinel; every other type keeps the number in the int slot.
        if (i == TypedValues.Custom.TYPE_FLOAT) {
            this.floatValue = (float) i2;
        } else {
            this.intValue = i2;
        }
    }

    /**
     * Stores f in the float slot whatever type is given, so an int-typed value built this way
     * reads back Integer.MIN_VALUE from getIntValue.
     */
    public AttributeValue(String str, int i, float f) {
        this.name = str;
        this.type = i;
        this.floatValue = f;
    }

    /**
     * Formats all 32 bits as eight lowercase hex digits behind '#' by prefixing eight zeros and
     * keeping only the last eight characters. Example: 255 gives "00000000ff", trimmed to
     * "#000000ff"; -1 already yields "ffffffff", so it prints "#ffffffff".
     */
    public static String toHexColor(int i) {
        StringBuilder padded = new StringBuilder();
        padded.append("00000000");
        padded.append(Integer.toHexString(i));
        String paddedHex = padded.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(paddedHex.substring(paddedHex.length() - 8));
        return sb.toString();
    }

    public AttributeValue copy() {
        return new AttributeValue(this);
    }

    public float getFloatValue() {
        return this.floatValue;
    }

    public int getIntValue() {
        return this.intValue;
    }

    public String getName() {
        return this.name;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public int getType() {
        return this.type;
    }

    public boolean isBooleanValue() {
        return this.booleanValue;
    }

    public void setIntValue(int i) {
        this.intValue = i;
    }

    @Override
    public String toString() {
        StringBuilder label = new StringBuilder();
        label.append(this.name);
        label.append(":");
        String str = label.toString();
        // TYPE_FLOAT skips the switch and TYPE_DIMENSION breaks out of it, so both reach the float
        // formatting below.
        if (this.type != TypedValues.Custom.TYPE_FLOAT) {
            switch (this.type) {
                case TypedValues.Custom.TYPE_INT:
                    StringBuilder intText = new StringBuilder();
                    intText.append(str);
                    intText.append(this.intValue);
                    return intText.toString();
                case TypedValues.Custom.TYPE_COLOR:
                    StringBuilder colorText = new StringBuilder();
                    colorText.append(str);
                    colorText.append(toHexColor(this.intValue));
                    return colorText.toString();
                case TypedValues.Custom.TYPE_STRING:
                    StringBuilder stringText = new StringBuilder();
                    stringText.append(str);
                    stringText.append(this.stringValue);
                    return stringText.toString();
                case TypedValues.Custom.TYPE_BOOLEAN:
                    StringBuilder booleanText = new StringBuilder();
                    booleanText.append(str);
                    booleanText.append(this.booleanValue);
                    return booleanText.toString();
                case TypedValues.Custom.TYPE_DIMENSION:
                    break;
                // Any type code outside the listed cases prints "name:????" rather than reading a
                // slot.
                default:
                    StringBuilder unknownText = new StringBuilder();
                    unknownText.append(str);
                    unknownText.append("????");
                    return unknownText.toString();
            }
        }
        StringBuilder floatText = new StringBuilder();
        floatText.append(str);
        floatText.append(this.floatValue);
        return floatText.toString();
    }

    public void setFloatValue(float f) {
        this.floatValue = f;
    }
}
