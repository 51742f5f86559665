package com.zalvarel.atmtpro.controller;

import android.app.admin.DeviceAdminReceiver;

/** The app's device administrator. */
public class AntiTheftDeviceAdmin extends DeviceAdminReceiver {
}
