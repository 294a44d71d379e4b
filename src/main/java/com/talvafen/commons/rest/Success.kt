/*
 * ApiResult variant that carries a non-null data value.
 */
package com.talvafen.commons.rest

class Success<T : Any>(val data: T) : ApiResult<T>
