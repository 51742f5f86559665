package com.zalvarel.atmtpro.dashboard;

import com.zalvarel.atmtpro.pages.BaseActivity;

/** Hosts the emergency-contact screen. */
public class AddContact extends BaseActivity {
}
