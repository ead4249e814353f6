/*
 * Holds constant int arrays plus int constants naming positions in some of them; nothing here
 * runs, so callers pick an array and read entries by index. Each array with more than one value
 * lists its values in strictly ascending order. Many arrays share values at different positions,
 * so an index constant fits only the array whose name it repeats. Inserting or removing a value
 * shifts every later position and leaves the matching constants reading the wrong entry.
 */
package resources;

/** Attribute id arrays and the index constants into them. */
public final class AttrIds {

    /**
     * Holds 29 values; it shares five of the six values of ATTRS_7F040042_6 but at other
     * positions, e.g. 2130968973 is index 13 here and index 3 there.
     */
    public static final int[] ATTRS_7F040042_29 = {2130968642, 2130968643, 2130968644, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
            2130968786, 2130968844, 2130968865, 2130968866, 2130968895, 2130968973, 2130968979, 2130968986,
            2130968987, 2130968989, 2130969003, 2130969030, 2130969141, 2130969195, 2130969239, 2130969259,
            2130969260, 2130969446, 2130969449, 2130969536, 2130969563};
    /**
     * Its one value, 16842931, is also index 0 of ATTRS_010100B3_4 and ATTRS_010100B3_7.
     */
    public static final int[] ATTRS_010100B3_1 = {16842931};
    /**
     * One entry, so index 0 is the only read that does not throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_0101013F_1 = {16843071};
    /**
     * Zero length: a loop over it runs no times and any index read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_EMPTY = new int[0];
    /**
     * Index 2, 2130968739, is the one value here absent from ATTRS_7F040042_29.
     */
    public static final int[] ATTRS_7F040042_6 = {2130968642, 2130968643, 2130968739, 2130968973, 2130969449, 2130969563};
    public static final int[] ATTRS_7F04014B_2 = {2130968907, 2130969006};
    /**
     * Index 0, 16842994, also starts ATTRS_010100F2_4 and ATTRS_010100F2_7, and sits at index 3 of
     * ATTRS_01010002_36 and index 1 of ATTRS_010100D0_3.
     */
    public static final int[] ATTRS_010100F2_8 = {16842994, 2130968689, 2130968690, 2130969130, 2130969131, 2130969192, 2130969379, 2130969384};
    /**
     * Same six values as ATTRS_0101011C_6_COPY but a separate array object, so == between them is
     * false while Arrays.equals is true.
     */
    public static final int[] ATTRS_0101011C_6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Index 1, 16843161, is index 0 of ATTRS_01010199_4 and the only entry of ATTRS_01010199_1.
     */
    public static final int[] ATTRS_010100D0_2 = {16842960, 16843161};
    public static final int[] ATTRS_01010199_4 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_01010119_4 = {16843033, 2130969411, 2130969534, 2130969535};
    /**
     * Index 0, 16843074, reappears at index 2 of ATTRS_01010124_14.
     */
    public static final int[] ATTRS_01010142_4 = {16843074, 2130969530, 2130969531, 2130969532};
    /**
     * Index 0, 16842804, also starts ATTRS_01010034_21; beyond that the two arrays share no value.
     */
    public static final int[] ATTRS_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 21 values; 2130968953, 2130968962, 2130969497 and 2130969523 sit at indexes 15, 16, 19
     * and 20 here and at 12 to 15 in ATTRS_01010095_16.
     */
    public static final int[] ATTRS_01010034_21 = {16842804, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968877, 2130968878,
            2130968879, 2130968880, 2130968882, 2130968883, 2130968884, 2130968885, 2130968929, 2130968953,
            2130968962, 2130969043, 2130969124, 2130969497, 2130969523};
    /**
     * The largest array, 125 values, valid indexes 0 to 124; index 1, 16842926, starts
     * ATTRS_010100AE_9, and index 95, 2130969360, also ends ATTRS_0101030E_2.
     */
    public static final int[] ATTRS_01010057_125 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968633, 2130968660, 2130968682,
            2130968683, 2130968684, 2130968685, 2130968686, 2130968692, 2130968693, 2130968705, 2130968710,
            2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752,
            2130968753, 2130968756, 2130968794, 2130968856, 2130968861, 2130968862, 2130968870, 2130968872,
            2130968887, 2130968888, 2130968891, 2130968892, 2130968894, 2130968986, 2130969002, 2130969126,
            2130969127, 2130969128, 2130969129, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969216, 2130969218, 2130969219, 2130969238,
            2130969240, 2130969321, 2130969323, 2130969324, 2130969325, 2130969354, 2130969358, 2130969360,
            2130969361, 2130969408, 2130969409, 2130969463, 2130969508, 2130969509, 2130969510, 2130969511,
            2130969513, 2130969514, 2130969515, 2130969516, 2130969519, 2130969520, 2130969568, 2130969569,
            2130969570, 2130969571, 2130969597, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616};
    public static final int[] ATTRS_0101030E_2 = {16843534, 2130969360};
    public static final int[] ATTRS_7F04002E_1 = {2130968622};

    /**
     * Each constant equals its position, so ATTRS_010101EF_6_INDEX_3 reads 2130968864;
     * ATTRS_010101EF_10 inserts two values after index 2 and moves that value to index 5, so these
     * constants do not fit it.
     */
    public static final int[] ATTRS_010101EF_6 = {16843247, 16843248, 16843249, 2130968864, 2130969455, 2130969456};
    public static final int ATTRS_010101EF_6_INDEX_0 = 0;
    public static final int ATTRS_010101EF_6_INDEX_1 = 1;
    public static final int ATTRS_010101EF_6_INDEX_2 = 2;
    public static final int ATTRS_010101EF_6_INDEX_3 = 3;
    public static final int ATTRS_010101EF_6_INDEX_4 = 4;
    public static final int ATTRS_010101EF_6_INDEX_5 = 5;

    /**
     * Shares only index 0, 16843173, with ATTRS_010101A5_2.
     */
    public static final int[] ATTRS_010101A5_3 = {16843173, 16843551, 2130968623};
    public static final int[] ATTRS_01010107_4 = {16843015, 2130968687, 2130968694, 2130968695};
    public static final int[] ATTRS_7F0401D0_2 = {2130969040, 2130969420};
    public static final int[] ATTRS_010100B3_7 = {16842931, 2130969049, 2130969050, 2130969051, 2130969096, 2130969108, 2130969109};

    /**
     * Twelve values, one constant each; INDEX_6 reads 2130968857, the first value after the run
     * 16843250 to 16843255 held at indexes 0 to 5.
     */
    public static final int[] ATTRS_010101F2_12 = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968857, 2130968858, 2130968859,
            2130968863, 2130969197, 2130969241};
    public static final int ATTRS_010101F2_12_INDEX_0 = 0;
    public static final int ATTRS_010101F2_12_INDEX_1 = 1;
    public static final int ATTRS_010101F2_12_INDEX_2 = 2;
    public static final int ATTRS_010101F2_12_INDEX_3 = 3;
    public static final int ATTRS_010101F2_12_INDEX_4 = 4;
    public static final int ATTRS_010101F2_12_INDEX_5 = 5;
    public static final int ATTRS_010101F2_12_INDEX_6 = 6;
    public static final int ATTRS_010101F2_12_INDEX_7 = 7;
    public static final int ATTRS_010101F2_12_INDEX_8 = 8;
    public static final int ATTRS_010101F2_12_INDEX_9 = 9;
    public static final int ATTRS_010101F2_12_INDEX_10 = 10;
    public static final int ATTRS_010101F2_12_INDEX_11 = 11;

    public static final int[] ATTRS_7F040036_8 = {2130968630, 2130968631, 2130968648, 2130968744, 2130968881, 2130968968, 2130969407, 2130969526};

    /**
     * Its lone value 2130969593 is also index 4 of ATTRS_010100B2_5, so ATTRS_7F0403F9_1_INDEX_0
     * and ATTRS_010100B2_5_INDEX_4 read the same number from different arrays.
     */
    public static final int[] ATTRS_7F0403F9_1 = {2130969593};
    public static final int ATTRS_7F0403F9_1_INDEX_0 = 0;

    /**
     * Seven consecutive values, so entry i equals 2130968954 + i; e.g. index 6 gives 2130968960.
     */
    public static final int[] ATTRS_7F04017A_7 = {2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960};
    public static final int[] ATTRS_01010532_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968952, 2130968961, 2130968962, 2130968963,
            2130969588};
    /**
     * ATTRS_01010003_2 is this array without its middle value 16842960, so 16842961 is index 2
     * here but index 1 there.
     */
    public static final int[] ATTRS_01010003_3 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_01010003_2 = {16842755, 16842961};
    public static final int[] ATTRS_0101019D_12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] ATTRS_010101A5_2 = {16843173, 16844052};
    /**
     * Index 0, 16842927, also starts ATTRS_010100AF_30, and index 1, 16842948, starts
     * ATTRS_010100C4_12.
     */
    public static final int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968866, 2130968871, 2130969158, 2130969374};
    public static final int[] ATTRS_010100B3_4 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_010102AC_2 = {16843436, 16843437};

    /**
     * This is ATTRS_010100B2_4 with 2130969593 appended, so INDEX_0 to INDEX_3 read the same
     * values in both arrays; only INDEX_4 is unique to this one.
     */
    public static final int[] ATTRS_010100B2_5 = {16842930, 16843256, 2130968902, 2130968903, 2130969593};
    public static final int ATTRS_010100B2_5_INDEX_0 = 0;
    public static final int ATTRS_010100B2_5_INDEX_1 = 1;
    public static final int ATTRS_010100B2_5_INDEX_2 = 2;
    public static final int ATTRS_010100B2_5_INDEX_3 = 3;
    public static final int ATTRS_010100B2_5_INDEX_4 = 4;

    /**
     * Five of these six values, all but 16843232, also appear in ATTRS_01010002_23, at indexes 1,
     * 2, 4, 5 and 6 there.
     */
    public static final int[] ATTRS_0101000E_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Index 0, 16842754, is also index 0 of ATTRS_01010002_36, but the two arrays differ from
     * index 1 on.
     */
    public static final int[] ATTRS_01010002_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968624, 2130968780,
            2130968997, 2130968998, 2130969201, 2130969370, 2130969572};
    /**
     * Indexes 1 to 6 hold the consecutive run 16843052 to 16843057.
     */
    public static final int[] ATTRS_010100AE_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969256, 2130969424};

    public static final int[] ATTRS_010100B2_4 = {16842930, 16843256, 2130968902, 2130968903};
    public static final int ATTRS_010100B2_4_INDEX_0 = 0;
    public static final int ATTRS_010100B2_4_INDEX_1 = 1;
    public static final int ATTRS_010100B2_4_INDEX_2 = 2;
    public static final int ATTRS_010100B2_4_INDEX_3 = 3;

    /**
     * Index 0, 16843126, is also index 1 of ATTRS_010100B2_5_ALT.
     */
    public static final int[] ATTRS_01010176_3 = {16843126, 16843465, 2130969210};
    public static final int[] ATTRS_7F040347_1 = {2130969415};

    /**
     * Holds 36 values with a constant for every position; INDEX_35 reads the last value,
     * 2130969606, and INDEX_3 reads 16842994.
     */
    public static final int[] ATTRS_01010002_36 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
            16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968619, 2130968621,
            2130968850, 2130968854, 2130968896, 2130968898, 2130968965, 2130968989, 2130968995, 2130969011,
            2130969038, 2130969044, 2130969208, 2130969232, 2130969359, 2130969369, 2130969386, 2130969454,
            2130969536, 2130969606};
    public static final int ATTRS_01010002_36_INDEX_0 = 0;
    public static final int ATTRS_01010002_36_INDEX_1 = 1;
    public static final int ATTRS_01010002_36_INDEX_2 = 2;
    public static final int ATTRS_01010002_36_INDEX_3 = 3;
    public static final int ATTRS_01010002_36_INDEX_4 = 4;
    public static final int ATTRS_01010002_36_INDEX_5 = 5;
    public static final int ATTRS_01010002_36_INDEX_6 = 6;
    public static final int ATTRS_01010002_36_INDEX_7 = 7;
    public static final int ATTRS_01010002_36_INDEX_8 = 8;
    public static final int ATTRS_01010002_36_INDEX_9 = 9;
    public static final int ATTRS_01010002_36_INDEX_10 = 10;
    public static final int ATTRS_01010002_36_INDEX_11 = 11;
    public static final int ATTRS_01010002_36_INDEX_12 = 12;
    public static final int ATTRS_01010002_36_INDEX_13 = 13;
    public static final int ATTRS_01010002_36_INDEX_14 = 14;
    public static final int ATTRS_01010002_36_INDEX_15 = 15;
    public static final int ATTRS_01010002_36_INDEX_16 = 16;
    public static final int ATTRS_01010002_36_INDEX_17 = 17;
    public static final int ATTRS_01010002_36_INDEX_18 = 18;
    public static final int ATTRS_01010002_36_INDEX_19 = 19;
    public static final int ATTRS_01010002_36_INDEX_20 = 20;
    public static final int ATTRS_01010002_36_INDEX_21 = 21;
    public static final int ATTRS_01010002_36_INDEX_22 = 22;
    public static final int ATTRS_01010002_36_INDEX_23 = 23;
    public static final int ATTRS_01010002_36_INDEX_24 = 24;
    public static final int ATTRS_01010002_36_INDEX_25 = 25;
    public static final int ATTRS_01010002_36_INDEX_26 = 26;
    public static final int ATTRS_01010002_36_INDEX_27 = 27;
    public static final int ATTRS_01010002_36_INDEX_28 = 28;
    public static final int ATTRS_01010002_36_INDEX_29 = 29;
    public static final int ATTRS_01010002_36_INDEX_30 = 30;
    public static final int ATTRS_01010002_36_INDEX_31 = 31;
    public static final int ATTRS_01010002_36_INDEX_32 = 32;
    public static final int ATTRS_01010002_36_INDEX_33 = 33;
    public static final int ATTRS_01010002_36_INDEX_34 = 34;
    public static final int ATTRS_01010002_36_INDEX_35 = 35;

    /**
     * Same four values as ATTRS_010100F2_4_COPY; as separate objects they are unequal under == and
     * equal under Arrays.equals.
     */
    public static final int[] ATTRS_010100F2_4 = {16842994, 16843049, 16843050, 2130968620};
    public static final int[] ATTRS_010100F2_4_COPY = {16842994, 16843049, 16843050, 2130968620};

    /**
     * Constants exist only for indexes 1 and 2; index 0, 16843239, has none, so reading it needs
     * the literal 0.
     */
    public static final int[] ATTRS_010101E7_3 = {16843239, 2130969007, 2130969209};
    public static final int ATTRS_010101E7_3_INDEX_1 = 1;
    public static final int ATTRS_010101E7_3_INDEX_2 = 2;

    /**
     * Only indexes 2 and 3 have constants; index 0, 16843039, is also index 1 of
     * ATTRS_010100DA_17.
     */
    public static final int[] ATTRS_0101011F_4 = {16843039, 16843040, 2130969151, 2130969156};
    public static final int ATTRS_0101011F_4_INDEX_2 = 2;
    public static final int ATTRS_0101011F_4_INDEX_3 = 3;

    /**
     * Indexes 4 to 12 hold the consecutive run 2130969245 to 2130969253.
     */
    public static final int[] ATTRS_7F040080_16 = {2130968704, 2130968860, 2130968889, 2130968893, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969357, 2130969461, 2130969462};
    public static final int[] ATTRS_7F04027C_2 = {2130969212, 2130969215};
    /**
     * Indexes 3 to 7 hold 2130968923 to 2130968927 in sequence.
     */
    public static final int[] ATTRS_010100C4_12 = {16842948, 16842987, 16842993, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927,
            2130969047, 2130969333, 2130969395, 2130969412};
    /**
     * Index 9, 2130969044, is also index 27 of ATTRS_01010002_36.
     */
    public static final int[] ATTRS_010100DA_17 = {16842970, 16843039, 16843296, 16843364, 2130968732, 2130968772, 2130968848, 2130968969,
            2130968999, 2130969044, 2130969318, 2130969319, 2130969352, 2130969353, 2130969445, 2130969453,
            2130969599};

    /**
     * Constants cover indexes 1 to 6 but not 0, where 16842994 sits; INDEX_6 reads the last value,
     * 2130969590.
     */
    public static final int[] ATTRS_010100F2_7 = {16842994, 16843062, 2130968612, 2130969160, 2130969356, 2130969377, 2130969590};
    public static final int ATTRS_010100F2_7_INDEX_1 = 1;
    public static final int ATTRS_010100F2_7_INDEX_2 = 2;
    public static final int ATTRS_010100F2_7_INDEX_3 = 3;
    public static final int ATTRS_010100F2_7_INDEX_4 = 4;
    public static final int ATTRS_010100F2_7_INDEX_5 = 5;
    public static final int ATTRS_010100F2_7_INDEX_6 = 6;

    /**
     * Shares only index 0, 16842930, with ATTRS_010100B2_5, so that array's constants read other
     * values here, e.g. index 4 gives 2130969239 instead of 2130969593.
     */
    public static final int[] ATTRS_010100B2_5_ALT = {16842930, 16843126, 16843131, 16843362, 2130969239};
    public static final int[] ATTRS_0101011C_6_COPY = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_01010199_1 = {16843161};
    public static final int[] ATTRS_01010124_14 = {16843044, 16843045, 16843074, 2130969378, 2130969410, 2130969459, 2130969460, 2130969464,
            2130969527, 2130969528, 2130969529, 2130969578, 2130969579, 2130969580};

    /**
     * Indexes 0 to 2 and 5 to 7 hold the six values of ATTRS_010101EF_6; 16843627 and 16843628 at
     * indexes 3 and 4 push the rest along.
     */
    public static final int[] ATTRS_010101EF_10 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968864, 2130969455, 2130969456, 2130969465,
            2130969466};
    public static final int ATTRS_010101EF_10_INDEX_0 = 0;
    public static final int ATTRS_010101EF_10_INDEX_1 = 1;
    public static final int ATTRS_010101EF_10_INDEX_2 = 2;
    public static final int ATTRS_010101EF_10_INDEX_3 = 3;
    public static final int ATTRS_010101EF_10_INDEX_4 = 4;
    public static final int ATTRS_010101EF_10_INDEX_5 = 5;
    public static final int ATTRS_010101EF_10_INDEX_6 = 6;
    public static final int ATTRS_010101EF_10_INDEX_7 = 7;
    public static final int ATTRS_010101EF_10_INDEX_8 = 8;
    public static final int ATTRS_010101EF_10_INDEX_9 = 9;

    /**
     * Holds the same ten values as ATTRS_010101EF_10, and its constants carry the same numbers, so
     * either set reads identical values from either array.
     */
    public static final int[] ATTRS_010101EF_10_COPY = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968864, 2130969455, 2130969456, 2130969465,
            2130969466};
    public static final int ATTRS_010101EF_10_COPY_INDEX_0 = 0;
    public static final int ATTRS_010101EF_10_COPY_INDEX_1 = 1;
    public static final int ATTRS_010101EF_10_COPY_INDEX_2 = 2;
    public static final int ATTRS_010101EF_10_COPY_INDEX_3 = 3;
    public static final int ATTRS_010101EF_10_COPY_INDEX_4 = 4;
    public static final int ATTRS_010101EF_10_COPY_INDEX_5 = 5;
    public static final int ATTRS_010101EF_10_COPY_INDEX_6 = 6;
    public static final int ATTRS_010101EF_10_COPY_INDEX_7 = 7;
    public static final int ATTRS_010101EF_10_COPY_INDEX_8 = 8;
    public static final int ATTRS_010101EF_10_COPY_INDEX_9 = 9;

    /**
     * Indexes 0 to 5 hold 16842901 to 16842907 without 16842905.
     */
    public static final int[] ATTRS_01010095_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968953, 2130968962, 2130969497, 2130969523};
    /**
     * Index 17, 2130969239, also sits at index 22 of ATTRS_7F040042_29 and index 4 of
     * ATTRS_010100B2_5_ALT.
     */
    public static final int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968688, 2130968740, 2130968741, 2130968781, 2130968782, 2130968783,
            2130968784, 2130968785, 2130968786, 2130969141, 2130969142, 2130969149, 2130969159, 2130969193,
            2130969194, 2130969239, 2130969446, 2130969447, 2130969448, 2130969536, 2130969548, 2130969549,
            2130969550, 2130969551, 2130969552, 2130969553, 2130969560, 2130969561};
    /**
     * Index 1, 16842970, is index 0 of ATTRS_010100DA_17.
     */
    public static final int[] ATTRS_01010000_5 = {16842752, 16842970, 2130969213, 2130969214, 2130969525};
    public static final int[] ATTRS_010100D4_3 = {16842964, 2130968645, 2130968646};
    /**
     * Shares only index 0, 16842960, with ATTRS_010100D0_2; index 1 holds 16842994 here but
     * 16843161 there.
     */
    public static final int[] ATTRS_010100D0_3 = {16842960, 16842994, 16842995};
}
