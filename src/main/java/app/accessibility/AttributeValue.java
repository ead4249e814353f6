package app.accessibility;

import androidx.constraintlayout.core.motion.utils.TypedValues;

/**
 * type picks the field that holds the value: 900 int, 901 and 905 float, 902 int printed as a
 * color, 903 string, 904 boolean.
 */
public class AttributeValue {
    boolean booleanValue;
    /**
     * NaN and Integer.MIN_VALUE mark a field that was never set.
     */
    private float floatValue = Float.NaN;
    private int intValue = Integer.MIN_VALUE;
    String name;
    private String stringValue = null;
    private int type;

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
        // For type 901 the int is stored as a float and intValue stays Integer.MIN_VALUE.
        if (i == TypedValues.Custom.TYPE_FLOAT) {
            this.floatValue = (float) i2;
        } else {
            this.intValue = i2;
        }
    }

    public AttributeValue(String str, int i, float f) {
        this.name = str;
        this.type = i;
        this.floatValue = f;
    }

    /**
     * Left-pads to eight hex digits: 0xFF0000 gives "#00ff0000"; negative values already have
     * eight, so -1 gives "#ffffffff".
     */
    public static String toHexColor(int i) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("00000000");
        sb2.append(Integer.toHexString(i));
        String sb3 = sb2.toString();
        StringBuilder sb4 = new StringBuilder();
        sb4.append("#");
        String sb5 = sb3.substring(sb3.length() - 8);
        sb4.append(sb5);
        return sb4.toString();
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
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.name);
        sb2.append(":");
        String str = sb2.toString();
        int i = this.type;
        // Unknown types print "????"; 901 and 905 reach the float output below.
        if (i != TypedValues.Custom.TYPE_FLOAT) {
            switch (i) {
                case TypedValues.Custom.TYPE_INT:
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str);
                    sb3.append(this.intValue);
                    return sb3.toString();
                case TypedValues.Custom.TYPE_COLOR:
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(str);
                    sb4.append(toHexColor(this.intValue));
                    return sb4.toString();
                case TypedValues.Custom.TYPE_STRING:
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(str);
                    sb5.append(this.stringValue);
                    return sb5.toString();
                case TypedValues.Custom.TYPE_BOOLEAN:
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(str);
                    sb6.append(this.booleanValue);
                    return sb6.toString();
                case TypedValues.Custom.TYPE_DIMENSION:
                    break;
                default:
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(str);
                    sb7.append("????");
                    return sb7.toString();
            }
        }
        StringBuilder sb8 = new StringBuilder();
        sb8.append(str);
        sb8.append(this.floatValue);
        return sb8.toString();
    }

    public void setFloatValue(float f) {
        this.floatValue = f;
    }
}
