/*
 * Declares Retrofit suspend endpoints for search suggestions, hot keywords, paged search and
 * recommended template zones. Each one returns its payload wrapped in BaseResponse. Paging values
 * travel as strings, not numbers.
 */
package app.search.api

import app.clips.template.PageData
import app.clips.template.VideoTemplate
import app.search.model.HotWord
import app.search.model.SearchTextEntity
import app.user.entity.BaseResponse
import com.mc.tpllist.entry.TopicEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and each call suspends until the response is
 * parsed.
 */
interface SearchApi {
    /**
     * A null query value leaves that parameter out of the request URL.
     */
    @GET("qp/searchWrod/v6")
    suspend fun getSearchWord(
        @Query("searchText")
        searchText: String?
    ): BaseResponse<List<SearchTextEntity>>

    // 热门搜索关键字
    @GET("qp/getQpHotSearch/v6")
    suspend fun getHotSearch(): BaseResponse<List<HotWord>>

    //搜索
    @GET("qp/search/v6")
    suspend fun search(
        @Query("searchText")
        searchText: String?, @Query("page")
        page: String?, @Query("pageSize")
        pageSize: String?
    ): BaseResponse<List<VideoTemplate>>


    // 模版详情
    @GET("qp/getQpRecommendZoneInfo/v6")
    suspend fun getRecommendZoneInfo(
        @Query("zoneId")
        zoneId: String?, @Query("page")
        page: String?, @Query("pageSize")
        pageSize: String?
    ): BaseResponse<PageData<VideoTemplate?>>

    //获取推荐模板
    @GET("qp/getQpRecommendZone/v6")
    suspend fun getRecommendZone(
        @Query("page")
        page: String?, @Query("pageSize")
        pageSize: String?
    ): BaseResponse<PageData<TopicEntity>>
}
