/*
 * Static helpers that report connectivity using the activity stored by init; until init runs,
 * every check returns false or 0. Two checks read ConnectivityManager state, one combines them
 * into a status code, and one probes a URL over HTTP.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

public class PSNetwork {

    static Activity m_activity = null;

    /**
     * 初始化与Activity相关信息
     * @param activity 主Activity
     */
    public static void init(Activity activity){
        m_activity = activity;
    }

    /**
     * 获取WIFI连接是否可用
     * @return 返回true/false
     */
    public static boolean isLocalWiFiAvailable() {
        ConnectivityManager connectivityManager;
        NetworkInfo wifiInfo;
        boolean flag = false;
        // Without an activity there is no system service to ask, so the result stays false.
        if(m_activity != null){
            connectivityManager = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager != null){
                wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null) {
                    NetworkInfo.State wifiState = wifiInfo.getState();
                    flag = (NetworkInfo.State.CONNECTED == wifiState);
                }
            }
        }
        return flag;
    }

    /**
     * 获取数据网络是否连接状态
     * @return 返回true/false
     */
    public static boolean isInternetConnectionAvailable() {
        boolean flag = false;
        ConnectivityManager connectivityManager;
        if(m_activity != null){
            connectivityManager = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return flag;
            } else if (connectivityManager.getActiveNetworkInfo() != null) {
                flag = connectivityManager.getActiveNetworkInfo().isConnected();
            }
        }
        return flag;
    }

    /**
     * 检测指定网络是否有网络连接, 尝试连接3次.
     * @param strHostName 字符串形式的网址
     * @return 连接成功，返回true，反之，返回false
     */
    public static boolean isHostNameReachable(String strHostName) {
        boolean flag = false;
        int nCounts = 0;
        // Null or empty input skips probing and returns false.
        if(strHostName != null && strHostName.length() > 0){
            // Up to three attempts are made, but only an exception causes a retry. Any HTTP
            // response ends the loop and gives true only for 200, so a 404 returns false after one
            // try. The call blocks while connecting.
            while(nCounts < 3){
                try{
                    URL url = new URL(strHostName);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    int code = conn.getResponseCode();
                    conn.disconnect();
                    if(code == HttpURLConnection.HTTP_OK){
                        flag = true;
                    }
                    break;
                }catch (Exception e){
                    nCounts++;
                }
            }
        }
        return flag;
    }

    /**
     * 通过连接类型获取网络状态
     * @return 返回int值，0代表无网络，1代表WIFI连接，2代表其他网络连接
     */
    public static int getInternetConnectionStatus(){
        int nRet = 0;
        // WiFi is tested first, so a device with both WiFi and mobile data connected yields 1.
        // Only when WiFi is down does a connected active network yield 2.
        if(isLocalWiFiAvailable()) {
            nRet = 1;
        }else if(isInternetConnectionAvailable()){
            nRet = 2;
        }
        return nRet;
    }

}
