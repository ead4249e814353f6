/*
 * Constant tables of attribute resource ids, each kept in ascending order, together with index
 * constants that name slots within them.
 */
package app.resources.ids;

public final class StyleableIds {
    public static final int[] ATTRS_A = {
            /* 0 */ 16843036,
            /* 1 */ 16843156,
            /* 2 */ 16843157,
            /* 3 */ 16843158,
            /* 4 */ 16843532,
            /* 5 */ 16843533
    };

    /**
     * B through G run 0 to 5, one for each of the six slots of ATTRS_A; inserting an id into that
     * array shifts which attribute each of these indexes reaches.
     */
    public static final int ATTR_INDEX_B = 0;
    public static final int ATTR_INDEX_C = 1;
    public static final int ATTR_INDEX_D = 2;
    public static final int ATTR_INDEX_E = 3;
    public static final int ATTR_INDEX_F = 4;
    public static final int ATTR_INDEX_G = 5;

    public static final int[] ATTRS_H = {
            /* 0 */ 16842960,
            /* 1 */ 16843161
    };

    public static final int[] ATTRS_K = {
            /* 0 */ 16843161,
            /* 1 */ 16843849,
            /* 2 */ 16843850,
            /* 3 */ 16843851
    };

    public static final int ATTR_INDEX_I = 0;
    public static final int ATTR_INDEX_J = 1;

    public static final int ATTR_INDEX_L = 0;
    public static final int ATTR_INDEX_M = 1;
    public static final int ATTR_INDEX_N = 2;
    public static final int ATTR_INDEX_O = 3;

    public static final int[] ATTRS_P = {
            /* 0 */ 16843173,
            /* 1 */ 16843551,
            /* 2 */ 2130968623
    };

    public static final int[] ATTRS_Q = {
            /* 0 */ 2130968954,
            /* 1 */ 2130968955,
            /* 2 */ 2130968956,
            /* 3 */ 2130968957,
            /* 4 */ 2130968958,
            /* 5 */ 2130968959,
            /* 6 */ 2130968960
    };

    public static final int[] ATTRS_R = {
            /* 0 */ 16844082,
            /* 1 */ 16844083,
            /* 2 */ 16844095,
            /* 3 */ 16844143,
            /* 4 */ 16844144,
            /* 5 */ 2130968952,
            /* 6 */ 2130968961,
            /* 7 */ 2130968962,
            /* 8 */ 2130968963,
            /* 9 */ 2130969588
    };

    public static final int[] ATTRS_S = {
            /* 0 */ 16843165,
            /* 1 */ 16843166,
            /* 2 */ 16843169,
            /* 3 */ 16843170,
            /* 4 */ 16843171,
            /* 5 */ 16843172,
            /* 6 */ 16843265,
            /* 7 */ 16843275,
            /* 8 */ 16844048,
            /* 9 */ 16844049,
            /* 10 */ 16844050,
            /* 11 */ 16844051
    };

    public static final int[] ATTRS_T = {
            /* 0 */ 16843173,
            /* 1 */ 16844052
    };

    /**
     * ATTRS_U holds the same six ids in the same order as ATTRS_A, so the B through G indexes fit
     * either array.
     */
    public static final int[] ATTRS_U = {
            /* 0 */ 16843036,
            /* 1 */ 16843156,
            /* 2 */ 16843157,
            /* 3 */ 16843158,
            /* 4 */ 16843532,
            /* 5 */ 16843533
    };

    public static final int[] ATTRS_V = {
            /* 0 */ 16843161
    };
}
