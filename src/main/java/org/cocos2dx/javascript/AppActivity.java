/*
 * Cocos2d-x activity whose onCreate first lets the base class set up, then builds the TopOn object
 * that topOn keeps for the game's ad calls.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /** The ads that the game's calls go to. */
    public TopOn topOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topOn = new TopOn(this);
    }
}
