/*
 * Declares Retrofit calls to create, edit, delete and list excursion comments as RxJava streams.
 * The paths have no leading slash, so they resolve under the base URL's path.
 */
package com.privemex.hack.data.api.services

import com.privemex.hack.data.entities.Comment
import com.privemex.hack.data.entities.CommentResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CommentsApiService {

    /**
     * Creation keys the comment by excursion and voucher and carries the author's email, name and
     * phone.
     */
    @FormUrlEncoded
    @POST("api/comments/excurs")
    fun create(@Field("excurs_id") id: Int,
               @Field("voucher_id") voucherId: String,
               @Field("user_email") userEmail: String,
               @Field("user_name") userName: String,
               @Field("user_phone") userPhone: String,
               @Field("comments_text") comment: String): Observable<CommentResponse>

    /**
     * Unlike create, an edit sends the excursion name and no voucher or user fields.
     */
    @FormUrlEncoded
    @POST("api/comments/excurs/{comment_id}")
    fun update(@Path("comment_id") commentId: Int,
               @Field("excurs_id") id: Int,
               @Field("excurs_name") name: String,
               @Field("comments_text") comment: String,
               @Field("_method") method: String = "PUT"): Observable<CommentResponse>

    /**
     * Sent as POST with "_method" defaulting to "DELETE", as update sends "PUT".
     */
    @FormUrlEncoded
    @POST("api/comments/excurs/{comment_id}")
    fun delete(@Path("comment_id") commentId: Int,
               @Field("_method") method: String = "DELETE"): Observable<CommentResponse>

    /**
     * Here the path segment is an excursion id, whereas update and delete put a comment id there.
     */
    @GET("api/comments/excurs/{excurs_id}")
    fun get(@Path("excurs_id") excursionId: Int): Observable<List<Comment>>

}
