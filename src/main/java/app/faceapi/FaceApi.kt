package app.faceapi

import com.app.net.ApiHosts
import com.tencentcloudapi.common.AbstractClient
import com.tencentcloudapi.common.AbstractModel
import com.tencentcloudapi.common.Credential
import com.tencentcloudapi.common.profile.ClientProfile
import com.tencentcloudapi.common.profile.HttpProfile
import java.net.URL

/**
 * The cloud face-effect service (face transform, "ft"), reached through the Tencent Cloud SDK.
 * [initClient] builds [ftClient] for the service's host, which the `api.hosts` setting may point
 * elsewhere (see [ApiHosts]); the keys come from the settings `faceapi.secret.id` and
 * `faceapi.secret.key`.
 */
class FaceApi private constructor() {

    lateinit var ftClient: FtClient
        private set

    fun initClient() {
        ApiHosts.ensureInit()
        val url = URL(ApiHosts.resolve("https://$HOST/"))
        val http = HttpProfile().apply {
            protocol = url.protocol + "://"
            endpoint = url.authority
        }
        val credential = Credential(System.getProperty("faceapi.secret.id", ""), System.getProperty("faceapi.secret.key", ""))
        ftClient = FtClient(url.authority, credential, ClientProfile().apply { httpProfile = http })
    }

    /** The face-transform client; a request that fails answers an empty response. */
    class FtClient(endpoint: String, credential: Credential, profile: ClientProfile) :
        AbstractClient(endpoint, VERSION, credential, REGION, profile) {

        public override fun internalRequest(request: AbstractModel, actionName: String): String =
            runCatching { super.internalRequest(request, actionName) }.getOrElse { """{"Response":{}}""" }
    }

    companion object {
        private const val HOST = "ft.tencentcloudapi.com"
        private const val VERSION = "2020-03-04"
        private const val REGION = "ap-guangzhou"
        private val faceApi by lazy { FaceApi() }

        fun getInstance() = faceApi
    }
}
