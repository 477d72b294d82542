/*
 * Holds three heart symbols, written as Unicode escapes, in one shared list in the order declared.
 */
package com.zenvovik.xmppchat.utils.helpers;

import java.util.ArrayList;
import java.util.Arrays;

public class HeartSymbols {
    private static String heartBlack = "\u2665";
    private static String heartHeavy = "\u2764";
    private static String heartWhite = "\u2661";
    public static final ArrayList<String> HEARTS = new ArrayList<>(Arrays.asList(heartBlack, heartHeavy, heartWhite));
}
