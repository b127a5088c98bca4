/*
 * Base game activity that lays a full-screen splash image over the Cocos2d-x view and then
 * initializes the device, network, plugin and manager helpers in that order. The splash layout and
 * its handler live in static fields, so the most recently created instance owns them. Resume,
 * pause, activity-result and destroy events are relayed to PluginAction, and activity results also
 * go to ZMAndroidDevice.
 */
package com.evlavio.zmbase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlavio.zmbase.lib.R;
import com.evlavio.zmbase.plugin.PluginAction;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivityBase extends Cocos2dxActivity{

    protected static RelativeLayout m_ll = null;
    protected static Handler mHandler = null;
    protected static int INIT_DELAY_MSG_ID = 1001;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //启动图，游戏初始化结束后移除
        m_ll = new RelativeLayout(this);
        ImageView bg = new ImageView(this);
        bg.setImageResource(R.mipmap.bg);
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        m_ll.addView(bg, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // addContentView adds the splash layout on top of the existing content rather than
        // replacing it.
        addContentView(m_ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The handler binds to the looper of the thread running onCreate, which is the main
        // thread, so handleMessage removes the view on the UI thread.
        mHandler = new Handler() {

            public void handleMessage(Message msg) {
                // The parent check makes a repeated message harmless once the splash has already
                // been removed.
                if (msg.what == INIT_DELAY_MSG_ID && m_ll.getParent() != null) {
                    ((ViewGroup) m_ll.getParent()).removeView(m_ll);
                }
            }
        };
        ZMAndroidDevice.init(this);
        PSNetwork.init(this);
        PluginAction.init(this);
        ZMAndroidManager.getManager().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginAction.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginAction.onPause();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data);
        ZMAndroidDevice.onActivityResult(requestCode, resultCode, data);
        PluginAction.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Plugins are torn down before the parent activity's own destroy runs.
        PluginAction.onDestroy();
        super.onDestroy();
    }
}
