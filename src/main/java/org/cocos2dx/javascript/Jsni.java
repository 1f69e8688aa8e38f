/*
 * Builds a cc.game.emit script from the event name and passes it through runOnGLThread, so the
 * bridge evaluates it on the engine's GL thread rather than on the caller's.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends events to the game's scripts, which hear them with cc.game.on.
 */
public class Jsni {
    public static void java2JsEvent(final String event) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('" + event + "')");
            }
        });
    }
}
