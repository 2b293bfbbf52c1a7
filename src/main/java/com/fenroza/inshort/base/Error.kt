package com.fenroza.inshort.base

/**
 * A failed request. The view models build it from a message; the screens show [message].
 */
class Error(errorMessage: String?) {
    val message: String? = errorMessage
}
