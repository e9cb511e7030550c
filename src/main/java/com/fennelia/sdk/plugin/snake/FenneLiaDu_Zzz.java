/*
 * Provides a shared instance whose payByMSDKForMyself(String, int) starts TencentViewActivity,
 * passing the URL and open type as the extras "urlMSDK" and "type" that the activity reads.
 * getInstance marks each thread through a thread-local that stores itself, so a thread takes the
 * class lock only on its first call and afterwards returns the stored instance without locking.
 */
package com.fennelia.sdk.plugin.snake;

import android.content.Intent;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.ui.TencentViewActivity;

public class FenneLiaDu_Zzz {
    private static FenneLiaDu_Zzz instance;
    private static final ThreadLocal threadLocal = new ThreadLocal();

    private FenneLiaDu_Zzz() {
    }

    public static FenneLiaDu_Zzz getInstance() {
        if (threadLocal.get() == null) {
            synchronized (FenneLiaDu_Zzz.class) {
                if (instance == null) {
                    instance = new FenneLiaDu_Zzz();
                }
            }
            threadLocal.set(threadLocal);
        }
        return instance;
    }

    public void payByMSDKForOthers() {
    }

    public void payByMSDKForMyself(String urlMSDK, int type) {
        Intent mIntent = new Intent(FenneLiaSDK.getInstance().getContext(), TencentViewActivity.class);
        // NEW_TASK is required when an activity is started from a context that is not an Activity,
        // which the SDK context may be.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("urlMSDK", urlMSDK);
        mIntent.putExtra("type", type);
        FenneLiaSDK.getInstance().getContext().startActivity(mIntent);
    }

    public void payByMSDKForMyself(final YHPayParams payParams, final String urlMSDK) {
    }
}
