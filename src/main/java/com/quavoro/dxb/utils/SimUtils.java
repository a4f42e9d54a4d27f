/*
 * The SIM settings of the dialler. The private preference sim_default_check_config holds a flag
 * that SettingSimActivity and SettingSimDialogFragment write and that skipTelActivity reads:
 * 0 dials on SIM 1, 1 on SIM 2, and -1 (also the value when nothing was set) fixes no SIM, so a
 * safe call on a dual-SIM phone asks which SIM to use. FLAG_IN_TURN (2) stands for the SIMs
 * taken in turn, which needs no question either; no screen stores it, and a call with it goes out
 * without a fixed SIM.
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SimUtils {
    private static final int FLAG_SIM_1 = 0;
    private static final int FLAG_SIM_2 = 1;
    private static final int FLAG_IN_TURN = 2;

    /**
     * True when the phone has two SIM slots (API 23 and up; older phones count as single-SIM).
     */
    public static boolean isDoubleSim() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        TelephonyManager manager = (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getPhoneCount() >= 2;
    }

    /**
     * True when the flag fixes SIM 1 or SIM 2.
     */
    public static boolean isCheckSim1Or2(int flag) {
        return flag == FLAG_SIM_1 || flag == FLAG_SIM_2;
    }

    public static boolean isCallOneByOne(int flag) {
        return flag == FLAG_IN_TURN;
    }
}
