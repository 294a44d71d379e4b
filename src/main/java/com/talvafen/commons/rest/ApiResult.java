/*
 * Generic interface with no methods, which types implement to mark themselves as results.
 */
package com.talvafen.commons.rest;

public interface ApiResult<T> {}
