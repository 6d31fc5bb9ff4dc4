/*
 * Declares the app's HTTP endpoints, and Retrofit builds an implementation from the annotations.
 * Each call takes a Map of string parameters. @FormUrlEncoded POSTs send it as a form body through
 * @FieldMap, and GETs send it as query parameters through @QueryMap. Relative paths resolve
 * against the Retrofit base URL, while the weather and OTA endpoints give absolute URLs that
 * override it. Every method except download and postDialDown returns the project's Response
 * wrapper around a bean, not retrofit2.Response. With an RxJava call adapter, a request runs only
 * when its Observable is subscribed.
 */
package com.lanremex.mefit.network.request;

import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.bean.AdvertDailyBean;
import com.lanremex.mefit.network.bean.AdvertReportBean;
import com.lanremex.mefit.network.bean.BindInfoBean;
import com.lanremex.mefit.network.bean.ClockInListBean;
import com.lanremex.mefit.network.bean.ClucoseChartBean;
import com.lanremex.mefit.network.bean.DialDetailBean;
import com.lanremex.mefit.network.bean.DialListBean;
import com.lanremex.mefit.network.bean.DialLocalListBean;
import com.lanremex.mefit.network.bean.ExchangeBean;
import com.lanremex.mefit.network.bean.GlucoseHistoryBean;
import com.lanremex.mefit.network.bean.IdPicBean;
import com.lanremex.mefit.network.bean.LoginBean;
import com.lanremex.mefit.network.bean.MemberCashBean;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.network.bean.OrderBean;
import com.lanremex.mefit.network.bean.OtaUpdateInfo;
import com.lanremex.mefit.network.bean.OwnerDialDetailBean;
import com.lanremex.mefit.network.bean.PayResultBean;
import com.lanremex.mefit.network.bean.PointsRecordBean;
import com.lanremex.mefit.network.bean.SignInFinishBean;
import com.lanremex.mefit.network.bean.TaskFinishBean;
import com.lanremex.mefit.network.bean.TaskListBean;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.UpdateBean;
import com.lanremex.mefit.network.bean.UserInfoEncodeBean;
import com.lanremex.mefit.network.bean.VerifyCodeBean;
import com.lanremex.mefit.network.response.Response;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Request {

    /**
     * The plain, third-party and anonymous login calls and email registration all return
     * UUIDLoginBean; postLoginRenew is the only login call that returns LoginBean.
     */
    @FormUrlEncoded
    @POST("login_account/login")
    Observable<Response<UUIDLoginBean>> postLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login_facebook/login")
    Observable<Response<UUIDLoginBean>> postLoginFacebook(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login_google/login")
    Observable<Response<UUIDLoginBean>> postLoginGoogle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login_qicq/login")
    Observable<Response<UUIDLoginBean>> postLoginQq(@FieldMap Map<String, String> params);


    /**
     * The login_anonymous path is bound to a method named postUUIDLogin, so search by path when
     * matching a method to a server route.
     */
    @FormUrlEncoded
    @POST("login_anonymous/login")
    Observable<Response<UUIDLoginBean>> postUUIDLogin(@FieldMap Map<String, String> params);

    /**
     * Parsed into LoginBean rather than UUIDLoginBean, so a renewed login yields a different
     * response shape from the other login calls.
     */
    @FormUrlEncoded
    @POST("login_renew/login")
    Observable<Response<LoginBean>> postLoginRenew(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login_wechat/login")
    Observable<Response<UUIDLoginBean>> postLoginWechat(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login_account/reg_email")
    Observable<Response<UUIDLoginBean>> postRegisterEmail(@FieldMap Map<String, String> params);


    @GET("verify_code/send_mail_code")
    Observable<Response<VerifyCodeBean>> getMailCode(@QueryMap Map<String, String> params);

    /**
     * Calls typed Response<String> expect the wrapper's payload to be a string, so a payload that
     * is not a string does not fit that type.
     */
    @FormUrlEncoded
    @POST("member/forget_pass")
    Observable<Response<String>> postForgetPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member/forget_pass_device")
    Observable<Response<String>> postForgetPwdDevice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member/edit_pass")
    Observable<Response<String>> postChangePwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("census/add_member_life")
    Observable<Response<String>> postAddMemberLife(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member/alter_info")
    Observable<Response<String>> postUserInfo(@FieldMap Map<String, String> params);

    @GET("member/get_info")
    Observable<Response<UserInfoEncodeBean>> getUserInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/create_order_by_now")
    Observable<Response<OrderBean>> postCreateOrder(@FieldMap Map<String, String> params);

    /**
     * Typed as a list of PayResultBean, so the payload must be a JSON array. By contrast,
     * postCreateOrder returns a single OrderBean.
     */
    @FormUrlEncoded
    @POST("pay_predeposit/pay_order")
    Observable<Response<List<PayResultBean>>> postPayOrder(@FieldMap Map<String, String> params);


    @GET("order/get_onwer_dials")
    Observable<Response<MyDialListBean>> getOwnerList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member_devices/bind_mac")
    Observable<Response<String>> postBindMac(@FieldMap Map<String, String> params);

    @GET("order/get_owner_detail")
    Observable<Response<OwnerDialDetailBean>> getOwnerDetail(@QueryMap Map<String, String> params);

    @GET("dial/get_list")
    Observable<Response<DialListBean>> getDialList(@QueryMap Map<String, String> params);

    @GET("dial/get_detail")
    Observable<Response<DialDetailBean>> getDialDetail(@QueryMap Map<String, String> params);

    /**
     * The ranking reuses DialListBean, so it shares the response shape of getDialList.
     */
    @GET("order/order_ranking")
    Observable<Response<DialListBean>> getOrderRanking(@QueryMap Map<String, String> params);

    /**
     * Like getHealthGluDelete, this del path is called with GET, so its parameters travel in the
     * query string and no body is sent.
     */
    @GET("order/del_owner")
    Observable<Response<String>> getDeleteDial(@QueryMap Map<String, String> params);

    @GET("app_version/get_update_v2")
    Observable<Response<UpdateBean>> getUpdate(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("feedback/add_feedback")
    Observable<Response<String>> postFeedback(@FieldMap Map<String, String> params);

    /**
     * 下载文件
     */
    @Streaming
    @GET()
    Flowable<ResponseBody> download(@Url String url);

    @GET("dial_local/get_list")
    Observable<Response<DialLocalListBean>> getDialLocalList(@QueryMap Map<String, String> params);

    /**
     * Returns the raw ResponseBody instead of the Response wrapper, so no bean is parsed, and
     * whoever subscribes must read and close the body.
     */
    @FormUrlEncoded
    @POST("census/add_dial_down")
    Observable<ResponseBody> postDialDown(@FieldMap Map<String, String> params);

    @GET("custom_idpic/get_idpic")
    Observable<Response<IdPicBean>> getIdPic(@QueryMap Map<String, String> params);

    @GET("predeposit/get_member_cash")
    Observable<Response<MemberCashBean>> getMemberCash(@QueryMap Map<String, String> params);

    /**
     * The absolute URL replaces the Retrofit base URL for this call only; the relative paths are
     * unaffected.
     */
    @GET("https://daily-forecast.example/api/weather/get_daily_weather")
    Observable<Response<NetWeatherBean>> get7DayWeather(@QueryMap Map<String, String> params);

    @Headers("More-Action: 1")
    @GET("https://current-forecast.example/api/weather/get_current_weather")
    Observable<Response<NetWeatherBean.DayWeatherBean>> getWeather(@QueryMap Map<String, String> params);

    /**
     * Declared exactly like getWeather, with the same URL, header and return type; the two differ
     * only in which parameters the caller puts in the map.
     */
    @Headers("More-Action: 1")
    @GET("https://current-forecast.example/api/weather/get_current_weather")
    Observable<Response<NetWeatherBean.DayWeatherBean>> getWeatherByCoor(@QueryMap Map<String, String> params);

    /**
     * 用户认证
     */
    @FormUrlEncoded
    @POST("bind_email/bind")
    Observable<Response<UUIDLoginBean>> postEmailBind(@FieldMap Map<String, String> params);

    /**
     * Like postEmailBind above, postFacebookBind, postGoogleBind, postQqBind and postWechatBind
     * return UUIDLoginBean, the same bean as the login calls.
     */
    @FormUrlEncoded
    @POST("bind_facebook/bind")
    Observable<Response<UUIDLoginBean>> postFacebookBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bind_google/bind")
    Observable<Response<UUIDLoginBean>> postGoogleBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bind_qicq/bind")
    Observable<Response<UUIDLoginBean>> postQqBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bind_wechat/bind")
    Observable<Response<UUIDLoginBean>> postWechatBind(@FieldMap Map<String, String> params);

    /**
     * Unbind calls exist only for the google, qicq and wechat bindings, and they return
     * Response<String> rather than a login bean.
     */
    @FormUrlEncoded
    @POST("bind_google/unbind")
    Observable<Response<String>> postGoogleUnbind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bind_qicq/unbind")
    Observable<Response<String>> postQicqUnbind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bind_wechat/unbind")
    Observable<Response<String>> postWechatUnbind(@FieldMap Map<String, String> params);

    /**
     * 用户积分
     */
    @GET("predeposit/get_list")
    Observable<Response<PointsRecordBean>> getPointsRecord(@QueryMap Map<String, String> params);

    @GET("predeposit/get_exchange")
    Observable<Response<ExchangeBean>> getExchange(@QueryMap Map<String, String> params);

    /**
     * Named like a getter but sent as a form-encoded POST, so its parameters go in the body rather
     * than the query string.
     */
    @FormUrlEncoded
    @POST("member/get_bind_union")
    Observable<Response<BindInfoBean>> getBindUnion(@FieldMap Map<String, String> params);

    @GET("advert_task/get_advert_daily")
    Observable<Response<AdvertDailyBean>> getAdvertDaily(@QueryMap Map<String, String> params);

    @GET("advert_config/get_advert_config")
    Observable<Response<AdvertConfigBean>> getAdvertConfig(@QueryMap Map<String, String> params);

    /**
     * All six advert_census calls post a parameter map and return AdvertReportBean; only the path
     * segment names the ad event.
     */
    @FormUrlEncoded
    @POST("advert_census/on_error")
    Observable<Response<AdvertReportBean>> postAdvertError(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("advert_census/on_show")
    Observable<Response<AdvertReportBean>> postAdvertShow(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("advert_census/on_click")
    Observable<Response<AdvertReportBean>> postAdvertClick(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("advert_census/on_played")
    Observable<Response<AdvertReportBean>> postAdvertPlayed(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("advert_census/on_load")
    Observable<Response<AdvertReportBean>> postAdvertLoad(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("advert_census/on_loaded")
    Observable<Response<AdvertReportBean>> postAdvertLoaded(@FieldMap Map<String, String> params);

    /**
     * Both OTA report calls and getOtaUpdateInfo use one absolute host and all parse into
     * OtaUpdateInfo, so changing that bean affects the query and both reports.
     */
    @FormUrlEncoded
    @POST("https://firmware-service.example/api/ota/down_error")
    Observable<Response<OtaUpdateInfo>> postOtaDownError(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://firmware-service.example/api/ota/down_finish")
    Observable<Response<OtaUpdateInfo>> postOtaDownFinish(@FieldMap Map<String, String> params);

    /**
     * Sends query parameters, while the two OTA report calls send form fields.
     */
    @GET("https://firmware-service.example/api/hry/get_update")
    Observable<Response<OtaUpdateInfo>> getOtaUpdateInfo(@QueryMap Map<String, String> params);


    @GET("health_glucose/get_chart")
    Observable<Response<ClucoseChartBean>> getHealthGluGetChart(@QueryMap Map<String, String> params);

    @GET("health_glucose/del_record")
    Observable<Response<String>> getHealthGluDelete(@QueryMap Map<String, String> params);

    @GET("health_glucose/get_history")
    Observable<Response<GlucoseHistoryBean>> getHealthGluGetHistory(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("health_glucose/add")
    Observable<Response<String>> postHealthGluAdd(@FieldMap Map<String, String> params);

    /**
     * Returns a bare list of TaskListBean inside the wrapper rather than a container bean, so the
     * payload must be a JSON array.
     */
    @GET("task_config/get_list")
    Observable<Response<List<TaskListBean>>> getTaskList(@QueryMap Map<String, String> params);

    /**
     * Finishing a task returns TaskFinishBean, while finishing a clock-in through
     * postClockInFinish returns SignInFinishBean.
     */
    @FormUrlEncoded
    @POST("task_config/finish")
    Observable<Response<TaskFinishBean>> postTaskFinish(@FieldMap Map<String, String> params);

    @GET("task_clockin/get_list")
    Observable<Response<ClockInListBean>> getClockInList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("task_clockin/finish")
    Observable<Response<SignInFinishBean>> postClockInFinish(@FieldMap Map<String, String> params);

    /**
     * 删除账户
     */
    @FormUrlEncoded
    @POST("member_delete/delete")
    Observable<Response<String>> postMemberDelete(@FieldMap Map<String, String> params);

    /**
     * 上传日志
     */
    @FormUrlEncoded
    @POST("log_device/push_log")
    Observable<Response<String>> postPushLog(@FieldMap Map<String, String> params);

}
