/*
 * setLanguage stores a language code in Constants2's preferences under LANGUAGE. onAttach reads it
 * back and wraps a context in a configuration with that locale. A new choice takes effect only in
 * contexts built by a later onAttach call.
 */
package com.zalvarel.atmtpro.handler;

import android.content.Context;
import android.content.res.Configuration;

import com.zalvarel.atmtpro.dashboard.Constants2;

import java.util.Locale;

/** Applies the language the user chose (stored under "LANGUAGE") to a context. */
public class LocalHelper {
    public static final String LANGUAGE = "LANGUAGE";

    public static void setLanguage(Context context, String language) {
        Constants2.setValuePreString(LANGUAGE, language, context);
    }

    public static Context onAttach(Context context) {
        String language = Constants2.getValuePreString(LANGUAGE, context);
        // Empty means no choice has been stored, so the context comes back unchanged and the
        // system language applies.
        if (language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        // Also changes the JVM-wide default, so formatting that uses Locale.getDefault follows the
        // chosen language too.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Returns a new context; the caller has to use it in place of the old one for resources to
        // switch.
        return context.createConfigurationContext(configuration);
    }
}
