package com.common.frame.bean

/**
 * One result a view model hands to its screen through dataEvent: the screen's handleEvent gets
 * action and result.
 */
class Data(val action: String, val result: Any)
