/*
 * Yields one UUID per install. Construction returns the value already saved in the preference
 * store, or derives or randomly creates one and saves it, so every later instance returns the same
 * UUID.
 */
package com.zalvarel.atmtpro.constant_model;

import android.content.Context;
import android.provider.Settings;

import com.zalvarel.atmtpro.dashboard.Constants2;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A stable id for this device: made from ANDROID_ID, or random once and then kept. */
public class DeviceUuidFactory {
    private static final String KEY = "DEVICE_UUID";
    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        String stored = Constants2.getValuePreString(KEY, context);
        if (!stored.isEmpty()) {
            // A stored value that is not a valid UUID string makes fromString throw.
            uuid = UUID.fromString(stored);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes hashes the id into a name-based UUID, so the same ANDROID_ID
            // always gives the same UUID. A random one is used only when ANDROID_ID is null.
            uuid = androidId != null
                    ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
                    : UUID.randomUUID();
            // Saving the value lets later instances reuse it, even if ANDROID_ID changes.
            Constants2.setValuePreString(KEY, uuid.toString(), context);
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
