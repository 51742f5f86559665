package com.zalvarel.atmtpro.chatbot;

import com.zalvarel.atmtpro.pages.BaseActivity;

/** The help chatbot. */
public class ChatbotActivity extends BaseActivity {
}
