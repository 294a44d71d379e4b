package com.talvafen.commons.rest

import retrofit2.Response

/**
 * Base class, which provides simple way to reuse all BAL framework functions
 * **/
open class BALBaseRepository {

    /**
     * Handles standard request error
     * @param shouldShowDialog -> If true, dialog with error message, provided by server, is displayed to user
     * @return -> message provided by server
     * **/
    fun <T> handleError(response: Response<T>? = null, shouldShowDialog: Boolean = true) =
        BALRestErrorManager.instance.handleError(response, shouldShowDialog)

    /**
     * Handles simple API error with default message
     * @param showDialog -> If true, default error dialog is displayed to user
     * @return -> empty message
     * **/
    fun handleDefaultError(showDialog: Boolean = true) =
        BALRestErrorManager.instance.handleDefaultError(showDialog)

    /**
     * Returns information if provided [Response<T>] contains information about invalid/expired access token
     * **/
    fun <T> isErrorToken(response: Response<T>? = null) =
        BALRestErrorManager.instance.isErrorToken(response)
}
