// Stand-in for Umeng's share SDK (see com.umeng.socialize.UMShareAPI): an image to share, from a
// URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final String m_url;
    private final Bitmap m_bitmap;
    private UMImage m_thumb = null;

    public UMImage(Context context, String url) {
        m_url = url;
        m_bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        m_url = null;
        m_bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        m_thumb = thumb;
    }
}
