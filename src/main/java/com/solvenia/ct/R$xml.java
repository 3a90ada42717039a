/*
 * Holds five XML resource identifiers as int constants; widget_standard here has a different value
 * from R$layout.widget_standard, so the two cannot be swapped.
 */
package com.solvenia.ct;

public final class R$xml {
    private R$xml() {
    }

    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    public static final int file_paths = 2132082690;

    public static final int network_security_config = 2132082691;

    public static final int widget_standard = 2132082693;

}
