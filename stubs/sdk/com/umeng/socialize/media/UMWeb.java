// Stand-in for Umeng's share SDK (see com.umeng.socialize.UMShareAPI): a link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String m_url;
    private String m_title = null;
    private String m_description = null;
    private UMImage m_thumb = null;

    public UMWeb(String url) {
        m_url = url;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public void setThumb(UMImage thumb) {
        m_thumb = thumb;
    }

    public void setDescription(String description) {
        m_description = description;
    }
}
