/*
 * Exposes one permission name string as a compile-time constant.
 */
package com.rennotra;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.edition.android.prod.permission.C2D_MESSAGE";
    }
}
