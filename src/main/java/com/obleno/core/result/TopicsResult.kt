/*
 * Base type for topic results, each carrying an integer status code.
 */
package com.obleno.core.result

abstract class TopicsResult(val statusCode: Int)
