/*
 * Role details the game passes to SDKManager's submitGameData, roleCreate and roleLevelUpdate,
 * which hand them unchanged to the channel; every value, the level included, is kept as text.
 */
package com.evvanor.common.model;

public class QxRoleData {
    private String servceId;
    private String roleName;
    private String roleLevel;

    public String getServceId() {
        return servceId;
    }

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
