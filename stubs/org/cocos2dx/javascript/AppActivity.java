// Stand-in for the Cocos2d-x game's main page; the engine is not rebuilt.
package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * Empty here, while the Cocos2d-x template's AppActivity extends Cocos2dxActivity.
 */
public class AppActivity extends Activity {
}
