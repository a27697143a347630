/*
 * Shows a DJX SDK short-drama detail player inside a Weex component and relays its events to JS.
 * The first constructor parses the DramaObj and configObj attributes with fastjson.
 * initComponentHostView builds a FrameLayout with a generated id and, if the SDK reports a
 * successful start, init creates the widget and adds its fragment into that frame. Player, ad,
 * unlock and back-button callbacks become JSONObjects with a type field, fired to JS as the global
 * onevent. An unlock spans both sides: unlockFlowStart stores the SDK callback and notifies JS,
 * and JS later calls onConfirm to finish it; destroy removes the fragment and clears the
 * keep-screen-on flag.
 */
package com.example.athree_CSJDJ;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.dom.WXAttr;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.List;
import java.util.Map;

public class CSJDJView extends WXComponent<FrameLayout>{
    private static final String TAG = " QNRTPlayerView ";
    private static final String[] NEEDED_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Cast from the Weex instance context in the first constructor, so that context must be a
     * FragmentActivity. Its fragment manager hosts the widget and its window carries the
     * keep-screen-on flag.
     */
    public FragmentActivity MainActivity;
    private FrameLayout MainView;
    /**
     * Null until initWidget builds a widget. It stays null when the SDK had not started or no
     * drama was parsed, and setCurrentDramaIndex and destroy check for that.
     */
    private IDJXWidget dpWidget;
    /**
     * init sets this even when no widget was built, so init never tries a second time for the same
     * component.
     */
    private boolean isInited = false;
    private IDJXDramaUnlockListener.CustomAdCallback customAdCallback;
    /**
     * Holds the callback from the latest unlockFlowStart so that onConfirm can complete it; each
     * new flow overwrites it.
     */
    private IDJXDramaUnlockListener.UnlockCallback unlockCallback;
    private DJXDrama drama;
    /**
     * Parsed attribute object, read only by the visibility overrides in initWidget.
     */
    private JSONObject configObj;

    /**
     * Both attributes must be present, because toString is called on them directly. fastjson binds
     * DramaObj onto DJXDrama fields, and configObj is kept as a plain JSONObject.
     */
    public CSJDJView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        MainActivity = (FragmentActivity) instance.getContext();
        WXAttr attrs = basicComponentData.getAttrs();
        String dramaString = attrs.get("DramaObj").toString();
        String configString = attrs.get("configObj").toString();
        drama = JSONObject.parseObject(dramaString,DJXDrama.class);
        configObj = JSONObject.parseObject(configString);
    }

    /**
     * Sets none of the fields that the other constructor fills.
     */
    public CSJDJView(WXSDKInstance instance, WXVContainer wxVContainer, int type, BasicComponentData basicComponentData) {
        super(instance, wxVContainer, type, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(@NonNull Context context) {
        MainView = new FrameLayout(context);
        MainView.setBackgroundColor(Color.BLUE);
        // Keeps the screen on for the whole activity window, not just this view, until destroy.
        MainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MainView.setId(View.generateViewId());
        // Without a successful SDK start no widget is built and the blue frame stays empty; no
        // other path in this class calls init.
        if(DJXSdk.isStartSuccess()){
            init();
        }
        return MainView;
    }

    private void init(){
        if (isInited) return;
        initWidget();
        // The fragment goes into MainView by the id set earlier, so setId must come first. commit
        // only schedules the transaction, so the frame must be attached by the time the fragment
        // manager runs it.
        if (dpWidget != null){
            FragmentTransaction dpFragmentTransaction = MainActivity.getSupportFragmentManager().beginTransaction();
            dpFragmentTransaction.add(MainView.getId(), dpWidget.getFragment());
            dpFragmentTransaction.commit();
        }
        isInited = true;
    }

    @JSMethod(uiThread = true)
    public void setCurrentDramaIndex(int index){
        if (dpWidget != null){
            dpWidget.setCurrentDramaIndex(index);
        }
    }

    /**
     * Called from JS to finish an unlock started by unlockFlowStart. It needs a stored
     * unlockCallback, so calling it before any unlock flow throws a null pointer. A false
     * setUseAdUnlock becomes true in the info's flag because the value is negated.
     */
    @JSMethod(uiThread = true)
    public void onConfirm(Boolean setUseAdUnlock, Long dramaId, int episodeIndex){
        // The negation unboxes setUseAdUnlock, so a null from JS throws before the callback is
        // reached.
        DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(dramaId,episodeIndex,DJXDramaUnlockMethod.METHOD_AD,false,"",!setUseAdUnlock,
                DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
        unlockCallback.onConfirm(info);
    }


    /**
     * Requires drama and configObj from the first constructor. drama.freeSet is read while the
     * config is built, before the drama null check further down.
     */
    private void initWidget() {
        // 设置短剧详情页配置项
        DJXDramaDetailConfig djxDramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, drama.freeSet, new IDJXDramaUnlockListener() {
            @Override
            public void unlockFlowStart(@NonNull DJXDrama djxDrama, @NonNull UnlockCallback unlockCallback, @NonNull Map<String, ?> map) {
                // The parameter shadows the field, hence the qualified assignment. The stored
                // callback is the one onConfirm later invokes.
                CSJDJView.this.unlockCallback = unlockCallback;
                // Only the type reaches JS, because sendJS ignores the drama and map passed here.
                sendJS("unlockFlowStart",djxDrama,(Map<String, Object>) map);
            }

            @Override
            public void unlockFlowEnd(@NonNull DJXDrama djxDrama, @Nullable UnlockErrorStatus unlockErrorStatus, @NonNull Map<String, ?> map) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","unlockFlowEnd");
                // errCode is the status object's toString, and it is omitted when the flow ends
                // without an error status.
                if(unlockErrorStatus != null){
                    jsonObject.put("errCode",unlockErrorStatus.toString());
                }
                if (map != null){
                    jsonObject.put("map",map);
                }
                Log.e("#####",jsonObject.toJSONString());
                // Every event from this component fires as the global onevent on the Weex
                // instance, so JS tells them apart only by type.
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            @Override
            public void showCustomAd(@NonNull DJXDrama djxDrama, @NonNull CustomAdCallback customAdCallback) {

            }
        });
        djxDramaDetailConfig.infiniteScrollEnabled(true);
        // 激励广告回调，可选透传
        djxDramaDetailConfig.adListener(new IDJXAdListener() {
            // Each ad callback keeps the base behavior and forwards the SDK map unchanged under
            // the key map.
            @Override
            public void onDJXAdRequest(@NonNull Map<String, Object> map) {
                super.onDJXAdRequest(map);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXAdRequest");
                jsonObject.put("map",map);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }
            public void onDJXAdFillFail(@NonNull Map<String, Object> map) {
                super.onDJXAdFillFail(map);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXAdFillFail");
                jsonObject.put("map",map);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }
            public void onRewardVerify(@NonNull Map<String, Object> map) {
                super.onRewardVerify(map);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onRewardVerify");
                jsonObject.put("map",map);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }
        });
        // 是否隐藏短剧详情点赞
        djxDramaDetailConfig.hideLikeButton(true);
        // 是否隐藏短剧详情收藏按钮
        djxDramaDetailConfig.hideFavorButton(true);
        // 是否隐藏短剧详情奖励弹窗
        djxDramaDetailConfig.hideRewardDialog(true);
        // 是否隐藏短剧详情页返回按钮，点击事件
        djxDramaDetailConfig.hideBack(false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only logs and sends onBack; leaving the page is left to JS.
                Log.e("#####","hideBack");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onBack");
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }
        });
        // 是否隐藏短剧详情标题
        djxDramaDetailConfig.hideTopInfo(false);
        // 是否隐藏短剧详情页底部信息
        djxDramaDetailConfig.hideBottomInfo(true);
        // 是否隐藏短剧详情页左右滑动视频更多视频
        djxDramaDetailConfig.hideMore(true);
        // 是否隐藏短剧详情页流量提示
        djxDramaDetailConfig.hideCellularToast(false);
        // 设置短剧详情页声明文本距离顶部的距离
        djxDramaDetailConfig.setScriptTipsTopMargin(-1);
        // 设置短剧详情页ICP距离底部的距离
        djxDramaDetailConfig.setIcpTipsBottomMargin(-1);
        //  设置短剧详情页距离顶部的距离
        djxDramaDetailConfig.setTopOffset(-1);
        // 设置短剧详情页距离底部的距离
        djxDramaDetailConfig.setBottomOffset(-1);
        // The calls above hide the like, favor, bottom-info and more elements by default. A config
        // key set to true calls the setter with false and so shows the element again. For
        // {"hideLikeButton":true} the like button is shown; a missing or false key keeps the
        // default. hideTopInfo is already false, so its key changes nothing.
        if(configObj.containsKey("hideLikeButton") && configObj.getBoolean("hideLikeButton")){
            djxDramaDetailConfig.hideLikeButton(false);
        };
        if(configObj.containsKey("hideBottomInfo") && configObj.getBoolean("hideBottomInfo")){
            djxDramaDetailConfig.hideBottomInfo(false);
        };
        if(configObj.containsKey("hideFavorButton") && configObj.getBoolean("hideFavorButton")){
            djxDramaDetailConfig.hideFavorButton(false);
        };
        if(configObj.containsKey("hideMore") && configObj.getBoolean("hideMore")){
            djxDramaDetailConfig.hideMore(false);
        };
        if(configObj.containsKey("hideTopInfo") && configObj.getBoolean("hideTopInfo")){
            djxDramaDetailConfig.hideTopInfo(false);
        };

        // 监听短剧详情页进入、退出等行为
        djxDramaDetailConfig.listener(new IDJXDramaListener() {
            // Listener events go to JS under their own type, and index, time and extraMap are
            // copied as given.
            public void onDJXSeekTo(int index, long time) {
                super.onDJXSeekTo(index, time);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXSeekTo");
                jsonObject.put("index",index);
                jsonObject.put("time",time);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXPageChange(int index, Map<String, Object> extraMap) {
                super.onDJXPageChange(index, extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXPageChange");
                jsonObject.put("index",index);
                jsonObject.put("map",extraMap);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXVideoPlay(Map<String, Object> extraMap) {
                super.onDJXVideoPlay(extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXVideoPlay");
                jsonObject.put("map",extraMap);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXVideoPause(Map<String, Object> extraMap) {
                super.onDJXVideoPause(extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXVideoPause");
                jsonObject.put("map",extraMap);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXVideoContinue(Map<String, Object> extraMap) {
                super.onDJXVideoContinue(extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXVideoContinue");
                jsonObject.put("map",extraMap);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXVideoCompletion(Map<String, Object> extraMap) {
                super.onDJXVideoCompletion(extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXVideoCompletion");
                jsonObject.put("map",extraMap);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXVideoOver(Map<String, Object> extraMap) {
                super.onDJXVideoOver(extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXVideoOver");
                jsonObject.put("map",extraMap);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXClose() {
                super.onDJXClose();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXClose");
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXRequestFail(int code, String msg, Map<String, Object> extraMap) {
                super.onDJXRequestFail(code, msg, extraMap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","onDJXRequestFail");
                // The error code travels under the key index, and extraMap is not forwarded.
                jsonObject.put("index",code);
                jsonObject.put("msg",msg);
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

            public void onDJXRequestSuccess(List<Map<String, Object>> list) {
                super.onDJXRequestSuccess(list);
                JSONObject jsonObject = new JSONObject();
                // Only the event type is sent; the returned list stays on the Java side.
                jsonObject.put("type","onDJXRequestSuccess");
                getInstance().fireGlobalEventCallback("onevent",jsonObject);
            }

        });
        // Without a parsed drama, dpWidget stays null and init adds no fragment. Otherwise the
        // widget opens at drama.id and drama.index with currentDuration 0.
        if (drama != null){
            dpWidget = DJXSdk.factory().createDramaDetail(
                    DJXWidgetDramaDetailParams.obtain(drama.id, drama.index, djxDramaDetailConfig)
                            .currentDuration(0)
                            .fromGid("33333")
                            .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD));
        }

    }

    /**
     * Sends only the type field. djxDrama and map are accepted but left out of the payload, which
     * is logged at error level before it is fired.
     */
    private void sendJS(String type, DJXDrama djxDrama, Map<String, Object> map){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        Log.e("#####",jsonObject.toJSONString());
        getInstance().fireGlobalEventCallback("onevent",jsonObject);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults leaves granted true. Only request code 321 is handled: on any
        // denial a long toast is shown and JS receives onNoPermission with a message.
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == 321) {
            if (!granted) {
                Toast.makeText(MainActivity, "没有相关权限", Toast.LENGTH_LONG).show();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "onNoPermission");
                jsonObject.put("msg", "没有相机权限");
                getInstance().fireGlobalEventCallback("onevent", jsonObject);
            }
        }
    }


    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }
    /**
     * A null jsCallback is ignored. With keepAlive true, invokeAndKeepAlive lets the same callback
     * be invoked again; otherwise invoke is a one-shot call. resultObj must be non-null whenever a
     * callback is given, because it is logged first.
     */
    public void detailData(JSCallback jsCallback,boolean keepAlive,JSONObject resultObj){
        //keepAlive 是否在JS返回后仍然保持调用
        if (jsCallback != null){
            Log.e("#####",resultObj.toJSONString() + " ");
            if(keepAlive){
                jsCallback.invokeAndKeepAlive(resultObj);
            }else{
                jsCallback.invoke(resultObj);
            }
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();

    }



    @Override
    public void destroy() {
        // The widget fragment is taken out of the activity, even when its state was already saved,
        // and destroyed; then the child views are removed and the screen may turn off again.
        FragmentTransaction dpFragmentTransaction = MainActivity.getSupportFragmentManager().beginTransaction();
        if (dpWidget != null) {
            dpFragmentTransaction.remove(dpWidget.getFragment());
            dpFragmentTransaction.commitAllowingStateLoss();
            dpWidget.destroy();
        }
        // Relies on MainView from initComponentHostView, which is dereferenced here without a
        // check.
        MainView.removeAllViews();
        MainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.destroy();
    }
}
