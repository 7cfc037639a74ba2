// Stand-in for the Alibaba trade SDK's fallback modes
// (com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType), which no registry serves.
// Own code written from the app's callers: only the mode they use.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    /** Open the link as a web page when the Taobao app cannot. */
    AlibcNativeFailModeJumpH5
}
