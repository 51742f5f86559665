package com.zalvarel.atmtpro.auth_model;

import com.zalvarel.atmtpro.pages.BaseActivity;

/** Asks for the permissions the app's features use. */
public class PermissionActivity extends BaseActivity {
}
