/*
 * Singleton BaseApi whose only behaviour is naming itself "api:image".
 */
package app.ad.image

import app.ad.api.BaseApi

object DefaultImageApi : BaseApi() {
    override fun getApiName(): String {
        return "api:image"
    }
}
