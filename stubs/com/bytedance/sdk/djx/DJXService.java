/*
 * Small working replacement of the drama SDK's content service, whose server can't be had here:
 * the catalogue is the data file dramas.json beside this class, and every call does a real
 * lookup, filter and page over it. Episode locks follow each drama's free episodes and what the
 * detail player unlocked in this run. Sign-in is a plain stand-in: the token carries the signed
 * parameters and their HMAC-SHA256 under the secret, and login checks only that both are there.
 * Callbacks answer at once on the caller's thread; before a successful start every call answers
 * onError.
 */
package com.bytedance.sdk.djx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DJXService implements IDJXService {
    /** Ordered by id. */
    private final List<DJXDrama> catalogue;
    private final Set<String> unlocked = new HashSet<>();
    private DJXUser user;

    DJXService() {
        try (InputStream in = DJXService.class.getResourceAsStream("dramas.json")) {
            catalogue = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8), DJXDrama.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        catalogue.sort(Comparator.comparingLong(drama -> drama.id));
    }

    DJXDrama find(long id) {
        for (DJXDrama drama : catalogue) {
            if (drama.id == id) {
                return drama;
            }
        }
        return null;
    }

    boolean isLocked(DJXDrama drama, int index, int freeSet) {
        return index > freeSet && !unlocked.contains(drama.id + ":" + index);
    }

    void unlock(long dramaId, int index) {
        unlocked.add(dramaId + ":" + index);
    }

    /** Most popular first. */
    List<DJXDrama> recommended() {
        List<DJXDrama> list = new ArrayList<>(catalogue);
        list.sort(Comparator.comparingLong((DJXDrama drama) -> drama.popularity).reversed());
        return list;
    }

    static Map<String, Object> eventMap(long dramaId, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", dramaId);
        map.put("index", index);
        return map;
    }

    private static boolean started(IDJXCallback<?> callback) {
        if (!DJXSdk.isStartSuccess()) {
            callback.onError(new DJXError(DJXError.NOT_STARTED, "sdk has not started"));
        }
        return DJXSdk.isStartSuccess();
    }

    private static void answerPage(List<DJXDrama> dramas, boolean reversed, int page, int count,
                                   IDJXCallback<List<? extends DJXDrama>> callback) {
        if (page < 1 || count < 1) {
            callback.onError(new DJXError(DJXError.INVALID_ARGUMENT, "page and count must be at least 1"));
            return;
        }
        List<DJXDrama> list = new ArrayList<>(dramas);
        if (reversed) {
            Collections.reverse(list);
        }
        int from = (int) Math.min((long) (page - 1) * count, list.size());
        callback.onSuccess(list.subList(from, Math.min(from + count, list.size())), new DJXOthers());
    }

    private List<DJXDrama> filter(Predicate<DJXDrama> predicate) {
        return catalogue.stream().filter(predicate).collect(Collectors.toList());
    }

    @Override
    public String getSignString(String secret, String nonce, long timestamp, Map<String, String> params) {
        JSONObject token = new JSONObject();
        token.put("params", params);
        token.put("nonce", nonce);
        token.put("timestamp", timestamp);
        if (secret != null && !secret.isEmpty()) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                String signed = new TreeMap<>(params) + "&" + nonce + "&" + timestamp;
                token.put("sign", HexFormat.of().formatHex(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return token.toJSONString();
    }

    @Override
    public void login(String token, IDJXCallback<DJXUser> callback) {
        if (!started(callback)) {
            return;
        }
        JSONObject parsed = JSON.parseObject(token);
        JSONObject params = parsed == null ? null : parsed.getJSONObject("params");
        String ouid = params == null ? null : params.getString("ouid");
        if (ouid == null || ouid.isEmpty() || parsed.getString("sign") == null) {
            callback.onError(new DJXError(DJXError.LOGIN_FAILED, "the token carries no ouid or no signature"));
            return;
        }
        user = new DJXUser(ouid);
        callback.onSuccess(user, new DJXOthers());
    }

    @Override
    public void logout(IDJXCallback<DJXUser> callback) {
        if (!started(callback)) {
            return;
        }
        DJXUser former = user;
        user = null;
        callback.onSuccess(former, new DJXOthers());
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!started(callback)) {
            return;
        }
        List<DJXDrama> found = new ArrayList<>();
        for (long id : ids) {
            DJXDrama drama = find(id);
            if (drama != null) {
                found.add(drama);
            }
        }
        callback.onSuccess(found, new DJXOthers());
    }

    @Override
    public void getEpisodesStatus(long dramaId, int from, IDJXCallback<List<DJXEpisodeStatus>> callback) {
        if (!started(callback)) {
            return;
        }
        DJXDrama drama = find(dramaId);
        if (drama == null) {
            callback.onError(new DJXError(DJXError.NOT_FOUND, "no drama with id " + dramaId));
            return;
        }
        List<DJXEpisodeStatus> statuses = new ArrayList<>();
        for (int index = 1; index <= drama.total; index++) {
            statuses.add(new DJXEpisodeStatus(index, isLocked(drama, index, drama.freeSet)));
        }
        callback.onSuccess(statuses, new DJXOthers());
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (started(callback)) {
            answerPage(catalogue, order, page, count, callback);
        }
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (started(callback)) {
            answerPage(recommended(), false, page, count, callback);
        }
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, int order,
                                       IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!started(callback)) {
            return;
        }
        if (category == null || category.isEmpty()) {
            callback.onError(new DJXError(DJXError.INVALID_ARGUMENT, "category is empty"));
            return;
        }
        answerPage(filter(drama -> category.equals(drama.category)), order != 0, page, count, callback);
    }

    @Override
    public void searchDrama(String keyword, boolean isFuzzy, int page, int count,
                            IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!started(callback)) {
            return;
        }
        if (keyword == null || keyword.isEmpty()) {
            callback.onError(new DJXError(DJXError.INVALID_ARGUMENT, "keyword is empty"));
            return;
        }
        answerPage(filter(drama -> isFuzzy ? drama.title.contains(keyword) : drama.title.equals(keyword)),
                false, page, count, callback);
    }
}
