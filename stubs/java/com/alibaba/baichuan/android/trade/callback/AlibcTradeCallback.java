// Stand-in for the Alibaba trade SDK's result callback
// (com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback), which no registry serves.
// Own code written from the app's callers.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
