/*
 * Carries non-null data like Success but is a distinct ApiResult type.
 */
package com.talvafen.commons.rest

class SuccessNotModified<T : Any>(val data: T) : ApiResult<T>
