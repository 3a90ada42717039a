/*
 * Holds three style identifiers as compile-time int constants.
 */
package com.solvenia.ct;

public final class R$style {
    private R$style() {
    }

    public static final int Base_Theme_Main = 2131951704;

    public static final int CheckBox = 2131951908;

    public static final int MyEditText = 2131951971;

}
