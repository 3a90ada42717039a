/*
 * Walks up the class hierarchy from the concrete screen until it reaches the generic superclass
 * that names base, then reads that superclass's first type argument.
 */
package com.common.frame.base

import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument (the view model) that [clazz] or one of its superclasses
 * gives to [base]; BaseViewModel when none is named.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClass(clazz: Class<*>, base: Class<*>): Class<VM> {
    var current: Class<*>? = clazz
    while (current != null && current != base) {
        val type = current.genericSuperclass
        if (type is ParameterizedType && type.rawType == base) {
            val argument = type.actualTypeArguments.firstOrNull()
            if (argument is Class<*> && BaseViewModel::class.java.isAssignableFrom(argument)) {
                return argument as Class<VM>
            }
            // Stops at the first class that extends base directly. If it names no view model
            // class, for example because the argument is a type variable, the default is returned
            // instead of searching further.
            break
        }
        current = current.superclass
    }
    return BaseViewModel::class.java as Class<VM>
}
