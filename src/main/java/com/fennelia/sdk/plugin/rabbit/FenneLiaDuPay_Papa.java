package com.fennelia.sdk.plugin.rabbit;

import com.fennelia.sdk.plugin.snake.FenneLiaDu_Zzz;

public class FenneLiaDuPay_Papa {
    private static FenneLiaDuPay_Papa instance;

    private FenneLiaDuPay_Papa() {
    }

    /**
     * Lazily creates the single instance; the method lock keeps concurrent first calls from
     * creating two.
     */
    public synchronized static FenneLiaDuPay_Papa getInstance() {
        if (instance == null) {
            instance = new FenneLiaDuPay_Papa();
        }
        return instance;
    }

    public void initPay() {
    }

    /**
     * Passes the URL and open type to FenneLiaDu_Zzz, which starts TencentViewActivity with them.
     */
    public void initPay(String url, int type) {
        FenneLiaDu_Zzz.getInstance().payByMSDKForMyself(url, type);
    }
}
