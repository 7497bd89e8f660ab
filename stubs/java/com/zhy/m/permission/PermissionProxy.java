// Stand-in for MPermission's PermissionProxy (com.zhy.m.permission), which no registry serves:
// the type the given *$$PermissionProxy classes implement to route a request code to the
// screen's grant or denied method.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
