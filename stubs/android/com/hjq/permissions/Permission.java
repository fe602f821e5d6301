// Stand-in for XXPermissions' Permission constants (com.github.getActivity:XXPermissions).
package com.hjq.permissions;

import android.Manifest;

/**
 * Only a few of the library's permission constants are defined here.
 */
public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    public static final class Group {

        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
