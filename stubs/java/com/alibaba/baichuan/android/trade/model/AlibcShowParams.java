// Stand-in for the Alibaba trade SDK's display options
// (com.alibaba.baichuan.android.trade.model.AlibcShowParams), which no registry serves.
// Own code written from the app's callers: it holds what they set.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    private AlibcFailModeType nativeOpenFailedMode;
    private String backUrl;

    /** What to do when the Taobao app cannot open the link. */
    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
        this.nativeOpenFailedMode = mode;
    }

    /** The url that brings the user back to this app. */
    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
