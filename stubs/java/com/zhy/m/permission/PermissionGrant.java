// Stand-in for MPermission's PermissionGrant (com.zhy.m.permission), which no registry serves:
// marks the method run when the request with this code is granted; the *$$PermissionProxy
// classes beside each screen do the routing.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}
