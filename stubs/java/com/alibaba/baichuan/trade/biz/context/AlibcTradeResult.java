// Stand-in for the Alibaba trade SDK's success result
// (com.alibaba.baichuan.trade.biz.context.AlibcTradeResult), which no registry serves.
// Own code written from the app's callers, which read nothing from it.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
