/*
 * Shares text, images and web links to WeChat, WeChat Moments, QQ or QQ Zone through the social
 * SDK, and reports each outcome to a SocialCallbackInterface. Every share method first marks the
 * manager's exit type as sharing, stores the callback, content type and platform in fields, then
 * starts a ShareAction with this object as listener. onResult, onError and onCancel read those
 * fields back, so only the most recent share's callback is notified. Static helpers decode and
 * shrink images for thumbnails. init must run before sharing so that the activity and platform
 * keys are set.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evlavio.zmbase.plugin.UmengShareUtilsBase;

import java.io.ByteArrayOutputStream;

/**
 * 友盟的分享工具类
 * */
public class UmengShareUtils extends UmengShareUtilsBase implements UMShareListener {

    private Activity m_activity = null;
    //回调接口
    private SocialCallbackInterface m_callback = null;
    //分享平台
    private int m_shareType = 0;
    //分享内容类型
    private int m_shareContentType = 0;

    @Override
    public void init(Activity activity) {
        m_activity = activity;
        // Obtaining the UMShareAPI instance here, before any share, ties the SDK to this activity;
        // the platform ids and keys come from ZMAndroidDevice.
        UMShareAPI.get(activity);
        PlatformConfig.setWeixin(ZMAndroidDevice.getWXAppID(), ZMAndroidDevice.getWXSercet());
        PlatformConfig.setQQZone(ZMAndroidDevice.getQQAPPID(), ZMAndroidDevice.getWXSercet());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding activity results lets the SDK receive the results of activities it started.
        UMShareAPI.get(m_activity).onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        // The SDK instance is released before the base class's own teardown.
        UMShareAPI.get(m_activity).release();
        super.onDestroy();
    }
    /**
     *
     *分享的平台 1：微信   2:微信朋友圈   7:QQ    8:QQ空间   其余按微信
     *@param shareCallback C++层回调对象
     * */
    @Override
    public void shareText(int shareType, String shareText, SocialCallbackInterface shareCallback) {
        //设置进行社交活动标志位
        ZMAndroidManager.getManager().GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_SHARE);
        m_callback = shareCallback;
        m_shareContentType = ZMAndroidManager.SHARE_CONTENT_TYPE_TEXT;
        m_shareType = shareType;
        // The callback is this object, so the outcome arrives in onResult, onError or onCancel and
        // is then reported with m_shareType.
        new ShareAction(m_activity).withText(shareText).setPlatform(getShareMedia(shareType)).setCallback(this).share();
    }

    /**
     *
     *分享的平台 1：微信   2:微信朋友圈   7:QQ    8:QQ空间   其余按微信
     *@param shareCallback C++层回调对象
     *@param imagePath 分享的图片的路径 或者 分享的图片链接
     * */
    @Override
    public void shareImage(int shareType, String imagePath, SocialCallbackInterface shareCallback) {
        //设置进行社交活动标志位
        ZMAndroidManager.getManager().GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_SHARE);
        m_callback = shareCallback;
        m_shareContentType = ZMAndroidManager.SHARE_CONTENT_TYPE_IMAGE;
        m_shareType = shareType;

        UMImage shareImage =  createUMImage(imagePath);
        // An unreadable local file ends the share early with NATIVE_RESULT_FAILED, and no
        // ShareAction is started. A URL never takes this branch, because it is wrapped without
        // being loaded.
        if (shareImage == null) {
            m_callback.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_FAILED, m_shareType, "图片路径不能用");
            return;
        }
        //缩略图
        Bitmap bmpThumb = getImageThumbnail(imagePath, 150, 150);
        UMImage imageThumb = createUMImage(bmpThumb, 17);
        shareImage.setThumb(imageThumb);
        shareImage.compressFormat = Bitmap.CompressFormat.PNG;

        new ShareAction(m_activity).setPlatform(getShareMedia(shareType)).withMedia(shareImage).setCallback(this).share();
    }

    /**
     *
     *分享的平台 1：微信   2:微信朋友圈   7:QQ    8:QQ空间   其余按微信
     *@param shareCallback C++层回调对象
     * */
    @Override
    public void shareWeb(int shareType, String linkUrl, String titile, String thumbImagePath, String descripiton, SocialCallbackInterface shareCallback) {
        //设置进行社交活动标志位
        ZMAndroidManager.getManager().GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_SHARE);
        m_callback = shareCallback;
        m_shareContentType = ZMAndroidManager.SHARE_CONTENT_TYPE_WEB;
        m_shareType = shareType;
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(titile);//标题
        // A null thumbImagePath would throw here, so callers pass an empty string to share without
        // a thumbnail.
        if(!thumbImagePath.isEmpty()){
            UMImage thumb =  createUMImage(thumbImagePath);//缩略图
            web.setThumb(thumb);  //缩略图
        }
        web.setDescription(descripiton);//描述

        new ShareAction(m_activity).setPlatform(getShareMedia(shareType)).withMedia(web).setCallback(this).share();
    }

    /**
     * 枚举 跟各个平台对应上
     * */
    private SHARE_MEDIA getShareMedia(int type){
        // WeChat chat is the fallback, so an unknown type such as 0 shares to WeChat; the
        // SHARE_TYPE_WX_FRIEND branch picks the same value.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        if(ZMAndroidManager.SHARE_TYPE_QQ == type){
            shareMedia = SHARE_MEDIA.QQ;
        }else if (ZMAndroidManager.SHARE_TYPE_QQ_ZONE == type){
            shareMedia = SHARE_MEDIA.QZONE;
        }else if(ZMAndroidManager.SHARE_TYPE_WX_CIRCLE == type){
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if(ZMAndroidManager.SHARE_TYPE_WX_FRIEND == type){
            shareMedia = SHARE_MEDIA.WEIXIN;
        }
        return shareMedia;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Success reports an empty errorMsg, in line with the callback's rule that an absent
        // message is empty.
        m_callback.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_SUCC, m_shareType, "");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // getMessage can be null, in which case the callback receives a null errorMsg.
        m_callback.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_FAILED, m_shareType, throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        m_callback.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_USER_CANCEL, m_shareType, "用户自己取消");
    }

    /*************************************************************tools***********************************************************************/
    //以PNG格式反复压缩，直到大小不超过kb或质量降到0
    public static Bitmap compressImage(Bitmap image, int kb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 70;
        while (baos.toByteArray().length / 1024 > kb && options > 0) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.PNG, options, baos);
        }
        return image;
    }

    /**
     * 图像生成缩略图
     * @param imagePath 图像的路径
     * @param width 缩略图的宽
     * @param height 缩略图的高
     * @return 生成的缩略图
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 获取这个图片的宽高，注意此处的bitmap为null
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this first decode only reads the dimensions into options
        // and returns no pixels.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false; // 设为 false

        //根据目标大小计算inSampleSize值，避免OOM
        int h = options.outHeight;
        int w = options.outWidth;
        int beWidth = w / width;
        int beHeight = h / height;
        int be = 1;
        // The smaller of the two ratios is used so neither side drops below the target. For a 1200
        // by 900 image and a 150 by 150 target, beWidth is 8, beHeight is 6, and be becomes 6.
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        // An image smaller than the target gives a ratio of 0, which is raised to 1 so the file
        // decodes at full size.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;

        //使用获取到的inSampleSize值再次解析图片
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        // 进一步得到目标大小的缩略图
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    private UMImage createUMImage(Bitmap bmp, int iKBOfCompress){
        Bitmap bmpCompress = compressImage(bmp, iKBOfCompress);
        return new UMImage(m_activity, bmpCompress);
    }

    private UMImage createUMImage(String imagePath, int iKBOfCompress){
        UMImage result = null;
        // Any path containing http or HTTP anywhere, such as one starting with https, is handed to
        // UMImage as a URL without being loaded. Everything else is decoded from the file system.
        if(imagePath.contains("http") || imagePath.contains("HTTP")) {
            result = new UMImage(m_activity, imagePath);
        }else {
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            // decodeFile returns null for a missing or undecodable file, and that null result
            // tells shareImage to report failure.
            if (bmp == null) {
                result = null; //图片路径不能用
            } else {
                Bitmap bmpCompress = compressImage(bmp, iKBOfCompress);
                result = new UMImage(m_activity, bmpCompress);
            }
        }
        return result;
    }
    //默认压缩大小200K
    private UMImage createUMImage(String imagePath){
        // Callers that pass only a path get a 200 KB compression limit.
        final int ICompressKB = 200;
        return createUMImage(imagePath, ICompressKB);
    }

}
