/*
 * Application callbacks a channel takes; QxApplication reaches them through SDKManager before any
 * activity exists.
 */
package com.evvanor.common.service.distribute;

import android.app.Application;
import android.content.Context;

public interface IApplication {
    void attachBaseContext(Application app, Context baseContext);

    void applicationOnCreate(Application app);
}
