// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions), which no registry serves:
// one permission's name, whether the app holds it, and whether the screen should explain why
// it is needed before asking again.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
