/*
 * Upgrade details: an isMust flag, a URL, title and description, all nullable.
 */
package com.solvenia.ct.bean

class Upgrade(
    var isMust: Boolean? = null,
    var updateUrl: String? = null,
    var updateTitle: String? = null,
    var updateDesc: String? = null
)
