/*
 * Runtime permissions with callbacks. Each request names the permissions one job needs; what is
 * already granted is reported at once, and the rest is asked for through a small headless
 * fragment added to the screen, which receives the system's answer, reports it and removes itself.
 * So the calling screens need no onRequestPermissionsResult of their own. onGranted gets every
 * permission of the job; onDenied gets the ones the user refused.
 */
package com.quavoro.dxb.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    private static final String FRAGMENT_TAG = "permission_request_fragment";
    private static final long DELAY_MILLIS = 500;

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    private static final String[] CONTACTS_AND_ACCOUNTS = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS};
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] SEND_SMS = {Manifest.permission.SEND_SMS};
    private static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};
    private static final String[] CALL_AND_HIS = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG};
    private static final String[] CALL_AND_HIS_RECORD = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface RequestPermissionCallBack {
        void onGranted(List<String> permissions);

        void onDenied(List<String> permissions);
    }

    public static void requestPermissionLocation(FragmentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, activity.getSupportFragmentManager(), LOCATION, callBack);
    }

    public static void requestPermissionContacts(FragmentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, activity.getSupportFragmentManager(), CONTACTS, callBack);
    }

    /**
     * Contacts and accounts, asked for DELAY_MILLIS after the call, once the screen calling from
     * its initView is on display.
     */
    public static void requestPermissionContactsDelay(final FragmentActivity activity, final RequestPermissionCallBack callBack) {
        ThreadUtil.sleepRun(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    request(activity, activity.getSupportFragmentManager(), CONTACTS_AND_ACCOUNTS, callBack);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * Camera, and storage for the photo file.
     */
    public static void requestPermissionCamera(FragmentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, activity.getSupportFragmentManager(), CAMERA, callBack);
    }

    public static void requestPermissionStorage(FragmentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, activity.getSupportFragmentManager(), STORAGE, callBack);
    }

    public static void requestPermissionCallPhone(FragmentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, activity.getSupportFragmentManager(), CALL_PHONE, callBack);
    }

    public static void requestPermissionSendSms(FragmentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, activity.getSupportFragmentManager(), SEND_SMS, callBack);
    }

    public static void requestPermissionSendSms(Fragment fragment, RequestPermissionCallBack callBack) {
        request(fragment.getContext(), fragment.getChildFragmentManager(), SEND_SMS, callBack);
    }

    /**
     * Calling, the phone state (to see a call end) and the call log (to read its length).
     */
    public static void requestPermissionCallAndHis(Fragment fragment, RequestPermissionCallBack callBack) {
        request(fragment.getContext(), fragment.getChildFragmentManager(), CALL_AND_HIS, callBack);
    }

    /**
     * As requestPermissionCallAndHis, plus the microphone and storage to record the call.
     */
    public static void requestPermissionCallAndHisRecord(Fragment fragment, RequestPermissionCallBack callBack) {
        request(fragment.getContext(), fragment.getChildFragmentManager(), CALL_AND_HIS_RECORD, callBack);
    }

    private static void request(Context context, FragmentManager manager, String[] permissions,
                                RequestPermissionCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGranted(Arrays.asList(permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        fragment.mMissing = missing.toArray(new String[0]);
        fragment.mCallBack = callBack;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Asks for the missing permissions when it is created and reports the answer.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x51;
        String[] mPermissions;
        String[] mMissing;
        RequestPermissionCallBack mCallBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallBack == null) {
                // Recreated by the system without its request: nothing to ask.
                remove();
                return;
            }
            requestPermissions(mMissing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An answer without results (the dialog was interrupted) counts as a refusal.
            if (permissions.length == 0) {
                denied.addAll(Arrays.asList(mMissing));
            }
            if (denied.isEmpty()) {
                mCallBack.onGranted(Arrays.asList(mPermissions));
            } else {
                mCallBack.onDenied(denied);
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
