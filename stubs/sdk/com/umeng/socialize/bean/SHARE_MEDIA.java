// Stand-in for Umeng's share SDK (see UMShareAPI): the platforms this game uses, with their apps.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String m_package;

    SHARE_MEDIA(String appPackage) {
        m_package = appPackage;
    }

    /** The package of the platform's app. */
    public String getAppPackage() {
        return m_package;
    }
}
