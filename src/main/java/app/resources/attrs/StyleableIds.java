/*
 * Holds constant int arrays of attribute resource ids, one array per styled component, for reading
 * attribute values in bulk. Within every array the ids run in strictly ascending order with no
 * repeats, which obtainStyledAttributes expects. An entry's position is the index its value has in
 * the resulting TypedArray, so inserting, removing or reordering an id shifts every later index a
 * reader uses. Several arrays share ids, often at different positions.
 */
package app.resources.attrs;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public abstract class StyleableIds {

    /**
     * Nine ids, indices 0 to 8; the three smaller values come first, and index 3 holds 2130969055,
     * which scrollAttrs and buttonAttrs also list.
     */
    public static final int[] actionBarAttrs = new int[] {
        16842964,
        16843919,
        16844096,
        2130969055,
        2130969083,
        2130969345,
        2130969346,
        2130969347,
        2130969712,
    };

    /**
     * Three consecutive ids, read at indices 0 to 2.
     */
    public static final int[] appBarAttrs = new int[] {
        2130969341,
        2130969342,
        2130969343,
    };

    /**
     * 27 ids, the last at index 26; a new id must go where its value sorts, which moves the index
     * of every entry after it.
     */
    public static final int[] colorAttrs = new int[] {
        2130968644,
        2130968659,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130968673,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130969194,
        2130969195,
        2130969269,
        2130969426,
        2130969430,
        2130969523,
        2130969525,
        2130969927,
        2130969928,
    };

    /**
     * Ten ids; the single smaller value sits at index 0, so the other nine are read at indices 1
     * to 9.
     */
    public static final int[] dialogAttrs = new int[] {
        16843065,
        2130969180,
        2130969219,
        2130969224,
        2130969456,
        2130969646,
        2130969649,
        2130969894,
        2130969897,
        2130969904,
    };

    /**
     * The first five ids match inputAttrs entry for entry, so indices 0 to 4 read the same
     * attributes from either array; after that the two diverge.
     */
    public static final int[] editTextAttrs = new int[] {
        16843039,
        16843040,
        16843840,
        2130968667,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130969169,
        2130969373,
        2130969374,
        2130969375,
        2130969536,
        2130969538,
        2130969539,
        2130969543,
        2130969633,
        2130969641,
        2130969645,
    };

    /**
     * Eleven consecutive ids from 2130968753 to 2130968763, read at indices 0 to 10.
     */
    public static final int[] fabAttrs = new int[] {
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968763,
    };

    /**
     * 42 ids, the second largest array here; seven smaller values take indices 0 to 6 and the rest
     * run from index 7 to 41.
     */
    public static final int[] gridAttrs = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968817,
        2130968818,
        2130968822,
        2130968823,
        2130968826,
        2130968827,
        2130968828,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968841,
        2130968842,
        2130968843,
        2130968845,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130969071,
        2130969181,
        2130969198,
        2130969202,
        2130969604,
        2130969633,
        2130969641,
        2130969652,
        2130969814,
        2130969829,
    };

    /**
     * Seven ids; 2130969630 and 2130969675 also appear in tabAttrs, where they sit at indices 2
     * and 3 instead of 4 and 6.
     */
    public static final int[] headerAttrs = new int[] {
        2130968816,
        2130968837,
        2130968838,
        2130968839,
        2130969630,
        2130969674,
        2130969675,
    };

    /**
     * Three ids that interleave in value with paddingAttrs but share none with it.
     */
    public static final int[] iconAttrs = new int[] {
        2130969220,
        2130969222,
        2130969223,
    };

    public static final int[] jumpAttrs = new int[] {
        2130968856,
        2130968859,
    };

    /**
     * Index 1 (2130969404) is the only entry of keyRefAttrs.
     */
    public static final int[] keyAttrs = new int[] {
        2130968857,
        2130969404,
        2130969631,
    };

    /**
     * Two consecutive ids; index 0 is the only entry of menuAttrs, so both arrays read that
     * attribute at index 0.
     */
    public static final int[] labelAttrs = new int[] {
        2130968692,
        2130968693,
    };

    /**
     * Single id, so a TypedArray read with it has length 1.
     */
    public static final int[] menuAttrs = new int[] {
        2130968692,
    };

    public static final int[] navAttrs = new int[] {
        2130969252,
        2130969350,
    };

    public static final int[] overlayAttrs = new int[] {
        16843017,
        16843264,
        2130969166,
    };

    public static final int[] paddingAttrs = new int[] {
        2130969217,
        2130969221,
        2130969903,
    };

    /**
     * Five ids with a gap after 2130968663; index 4 (2130968667) recurs in editTextAttrs,
     * scrollAttrs, textAttrs, inputAttrs and buttonAttrs.
     */
    public static final int[] quickAttrs = new int[] {
        2130968660,
        2130968661,
        2130968662,
        2130968663,
        2130968667,
    };

    /**
     * Seven ids; the three smaller values come first, so the four consecutive ids sit at indices 3
     * to 6.
     */
    public static final int[] rippleAttrs = new int[] {
        16843296,
        16843916,
        2130969047,
        2130969669,
        2130969670,
        2130969671,
        2130969672,
    };

    /**
     * 22 ids; index 0 equals actionBarAttrs index 0, and indices 1 to 4 hold the four consecutive
     * ids that open toolbarAttrs.
     */
    public static final int[] scrollAttrs = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968667,
        2130968668,
        2130968978,
        2130969055,
        2130969197,
        2130969199,
        2130969200,
        2130969201,
        2130969203,
        2130969204,
        2130969604,
        2130969633,
        2130969641,
        2130969714,
        2130969715,
        2130969879,
    };

    /**
     * Four ids; the value at index 0 also opens textFieldAttrs.
     */
    public static final int[] tabAttrs = new int[] {
        16842766,
        2130968815,
        2130969630,
        2130969675,
    };

    /**
     * Eleven ids; the trailing three consecutive values sit at indices 8 to 10.
     */
    public static final int[] textAttrs = new int[] {
        16843277,
        2130968667,
        2130969005,
        2130969006,
        2130969007,
        2130969008,
        2130969522,
        2130969587,
        2130969959,
        2130969960,
        2130969961,
    };

    /**
     * Ten ids; indices 0 to 3 are the run found at scrollAttrs indices 1 to 4, so code reading
     * both arrays uses different indices for the same attribute.
     */
    public static final int[] toolbarAttrs = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969233,
        2130969245,
        2130969246,
        2130969253,
        2130969254,
        2130969259,
    };

    /**
     * Eleven ids; indices 5 and 10 hold the two values that make up windowAttrs, where they are
     * indices 0 and 1.
     */
    public static final int[] viewAttrs = new int[] {
        16843015,
        2130968733,
        2130968735,
        2130968737,
        2130968738,
        2130968743,
        2130968809,
        2130968824,
        2130969072,
        2130969079,
        2130969923,
    };

    public static final int[] windowAttrs = new int[] {
        2130968743,
        2130969923,
    };

    /**
     * Two ids that also appear as adjacent entries, in this order, in editTextAttrs, gridAttrs,
     * scrollAttrs, trackAttrs, inputAttrs, buttonAttrs and textFieldAttrs.
     */
    public static final int[] extraAttrs = new int[] {
        2130969633,
        2130969641,
    };

    public static final int[] shapeAttrs = new int[] {
        16843958,
        16844159,
        2130969349,
    };

    /**
     * Same length and last two ids as shapeAttrs; only index 0 differs, so indices 1 and 2 read
     * the same attributes from both arrays.
     */
    public static final int[] textShapeAttrs = new int[] {
        16842804,
        16844159,
        2130969349,
    };

    /**
     * Five ids, no two of them consecutive.
     */
    public static final int[] layoutAttrs = new int[] {
        2130969368,
        2130969370,
        2130969516,
        2130969723,
        2130969865,
    };

    public static final int[] keyRefAttrs = new int[] {
        2130969404,
    };

    /**
     * Single id that appears in no other array here.
     */
    public static final int[] constraintAttrs = new int[] {
        2130968699,
    };

    /**
     * Ten ids from 2130968973 to 2130968983 with 2130968978 left out (that value is in
     * scrollAttrs), so index 5 holds 2130968979.
     */
    public static final int[] subtitleAttrs = new int[] {
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
    };

    /**
     * Seven consecutive ids at indices 0 to 6, then four ids shared with scrollAttrs at indices 7
     * to 10.
     */
    public static final int[] trackAttrs = new int[] {
        2130968960,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130969633,
        2130969641,
        2130969714,
        2130969715,
    };

    /**
     * Eight ids, ending with the shared pair from extraAttrs at indices 6 and 7.
     */
    public static final int[] inputAttrs = new int[] {
        16843039,
        16843040,
        16843840,
        2130968667,
        2130968694,
        2130968972,
        2130969633,
        2130969641,
    };

    /**
     * Ten ids; the shared pair from extraAttrs sits at indices 8 and 9, after 2130969424.
     */
    public static final int[] buttonAttrs = new int[] {
        16843039,
        2130968612,
        2130968634,
        2130968664,
        2130968667,
        2130968668,
        2130969055,
        2130969424,
        2130969633,
        2130969641,
    };

    /**
     * 27 ids starting at 2130969736; 2130969758 and 2130969761 are absent, so after index 21 an
     * entry no longer equals the first id plus its index.
     */
    public static final int[] appearanceAttrs = new int[] {
        2130969736,
        2130969737,
        2130969738,
        2130969739,
        2130969740,
        2130969741,
        2130969742,
        2130969743,
        2130969744,
        2130969745,
        2130969746,
        2130969747,
        2130969748,
        2130969749,
        2130969750,
        2130969751,
        2130969752,
        2130969753,
        2130969754,
        2130969755,
        2130969756,
        2130969757,
        2130969759,
        2130969760,
        2130969762,
        2130969763,
        2130969764,
    };

    /**
     * 16 ids; twelve smaller values at indices 0 to 11 come before four larger ones at 12 to 15.
     */
    public static final int[] textStyleAttrs = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969153,
        2130969162,
        2130969769,
        2130969824,
    };

    public static final int[] stringAttrs = new int[] {
        2130969819,
    };

    /**
     * The largest array, 74 ids with indices 0 to 73; seven smaller values fill indices 0 to 6, so
     * the first larger id, 2130968715, is read at index 7.
     */
    public static final int[] textFieldAttrs = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968715,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968992,
        2130968993,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969080,
        2130969081,
        2130969084,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969187,
        2130969189,
        2130969190,
        2130969191,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969560,
        2130969561,
        2130969562,
        2130969573,
        2130969574,
        2130969575,
        2130969633,
        2130969641,
        2130969695,
        2130969696,
        2130969697,
        2130969698,
        2130969699,
        2130969700,
        2130969701,
        2130969727,
        2130969728,
        2130969729,
    };

    /**
     * Three ids; index 0 is the same value that opens gridAttrs and textShapeAttrs.
     */
    public static final int[] textColorAttrs = new int[] {
        16842804,
        2130969069,
        2130969070,
    };

}
