/*
 * Holds the listener through which SDKManager reports init, login and exit back to the game.
 */
package com.evvanor.common;

import com.evvanor.common.model.QxUser;

public class QxSDK {

    /**
     * What the game hears back from the SDK.
     */
    public interface QxSDKListener {
        void onInitSuccess();

        void onLoginSuccess(QxUser user);

        void onExitSuccess();
    }
}
