// Stand-in for the Cocos2d-x engine's activity, which hosts the game's GL view: a plain Activity here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
