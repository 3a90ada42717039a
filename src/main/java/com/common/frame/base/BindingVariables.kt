/*
 * Fixed ids used by the base classes to set layout variables through setVariable.
 */
package com.common.frame.base

/**
 * Data binding variable ids of the app's merged BR.
 */
internal const val BR_IS_SELECT = 1
internal const val BR_VIEW_MODEL = 5
