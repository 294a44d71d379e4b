/*
 * Failure ApiResult with an optional message; code has a default value.
 */
package com.talvafen.commons.rest

class Error<T>(val code: Int = 1337, val message: String?) : ApiResult<T>
