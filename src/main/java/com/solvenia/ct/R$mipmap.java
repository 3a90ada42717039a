/*
 * Holds the single mipmap identifier, ic_logo, as a compile-time int constant.
 */
package com.solvenia.ct;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int ic_logo = 2131689477;

}
