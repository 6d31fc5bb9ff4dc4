/*
 * Builds signed request parameter maps for a backend and sends them through the request interface
 * from NetWorkManager. Each method starts from a shared query map from Constans, adds its own
 * fields, computes a signature over that map with SignUtils, stores it under "sign", and then
 * either returns the call or subscribes to it. Advert report responses go to setAdvertLimit, which
 * may broadcast a logout intent or hand limits to AdHelper. The advert report methods read the
 * config id from the AdvertConfigBean held in AppConfig, so a config must already be stored there,
 * for example by the default getAdvertConfig handler. download streams a response body to a file
 * and reports percentage progress, failure and completion to a DownloadListener.
 */
package com.lanremex.mefit.network.request;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.advert.AdHelper;
import com.lanremex.mefit.advert.AppOpenAdManager;
import com.lanremex.mefit.advert.InterstitialAdManager;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.bean.AdvertDailyBean;
import com.lanremex.mefit.network.bean.AdvertReportBean;
import com.lanremex.mefit.network.bean.DialDetailBean;
import com.lanremex.mefit.network.bean.IdPicBean;
import com.lanremex.mefit.network.bean.TaskFinishBean;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.VerifyCodeBean;
import com.lanremex.mefit.network.request.listener.DownloadListener;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.network.schedulers.SchedulerProvider;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.AppUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers with no fields of their own; the state they read or change lives in SpUtils
 * preferences, the AppConfig singleton, static BleDataUtils fields and the advert and OTA
 * managers.
 */
public class RequestUtils {

    /**
     * 表盘详情回调，可直接传给 getDialDetail
     */
    public interface DialDetailCall extends Consumer<DialDetailBean> {

        void onResponse(DialDetailBean data);

        /**
         * Forwards to onResponse, so an implementation that supplies only onResponse can be passed
         * wherever RxJava expects a Consumer<DialDetailBean>, such as the onNext parameter of
         * getDialDetail.
         */
        @Override
        default void accept(DialDetailBean data) {
            onResponse(data);
        }
    }

    /**
     * Returns the call without subscribing, so the caller picks threads and handles the response;
     * the stored login uuid defaults to an empty string when none is saved.
     */
    public static Observable<Response<UUIDLoginBean>> getUUIDLoginRequest() {
        String uuid = (String) SpUtils.getData("key_login_uuid", "");
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("uuid", uuid);
        map.put("pid", "");
        // The signature is computed before "sign" is added, so it covers only the other
        // parameters; this method and getVerifyCodeRequest pass false as the second argument,
        // while the other requests here pass true.
        String sign = SignUtils.getSign(map, false);
        map.put("sign", sign);
        return NetWorkManager.getRequest().postUUIDLogin(map);
    }


    /**
     * 获取邮箱验证码
     */
    public static Observable<Response<VerifyCodeBean>> getVerifyCodeRequest(String email, int isReset) {
        Map<String, String> map = Constans.getPubQueryMap();
        // The int is sent as text, so isReset 1 becomes type "1".
        map.put("type", String.valueOf(isReset));
        map.put("email", email);
        String sign = SignUtils.getSign(map, false);
        map.put("sign", sign);
        return NetWorkManager.getRequest().getMailCode(map);
    }


    /**
     * post表盘下载
     */
    public static void postDialDown(String dialId) {
        String authcode = (String) SpUtils.getData("key_login_authcode", "");
        // With no stored auth code the method returns before building the map, so no request is
        // made and nothing is reported back.
        if (TextUtils.isEmpty(authcode)) {
            return;
        }

        Map<String, String> map = Constans.getPubQueryMap();
        map.put("dial_id", dialId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        // Subscribes on a new thread with empty handlers; the empty error consumer keeps a failed
        // call from reaching RxJava's global error handler.
        NetWorkManager.getRequest().postDialDown(map)
                .subscribeOn(Schedulers.newThread())
                .subscribe(responseBody -> {

                }, throwable -> {

                });
    }


    /**
     * post错误日志
     */
    public static void postErrorLog(int errorCode, String errorMsg, String connectMac, String mail) {
        // The mail is appended to the message rather than sent as its own field, so "timeout"
        // becomes "timeout email: " followed by the mail.
        if (!TextUtils.isEmpty(mail)) {
            errorMsg += " email: " + mail;
        }

        Map<String, String> map = Constans.getPubQueryMap();
        // The connectMac argument is sent under the device_model key.
        map.put("device_model", connectMac);
        map.put("error_code", String.valueOf(errorCode));
        map.put("error_msg", errorMsg);
        map.put("phone_model", Build.MODEL);
        map.put("system", Build.VERSION.RELEASE);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postPushLog(map),
                        responseBody -> {

                        }, throwable -> {
                });
    }


    /**
     * 上报并绑定MAC
     */
    public static void postBindMac() {
        Map<String, String> map = Constans.getPubQueryMap();
        // If nothing is stored, the literal defaults are sent, "deviceName" for both model and
        // name and "mac" for the MAC.
        String deviceName = (String) SpUtils.getData("key_device_name", "deviceName");
        String macAddress = "mac";
        DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
        // A device saved in SharePreferenceDevice replaces the "mac" default with its stored MAC.
        if (deviceBean != null) {
            macAddress = deviceBean.getmMac();
        }
        map.put("mac", macAddress);
        map.put("model", deviceName);
        map.put("name", deviceName);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postBindMac(map),
                        responseBody -> {

                        }, throwable -> {
                });
    }


    /**
     * 获取表盘详情
     */
    public static void getDialDetail(String dialTitle, io.reactivex.functions.Consumer<DialDetailBean> onNext) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("title", dialTitle);
        // rid is whatever resolution value BleDataUtils holds at call time, so the result depends
        // on which device last set it.
        map.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        // Only successes reach onNext; errors are dropped by the empty consumer.
        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().getDialDetail(map),
                        onNext, throwable -> {
                });
    }


    /**
     * get广告sku配置
     */
    public static void getAdvertDaily(String configId, String unionId, io.reactivex.functions.Consumer<AdvertDailyBean> onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("config_id", configId);
        map.put("union_id", unionId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().getAdvertDaily(map), onNext, onError);
    }

    /**
     * get广告配置，APP打开时
     */
    public static Disposable getAdvertConfig() {
        // The default handler used at app start stores the fetched config in AppConfig, which the
        // advert report methods and the next getAdvertConfig call read, and then starts any
        // enabled preloads.
        return getAdvertConfig(new io.reactivex.functions.Consumer<AdvertConfigBean>() {
            @Override
            public void accept(AdvertConfigBean advertConfigBean) throws Exception {
                AppConfig.getInstance().setAdvertConfigBean(advertConfigBean);

                //是否开启启动页预加载
                if (advertConfigBean.getConfig_item().get_$7() != null && advertConfigBean.getConfig().getAdvertLimit().getOnLoad().get$7() != null
                        && advertConfigBean.getConfig().getAdvertLimit().getOnLoad().get$7().getIsPreload() == 1) {
                    AppOpenAdManager.getInstance().loadAd(MyApp.getApplication(),
                            advertConfigBean.getConfig_item().get_$7());
                }

                //是否开启插屏预加载
                if (advertConfigBean.getConfig_item().get_$8() != null && advertConfigBean.getConfig().getAdvertLimit().getOnLoad().get$8() != null
                        && advertConfigBean.getConfig().getAdvertLimit().getOnLoad().get$8().getIsPreload() == 1) {
                    InterstitialAdManager.getInstance().loadAd(MyApp.getApplication(),
                            advertConfigBean.getConfig_item().get_$8(), null);
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    public static Disposable getAdvertConfig(io.reactivex.functions.Consumer<AdvertConfigBean> onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        Map<String, String> map = Constans.getPubQueryMap();
        // The first fetch sends config_id "0"; after a config is stored, its id is sent instead,
        // so an earlier config with id 12 produces config_id "12".
        if (AppConfig.getInstance().getAdvertConfigBean() != null) {
            map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        } else {
            map.put("config_id", "0");
        }
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        // Returns the Disposable so the caller can cancel the request.
        return NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().getAdvertConfig(map), onNext, onError);
    }


    /**
     * 广告开始加载上报
     */
    public static void postAdvertLoad(AdvertConfigBean.ConfigItemBean.Bean bean) {
        // The default success handler applies any limit from the response under item type 1, the
        // load report.
        postAdvertLoad(bean, advertReportBean -> {
                    setAdvertLimit(1, advertReportBean);
                }
                , throwable -> {
                });
    }

    /**
     * 广告开始加载上报
     */
    public static void postAdvertLoad(AdvertConfigBean.ConfigItemBean.Bean bean, io.reactivex.functions.Consumer<AdvertReportBean> onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        // Reads the config id from AppConfig with no null check, so a config must be stored before
        // this is called.
        map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        map.put("code_id", String.valueOf(bean.getCode_id()));
        map.put("item_id", String.valueOf(bean.getItem_id()));
        // posid is already a String and goes in as is; the numeric ids are converted with
        // String.valueOf.
        map.put("posid", bean.getPosid());
        map.put("position_id", String.valueOf(bean.getPosition_id()));
        map.put("union_id", String.valueOf(bean.getUnion_id()));
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postAdvertLoad(map), onNext, onError);
    }


    /**
     * 广告加载完成上报
     */
    public static void postAdvertLoaded(
            AdvertConfigBean.ConfigItemBean.Bean bean, long loadTime) {

        // Sends the same fields as postAdvertLoad plus load_time, but its response is ignored, so
        // it never updates advert limits.
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        map.put("code_id", String.valueOf(bean.getCode_id()));
        map.put("item_id", String.valueOf(bean.getItem_id()));
        map.put("load_time", String.valueOf(loadTime));
        map.put("posid", bean.getPosid());
        map.put("position_id", String.valueOf(bean.getPosition_id()));
        map.put("union_id", String.valueOf(bean.getUnion_id()));
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postAdvertLoaded(map),
                        advertReportBean -> {

                        }, throwable -> {
                });
    }


    /**
     * 广告加载失败或展播失败
     */
    public static void postAdvertError(AdvertConfigBean.ConfigItemBean.Bean bean, long loadTime, String msg) {
        // Unpacks the bean into the primitive overload, which does the actual report.
        postAdvertError(bean.getItem_id(), bean.getCode_id(),
                String.valueOf(bean.getPosition_id()), String.valueOf(bean.getUnion_id()),
                bean.getPosid(), loadTime, msg);
    }

    /**
     * 广告加载失败或展播失败
     */
    public static void postAdvertError(int itemId, int codeId, String positionId, String unionId, String posid, long loadTime, String msg) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        map.put("code_id", String.valueOf(codeId));
        map.put("item_id", String.valueOf(itemId));
        map.put("load_time", String.valueOf(loadTime));
        // msg carries the failure text given by the caller; it is part of the signed map like
        // every other field.
        map.put("msg", msg);
        map.put("posid", posid);
        map.put("position_id", positionId);
        map.put("union_id", unionId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postAdvertError(map),
                        new io.reactivex.functions.Consumer<AdvertReportBean>() {
                            @Override
                            public void accept(AdvertReportBean responseBody) throws Exception {
                                // Limits returned for an error report are applied under item type
                                // 4.
                                setAdvertLimit(4, responseBody);
                            }
                        }, throwable -> {
                });
    }


    /**
     * 广告播放过程中激励事件上报
     */
    public static void postAdvertPlayed(int itemId, int codeId, String positionId, String unionId, String posid, int playTime) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        map.put("code_id", String.valueOf(codeId));
        map.put("item_id", String.valueOf(itemId));
        // play_time is the caller's int as text; the response is ignored, so no limit is applied.
        map.put("play_time", String.valueOf(playTime));
        map.put("posid", posid);
        map.put("position_id", positionId);
        map.put("union_id", unionId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postAdvertPlayed(map),
                        advertReportBean -> {

                        }, throwable -> {
                });
    }


    /**
     * 广告展示上报
     */
    public static void postAdvertShow(AdvertConfigBean.ConfigItemBean.Bean bean) {
        // Bean form of the show report; it sends an empty msg.
        postAdvertShow(bean.getItem_id(), bean.getCode_id(),
                String.valueOf(bean.getPosition_id()), String.valueOf(bean.getUnion_id()),
                bean.getPosid(), "");
    }

    public static void postAdvertShow(int itemId, int codeId, String positionId, String unionId, String posid) {
        // Same as the bean form: delegates with an empty msg.
        postAdvertShow(itemId, codeId, positionId, unionId, posid, "");
    }

    public static void postAdvertShow(int itemId, int codeId, String positionId, String unionId, String posid, String msg) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        map.put("code_id", String.valueOf(codeId));
        map.put("item_id", String.valueOf(itemId));
        map.put("posid", posid);
        map.put("msg", msg);
        map.put("position_id", positionId);
        map.put("union_id", unionId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postAdvertShow(map),
                        new io.reactivex.functions.Consumer<AdvertReportBean>() {
                            @Override
                            public void accept(AdvertReportBean responseBody) throws Exception {
                                // Limits returned for a show report are applied under item type 2.
                                setAdvertLimit(2, responseBody);
                            }
                        }, throwable -> {
                });
    }


    /**
     * 广告点击上报
     */
    public static void postAdvertClick(AdvertConfigBean.ConfigItemBean.Bean bean) {
        // Bean form of the click report, unpacked into the primitive overload.
        postAdvertClick(bean.getItem_id(), bean.getCode_id(),
                String.valueOf(bean.getPosition_id()), String.valueOf(bean.getUnion_id()),
                bean.getPosid());
    }

    public static void postAdvertClick(int itemId, int codeId, String positionId, String unionId, String posid) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        map.put("config_id", String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()));
        map.put("code_id", String.valueOf(codeId));
        map.put("item_id", String.valueOf(itemId));
        map.put("posid", posid);
        map.put("position_id", positionId);
        map.put("union_id", unionId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postAdvertClick(map),
                        new io.reactivex.functions.Consumer<AdvertReportBean>() {
                            @Override
                            public void accept(AdvertReportBean responseBody) throws Exception {
                                // Limits returned for a click report are applied under item type
                                // 3.
                                setAdvertLimit(3, responseBody);

                            }
                        }, throwable -> {
                });
    }

    /**
     * Callers pass itemType 1 for load, 2 for show, 3 for click and 4 for error reports; loaded
     * and played reports do not call it.
     */
    private static void setAdvertLimit(int itemType, AdvertReportBean advertReportBean) {
        // The logout flag takes priority: the broadcast is sent and the method returns, so a limit
        // in the same response is not applied.
        if (advertReportBean.getIsLogout() == 1) {
            MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.no_login"));
            return;
        }
        // Limits go to AdHelper only when isLimit equals 1; any other value leaves existing limits
        // unchanged.
        if (advertReportBean.getIsLimit() == 1) {
            LogUtils.w("setAdvertLimit==============: " + itemType);
            AdHelper.getInstance().setAdvertLimit(itemType, advertReportBean);
        }
    }


    /**
     * 激励事件上报
     */
    public static void postTaskFinish(String taskId, io.reactivex.functions.Consumer<TaskFinishBean> onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        // The task id is the only extra field; results and errors go to the caller's consumers.
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("task_id", taskId);
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().postTaskFinish(map), onNext, onError);
    }


    /**
     * 获取自定义表盘的自定义背景图
     */
    public static void getDeviceIdImg() {
        Map<String, String> map = Constans.getPubQueryMap();
        // Resolution and screen shape come from the static BleDataUtils fields at call time.
        map.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        map.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().getIdPic(map),
                        new io.reactivex.functions.Consumer<IdPicBean>() {
                            @Override
                            public void accept(IdPicBean idPicBean) throws Exception {
                                IdPicBean sharedIdPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
                                // The cache is replaced when nothing is cached, or when the new
                                // thumb is non-empty and differs from the cached one. A cached "a"
                                // and a response "b" triggers a save; a response "" keeps "a".
                                if (sharedIdPicBean == null || (!TextUtils.isEmpty(idPicBean.getThumb()) && !idPicBean.getThumb().equals(sharedIdPicBean.getThumb()))) {
                                    SpUtils.saveJsonData("key_custom_id_pic", idPicBean);
                                    // The event is posted only after a save, so listeners see an
                                    // update only when the thumb actually changed or was first
                                    // cached.
                                    EventBus.getDefault().post("event_custom_id_pic_update");
                                }
                            }
                        }, throwable -> {

                        });
    }


    /**
     * OTA固件升级
     */
    public static void getFirmwareConfig(String uniqueCode) {
        // The flags are cleared before the request, so a failed call or an empty firmware list
        // leaves the state at "no new version" with show_tips 0.
        AppConfig.getInstance().setOtaHasNewVersion(false);
        AppConfig.getInstance().setShow_tips(0);

        // This request uses a different base map and an explicit secret for signing, unlike the
        // shared query map used by the other methods.
        Map<String, String> map = Constans.getQueryMap("YOUR_APP_ID");
        map.put("unique_code", uniqueCode);
        String sign = SignUtils.getSign(map, false, "YOUR_APP_SECRET");
        map.put("sign", sign);

        NetWorkManager.
                toSubscribe(NetWorkManager.getRequest().getOtaUpdateInfo(map), otaUpdateInfo -> {
                    if (otaUpdateInfo == null)
                        return;
                    // A null or empty bin_list ends handling here, leaving the flags cleared.
                    if (otaUpdateInfo.getBin_list() == null || otaUpdateInfo.getBin_list().size() <= 0) {
                        return;
                    }
                    // show_tips is stored whenever the bin list is non-empty, whether or not
                    // BleDataUtils.isOTA is set.
                    AppConfig.getInstance().setShow_tips(otaUpdateInfo.getShow_tips());
                    if (BleDataUtils.isOTA) {
                        // The event fires only when isOTA is set and show_tips is at least 1; a
                        // show_tips of 0 sets the flag below without posting.
                        if (otaUpdateInfo.getShow_tips() >= 1) {
                            EventBus.getDefault().post("OTA_HAS_NEW_VERSION");
                        }
                    }
                    if (BleDataUtils.isOTA) {
                        AppConfig.getInstance().setOtaHasNewVersion(true);
                    }

                }, throwable -> {

                });
    }


    /**
     * 下载文件
     */
    public static Disposable download(final File destFile, String url, DownloadListener downloadListener) {

        // Each response body is turned into a Flowable of progress percentages, and the file write
        // happens inside its subscribe method.
        return NetWorkManager.getRequest().download(url)
                .flatMap(new Function<ResponseBody, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(final ResponseBody responseBody) {
                        return Flowable.create(new FlowableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(FlowableEmitter<Integer> emitter) {
                                File file = destFile;
                                if (!file.getParentFile().exists())
                                    file.mkdirs();
                                // Any existing file at destFile is deleted first, so the stream
                                // writes into a new file.
                                if (file.exists()) {
                                    file.delete();
                                }
                                InputStream is = null;
                                byte[] buf = new byte[1024];
                                int len;
                                FileOutputStream fos = null;
                                try {
                                    is = responseBody.byteStream();
                                    fos = new FileOutputStream(file);
                                    long total = responseBody.contentLength();
                                    long sum = 0;
                                    while ((len = is.read(buf)) != -1) {
                                        // A cancelled emitter, for example after the returned
                                        // Disposable is disposed, stops copying after the current
                                        // chunk.
                                        if (emitter.isCancelled())
                                            break;
                                        fos.write(buf, 0, len);
                                        sum += len;
                                        // Percentage of bytes written against the reported length:
                                        // with 1024 of 2048 bytes, 1024/2048 = 0.5, times 100 =
                                        // 50.
                                        int progress = (int) (sum * 1.0f / total * 100);
                                        //下载进度
                                        emitter.onNext(progress);
                                    }
                                    fos.flush();

                                    // Completion is signalled only after the buffer is flushed, so
                                    // downloadFinish runs after all bytes are written.
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    LogUtils.w("throwable ------ " + e.toString());
                                    // tryOnError does not send the error to RxJava's global
                                    // handler if the emitter was already cancelled.
                                    emitter.tryOnError(e);
                                } finally {
                                    try {
                                        // Both streams and the response body are closed on every
                                        // path; a failure while closing goes straight to
                                        // downloadFail on the emitting thread, outside the
                                        // scheduler chain.
                                        if (fos != null) fos.close();
                                        if (is != null) is.close();
                                        responseBody.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        downloadListener.downloadFail(e.toString());
                                    }

                                }
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .toObservable()
                .debounce(500, TimeUnit.MICROSECONDS)
                .compose(SchedulerProvider.getInstance().applySchedulers()
                ).subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // Progress reaches here after debounce and the SchedulerProvider
                        // transformer; debounce passes only values followed by a quiet gap, so the
                        // listener may skip percentages.
                        downloadListener.downloadProgress(integer);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.w("throwable ------ " + throwable.toString());
                        // Errors from the request, the file write or the scheduler chain are
                        // logged and then passed to the listener as text.
                        downloadListener.downloadFail(throwable.toString());
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Runs once the emitter completes after the copy loop and flush.
                        downloadListener.downloadFinish();
                    }
                });
    }


}
