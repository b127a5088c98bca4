/*
 * Main game activity; it adds nothing of its own and inherits all startup and lifecycle wiring
 * from AppActivityBase.
 */
package com.evlavio.duoduo.android;

import android.os.Bundle;

import com.evlavio.zmbase.AppActivityBase;

public class AppActivity extends AppActivityBase {

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
