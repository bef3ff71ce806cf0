/*
 * Returns the result of VLog.forKey for the fusion key on each call.
 */
package app.preview.facefun.lambda

import app.base.log.VLog

object FusionTagProvider : () -> Any? {
    override fun invoke(): Any? = VLog.forKey("Amazing:Fusion:")
}
