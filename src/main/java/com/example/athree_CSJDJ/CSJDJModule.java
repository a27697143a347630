/*
 * Exposes the short-drama SDK to Weex JavaScript as bridge methods: initialisation, login and
 * logout, drama list queries, episode status, and opening a player screen. Each query method
 * forwards its arguments to DJXSdk.service() and turns the asynchronous success or error callback
 * into a fastjson JSONObject. That object is handed to detailData, which invokes the JS callback
 * once. initSdk must complete, reporting "onStartComplete" with success true, before the service
 * calls are useful. Most methods first record the calling Weex instance's context in the static
 * fields. openPlay and hasAllPermissions read those fields, and onActivityDestroy clears them.
 */
package com.example.athree_CSJDJ;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Weex module bridging the short-drama SDK to JS. The static Mainactivity and mContext are
 * overwritten on every bridge call with the calling instance's context, so they hold the most
 * recent caller until the host activity is destroyed.
 */
public class CSJDJModule extends WXModule {
    private static final String TAG = "frpModule###";
    static String sp_file = "csjdj_login_ouid";
    /**
     * Cast from the Weex instance context in each bridge method, so that context must be an
     * Activity or the cast throws ClassCastException.
     */
    public static Activity Mainactivity;
    public static Context mContext;

    /**
     * Serialises each drama with JSONObject.toJSON and keeps input order, so an empty list yields
     * an empty array that the callers still send as "data".
     */
    public static JSONArray convertToJSONArray(List<? extends DJXDrama> list) {
        JSONArray jsonArray = new JSONArray();
        for (DJXDrama drama : list) {
            jsonArray.add(JSONObject.toJSON(drama));
        }
        return jsonArray;
    }

    // 随机字符串
    public static String random(int length) {
        // SecureRandom supplies the index into the 62-character alphabet below. nextInt(62)
        // returns 0..61, which covers every position exactly. A length of 0 or less skips the loop
        // and returns an empty string.
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                    .charAt(random.nextInt(62)));
        }
        return sb.toString();
    }


    //初始化穿山甲短剧sdk  参数appName appId  需将SDK配置json文件复制到assets
    @JSMethod(uiThread = true)
    public void initSdk(String appId, String appName, JSCallback callback) {
        // Both static fields are refreshed here because the Application is read from Mainactivity
        // just below.
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();

        Log.e("#####3 as  initSdk", "00000");
        // 初始化：TTSDK 配置
        TTAdConfig csjConfig = new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true)   //是否允许sdk展示通知栏提示
                .supportMultiProcess(true) //是否支持多进程，true支持
                .debug(true)
                .build();

        // The ad SDK is initialised and started before DJXSdk. DJXSdk.start only runs inside the
        // ad SDK's success callback, because the drama SDK depends on it.
        TTAdSdk.init(Mainactivity.getApplication(), csjConfig);


        // step2:配置 DJXSdk
        DJXSdkConfig sdkConfig = new DJXSdkConfig.Builder()
                .build();


        // step3:初始化 DJXSdk
        DJXSdk.init(Mainactivity.getApplication(), "SDK_Setting_5683769.json", sdkConfig);

        // 启动TTSdk
        TTAdSdk.start(new TTAdSdk.Callback() {
            // Only this path reaches DJXSdk.start. A failure to start the ad SDK goes to fail()
            // and reports "onFail" without trying the drama SDK.
            @Override
            public void success() {
                // 启动DJX sdk, 必须是TT sdk启动完成后进行
                Log.e("#####3sdfsdfasfas", "1111111");
                DJXSdk.start(new DJXSdk.StartListener() {
                    @Override
                    public void onStartComplete(boolean b, String s, DJXError djxError) {
                        //s  初始化错误信息
                        Log.e("######", "" + s);
                        // JS tells the outcome apart by the "success" boolean, and "msg" carries
                        // the SDK's error text when start fails.
                        JSONObject ret = new JSONObject();
                        ret.put("type", "onStartComplete");
                        ret.put("success", b);
                        ret.put("msg", s);
                        detailData(callback, false, ret);
                    }
                });

            }

            @Override
            public void fail(int i, String s) {
                // The failure payload includes the ad SDK's numeric code alongside its message, so
                // JS can branch on "code".
                Log.e("#####3sdfsdfasfas", s);
                JSONObject ret = new JSONObject();
                ret.put("type", "onFail");
                ret.put("msg", s);
                ret.put("code", i);
                detailData(callback, false, ret);
            }
        });


    }

    /*
     *登出
     */
    @JSMethod(uiThread = true)
    public void logout(JSCallback callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        // 退出登录
        DJXSdk.service().logout(
                new IDJXService.IDJXCallback<DJXUser>() {
                    @Override
                    public void onSuccess(DJXUser data, DJXOthers ext) {
                        JSONObject ret = new JSONObject();
                        ret.put("type", 0);
                        ret.put("msg", "登出成功");
                        detailData(callback, false, ret);
                    }

                    @Override
                    public void onError(DJXError error) {
                        JSONObject ret = new JSONObject();
                        ret.put("type", error.code);
                        ret.put("msg", error.msg);
                        detailData(callback, false, ret);
                    }
                }
        );
    }

    @JSMethod(uiThread = true)
    public void login(String uid, String secret, JSCallback callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        // The sign is built from a 16-character random nonce, a timestamp in whole seconds and the
        // "ouid" parameter, all signed with the caller's secret. A fresh nonce on each call keeps
        // two logins in the same second from producing the same sign.
        String SNonce = random(16);

        // Integer division by 1000 truncates milliseconds to seconds: 12,345,678 ms becomes 12,345
        // s.
        Long SNonceTs = System.currentTimeMillis() / 1000;
        // 使用 HashMap 存储额外的参数
        Map<String, String> extraParams = new HashMap<>();
        // 添加 "ouid" 和它的值
        extraParams.put("ouid", uid);

        String sign = DJXSdk.service().getSignString(secret, SNonce, SNonceTs, extraParams);
        // Only the derived sign is passed to the SDK, not the raw secret. On success the uid the
        // caller supplied is echoed back, since the returned DJXUser is not read.
        DJXSdk.service().login(
                sign,
                new IDJXService.IDJXCallback<DJXUser>() {
                    @Override
                    public void onSuccess(DJXUser data, DJXOthers ext) {
                        JSONObject ret = new JSONObject();
                        ret.put("type", 0);
                        ret.put("msg", "登录成功");
                        ret.put("uid", uid);
                        detailData(callback, false, ret);
                    }

                    @Override
                    public void onError(DJXError error) {
                        JSONObject ret = new JSONObject();
                        ret.put("type", error.code);
                        ret.put("msg", "登录失败" + error.msg);
                        detailData(callback, false, ret);
                    }
                }
        );
    }

    /*
     * 根据ID 获取本剧data
     * data  ["xxx"]
     */
    @JSMethod(uiThread = true)
    public void requestDrama(JSONArray data, JSCallback
            callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        // Keeps the screen on for the activity while the app is in use. The flag is added on every
        // call and never cleared in this class.
        Mainactivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        List<Long> dramaIds = new ArrayList<>();

        // JS sends IDs as a JSON array, and each element is converted to a long in order. For
        // example, ["101","102"] becomes [101, 102].
        for (int i = 0; i < data.size(); i++) {
            dramaIds.add(data.getLongValue(i));
        }

        DJXSdk.service().requestDrama(dramaIds, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                // Success replies from the list queries share one shape: type 0, a message, and
                // "data" holding the serialised dramas. Error replies put the SDK error code in
                // "type" instead.
                JSONArray res = convertToJSONArray(dramas);
                JSONObject ret = new JSONObject();
                ret.put("type", 0);
                ret.put("msg", "获取成功");
                ret.put("data", res);
                detailData(callback, false, ret);
            }

            @Override
            public void onError(DJXError error) {
                JSONObject ret = new JSONObject();
                ret.put("type", error.code);
                ret.put("msg", error.msg);
                detailData(callback, false, ret);
            }
        });
    }

    /**
     * 获取剧详情下集数信息  成功返回数组
     *
     * @param dramaId
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void getEpisodesStatus(long dramaId, JSCallback callback) {

        // Unlike the other query methods, this one does not refresh the static context fields or
        // set the keep-screen-on flag. It only calls the SDK service.
        DJXSdk.service().getEpisodesStatus(dramaId, 0, new IDJXService.IDJXCallback<List<DJXEpisodeStatus>>() {
            @Override
            public void onSuccess(List<DJXEpisodeStatus> statuses, DJXOthers others) {
                JSONArray res = new JSONArray();

                // Each status is reduced to its index and locked flag. Three episodes where only
                // the third is locked give [{index,isLocked:false},{…false},{…true}], with the
                // index values taken from the SDK.
                for (int i = 0; i < statuses.size(); i++) {
                    DJXEpisodeStatus item = statuses.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("index", item.getIndex());
                    obj.put("isLocked", item.isLocked());
                    res.add(obj);
                }

                JSONObject ret = new JSONObject();
                // Here "type" is the string "onSuccess" or "onError", not 0 or an error code as in
                // the other methods. JS handlers must check for those strings.
                ret.put("type", "onSuccess");
                ret.put("msg", "获取成功");
                ret.put("data", res);
                detailData(callback, false, ret);
            }

            @Override
            public void onError(DJXError error) {
                JSONObject ret = new JSONObject();
                // The error reply carries only the message; the SDK error code is dropped, unlike
                // in the other methods.
                ret.put("type", "onError");
                ret.put("msg", error.msg);
                detailData(callback, false, ret);
            }
        });
    }


    /**
     * 获取随机推荐
     *
     * @param page
     * @param pageSize
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void requestAllDramaByRecommend(int page, int pageSize, JSCallback callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        Mainactivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // page and pageSize pass straight through to the SDK with no range checks.
        DJXSdk.service().requestAllDramaByRecommend(page, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                JSONArray res = convertToJSONArray(dramas);
                JSONObject ret = new JSONObject();
                ret.put("type", 0);
                ret.put("msg", "获取成功");
                ret.put("data", res);
                detailData(callback, false, ret);
            }

            @Override
            public void onError(DJXError error) {
                JSONObject ret = new JSONObject();
                ret.put("type", error.code);
                ret.put("msg", error.msg);
                detailData(callback, false, ret);
            }
        });
    }

    /**
     * 获取全部推荐 data { page  /pageSize
     * <p>
     * }
     *
     * @param page
     * @param pageSize
     * @param order
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void requestAllDrama(int page, int pageSize, Boolean order, JSCallback callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        Mainactivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // order is a boxed Boolean passed as received from JS.
        DJXSdk.service().requestAllDrama(page, pageSize, order, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                JSONArray res = convertToJSONArray(dramas);
                JSONObject ret = new JSONObject();
                ret.put("type", 0);
                ret.put("msg", "获取成功");
                ret.put("data", res);
                detailData(callback, false, ret);

            }

            @Override
            public void onError(DJXError error) {
                JSONObject ret = new JSONObject();
                ret.put("type", error.code);
                ret.put("msg", error.msg);
                detailData(callback, false, ret);
            }
        });
    }

    /**
     * 按分类获取 data { categoryId  page  pageSize  sortType }
     *
     * @param categoryId
     * @param page
     * @param pageSize
     * @param sortType
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void requestDramaByCategory(String categoryId, int page, int pageSize, int sortType, JSCallback callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        Mainactivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // categoryId stays a string and sortType an int, both forwarded unchanged to the SDK.
        DJXSdk.service().requestDramaByCategory(categoryId, page, pageSize, sortType, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                JSONArray res = convertToJSONArray(list);
                JSONObject ret = new JSONObject();
                ret.put("type", 0);
                ret.put("msg", "获取成功");
                ret.put("data", res);
                detailData(callback, false, ret);
            }

            @Override
            public void onError(DJXError djxError) {
                JSONObject ret = new JSONObject();
                ret.put("type", djxError.code);
                ret.put("msg", djxError.msg);
                detailData(callback, false, ret);
            }
        });
    }

    /**
     * 搜索剧 data { keyword
     * isFeed false/
     * page
     * pageSize
     * }
     *
     * @param keyword
     * @param isFeed
     * @param page
     * @param pageSize
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void searchDrama(String keyword, boolean isFeed, int page, int pageSize, JSCallback callback) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        Mainactivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // isFeed and the paging values go directly to the SDK; an empty keyword is not filtered
        // here.
        DJXSdk.service().searchDrama(keyword, isFeed, page, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                JSONArray res = convertToJSONArray(list);
                JSONObject ret = new JSONObject();
                ret.put("type", 0);
                ret.put("msg", "获取成功");
                ret.put("data", res);
                detailData(callback, false, ret);

            }

            @Override
            public void onError(DJXError djxError) {
                JSONObject ret = new JSONObject();
                ret.put("type", djxError.code);
                ret.put("msg", djxError.msg);
                detailData(callback, false, ret);
            }
        });
    }

    /*打开一个播放页面*/
    @JSMethod(uiThread = true)
    public void openPlay(JSONObject drama) {
        mContext = mWXSDKInstance.getContext();
        Mainactivity = (Activity) mWXSDKInstance.getContext();
        Mainactivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starting the activity is posted to the UI thread. The drama travels as a JSON string
        // extra, because the fastjson object itself is not put in the Intent.
        Mainactivity.runOnUiThread(() -> {
            Intent intent = new Intent(Mainactivity, DramaDetailActivity.class);
            intent.putExtra("outerDrama", drama.toJSONString());
            // 打点字段，标识页面来源
            intent.putExtra("from_gid", 2605L);
            Mainactivity.startActivity(intent);
        });
    }

    /**
     * 权限申请结果返回
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only replies for request code 321 are examined; other codes are ignored here after the
        // superclass handles them.
        if (requestCode == 321) {
            // Starts true, so an empty grantResults array counts as all granted. The loop stops at
            // the first permission that was not granted.
            boolean hasAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
            }
        }
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 是否有定位权限
     *
     * @return
     */
    private boolean hasAllPermissions() {
        // Runtime permission checks exist only from API 23. Older versions grant permissions at
        // install time, so true is returned. Only fine location is checked, through the static
        // Mainactivity.
        if (Build.VERSION.SDK_INT >= 23) {
            return Mainactivity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public String bitmapToBase64(Bitmap bitmap) {
        String data = null;
        ByteArrayOutputStream baos = null;
        // A null bitmap skips encoding and returns null. Otherwise the bitmap is compressed to
        // JPEG at quality 100 and Base64-encoded with NO_WRAP, so the string has no line breaks.
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // toByteArray still works after close, because ByteArrayOutputStream keeps its
                // buffer. For the same reason the second flush and close in finally are harmless.
                byte[] bitmapBytes = baos.toByteArray();
                data = android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone. Returns 1 when the current
     * time is strictly after it, otherwise 0. A string that fails to parse also returns 1, so it
     * is treated like a past time.
     */
    private int TimeCompare(String time_create) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //解析
        try {
            Date date_create = null;
            Date date_now = null;

            date_now = new Date(System.currentTimeMillis());//此时此刻的时间
            date_create = sdf.parse(time_create);//xxxx-xx-xx 的字符串时间
            //时间比较 >0则expire
            if ((date_now.getTime() - date_create.getTime()) > 0) {
                Log.w("ddd", "ddddddd");
                return 1;
            } else {
                Log.w("2ddd", "2ddddddd");
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * With init true the Weex callback is kept alive for repeated invocations; with false it fires
     * once. Every caller in this class passes false. A null callback makes this do nothing, not
     * even log.
     */
    public static void detailData(JSCallback mJSCallback, boolean init, JSONObject jsonObject) {
        if (mJSCallback != null) {
            Log.e("#####", jsonObject.toJSONString() + " ");
            if (init) {
                mJSCallback.invokeAndKeepAlive(jsonObject);
            } else {
                mJSCallback.invoke(jsonObject);
            }
        }
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityDestroy() {
        Log.e("####", "onActivityDestroy");
        // Clearing both statics lets the destroyed activity be garbage-collected. Later code that
        // reads Mainactivity without a bridge call first refreshing it would get null.
        Mainactivity = null;
        mContext = null;
    }


    @Override
    public void onActivityStop() {
    }
}
