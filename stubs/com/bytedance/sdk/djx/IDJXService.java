/*
 * Stand-in for the drama SDK's content and sign-in service (the SDK is not served by any
 * registry); DJXService implements it.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.List;
import java.util.Map;

public interface IDJXService {
    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    String getSignString(String secret, String nonce, long timestamp, Map<String, String> params);

    void login(String token, IDJXCallback<DJXUser> callback);

    void logout(IDJXCallback<DJXUser> callback);

    void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback);

    void getEpisodesStatus(long dramaId, int from, IDJXCallback<List<DJXEpisodeStatus>> callback);

    void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<? extends DJXDrama>> callback);

    void searchDrama(String keyword, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);
}
