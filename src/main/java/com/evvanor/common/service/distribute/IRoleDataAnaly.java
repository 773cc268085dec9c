/*
 * Role events that SDKManager passes to the channel unchanged, each with the game's current
 * activity.
 */
package com.evvanor.common.service.distribute;

import android.app.Activity;

import com.evvanor.common.model.QxRoleData;

public interface IRoleDataAnaly {
    void submitGameData(Activity activity, QxRoleData data);

    void roleCreate(Activity activity, QxRoleData data);

    void roleLevelUpdate(Activity activity, QxRoleData data);
}
