/*
 * Defines this package's custom C2D_MESSAGE permission name as a string constant.
 */
package com.pridenor.app118390;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pridenor.app118390.permission.C2D_MESSAGE";
    }
}
