package com.talvafen.commons.rest

/**
 *  Allows for better separation between REST communication code and ui related code
 * **/
interface BALRestCallback<T> {
    /**
     *  Invoke this function if REST communication was successful.
     *  @param data -> data which should be processed in listener
     * **/
    fun onSuccess(data: T? = null)

    /**
     * Invoke this function if REST communication was not successful.
     * @param message -> error message to be processed
     * **/
    fun onError(message: String)
}
