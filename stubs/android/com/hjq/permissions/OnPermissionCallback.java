// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: whether every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those not granted; never: whether the user chose not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
