/*
 * Stand-in for the IntentAnimation library (maes.tech.intentanim), which no registry serves:
 * customType applies the named activity transition. Its animations are in stubs/res/anim.
 */
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public class CustomIntent {
    public static void customType(Context context, String animationType) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        switch (animationType) {
            case "bottom-to-up":
                activity.overridePendingTransition(R.anim.intentanim_enter_bottom_to_up, R.anim.intentanim_exit_bottom_to_up);
                break;
            default:
                break;
        }
    }
}
