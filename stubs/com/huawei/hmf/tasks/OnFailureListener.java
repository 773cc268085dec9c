// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
