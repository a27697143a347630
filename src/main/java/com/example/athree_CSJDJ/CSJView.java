/*
 * Hosts a MyDramaDrawFragment inside a Weex component's FrameLayout and relays its player and ad
 * events to JS. initComponentHostView builds the fragment with a draw listener and an ad listener.
 * Every callback of both listeners calls sendJS, which packs the event type and any value, string
 * and extra map into a JSONObject fired as the global onevent. The fragment field is shared:
 * initComponentHostView replaces an earlier fragment, and destroy tears it down and clears the
 * keep-screen-on flag.
 */
package com.example.athree_CSJDJ;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CSJView extends WXComponent<FrameLayout>{
    private static final String TAG = " QNRTPlayerView ";
    private static final String[] NEEDED_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};
    public FragmentActivity MainActivity;
    private FrameLayout MainView;

    /**
     * Null until the first host view is built. initComponentHostView replaces it and destroy
     * removes it.
     */
    private MyDramaDrawFragment myDramaDrawFragment;
    /**
     * Returns 1 when now is later than beginTime parsed as yyyy-MM-dd HH:mm:ss in the default time
     * zone, and 0 otherwise. An unparseable string also returns 1. A time one hour ahead gives a
     * negative difference and so 0, and a time equal to the millisecond also gives 0.
     */
    private int TimeCompare(String beginTime)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date ctime = new Date(System.currentTimeMillis());
            Date btime = sdf.parse(beginTime);
            if (ctime.getTime() - btime.getTime() > 0)
            {
                Log.w("ddd", "ddddddd");
                return 1;
            }
            else
            {
                Log.w("2ddd", "2ddddddd");
                return 0;
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return 1;
        }
    }

    public CSJView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        basicComponentData.getAttrs();
        // The Weex instance context must be a FragmentActivity, or this cast throws.
        MainActivity = (FragmentActivity) instance.getContext();
    }

    /**
     * Leaves MainActivity unset, while initComponentHostView and destroy dereference it.
     */
    public CSJView(WXSDKInstance instance, WXVContainer wxVContainer, int type, BasicComponentData basicComponentData) {
        super(instance, wxVContainer, type, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(@NonNull Context context) {
        MainView = new FrameLayout(context);
        MainView.setBackgroundColor(Color.BLUE);
        MainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MainView.setId(View.generateViewId());
        FragmentTransaction dpFragmentTransaction = MainActivity.getSupportFragmentManager().beginTransaction();
        // Clears any previous fragment when the host view is recreated: its onDestroy is called and
        // it is removed from the manager in the same transaction that adds the new one.
        if(myDramaDrawFragment != null){
            myDramaDrawFragment.onDestroy();
            dpFragmentTransaction.remove(myDramaDrawFragment);
        }
        // newInstance receives null as its first argument, plus both listeners. Draw callbacks
        // forward to JS before calling the base method, while ad callbacks call the base method
        // first. In sendJS, -1 means no value.
        myDramaDrawFragment = MyDramaDrawFragment.newInstance(null, new IDJXDrawListener() {
            @Override
            public void onDJXSeekTo(int index, long position) {
                // The seek position goes out as a string under str, and the page index is dropped.
                sendJS("onDJXSeekTo",-1,position + "",null);
                super.onDJXSeekTo(index, position);
            }

            @Override
            public void onDJXPageChange(int index, Map<String, Object> extraMap) {
                // The page index is sent as value, together with the extra map.
                sendJS("onDJXPageChange",index,null,extraMap);
                super.onDJXPageChange(index, extraMap);
            }

            @Override
            public void onDJXVideoPlay(Map<String, Object> extraMap) {
                sendJS("onDJXVideoPlay",-1,null,extraMap);
                super.onDJXVideoPlay(extraMap);
            }

            @Override
            public void onDJXVideoPause(Map<String, Object> extraMap) {
                sendJS("onDJXVideoPause",-1,null,extraMap);
                super.onDJXVideoPause(extraMap);
            }

            @Override
            public void onDJXVideoContinue(Map<String, Object> extraMap) {
                sendJS("onDJXVideoContinue",-1,null,extraMap);
                super.onDJXVideoContinue(extraMap);
            }

            @Override
            public void onDJXVideoCompletion(Map<String, Object> extraMap) {
                sendJS("onDJXVideoCompletion",-1,null,extraMap);
                super.onDJXVideoCompletion(extraMap);
            }

            @Override
            public void onDJXVideoOver(Map<String, Object> extraMap) {
                sendJS("onDJXVideoOver",-1,null,extraMap);
                super.onDJXVideoOver(extraMap);
            }

            @Override
            public void onDJXClose() {
                sendJS("onDJXClose",-1,null,null);
                super.onDJXClose();
            }

            @Override
            public void onDJXRequestStart(Map<String, Object> extraMap) {
                sendJS("onDJXRequestStart",-1,null,extraMap);
                super.onDJXRequestStart(extraMap);
            }

            @Override
            public void onDJXRequestFail(int code, String msg, Map<String, Object> extraMap) {
                // code is sent as value and msg as str, along with the extra map.
                sendJS("onDJXRequestFail",code,msg,extraMap);
                super.onDJXRequestFail(code, msg, extraMap);
            }

            @Override
            public void onDJXRequestSuccess(List<Map<String, Object>> extraMaps) {
                sendJS("onDJXRequestSuccess",-1,null,null);
                super.onDJXRequestSuccess(extraMaps);
            }

            @Override
            public void onDurationChange(long duration) {
                super.onDurationChange(duration);
                // duration is sent as value; a duration of exactly -1 would be dropped by the
                // sentinel check in sendJS.
                sendJS("onDurationChange",duration,null,null);
            }

            @Override
            public View createCustomView(ViewGroup parent, Map<String, Object> extraMap) {
                // Adds no custom view of its own and returns the base result.
                return super.createCustomView(parent, extraMap);
            }
        }, new IDJXAdListener() {
            @Override
            public void onDJXAdRequest(Map<String, Object> extraMap) {
                super.onDJXAdRequest(extraMap);
                sendJS("onDJXAdRequest",-1,null,extraMap);
            }

            @Override
            public void onDJXAdRequestSuccess(Map<String, Object> extraMap) {
                super.onDJXAdRequestSuccess(extraMap);
                sendJS("onDJXAdRequestSuccess",-1,null,extraMap);
            }

            @Override
            public void onDJXAdRequestFail(int code, String msg, Map<String, Object> extraMap) {
                super.onDJXAdRequestFail(code, msg, extraMap);
                // Only the code is forwarded; msg is dropped.
                sendJS("onDJXAdRequestFail",code,null,extraMap);
            }

            @Override
            public void onDJXAdFillFail(Map<String, Object> extraMap) {
                super.onDJXAdFillFail(extraMap);
                sendJS("onDJXAdFillFail",-1,null,extraMap);
            }

            @Override
            public void onDJXAdShow(Map<String, Object> extraMap) {
                super.onDJXAdShow(extraMap);
                sendJS("onDJXAdShow",-1,null,extraMap);
            }

            @Override
            public void onDJXAdPlayStart(Map<String, Object> extraMap) {
                super.onDJXAdPlayStart(extraMap);
                sendJS("onDJXAdPlayStart",-1,null,extraMap);
            }

            @Override
            public void onDJXAdPlayPause(Map<String, Object> extraMap) {
                super.onDJXAdPlayPause(extraMap);
                sendJS("onDJXAdPlayPause",-1,null,extraMap);
            }

            @Override
            public void onDJXAdPlayContinue(Map<String, Object> extraMap) {
                super.onDJXAdPlayContinue(extraMap);
                sendJS("onDJXAdPlayContinue",-1,null,extraMap);
            }

            @Override
            public void onDJXAdPlayComplete(Map<String, Object> extraMap) {
                super.onDJXAdPlayComplete(extraMap);
                sendJS("onDJXAdPlayComplete",-1,null,extraMap);
            }

            @Override
            public void onDJXAdClicked(Map<String, Object> extraMap) {
                super.onDJXAdClicked(extraMap);
                sendJS("onDJXAdClicked",-1,null,extraMap);
            }
            @Override
            public void onRewardVerify(@NonNull Map<String, Object> extraMap) {
                super.onRewardVerify(extraMap);
                sendJS("onRewardVerify",-1,null,extraMap);
            }

            @Override
            public void onSkippedVideo(@NonNull Map<String, Object> extraMap) {
                super.onSkippedVideo(extraMap);
                sendJS("onSkippedVideo",-1,null,extraMap);
            }
        });

        // Adds the new fragment into MainView by its generated id. commit only schedules this, so
        // the frame must be attached when it runs.
        dpFragmentTransaction.add(MainView.getId(), myDramaDrawFragment);
        dpFragmentTransaction.commit();
        return MainView;
    }



    /**
     * value -1 and a null str or map are left out of the payload.
     * sendJS("onDJXPageChange",3,null,m) yields type onDJXPageChange, value 3 and map m, while
     * sendJS("onDJXClose",-1,null,null) yields only the type. A real value of -1, such as an error
     * code, is omitted the same way.
     */
    private void sendJS(String type, long value, String str,Map<String, Object> map){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        if(value != -1){
            jsonObject.put("value",value);
        }
        if(str != null){
            jsonObject.put("str",str);
        }
        if(map != null){
            jsonObject.put("map",map);
        }
        Log.e("#####",jsonObject.toJSONString());
        getInstance().fireGlobalEventCallback("onevent",jsonObject);
    }

    /**
     * Null or empty input counts as granted; otherwise every permission must be PERMISSION_GRANTED.
     */
    private boolean checkPermissions(String[] permissions) {
        if (permissions != null && permissions.length != 0) {
            boolean flag = true;

            for (String permission : permissions) {
                flag &= ContextCompat.checkSelfPermission(this.MainActivity, permission) == PackageManager.PERMISSION_GRANTED;
            }

            return flag;
        } else {
            return true;
        }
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


    @Override
    public void onActivityPause() {
        super.onActivityPause();

    }



    @Override
    public void destroy() {
        // The fragment's onDestroy is invoked directly before its removal is committed.
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state.
        if(myDramaDrawFragment != null){
            myDramaDrawFragment.onDestroy();
        }
        FragmentTransaction dpFragmentTransaction = MainActivity.getSupportFragmentManager().beginTransaction();
        if(myDramaDrawFragment != null){
            dpFragmentTransaction.remove(myDramaDrawFragment);
            dpFragmentTransaction.commitAllowingStateLoss();
        }
        // Assumes initComponentHostView has built MainView, since it is dereferenced without a
        // check.
        MainView.removeAllViews();
        MainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.destroy();
    }
}
