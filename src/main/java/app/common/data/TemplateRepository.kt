package app.common.data

import app.clips.template.VideoTemplate
import app.search.api.SearchApi
import app.user.entity.BaseResponse
import com.app.net.ApiHosts
import com.google.gson.annotations.SerializedName
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The template content backend (host `content.example`; the `api.hosts` setting, see [ApiHosts],
 * points it at another server): template lists and, through [searchApi], search and zones.
 */
object TemplateRepository {

    /** A page of templates of a tag; [cacheKey] is the tag the list belongs to. */
    class HotTagListResponse(
        @SerializedName("tagId") private val tagId: String? = null,
        @SerializedName("list") private val list: List<VideoTemplate>? = null
    ) {
        fun cacheKey(): String? = tagId

        fun list(): List<VideoTemplate>? = list
    }

    internal interface TemplateService {
        /** [type] 2 asks for the hot templates (most liked first). */
        @GET("qp/getQpTempList/v6")
        suspend fun templates(
            @Query("tagId") tagId: String?, @Query("page") page: Int,
            @Query("pageSize") pageSize: Int, @Query("type") type: Int
        ): BaseResponse<HotTagListResponse>
    }

    private var retrofit: Retrofit? = null

    /** The client for the backend's current base URL (the setting may point it elsewhere). */
    @Synchronized
    private fun retrofit(): Retrofit {
        val base = ApiHosts.resolve("https://content.example/")
        retrofit?.takeIf { it.baseUrl().toString() == base }?.let { return it }
        return Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
            .also { retrofit = it }
    }

    fun searchApi(): SearchApi = retrofit().create(SearchApi::class.java)

    /** The templates of [tagId] (null: every tag), page [page] of [pageSize]; null when the backend refuses. */
    suspend fun fetchTemplates(tagId: Any?, page: Int, pageSize: Int, type: Int): HotTagListResponse? =
        retrofit().create(TemplateService::class.java).templates(tagId?.toString(), page, pageSize, type).data
}
