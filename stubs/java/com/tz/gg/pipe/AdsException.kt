/*
 * Stand-in for the private kit's ad exception (com.tz.gg.pipe, not served): a failure with a code.
 */
package com.tz.gg.pipe

class AdsException(val code: Int, message: String) : Exception(message)
