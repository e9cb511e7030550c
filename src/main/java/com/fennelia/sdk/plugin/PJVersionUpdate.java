/*
 * Asks the SDK server whether a newer game version exists and, if so, shows a dialog. updates
 * makes the blocking request on the calling thread and switches to the main thread only to build
 * the dialog; showUpdateDialog uses isForce to decide whether the user may dismiss it.
 */
package com.fennelia.sdk.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.SDKTools;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.bean.PJVersionUpdateBean;
import com.fennelia.sdk.bean.UConfigs;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 版本更新检查
 */
public class PJVersionUpdate {
    private static PJVersionUpdate instance;

    private PJVersionUpdate() {
    }

    public static PJVersionUpdate getInstance() {
        if (instance == null) {
            instance = new PJVersionUpdate();
        }
        return instance;
    }

    /**
     * 把游戏版本发给SDK服务器，有更新时在主线程弹出更新框；在后台线程调用
     */
    public void updates() {
        final Activity context = FenneLiaSDK.getInstance().getContext();
        try {
            // versionName comes from the installed package; URLEncoder turns a space into '+', so
            // "1.0 beta" is sent as 1.0+beta.
            String gameVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            JSONObject json = new JSONObject(SDKTools.httpGet(FenneLiaSDK.getInstance().getServerURL()
                    + UConfigs.UPDATE_VERSION + "?gameVersion=" + URLEncoder.encode(gameVersion, "UTF-8")));
            // The opt reads never throw for missing keys: absent numbers become 0 and absent
            // strings empty, so a reply without state counts as no update.
            final PJVersionUpdateBean bean = new PJVersionUpdateBean(json.optInt("state"), json.optInt("isUpdate"),
                    json.optString("downloadUrl"), json.optInt("isForce"), json.optString("updateLog"),
                    json.optString("sdkVersion"), json.optString("gameVersion"));
            YHLogger.getInstance().i("版本检查:" + gameVersion + " -> " + bean.getGameVersion());
            // Both state and isUpdate must be 1; any other reply ends quietly.
            if (bean.getState() == 1 && bean.getIsUpdate() == 1) {
                FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdateDialog(context, bean);
                    }
                });
            }
        } catch (Exception e) {
            // Network errors, bad JSON or a missing package all end here, so a failed check only
            // logs and the game carries on.
            YHLogger.getInstance().e("版本检查失败:" + e);
        }
    }

    /**
     * 强制更新时不能取消
     */
    private void showUpdateDialog(final Activity context, final PJVersionUpdateBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");
        builder.setMessage(bean.getUpdateLog());
        // With isForce 1 the dialog ignores Back and outside taps, and no negative button is
        // added, leaving only the update button.
        builder.setCancelable(bean.getIsForce() != 1);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 交给外部应用下载，同DownloadStartListener
                try {
                    // If no app can open the URL, startActivity throws and the click does nothing.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                } catch (Exception ignored) {
                }
            }
        });
        if (bean.getIsForce() != 1) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
