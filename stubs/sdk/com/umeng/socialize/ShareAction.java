// Stand-in for Umeng's share SDK (see UMShareAPI): a share to one platform, which succeeds when
// that platform's app is installed and something is given to share.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Unlike Umeng's ShareAction, share opens no app and answers at once on the calling thread, never
 * with onCancel; it calls the listener unchecked, so setCallback must come first.
 */
public class ShareAction {
    private final Activity m_activity;
    private SHARE_MEDIA m_platform = null;
    private UMShareListener m_listener = null;
    private Object m_content = null;

    public ShareAction(Activity activity) {
        m_activity = activity;
    }

    public ShareAction withText(String text) {
        m_content = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        m_content = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        m_content = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        m_platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        m_listener = listener;
        return this;
    }

    public void share() {
        m_listener.onStart(m_platform);
        if (!UMShareAPI.get(m_activity).isInstall(m_activity, m_platform)) {
            m_listener.onError(m_platform, new IllegalStateException(m_platform + " is not installed"));
        } else if (m_content == null) {
            m_listener.onError(m_platform, new IllegalArgumentException("nothing to share"));
        } else {
            m_listener.onResult(m_platform);
        }
    }
}
