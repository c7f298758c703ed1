/*
 * Declares the app's Retrofit endpoints as suspend functions, so each call runs in a coroutine and
 * either returns the decoded body or throws on a network or non-success HTTP error. Reads are GET
 * requests, and most of them send a locale query parameter to choose the language of the mods,
 * categories or dialog game that come back. getUnhiddenItems uses the same path as getItems but
 * fixes unhide=1 in it, so Retrofit adds locale after that. Writes are form-encoded POSTs, where a
 * null text, name or token is left out of the form, or a multipart addMod upload with three text
 * parts and two file parts. Endpoints with no return type ignore the response body.
 */
package app.data

import upload.AddModResponse
import dialogs.data.DialogsResponse as DialogsGameResponse
import melon.mods.feature.pay.data.VerifySubscriptionResponse
import melon.mods.feature.request.data.RequestModResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url
import story.Story

/**
 * Интерфейс для работы с API
 */
interface MainApi {



    /**
     * Получение информации о приложении
     */
    @GET("v3/info.php")
    suspend fun getInfo(): BonusInfo

    /**
     * Лайк
     */
    @GET("v2/like.php")
    suspend fun like(@retrofit2.http.Query("id") id: Int)

    /**
     * Дизлайк
     */
    @GET("v2/dislike.php")
    suspend fun dislike(@retrofit2.http.Query("id") id: Int)

    /**
     * Получение отдельного мода по ID
     */
    @GET("v1/items.php")
    suspend fun getItemById(
        @retrofit2.http.Query("id") id: Int,
        @retrofit2.http.Query("locale") locale: String
    ): Mod
    
    @GET
    @Streaming
    suspend fun downloadStream(@Url url: String): ResponseBody



    /**
     * Отправка жалобы с необязательными полями
     */
    @POST("v2/complaint.php")
    @FormUrlEncoded
    suspend fun sendComplaint(
        @Field("text") text: String?,
        @Field("id") id: Int,
        @Field("name") name: String?,
        @Field("version") version: String,
        @Field("code") code: Int
    )


    /**
     * Проверка подписки
     */
    @POST("v2/verify_subscription.php")
    @FormUrlEncoded
    suspend fun verifySubscription(
        @Field("id") id: String,
        @Field("token") token: String
    ): VerifySubscriptionResponse

    /**
     * Отправка запроса на получение мода
     */
    @POST("v1/request.php")
    @FormUrlEncoded
    suspend fun requestMod(
        @Field("text") text: String,
        @Field("token") token: String?
    ): RequestModResponse

    /**
     * Заливка мода
     */
    @Multipart
    @POST("v1/add.php")
    suspend fun addMod(
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("author") author: RequestBody,
        @Part screenshot1: MultipartBody.Part,
        @Part mod: MultipartBody.Part
    ): AddModResponse

    /**
     * Получение игры с диалогами
     */
    @GET("v3/dialogs_game.php")
    suspend fun getDialogsGame(
        @retrofit2.http.Query("locale") locale: String
    ): DialogsGameResponse
    
    /**
     * Получение игры "Угадай"
     */
    @GET("v3/guess_game.php")
    suspend fun getGuessGame(): GameInfo
    
    /**
     * Получение списка видео
     */
    @GET("v1/videos.php")
    suspend fun getVideos(): VideosResponse
    
    /**
     * Получение модов
     */
    @GET("v3/items.php")
    suspend fun getItems(
        @retrofit2.http.Query("locale") locale: String
    ): ItemsResponse

    /**
     * Получение модов, включая скрытые
     */
    @GET("v3/items.php?unhide=1")
    suspend fun getUnhiddenItems(
        @retrofit2.http.Query("locale") locale: String
    ): ItemsResponse

    
    /**
     * Получение сторис
     */
    @GET("v2/stories.php")
    suspend fun getStories(): List<Story>

    /**
     * Получение категорий
     */
    @GET("v3/categories.php")
    suspend fun getCategories(
        @retrofit2.http.Query("locale") locale: String
    ): CategoriesResponse


}
