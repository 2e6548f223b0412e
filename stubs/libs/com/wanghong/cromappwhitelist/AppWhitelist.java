// Stand-in for the AppWhitelist library (com.wanghong.cromappwhitelist, not served by the registries
// the build reaches): written from the login screens' calls, with only the members they use.
package com.wanghong.cromappwhitelist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The auto-start setting that some device makers add to their system apps: found by asking the
 * package manager for each maker's known settings screen.
 */
public final class AppWhitelist {
    private static final String[][] AUTO_START_SCREENS = {
        {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
        {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
        {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
        {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
        {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
        {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
    };

    private AppWhitelist() {
    }

    /** Whether this device has one of the known auto-start settings screens. */
    public static boolean hasAutoStartSetting(Context context) {
        return autoStartIntent(context) != null;
    }

    /** Opens the device's auto-start settings screen; false when the device has none. */
    public static boolean settingForAutoStart(Context context) {
        Intent intent = autoStartIntent(context);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    private static Intent autoStartIntent(Context context) {
        for (String[] screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]));
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }
}
