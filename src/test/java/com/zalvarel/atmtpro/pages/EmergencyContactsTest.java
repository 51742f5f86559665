/*
 * Robolectric tests for the emergency-contacts screen (AddContact), run against the local Backend
 * and a fake contacts provider. setUp starts the backend and registers DeviceContacts under the
 * contacts authority, so every contact the screen looks up comes from PEOPLE. pick() stands in for
 * the user: it clicks a row's add button, checks that the contacts picker was requested, and
 * returns a contact uri. The tests then check several things: the text shown per row, what a save
 * writes to the Store user and to preferences, the profile cards, the validation toasts, a failure
 * that arrives after the screen is destroyed, recreation, and the single-row layout under another
 * prefix. MOBILE_PREFIX is a static, so it is saved before each test and restored after.
 */
package com.zalvarel.atmtpro.pages;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.newUser;
import static com.zalvarel.atmtpro.TestSupport.signIn;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.TextView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.AddContact;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.dashboard.fragment.ImportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.Backend;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsTest {
    /** The device's contacts: id, name, phone numbers. */
    private static final Object[][] PEOPLE = {
            {1L, "Ravi Kumar", new String[]{"+91 98765 43210"}},
            {2L, "Sita Devi", new String[]{"022 2345 6789", "+91 91234 56789"}},
            {3L, "Gate", new String[]{"123 4567"}},
    };

    /** Serves PEOPLE as the contacts provider does: a contact's row, and its phone rows. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only an exact Phone.CONTENT_URI is treated as a phone lookup. The selection text and
            // projection are ignored, and rows are kept when args[0] equals the id's string, so
            // args {"2"} yields both of Sita Devi's numbers in PEOPLE order.
            if (uri.equals(Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
                for (Object[] person : PEOPLE) {
                    if (person[0].toString().equals(args[0])) {
                        for (String number : (String[]) person[2]) {
                            phones.addRow(new Object[]{person[0], number});
                        }
                    }
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
            for (Object[] person : PEOPLE) {
                if ((long) person[0] == ContentUris.parseId(uri)) {
                    contact.addRow(new Object[]{person[0], person[1], 1});
                }
            }
            return contact;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The tests never write contacts, so insert returns null and delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Holds Constants2.MOBILE_PREFIX as it was before the test, because one test assigns "977" to
     * that static.
     */
    private String prefix;

    @Before
    public void setUp() {
        backend();
        prefix = Constants2.MOBILE_PREFIX;
        // Registering the provider for the authority of Contacts.CONTENT_URI routes the screen's
        // resolver queries for both contact and phone uris to DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, Contacts.CONTENT_URI.getAuthority());
    }

    @After
    public void tearDown() {
        // Without this restore, the "977" prefix would stay in the static and change the layout
        // every later test sees.
        Constants2.MOBILE_PREFIX = prefix;
    }

    /** Taps the row's add button and answers the contacts picker with the contact of that id. */
    private static void pick(Activity screen, int addButton, long id) {
        screen.findViewById(addButton).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Takes the oldest recorded startActivityForResult intent. The two asserts prove the add
        // button asked for the system contacts picker.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Contacts.CONTENT_URI, picker.getData());
        // Delivers RESULT_OK with a uri such as .../contacts/2 back to the screen for the recorded
        // request, and the screen then resolves that uri through DeviceContacts.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, id)));
    }

    /**
     * Reads a view's text, so the id must belong to a TextView or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void twoPickedContactsAreSavedStoredAndTheHomeCardsShow() throws Exception {
        Store.User user = newUser("secret12");
        // The old first contact is set beforehand so the later asserts prove the save overwrote it
        // rather than finding it unset.
        user.emergencyContactName1 = "Old Neighbour";
        user.emergencyContact1 = "88776655";
        signIn(user.mobile, "secret12");
        // Sign-in answers asynchronously, and the save needs the token: ContactsApi calls
        // call.user(), which answers 401 without a bearer token.
        waitFor(() -> !Constants2.getValuePreString("token", context()).isEmpty());

        AddContact screen = Robolectric.buildActivity(AddContact.class).setup().get();
        pick(screen, R.id.btnAddFirst, 1);
        pick(screen, R.id.btnAddSecond, 2);
        assertEquals("Ravi Kumar", text(screen, R.id.nameFirst));
        // The expected value is the last eight digits of "+91 98765 43210": the digits
        // 919876543210 end in 76543210.
        assertEquals("76543210", text(screen, R.id.txtFirstNo));
        assertEquals("Sita Devi", text(screen, R.id.nameSecond));
        assertEquals("the last number of the contact wins", "23456789", text(screen, R.id.txtSecondNo));

        screen.findViewById(R.id.button).performClick();
        // Waits until ImportFragment fills empty_frame after the save, and only then reads the
        // toast and the stored values.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.empty_frame) instanceof ImportFragment);
        assertEquals("Emergency contacts updated successfully.", ShadowToast.getTextOfLatestToast());
        // The Store user object is the one the server endpoint wrote into, so its fields show
        // exactly what the app sent.
        assertEquals("76543210", user.emergencyContact1);
        assertEquals("Ravi Kumar", user.emergencyContactName1);
        assertEquals("23456789", user.emergencyContact2);
        assertEquals("Sita Devi", user.emergencyContactName2);
        assertEquals("76543210", Constants2.getValuePreString("E_Contact_No_first", context()));
        assertEquals("23456789", Constants2.getValuePreString("E_Contact_No_second", context()));

        MainActivityDashBoard dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
        dashboard.findViewById(R.id.profile_image).performClick();
        // Idling the main looper runs the pending fragment transaction, so findFragmentById below
        // returns the fragment opened by the profile click.
        shadowOf(Looper.getMainLooper()).idle();
        View profile = dashboard.getSupportFragmentManager().findFragmentById(R.id.empty_frame).requireView();
        // Each card shows the saved name and number joined by a space.
        assertEquals("Ravi Kumar 76543210", ((TextView) profile.findViewById(R.id.txtFriend1)).getText().toString());
        assertEquals("Sita Devi 23456789", ((TextView) profile.findViewById(R.id.txtFriend2)).getText().toString());
    }

    @Test
    public void aNumberShorterThanEightIsToldAndLeavesTheNumberAsItWas() {
        AddContact screen = Robolectric.buildActivity(AddContact.class).setup().get();
        pick(screen, R.id.btnAddFirst, 1);
        // Contact 3's number has 7 digits, fewer than eight, so the row keeps 76543210 from the
        // first pick.
        pick(screen, R.id.btnAddFirst, 3);
        assertEquals("Emergency contact no is too short!", ShadowToast.getTextOfLatestToast());
        assertEquals("76543210", text(screen, R.id.txtFirstNo));
        // Clearing recorded toasts makes sure the next assert sees a new toast, not the one from
        // the first row.
        ShadowToast.reset();
        pick(screen, R.id.btnAddSecond, 3);
        assertEquals("Emergency contact no is too short!", ShadowToast.getTextOfLatestToast());
        // The second row had no number yet, so a rejected pick leaves it empty.
        assertEquals("", text(screen, R.id.txtSecondNo));
    }

    @Test
    public void aFailureAnsweredAfterTheScreenIsLeftIsDropped() {
        CountDownLatch left = new CountDownLatch(1);
        // The replacement endpoint runs on a backend server thread. It blocks there until the
        // screen is gone (or 20 seconds pass) and then answers 500. route() returns the endpoint
        // it replaced, which the finally block puts back for other tests.
        Backend.Endpoint saved = backend().route("POST", "update-emergency-contacts", call -> {
            left.await(20, TimeUnit.SECONDS);
            throw new Backend.Failure(500, "Server error.");
        });
        try {
            ActivityController<AddContact> controller = Robolectric.buildActivity(AddContact.class).setup();
            AddContact screen = controller.get();
            pick(screen, R.id.btnAddFirst, 1);
            pick(screen, R.id.btnAddSecond, 2);
            screen.findViewById(R.id.button).performClick();
            // Taken right after the click, this is the wait dialog the save opened.
            Dialog wait = ShadowDialog.getLatestDialog();
            // The activity is paused, stopped and destroyed while the request is still blocked.
            // Only after that is the latch released, so the failure always arrives after the
            // screen is gone.
            controller.pause().stop().destroy();
            left.countDown();
            // Passes when the dialog stops showing after the late 500 arrives, without the test
            // thread seeing an exception.
            waitFor(() -> !wait.isShowing());
        } finally {
            backend().route("POST", "update-emergency-contacts", saved);
        }
    }

    @Test
    public void theScreenIsMadeAgainAfterARotation() {
        ActivityController<AddContact> controller = Robolectric.buildActivity(AddContact.class).setup();
        // recreate() simulates a configuration change such as a rotation. FragmentAddContact1 must
        // be in empty_frame again in the new instance.
        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.empty_frame) instanceof FragmentAddContact1);
    }

    @Test
    public void anEmptyNumberIsRefusedAndOnlyPrefixes91AndNoneAskForTwo() {
        AddContact screen = Robolectric.buildActivity(AddContact.class).setup().get();
        View save = screen.findViewById(R.id.button);
        // With no rows filled, the first row is checked first.
        save.performClick();
        assertEquals("Emergency contact no one is Empty!", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.btnAddFirst, 1);
        save.performClick();
        // After the first row is filled, the second row is still required under the default
        // prefix.
        assertEquals("Emergency contact no Two is Empty", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, which is how the test proves neither refused save started a
        // request.
        assertNull("nothing was sent", ShadowDialog.getLatestDialog());

        Constants2.MOBILE_PREFIX = "977";
        // The screen is built again after the static changes, so this instance is created with the
        // "977" prefix.
        screen = Robolectric.buildActivity(AddContact.class).setup().get();
        for (int id : new int[]{R.id.nameSecond, R.id.txtSecondNo, R.id.btnAddSecond}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        assertTrue(screen.findViewById(R.id.txtFirstNo).isShown());
        screen.findViewById(R.id.button).performClick();
        // With one row, the empty-number toast uses a different wording that names no row.
        assertEquals("Emergency contact no is Empty!", ShadowToast.getTextOfLatestToast());
        assertNull("nothing was sent", ShadowDialog.getLatestDialog());
    }
}
