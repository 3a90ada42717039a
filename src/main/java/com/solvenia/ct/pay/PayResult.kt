/*
 * Holds the Alipay result fields, picked by key from the raw result map. Keys other than these
 * three are ignored, and missing ones stay null.
 */
package com.solvenia.ct.pay

/**
 *
 * @Description
 */
class PayResult {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    constructor()

    constructor(rawResult: Map<String, String>) {
        for (key in rawResult.keys) {
            val value = rawResult[key]
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }
}
