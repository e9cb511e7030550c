/*
 * Checks a channel sid with the SDK server by a blocking GET and turns the JSON reply into a
 * UToken.
 */
package com.fennelia.sdk.verify;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.SDKTools;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.bean.UConfigs;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 到SDK服务器验证渠道的sid，在后台线程调用
 */
public class FenneLiaVerify {

    /**
     * The server answers state 1 with the user's id, name and token, or refuses with state 0; a
     * refusal or no answer gives an unsuccessful UToken.
     */
    public static UToken auth(String sid) {
        try {
            String url = FenneLiaSDK.getInstance().getServerURL() + UConfigs.USER_VERIFY
                    + "?sid=" + URLEncoder.encode(sid, "UTF-8");
            // httpGet failures and replies that are not JSON fall to the catch below.
            JSONObject json = new JSONObject(SDKTools.httpGet(url));
            if (json.optInt("state") != 1) {
                YHLogger.getInstance().e("验证失败:" + json.optString("msg"));
                return new UToken();
            }
            // getString throws when a key is missing, so state 1 without username, for example,
            // also gives an unsuccessful UToken.
            return new UToken(json.getString("userID"), json.getString("username"), json.getString("token"));
        } catch (Exception e) {
            YHLogger.getInstance().e("验证失败:" + e);
            return new UToken();
        }
    }
}
