/*
 * Bridges native game code to Android platform features through one shared static instance. The
 * static login, share and payment entry points post their work to the UI thread of the activity
 * stored by init. That work reaches the Alipay and WeChat payment plugins, found by class name
 * through PluginCallManager, or the Umeng login and share plugins, obtained from PluginAction.
 * Each outcome, including a missing plugin or a zero type, goes back into the native library
 * through GonativeNotifyResult, tagged with a NATIVE_MSG_* type and a result code. init must run
 * first, because every entry point dereferences m_activity without a null check.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.evlavio.zmbase.plugin.PluginAction;
import com.evlavio.zmbase.plugin.PluginCallManager;
import com.evlavio.zmbase.plugin.UMengLoginUtilsBase;
import com.evlavio.zmbase.plugin.UmengShareUtilsBase;
import com.evlavio.zmbase.plugin.ZMAliPayBase;
import com.evlavio.zmbase.plugin.ZMWechatPayBase;

public class ZMAndroidManager {
    //登陆类型
    static final int LOGIN_TYPE_NONE = 0;
    /**
     * Login types are passed unchanged to the login plugin; only LOGIN_TYPE_NONE (0) is tested
     * here, and login answers it with NATIVE_RESULT_ERROR before any plugin lookup.
     */
    static final int LOGIN_TYPE_QQ = 2;
    static final int LOGIN_TYPE_WECHAT = 3;

    //分享的类型
    static final int SHARE_TYPE_NONE = 0;
    /**
     * The share methods compare the incoming share type against this value, so a share type of 0
     * is rejected before the share plugin is looked up.
     */
    static final int SHARE_CONTENT_TYPE_NONE = SHARE_TYPE_NONE;

    /**
     * Share targets are not validated here; any nonzero value goes to the share plugin as is.
     */
    static final int SHARE_TYPE_WX_FRIEND = 1;
    static final int SHARE_TYPE_WX_CIRCLE = 2;
    static final int SHARE_TYPE_QQ = 7;
    static final int SHARE_TYPE_QQ_ZONE = 8;

    //消息类型
    public static int NATIVE_MSG_SHARE = 1;
    /**
     * These codes, together with NATIVE_MSG_SHARE above, form the first argument of
     * GonativeNotifyResult, which lets the native side match a reply to the request that caused
     * it.
     */
    public static int NATIVE_MSG_LOGIN = 2;
    public static int NATIVE_MSG_PAY = 3;
    public static int NATIVE_PHOTO_PICTURE = 4;
    public static int NATIVE_MSG_CLICK_GOBACK = 5;
    public static int NATIVE_MSG_LOG = 110;
    public static int NATIVE_MSG_OPENURL = 20002;
    public static int NATIVE_MSG_EXIT = 20003;
    /**
     * These values are passed to GonativeSetExitAppType; ZMWechatPlugin sends NATIVE_EXIT_APP_PAY
     * once its pay request has been handed off.
     */
    public static int NATIVE_EXIT_APP_USER = 0;
    public static int NATIVE_EXIT_APP_LOGIN = 1;
    public static int NATIVE_EXIT_APP_SHARE = 2;
    public static int NATIVE_EXIT_APP_PAY = 3;

    /**
     * Failure paths inside this class send NATIVE_RESULT_ERROR. The login and share callbacks
     * forward the plugin's own result value unchanged.
     */
    public static int NATIVE_RESULT_SUCC = 0;
    public static int NATIVE_RESULT_USER_CANCEL = -1;
    public static int NATIVE_RESULT_FAILED = -2;
    public static int NATIVE_RESULT_ERROR = -3;

    public static int PAY_WECHAT = 0;
    public static int PAY_ALIPAY = 1;

    /**
     * Created eagerly, so every static entry point shares the activity and the cached plugins held
     * by this single object.
     */
    public static ZMAndroidManager m_manager = new ZMAndroidManager();
    private static double m_exitTime = 0;

    /**
     * Set by init; each entry point calls runOnUiThread on it.
     */
    public Activity m_activity = null;

    /**
     * Filled lazily by getM_aliPay and getM_wechat, then reused on later calls.
     */
    public ZMAliPayBase m_alipay = null;
    public ZMWechatPayBase m_wechat = null;

    public void init(Activity a) {
        m_activity = a;
    }

    public static ZMAndroidManager getManager() {
        return m_manager;
    }
//   支付宝
    public static boolean isSupportAliPay() {
        // When no Alipay plugin is cached, this only checks that the class can be found and does
        // not instantiate it.
        boolean _bSupport = true;
        if (m_manager.m_alipay == null) {
            Class c = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMAliPayPlugin");
            _bSupport = c != null;
        }

        return _bSupport;
    }
//    检验获得支付宝
    public ZMAliPayBase getM_aliPay() {
        // The class is looked up by name, instantiated reflectively, and then given m_activity. If
        // the class is missing, null is returned without caching. If instantiation throws, the
        // stack trace is printed and the field stays null. In both cases the next call tries
        // again.
        if (m_alipay == null) {
            Class c = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMAliPayPlugin");
            if (c == null) {
                return null;
            }
            try {
                m_alipay = (ZMAliPayBase) c.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (m_alipay != null) {
                m_alipay.init(m_activity);
            }
        }
        return m_alipay;
    }
//   开启支付宝支付
    public static void startAliPay(final String orderInfo) {
        // Callers may be on the game thread, so payment is started on the UI thread. Without a
        // plugin nothing happens, and no result is sent to the native side.
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_manager.getM_aliPay() != null) {
                    m_manager.getM_aliPay().gotoPay(orderInfo);
                }
            }
        });
    }
//    微信支付
    public static boolean isSupportWechatPay() {
        // If m_wechat is already cached, it is asked directly. Otherwise getM_wechat creates the
        // plugin: a null result gives false, and the second getM_wechat call then returns the
        // cached instance to ask checkSupportWXPay.
        return m_manager.m_wechat == null ? m_manager.getM_wechat() == null ? false : m_manager.getM_wechat().checkSupportWXPay() : m_manager.m_wechat.checkSupportWXPay();
    }

    public ZMWechatPayBase getM_wechat() {
        if (m_wechat == null) {
            Class c = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMWechatPlugin");
            if (c == null) {
                return null;
            }
            try {
                m_wechat = (ZMWechatPayBase) c.newInstance();
            }catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (m_wechat != null) {
                m_wechat.init(m_activity);
            }
        }

        return m_wechat;
    }

//    启动开始微信支付
    public static void startPay(final String parthnerId, final String prepayId, final String noncStr, final String timeStamp
    , final String packageValue, final String sign) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               try {
                   m_manager.getM_wechat().gotoPay(parthnerId, prepayId, noncStr, timeStamp, packageValue, sign);
                } catch (NullPointerException E) {
                   // This path is reached when getM_wechat returns null (no plugin) or when
                   // gotoPay itself throws a NullPointerException. Either way it is reported as a
                   // pay error, with the restart message in both data fields.
                   m_manager.GonativeNotifyResult(NATIVE_MSG_PAY, NATIVE_RESULT_ERROR, "需要重启程序恢复微信购买", "需要重启程序恢复微信购买");
                }

            }
        });
    }
// 游戏初始结束
    public static void onGameinitFinish() {
        // 由游戏线程调用，交给UI线程移除启动图
        AppActivityBase.mHandler.sendEmptyMessage(AppActivityBase.INIT_DELAY_MSG_ID);
    }

//    登陆
    public static void login(final int loginType) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loginType == LOGIN_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_LOGIN, NATIVE_RESULT_ERROR, "登录类型为none", "");
                }else {
                    UMengLoginUtilsBase _umLogin = PluginAction.getUmengLoginPlugin();
                    if (_umLogin == null) {
                        m_manager.GonativeNotifyResult(NATIVE_MSG_LOGIN, NATIVE_RESULT_ERROR, "没有登录插件", "");
                    }else {
                    // On success, openId and accessId become data1 and data2. The failure paths
                    // above put an error text in data1 instead.
                    _umLogin.login(loginType, new SocialCallbackInterface() {
                        @Override
                        public void loginCallback(int result, String openId, String accessId) {
                            m_manager.GonativeNotifyResult(NATIVE_MSG_LOGIN, result, openId, accessId);
                        }
                    });
                    }
                }
            }
        });
    }

//    分享 分享文本
    public static void shareText(final int shareType, final String shareText){
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareType == SHARE_CONTENT_TYPE_NONE) {
                    // Error replies carry the share type as text in data1 and
                    // SHARE_CONTENT_TYPE_TEXT in data2.
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_TEXT));
                }else {
                   UmengShareUtilsBase _umSharePlugin = PluginAction.getUmengSharePlugin();
                    if (_umSharePlugin == null) {
                        m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_TEXT));
                    }else {
                        // The callback forwards the plugin's result, its own shareType argument
                        // and errMsg.
                        _umSharePlugin.shareText(shareType, shareText, new SocialCallbackInterface() {
                             @Override
                            public void ShareCompelete(int result, int shareType, String errMsg) {
                                 m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result, String.valueOf(shareType), errMsg);
                             }

                        });
                    }
                }
            }
        });
    }

    /**
     * These constants are declared after the methods that use them, which Java allows for fields
     * read inside method bodies. Each equals 0, so every error reply's data2 is "0".
     */
    static final int SHARE_CONTENT_TYPE_TEXT = 0;
    static final int SHARE_CONTENT_TYPE_IMAGE = 0;
    static final int SHARE_CONTENT_TYPE_WEB = 0;
//   分享图片
    public static void sharePic(final int shareType, final String imgPath) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This follows the same rejection and plugin checks as shareText, but calls
                // shareImage.
                if (shareType == SHARE_CONTENT_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_TEXT));
                } else {
                    UmengShareUtilsBase _shareuUmengPlugin = PluginAction.getUmengSharePlugin();
                    if (_shareuUmengPlugin ==null) {
                        m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_TEXT));
                    }else {
                        _shareuUmengPlugin.shareImage(shareType, imgPath, new SocialCallbackInterface() {
                            @Override
                            public void ShareCompelete(int result, int shareType, String errMsg) {
                                m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result, String.valueOf(shareType), errMsg);
                            }
                        });
                    }
                }
            }
        });
   }
//    分享网页
    public static void shareWeb(final int shareType, final String url, final String title, final String thumb, final String description) {
            m_manager.m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (shareType == SHARE_CONTENT_TYPE_NONE) {
                        // The zero-type reply puts SHARE_CONTENT_TYPE_WEB in data1, while the
                        // missing-plugin reply below puts shareType there.
                        m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, String.valueOf(SHARE_CONTENT_TYPE_WEB), String.valueOf(SHARE_CONTENT_TYPE_TEXT));
                    }else {
                       UmengShareUtilsBase _umShare = PluginAction.getUmengSharePlugin();
                        if (_umShare == null) {
                            m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_TEXT));
                        }else {
                            _umShare.shareWeb(shareType, url, title, thumb, description, new SocialCallbackInterface() {
                                @Override
                                public void ShareCompelete(int result, int shareType, String errMsg) {
                                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result, String.valueOf(shareType), errMsg);
                                }
                            });
                        }
                    }
                }
            });
    }
//    本地反馈，调用native方法通知 c++
    public int GonativeNotifyResult(int messageType, int ret, String data1, String data2) {

        // Every reply to the native side passes through here. It runs on whichever thread calls
        // it: the UI thread inside the runnables, the plugin's callback thread, or the caller of
        // onBackKeyRelease.
        return nativeNotifyResult(messageType, ret, data1, data2);
    }
//   两个字符串 存配置
    public void GonativePutConfig(String key, String value, boolean bSaveFile) {

        nativePutConfig(key, value, bSaveFile);
    }
// 存配置文件
    public void GonativePutFileConfig(String fileName, String key, String value, boolean bSaveFile) {

        nativePutFileConfig(fileName, key, value, bSaveFile);
    }
// 设置退出程序类型
    public void GonativeSetExitAppType(int exitAppType) {

        // ZMWechatPlugin calls this with NATIVE_EXIT_APP_PAY after sendReq succeeds.
        nativeSetExitAppType(exitAppType);
    }
//按键的回退
    public static void onBackKeyRelease() {
        // A press more than 2000 ms after the last recorded time shows a toast and resets the
        // time. A press within 2000 ms sends NATIVE_MSG_EXIT. Example: a press at 10000 ms records
        // 10000; a press at 11500 ms (difference 1500) exits; a press at 12500 ms instead
        // (difference 2500) shows the toast again. Since m_exitTime starts at 0, the first press
        // always shows the toast.
        if (System.currentTimeMillis() - m_exitTime > 2000) {
            m_exitTime = System.currentTimeMillis();
            m_manager.m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("AndroidManager", "提示用户再按一次退出程序");
                    Toast toast = Toast.makeText(m_manager.m_activity, "再按一次退出程序", Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        } else {
            Log.i("AndroidManager", "调用退出程序");
            m_manager.GonativeNotifyResult(NATIVE_MSG_EXIT, NATIVE_RESULT_SUCC, "退出游戏", "退出游戏");
        }
    }
//     调用so库native代码
    public native int nativeNotifyResult(int messageType, int ret, String data1, String data2);
    /**
     * These are implemented in the native library; calling them before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    public native void nativePutConfig(String key, String value, boolean bSaveFile);
    public native void nativePutFileConfig(String fileName, String key, String value, boolean bSaveFile);
    public native void nativeSetExitAppType(int exitAppType);
}
