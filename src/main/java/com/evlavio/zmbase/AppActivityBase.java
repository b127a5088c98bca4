package com.evlavio.zmbase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.evlavio.zmbase.plugin.PluginAction;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivityBase extends Cocos2dxActivity{

    protected static RelativeLayout m_ll = null;
    protected static Handler mHandler = null;
    protected static int INIT_DELAY_MSG_ID = 1001;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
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
        PluginAction.onDestroy();
        super.onDestroy();
    }
}
