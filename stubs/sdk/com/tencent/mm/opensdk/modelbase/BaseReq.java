// Stand-in for the WeChat SDK (see WXAPIFactory): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
