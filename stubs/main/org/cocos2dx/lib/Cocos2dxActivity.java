// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): a plain Activity
// with the one member that the game's code calls.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike the engine's activity, onCreate here sets up no GL view and loads no native libraries.
 */
public class Cocos2dxActivity extends Activity {

    /** Shows or hides the system's navigation buttons; the stand-in has no game view to change. */
    public void setEnableVirtualButton(boolean value) {
    }
}
