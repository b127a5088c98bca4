// Stand-in for the Cocos2d-x engine's activity, which cannot be had here: a plain Activity,
// with no renderer and no native library.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
