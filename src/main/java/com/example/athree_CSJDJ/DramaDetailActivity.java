/*
 * Reads a drama and its display and ad options from the launching Intent, builds the SDK
 * drama-detail configuration from them, and shows the resulting widget's fragment in the
 * fl_container slot. onCreate copies most extras into fields and calls init only when the SDK
 * reports a successful start. init is guarded by isInited, and initWidget reads both those fields
 * and further extras directly from the Intent. A widget, and so a fragment, exists only when the
 * drama JSON parsed to a non-null object, and onDestroy releases it. With the draw-ad option on, a
 * provider supplies ad positions parsed from a comma-separated string and a placeholder view that
 * builds centred text.
 */
package com.example.athree_CSJDJ;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXCustomView;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DramaDetailActivity extends AppCompatActivity {
    /**
     * Log tag used by the draw-ad placeholder's lifecycle messages.
     */
    private static final String TAG = "DramaDetailActivity";
    /**
     * Intent extra keys: onCreate and initWidget look extras up by these exact strings, so the
     * sender must use the same constants.
     */
    public static final String KEY_DRAMA_AD_MODE = "key_drama_ad_mode";
    public static final String KEY_DRAMA_FREE_SET = "key_drama_free_set";
    public static final String KEY_DRAMA_LOCK_SET = "key_drama_lock_set";
    public static final String KEY_FROM_GID = "from_gid";
    public static final String KEY_GLOBAL_SPEED = "djxsdk_tt_player_global_speed";//设置全局倍速播放的key
    public static final String KEY_DRAMA_PLAY_DURATION = "key_drama_play_duration";
    public static final String KEY_DRAMA_HIDE_LIKE_BUTTON = "key_drama_hide_like_button";
    public static final String KEY_DRAMA_HIDE_FAVOR_BUTTON = "key_drama_hide_favor_button";
    public static final String KEY_DRAMA_HIDE_REWARD_DIALOG = "key_drama_hide_reward_dialog";
    public static final String KEY_DRAMA_HIDE_BACK = "key_drama_hide_back";
    public static final String KEY_DRAMA_HIDE_TOP_INFO = "key_drama_hide_top_info";
    public static final String KEY_DRAMA_HIDE_BOTTOM_INFO = "key_drama_hide_bottom_info";
    public static final String KEY_DRAMA_HIDE_MORE = "key_drama_hide_more";
    public static final String KEY_DRAMA_HIDE_CELLULAR_TOAST = "key_drama_hide_cellular_toast";
    public static final String KEY_CUSTOM_REPORT_PAGE = "key_custom_report_page";
    public static final String KEY_DRAMA_INSERT_CUSTOM_VIEW = "key_drama_insert_custom_view";
    public static final String KEY_DRAMA_SCRIPT_TOP_MARGIN = "key_drama_script_top_margin";
    public static final String KEY_DRAMA_ICP_BOTTOM_MARGIN = "key_drama_icp_bottom_margin";
    public static final String KEY_DRAMA_TOP_OFFSET = "key_drama_top_offset";
    public static final String KEY_DRAMA_BOTTOM_OFFSET = "key_drama_bottom_offset";
    public static final String KEY_DRAMA_INSERT_DRAW_AD = "key_drama_insert_draw_ad";
    public static final String KEY_DRAMA_INSERT_DRAW_AD_CONFIG = "key_drama_insert_draw_ad_config";
    public static final String KEY_DRAMA_ENABLE_INFINITY = "key_drama_enable_infinity";
    public static final String KEY_DRAMA_ENABLE_CONTINUES_UNLOCK = "key_drama_enable_continues_unlock";

    /**
     * Set after the first init, so later calls return before a second widget or fragment is built.
     */
    private boolean isInited = false;
    private boolean isRewardArrived = false;
    /**
     * Stays null unless initWidget had a drama; onDestroy destroys it.
     */
    private IDJXWidget dpWidget;
    private DJXDrama drama;
    private DJXDramaUnlockAdMode adMode;
    private int freeSet;
    private int lockSet;
    private long fromGid;
    private int playDuration;
    private boolean enableCustomReport;
    private boolean insertDrawAd;
    private String insertDrawAdConfigStr;
    private boolean enableInfiniteScroll;
    private boolean enableContinuesUnlock;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drama_activity_detail);
        // The "outerDrama" extra is JSON text that fastjson maps onto DJXDrama; its id and index
        // later pick the drama and its starting episode.
        drama = JSONObject.parseObject(getIntent().getStringExtra("outerDrama"), DJXDrama.class);
        adMode = (DJXDramaUnlockAdMode) getIntent().getSerializableExtra(KEY_DRAMA_AD_MODE);
        // Absent extras fall back to 0; fromGid 0 later reaches the params as the string "0".
        freeSet = getIntent().getIntExtra(KEY_DRAMA_FREE_SET, 0);
        fromGid = getIntent().getLongExtra(KEY_FROM_GID, 0);
        playDuration = getIntent().getIntExtra(KEY_DRAMA_PLAY_DURATION, 0);
        enableCustomReport = getIntent().getBooleanExtra(KEY_CUSTOM_REPORT_PAGE, false);
        insertDrawAd = getIntent().getBooleanExtra(KEY_DRAMA_INSERT_DRAW_AD, false);
        insertDrawAdConfigStr = getIntent().getStringExtra(KEY_DRAMA_INSERT_DRAW_AD_CONFIG);
        enableInfiniteScroll = getIntent().getBooleanExtra(KEY_DRAMA_ENABLE_INFINITY, false);

        // If the SDK has not started, nothing is built here and the container keeps its inflated
        // content.
        if (DJXSdk.isStartSuccess()) {
            init();
        }
    }

    private void init() {
        if (isInited) {
            return;
        }
        initWidget();
        if (dpWidget != null) {
            // replace swaps out anything already in fl_container; skipped when no widget was
            // created.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, dpWidget.getFragment()).commit();
        }
        // Set even when dpWidget is null, so a later init call will not retry building the widget.
        isInited = true;
    }

    private void initWidget() {
        /*
         * id 短剧 id
         * index 初始集数
         * unlockAdMode 解锁方式
         * freeSet 免费集数
         */
        IDJXDramaUnlockListener unLockListener = new IDJXDramaUnlockListener() {
            @Override
            public void unlockFlowStart(DJXDrama djxDrama, UnlockCallback unlockCallback, Map<String, ?> map) {
            }

            @Override
            public void unlockFlowEnd(DJXDrama djxDrama, UnlockErrorStatus unlockErrorStatus, Map<String, ? extends Object> map) {

            }

            @Override
            public void showCustomAd(DJXDrama djxDrama, CustomAdCallback customAdCallback) {
            }
        };

        // obtain takes the ad mode, free-episode count and unlock listener. The other options are
        // set on this same config before it is passed into the widget params further down.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(adMode, freeSet, unLockListener);
        config.infiniteScrollEnabled(enableInfiniteScroll);
        config.adListener(new DefaultAdListener());

        // 互动按钮显隐
        config.hideLikeButton(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_LIKE_BUTTON, false));
        config.hideFavorButton(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_FAVOR_BUTTON, false));
        // 返回、标题、更多、流量弹窗显隐
        config.hideRewardDialog(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_REWARD_DIALOG, false));
        // The second argument is passed as null, alongside the hide-back flag.
        config.hideBack(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_BACK, false), null);
        config.hideTopInfo(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_TOP_INFO, false));
        config.hideBottomInfo(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_BOTTOM_INFO, false));
        config.hideMore(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_MORE, false));
        config.hideCellularToast(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_CELLULAR_TOAST, false));
        // 布局
        config.setScriptTipsTopMargin(getIntent().getIntExtra(KEY_DRAMA_SCRIPT_TOP_MARGIN, -1));
        config.setIcpTipsBottomMargin(getIntent().getIntExtra(KEY_DRAMA_ICP_BOTTOM_MARGIN, -1));
        config.setTopOffset(getIntent().getIntExtra(KEY_DRAMA_TOP_OFFSET, -1));
        config.setBottomOffset(getIntent().getIntExtra(KEY_DRAMA_BOTTOM_OFFSET, -1));

        // 是否进入自定义事件上报开关
        if (enableCustomReport) {
            // The SDK calls this with a context and gid, which are forwarded unchanged.
            config.setCustomReport((context, gid) -> {
                enterCustomReport(context, gid);
            });
        }

        if (insertDrawAd) {
            // Installed only when insertDrawAd is true; otherwise no custom draw-ad provider is
            // set.
            config.adCustomProvider(new IDJXDramaAdCustomProvider() {
                @Override
                public List<Integer> getDetailDrawAdPositions() {
                    // Parsed again on every call, so "3,6,10" yields [3, 6, 10] each time.
                    return toNumberList(insertDrawAdConfigStr);
                }

                @Override
                public IDJXCustomView getDetailAdDrawView() {
                    // Each call returns a new placeholder that uses this activity as its context.
                    return new DramaDrawAdView(DramaDetailActivity.this);
                }
            });
        }

        if (drama != null) {
            // Uses drama.id and drama.index with the shared config, then the starting play
            // duration, fromGid converted with String.valueOf (for example 42 becomes "42"), and a
            // DRAMA_CARD entry source.
            dpWidget = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(drama.id, drama.index, config)
                    .currentDuration(playDuration)
                    .fromGid(String.valueOf(fromGid))
                    .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no drama was parsed or init never ran.
        if (dpWidget != null) {
            dpWidget.destroy();
        }
    }


    /**
     * Turns a comma-separated string into integers in their original order, keeping duplicates.
     */
    private List<Integer> toNumberList(final String str) {
        // Null or empty input yields an empty list rather than throwing.
        if (str == null || str.isEmpty()) {
            return new ArrayList<>();
        }
        List<Integer> ret = new ArrayList<>();
        // split drops trailing empty tokens, so "3,6," gives ["3","6"], but "3,,6" keeps an empty
        // middle token.
        String[] arr = str.split(",");
        for (String s : arr) {
            // parseInt throws NumberFormatException on an empty or padded token such as "" or "
            // 6", and that exception escapes the method.
            ret.add(Integer.parseInt(s));
        }
        return ret;
    }

    private void enterCustomReport(Context context, long gid) {

    }

    /**
     * Custom view the SDK inserts at the draw-ad positions; it shows plain text in place of a real
     * ad.
     */
    private class DramaDrawAdView implements IDJXCustomView {
        private Context ctx;

        public DramaDrawAdView(Context ctx) {
            this.ctx = ctx;
        }

        /**
         * Filled in by notifyListener; the click handler in bindHolder reads it only when the view
         * is clicked.
         */
        private IDJXNotifyListener myListener;

        @Override
        public void notifyListener(IDJXNotifyListener listener) {
            myListener = listener;
        }

        @Override
        public void createHolder(int type, int viewType) {
            Log.d(TAG, "DramaDrawAdView createHolder");
        }

        @Override
        public View bindHolder(int position, int viewType) {
            Log.d(TAG, "DramaDrawAdView bindHolder");
            // A fresh TextView and layout are built on every bind, with none reused between
            // positions.
            TextView tv = new TextView(ctx);
            tv.setText("这是一个伪 Draw 广告");
            tv.setTextColor(Color.BLACK);
            // Clicking the text asks the SDK, through the stored listener, to delete this ad item.
            tv.setOnClickListener(v -> myListener.notifyDelete());

            LinearLayout ll = new LinearLayout(ctx);
            // The placeholder fills the ad slot, and its text is centred by the gravity below.
            ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Background is taken from the default_window_bg color resource through the activity
            // context.
            ll.setBackground(ctx.getDrawable(R.color.default_window_bg));
            ll.setGravity(Gravity.CENTER);
            ll.addView(tv);
            return ll;
        }

        @Override
        public void selectHolder(int position, int viewType) {
            Log.d(TAG, "DramaDrawAdView selectHolder");
        }

        @Override
        public void onDestroy() {
            Log.d(TAG, "DramaDrawAdView onDestroy");
        }
    }
}
