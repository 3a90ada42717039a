/*
 * Holds one raw resource identifier, ic_introduce, as an int constant.
 */
package com.solvenia.ct;

public final class R$raw {
    private R$raw() {
    }

    public static final int ic_introduce = 2131820544;

}
