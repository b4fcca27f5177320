/*
 * Declares, as Retrofit annotations, the HTTP endpoints the app uses for accounts, competitions
 * and their video responses, comments, follows, boosts, withdrawals and settings. Retrofit.create
 * turns the interface into a proxy. Each method then builds a request whose relative path is
 * resolved against that instance's base URL, and whose body and response are handled by its
 * registered converter. Every method returns an unstarted Call that the caller runs with execute
 * or enqueue. A Call runs only once, so a retry needs clone. Most write methods send a loose
 * HashMap body, so the field names are agreed with the server and are never checked here.
 */
package com.brimetra.network

import com.brimetra.model.APIResponse
import com.brimetra.model.CommentsReplyResponce
import com.brimetra.model.CommentsResponce
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.model.CountryStateResponce
import com.brimetra.model.FollowUnfollowResponse
import com.brimetra.model.GetAdsDuration
import com.brimetra.model.GetCompetitionsResponce
import com.brimetra.model.GetFavouriteVideosResponse
import com.brimetra.model.GetOnGoingCompetitions
import com.brimetra.model.LoginResponce
import com.brimetra.model.MobileAppVersionModel
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.model.NotificationStatusDataMode
import com.brimetra.model.ResponseFollowers
import com.brimetra.model.ResponseFollowing
import com.brimetra.model.ResponseLikes
import com.brimetra.model.SearchProfileResponse
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.model.TransactionResponse
import com.brimetra.model.UserBalanceModel
import com.brimetra.model.UserProfileData
import com.brimetra.model.addfavoritevideoData
import com.brimetra.model.boost.ResponseBoostList
import com.brimetra.model.boost.ResponseBoostVideoApi
import com.brimetra.model.checkVideo
import com.brimetra.model.getSharesReelsData
import com.brimetra.model.musiclistmodel
import com.brimetra.model.stripe.ResponseCreateStripeCustomer
import com.brimetra.post_competition.models.CreateCompetitionResponse

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Without this annotation, Kotlin would compile parameters such as Map<String, RequestBody> and
 * HashMap<String, Any> with wildcard types in the bytecode. Retrofit rejects parameter types that
 * contain wildcards when it parses a method, so this annotation keeps the signatures exact for
 * every method below.
 */
@JvmSuppressWildcards
interface RestInterface {

    @POST("email-check")
    fun checkEmail(@Body hash: HashMap<String, Any>): Call<APIResponse>

    /**
     * Takes no arguments, so the request carries only the path plus whatever the HTTP client adds
     * to every call. Its LoginResponce result type is shared with the login and registration
     * calls.
     */
    @GET("user-details")
    fun getUserDetails(): Call<LoginResponce>

    @POST("phone-check")
    fun checkPhoneNo(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("nickname-check")
    fun checkNickname(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @GET("country-and-states")
    fun doGetCountryAndState(): Call<CountryStateResponce>

    @POST("login")
    fun login(@Body hash: HashMap<String, Any>): Call<LoginResponce>

    /**
     * Posts to its own path but decodes into the same LoginResponce as login, so callers can
     * handle both sign-in results the same way.
     */
    @POST("gmail-login")
    fun gmailLogin(@Body hash: HashMap<String, Any>): Call<LoginResponce>

    /**
     * Uses the same "register" path as doRegisterProfile below. This variant sends a converted
     * body, while the multipart one carries a picture file.
     */
    @POST("register")
    fun doRegister(@Body hash: HashMap<String, Any>): Call<LoginResponce>

    /**
     * Because file is nullable, Retrofit skips that part when it is null and sends only the map
     * entries. Each map entry becomes a form part named by its key, and a null key or value makes
     * Retrofit throw while building the request.
     */
    @Multipart
    @POST("register")
    fun doRegisterProfile(
                          @Part file: MultipartBody.Part?,
                          @PartMap requestBodyMap: Map<String, RequestBody>): Call<LoginResponce>

    @POST("add-report-user")
    fun doReportOnUser(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("forgot-password")
    fun doForgotPassword(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("change-password")
    fun doChangePassword(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("change-mobile-number")
    fun updateMobileNumber(@Body hash: HashMap<String, Any>): Call<SingleCompetitionDataMode>

    @POST("change-email-address")
    fun updateEmailAddress(@Body hash: HashMap<String, Any>): Call<SingleCompetitionDataMode>

    @POST("update-social-links")
    fun updateSocialMedia(@Body hash: HashMap<String, Any>): Call<APIResponse>

    /**
     * Both ids travel in the path, and Retrofit URL-encodes them, so an id containing '/' becomes
     * %2F instead of a new segment. The request has no body.
     */
    @GET("add-favourite-videos/{user_id}/{id}")
    fun AddFavoriteVideos(@Path("user_id") user_id: String,@Path("id") id: String): Call<addfavoritevideoData>

    @POST("share-competition")
    fun doShareCompetition(@Body hash: HashMap<String, Any>): Call<APIResponse>

    /**
     * Sends a single required part and no map, so any other profile field has to go through a
     * separate call such as doEditProfile.
     */
    @Multipart
    @POST("change-profile-pic")
    fun doChangeProfilePic( @Part file: MultipartBody.Part): Call<APIResponse>

    // ongoing competitions
    @POST("get-ongoing-competitions")
    fun getOnGoingCompetition(@Body hash: HashMap<String, Any>): Call<GetOnGoingCompetitions>


    @POST("like-competitions")
    fun doLikeorDislikeCompetition(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("add-competition-to-favorite")
    fun doSetFavoriteCompetition(@Body hash: HashMap<String, Any>): Call<APIResponse>

    /**
     * The URL takes id first, then user_id. Both arguments are String, so swapping them at a call
     * site still compiles.
     */
    @GET("competition-comment-list/{id}/{user_id}")
    fun getCompetitionComments(@Path("id") id:String,@Path("user_id") userId: String): Call<CommentsResponce>

    @POST("comment-competitions")
    fun doPostCompetitionComment(@Body hash: HashMap<String, Any>): Call<APIResponse>


    @POST("reply-competition-comment")
    fun doPostCompetitionCommentReply(@Body hash: HashMap<String, Any>): Call<CommentsReplyResponce>

    @GET("competition-details/{competition_id}/{user_id}")
    fun getCompetitionDetail(@Path("competition_id") id: String,@Path("user_id") userId: String): Call<SingleCompetitionDataMode>

    /**
     * Both values are placed into the path as given. For example, userId "7" with pagenumber "2"
     * requests all-competition-comment-list/7/2.
     */
    @GET("all-competition-comment-list/{user_id}/{pagenumber}")
    fun getAllCompetitionComments(@Path("user_id") userId: String,
                                  @Path("pagenumber") pagenumber:String): Call<CommentsResponce>

    /**
     * Retrofit iterates the list and adds each Part in order, then adds the map entries. An empty
     * list sends only the map entries.
     */
    @Multipart
    @POST("competition-response")
    fun competitionResponce(@Part file:ArrayList<MultipartBody.Part>,
                            @PartMap requestBodyMap: Map<String, RequestBody>): Call<APIResponse>


    @GET("get-competition-response/{id}/{user_id}")
    fun getCompetitionResponce(@Path("id") id:String,@Path("user_id") userId: String): Call<CompetitionResponseResponce>

    @GET("get-terms/{id}")
    fun getTerms(@Path("id") id: String): Call<APIResponse>

    // for my competitions

    @PUT("my-competition-list")
    fun getMyCompetitionList(@Body hash: HashMap<String, Any>): Call<MyCompetitionResponce>

    // for get competitions
    @PUT("get-competitions")
    fun getCompetitions(@Body hash: HashMap<String, Any>): Call<GetCompetitionsResponce>

    /**
     * Has the same multipart shape as competitionResponce: a list of file parts followed by named
     * text parts, with the result decoded into CreateCompetitionResponse.
     */
    @Multipart
    @POST("create-competition")
    fun createCompetition(
                          @Part file: ArrayList<MultipartBody.Part>,
                          @PartMap requestBodyMap: Map<String, RequestBody>
                          ): Call<CreateCompetitionResponse>


    @GET("get-notification-status")
    fun getNotificationStatus(): Call<NotificationStatusDataMode>

    @POST("like-competition-comment")
    fun doLikeorDislikeCompetitionComments(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("like-reply-comment")
    fun doLikeorDislikeCompetitionCommentsReply(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("response-shares")
    fun doShareCompetitionResponse(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @GET("get-participation-competition/{id}")
    fun getParticipantionCompitition(@Path("id") id: String): Call<APIResponse>

    @GET("get-terms-compitition/{id}")
    fun getCompititionTerms(@Path("id") id: String): Call<APIResponse>

    @POST("search-competition-with-qrcode")
    fun getCompetitionDetailFromCode(@Body hash: HashMap<String, Any>): Call<SingleCompetitionDataMode>

    /**
     * This is the only body typed HashMap<String, String>, so callers must turn numeric or boolean
     * flags into strings before putting them in.
     */
    @POST("turn-on-off-notification")
    fun doSetNotificationStatus(@Body hash: HashMap<String, String>): Call<APIResponse>
    @GET("get-privacy-policy/{id}")
    fun getPrivacyPolicy(@Path("id") id: String): Call<APIResponse>

    /**
     * Retrofit converts page with toString. For example, user "12" with page 3 requests
     * get-favourite-videos/12/3.
     */
    @GET("get-favourite-videos/{user_id}/{page}")
    fun getFavouriteVideos(@Path("user_id") userId: String,@Path("page") page: Int): Call<GetFavouriteVideosResponse>

    @PUT("user-competition-list")
    fun getUserCompetitionList(@Body hash: HashMap<String, Any>): Call<MyCompetitionResponce>

    @GET("convert-video-watermark/{id}")
    fun getCheckAnsVideoCompleted(@Path("question_id") id: String,@Path("answer_id") answer_id: String): Call<checkVideo>

    /**
     * The result type is Any, so callers receive whatever object the converter produces and must
     * not rely on its shape.
     */
    @GET("convert-video-watermark/{id}")
    fun setvideoWatermark(@Path("id") id: String): Call<Any>

    @GET("convert-answer-video/{id}")
    fun setAnsvideoWatermark(@Path("id") id: String): Call<Any>

    @POST("response-views")
    fun doViewCompetitionResponseAnswer(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("all-response-views")
    fun doAllViewResponseAnswer(@Body hash: HashMap<String, Any>): Call<APIResponse>
    /**
     * Takes no arguments, so which session ends depends only on what the client attaches to the
     * request.
     */
    @GET("logout")
    fun onLogout(): Call<APIResponse>
    @POST("report-on-competition")
    fun doReportOnCompetition(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("report-on-competition-response")
    fun doReportOnCompetitionResponse(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("delete-competition-comment")
    fun doDeleteCompetitionComment(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("delete-reply-comment")
    fun doDeleteCompetitionCommentsReply(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("turn-on-competition-notification")
    fun doTurnOnNotificationForCompetition(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("turn-on-entry-notification")
    fun doTurnOnNotificationForEntry(@Body hash: HashMap<String, Any>): Call<APIResponse>

    /**
     * This call and getUserProfileData hit different paths but both decode into UserProfileData,
     * so that model has to hold either payload.
     */
    @POST("visitProfile")
    fun getOtherUserProfileData(@Body hash: HashMap<String, Any>):Call<UserProfileData>
    @POST("get-follow-count")
    fun getUserProfileData(@Body hash: HashMap<String, Any>):Call<UserProfileData>

    @POST("get-searched-profiles")
    fun searchProfile(@Body hash: HashMap<String, Any>):Call<SearchProfileResponse>

    @POST("get-shared")
    fun getSharedReelsVideos(@Body hash: HashMap<String, Any>):Call<getSharesReelsData>

    /**
     * The random, following and winner feeds all decode into CompetitionResponseResponce, so the
     * same list handling can show any of them.
     */
    @POST("get-random-videos")
    fun getReelsVideos(@Body hash: HashMap<String, Any>):Call<CompetitionResponseResponce>

    @POST("follow-user")
    fun getFollowUnFollowUser(@Body hash: HashMap<String, Any>):Call<FollowUnfollowResponse>

    @POST("list-following-users-videos")
    fun getFollowingVideos(@Body hash: HashMap<String, Any>):Call<CompetitionResponseResponce>

    @POST("list-winner-videos")
    fun getWinnerVideos(@Body hash: HashMap<String, Any>):Call<CompetitionResponseResponce>

    @GET("get-user-balance")
    fun getUserBalance():Call<UserBalanceModel>

    @POST("update-setting")
    fun competitionUpdateSetting(@Body hash: HashMap<String, Any>):Call<APIResponse>

    /**
     * The boost request returns ResponseBoostVideoApi, while getBoostList further down returns
     * ResponseBoostList; the two boost calls do not share a result model.
     */
    @POST("boost-video-api")
    fun boostVideo(@Body hash: HashMap<String, Any>):Call<ResponseBoostVideoApi>

    @GET("list-mobile-musics")
    fun getAllMusics():Call<musiclistmodel>

    @GET("get-mobile-app-version")
    fun getMobileAppVersion():Call<MobileAppVersionModel>

    @GET("get-ads-duration")
    fun getAdsDuration(): Call<GetAdsDuration>

    /**
     * Posting a reply returns CommentsReplyResponce, while doPostResponseComment returns the
     * generic APIResponse. Only replies come back as a reply-specific model.
     */
    @POST("reply-response-comment")
    fun doPostResponseCommentReply(@Body hash: HashMap<String, Any>): Call<CommentsReplyResponce>

    @POST("response-comment",)
    fun doPostResponseComment(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("like-response-comment")
    fun doLikeorDislikeResponceComments(@Body hash: HashMap<String, Any>): Call<APIResponse>

    @POST("reply-response-comment-like")
    fun doLikeorDislikeResponceCommentsReply(@Body hash: HashMap<String, Any>): Call<APIResponse>

    /**
     * Mirrors getCompetitionComments but is keyed by answer_id, and it returns the same
     * CommentsResponce type, so one comment list model serves both competitions and responses.
     */
    @GET("get-response-comment-list/{answer_id}/{user_id}")
    fun getResponseComments(@Path("answer_id") id:String,@Path("user_id") userId: String): Call<CommentsResponce>

    @POST("delete-response-comment")
    fun doDeleteResponceComment(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("delete-answer-reply-comment")
    fun doDeleteResponceCommentReply(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("response-like",)
    fun doLikeorDislikeResponce(@Body hash: HashMap<String, Any>): Call<APIResponse>
    @POST("list-boost-mobile")
    fun getBoostList(@Body hash: HashMap<String, Any>):Call<ResponseBoostList>

    //withdrawal
    @POST("withdraw")
    fun withdraw(@Body hash: HashMap<String, Any>):Call<APIResponse>

    /**
     * The history is decoded into TransactionResponse, unlike withdraw above, which returns only
     * the generic APIResponse.
     */
    @POST("withdrawal-hystory",)
    fun getWithdrawalHistory(@Body hash: HashMap<String, Any>):Call<TransactionResponse>

    @POST("list-users-followings")
    fun getFollowing(@Body hash: HashMap<String, Any>):Call<ResponseFollowing>

    @POST("list-users-followers")
    fun getFollowers(@Body hash: HashMap<String, Any>):Call<ResponseFollowers>

    @POST("list-users-answers-liked")
    fun getLikes(@Body hash: HashMap<String, Any>):Call<ResponseLikes>

    /**
     * remove-answer, block-user and edit-profile all decode into LoginResponce, so callers read
     * these results through the same model as login.
     */
    @POST("remove-answer")
    fun deleteVideo(@Body hash: HashMap<String, Any>):Call<LoginResponce>

    @POST("block-user")
    fun doBlockUser(@Body hash: HashMap<String, Any>):Call<LoginResponce>

    @POST("edit-profile")
    fun doEditProfile(@Body hash: HashMap<String, Any>):Call<LoginResponce>

    /**
     * Sends only the fields the caller puts in the map and returns ResponseCreateStripeCustomer.
     * No Stripe library types appear in this call, so the payment details stay on the server side
     * of this request.
     */
    @POST("create-stripe-customer")
    fun createStripeCustomer(@Body hash: HashMap<String, Any>):Call<ResponseCreateStripeCustomer>


}
