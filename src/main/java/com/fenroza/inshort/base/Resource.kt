package com.fenroza.inshort.base

/**
 * State of one request as the screens observe it: LOADING, then SUCCESS with data or ERROR with
 * an [Error]. NONE is a state that asks for no UI change.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Error?) {

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR,
        NONE
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Error?): Resource<T> = Resource(Status.ERROR, null, error)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
