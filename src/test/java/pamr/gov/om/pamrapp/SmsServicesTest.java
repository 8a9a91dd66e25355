/*
 * Robolectric tests of the SMS services screen. Before each test, a subclass of SmsInbox that
 * records its cursors is registered under authority "sms", and the shadow SmsManager's last
 * message is cleared. smsScreen sets which of READ_SMS and SEND_SMS are held and opens the screen
 * from the launcher, and putReply inserts a reply into the inbox. Tests press buttons, read the
 * destination and text of the sent SMS from the shadow, wait on the screen's background poll with
 * awaitPoll, and check the toast that follows.
 */
package pamr.gov.om.pamrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import sms.SmsInbox;

/** Jobs 9 to 11: the SMS services screen, opened from the main screen, with the inbox stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsServicesTest {

    /** The inbox stand-in, keeping each cursor that it hands out so that a test can see it closed. */
    public static class WatchedInbox extends SmsInbox {
        /**
         * Static so the provider instance Robolectric creates and the test share one list. Each
         * query's cursor is added before it is returned, so a test can check afterwards that every
         * one was closed.
         */
        static final List<Cursor> handedOut = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            handedOut.add(cursor);
            return cursor;
        }
    }

    @Before
    public void registerTheInboxAndForgetEarlierSends() {
        // Cleared first because the static list outlives each test. setupContentProvider then
        // creates a fresh provider whose onCreate makes a new in-memory table, so no replies carry
        // over between tests.
        WatchedInbox.handedOut.clear();
        Robolectric.setupContentProvider(WatchedInbox.class, "sms");
        // Removes any earlier message, so the assertNull checks and lastSms see only this test's
        // sends.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    static OfflineServicesActivity smsScreen(String... granted) throws Exception {
        // Both permissions are denied first and only the named ones are then granted, so each call
        // sets exactly the permissions held, whatever earlier calls did. For example,
        // smsScreen(READ_SMS) leaves SEND_SMS missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // The cast fails if the sms button opens any other class.
        return (OfflineServicesActivity) ScreensTest.open(ScreensTest.launch(), R.id.bt_sms);
    }

    static OfflineServicesActivity smsScreenAllowed() throws Exception {
        return smsScreen(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
    }

    /**
     * date is in milliseconds, like Date.getTime(). Tests set it relative to the click to place a
     * reply before or after a request's send.
     */
    static void putReply(String address, String body, long date) {
        ContentValues reply = new ContentValues();
        reply.put("address", address);
        reply.put("body", body);
        reply.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), reply);
    }

    /** Waits for the screen's own poll to end, then lets it report on the main thread. */
    static void awaitPoll(OfflineServicesActivity screen) throws Exception {
        ((AsyncTask<?, ?, ?>) screen.ss).get();
        // get() blocks until the screen's latest AsyncTask has finished in the background. Idling
        // the main looper then runs what it posted back, such as the toast, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastSms() {
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Every request must go to this one number. Checking it here applies that check to each
        // test that reads a sent message.
        assertEquals("80057", sent.getDestinationAddress());
        return sent.getText();
    }

    /**
     * Depth-first search that returns the first view of the type, including the root itself, or
     * null when there is none. It is used to reach the dialog's EditText, which has no id.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rememberSavesTheCivilNumberForTheNextStartAndClearsIt() throws Exception {
        OfflineServicesActivity screen = smsScreenAllowed();
        screen.findViewById(R.id.bt_remember).performClick();
        // With an empty field, the button only warns and nothing is saved.
        assertEquals("الرجاء إدخال الرقم المدني لحفظه في الذاكرة", ShadowToast.getTextOfLatestToast());

        ScreensTest.text(screen, R.id.editText).setText("12345");
        screen.findViewById(R.id.bt_remember).performClick();
        assertEquals("تم حفظ الرقم المدني في الذاكرة", ShadowToast.getTextOfLatestToast());
        // Opening the screen again shows the saved number, so the value outlives the activity
        // instance.
        screen = smsScreenAllowed();
        assertEquals("12345", ScreensTest.text(screen, R.id.editText).getText().toString());

        ScreensTest.text(screen, R.id.editText).setText("");
        screen.findViewById(R.id.bt_remember).performClick();
        // Remembering an empty field clears the stored number, and the next fresh screen shows
        // empty text.
        assertEquals("تم تفريغ الذاكره", ShadowToast.getTextOfLatestToast());
        assertEquals("", ScreensTest.text(smsScreenAllowed(), R.id.editText).getText().toString());
    }

    @Test
    public void aStartButtonSendsTheRequestAndShowsTheNewReply() throws Exception {
        OfflineServicesActivity screen = smsScreenAllowed();
        // The dashes and the space are removed before sending, so "12-34 5" goes out as "LJ
        // 12345".
        ScreensTest.text(screen, R.id.editText).setText("12-34 5");
        screen.findViewById(R.id.bt_vac_start).performClick();
        assertEquals("LJ 12345", lastSms());
        // While a request waits for its reply, its start button is hidden and its progress bar
        // shown. Both are restored when the poll ends.
        assertEquals(View.GONE, screen.findViewById(R.id.bt_vac_start).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressbar_vac).getVisibility());

        // Dated one second ahead so it is newer than the request just sent, and its body becomes
        // the toast.
        putReply("PAMR", "لا توجد فرص متاحة", new Date().getTime() + 1000);
        awaitPoll(screen);
        assertEquals("لا توجد فرص متاحة", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_vac_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar_vac).getVisibility());
    }

    @Test
    public void anOpportunityRequestAsksForTheNumberInADialog() throws Exception {
        OfflineServicesActivity screen = smsScreenAllowed();
        ScreensTest.text(screen, R.id.editText).setText("12345");
        // This button opens a dialog asking for a second number instead of sending at once. The
        // message joins both numbers with "#", here "AJ 12345#45".
        screen.findViewById(R.id.bt_reg_start).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("45");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the positive click posted to the main thread before the sent message is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AJ 12345#45", lastSms());

        putReply("PAMR", "تم التقدم", new Date().getTime() + 1000);
        // Awaited so the background poll finishes within this test.
        awaitPoll(screen);
    }

    @Test
    public void anEarlierRequestsReplyIsPassedOverForTheDelayNoticeAndEachPollClosesItsCursor() throws Exception {
        OfflineServicesActivity screen = smsScreenAllowed();
        ScreensTest.text(screen, R.id.editText).setText("12345");
        screen.findViewById(R.id.bt_pdata_start).performClick();
        // The pause keeps the reply's date strictly after the click, so the reply belongs to this
        // request and is shown for it.
        Thread.sleep(5);
        putReply("PAMR", "رد سابق", new Date().getTime());
        awaitPoll(screen);
        assertEquals("رد سابق", ShadowToast.getTextOfLatestToast());

        // A second request with no new reply: the earlier reply predates this send, so it is not
        // shown again, and the poll ends with the delay notice.
        screen.findViewById(R.id.bt_edu_start).performClick();
        assertEquals("E 12345", lastSms());
        awaitPoll(screen);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("قد يتأخر الرد"));
        // More than 25 cursors means the poll queried the inbox repeatedly before giving up, and
        // every cursor it opened must be closed.
        assertTrue(WatchedInbox.handedOut.size() > 25);
        for (Cursor cursor : WatchedInbox.handedOut) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void aSecondRequestLeavesTheFirstItsOwnSendTime() throws Exception {
        OfflineServicesActivity screen = smsScreenAllowed();
        ScreensTest.text(screen, R.id.editText).setText("12345");
        screen.findViewById(R.id.bt_vac_start).performClick();
        // Kept because the next click replaces screen.ss with the second request's task.
        AsyncTask<?, ?, ?> first = (AsyncTask<?, ?, ?>) screen.ss;
        Thread.sleep(5);
        // Dated between the two sends, so it is newer than the first request but older than the
        // second. The first task must still match it against its own send time and show it.
        putReply("PAMR", "رد الطلب الأول", new Date().getTime());
        Thread.sleep(5);
        screen.findViewById(R.id.bt_edu_start).performClick();
        first.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("رد الطلب الأول", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
    }

    @Test
    public void nothingIsSentWithoutACivilNumberOrWithoutPermissions() throws Exception {
        OfflineServicesActivity screen = smsScreenAllowed();
        // With no civil number, the screen warns and sends nothing.
        screen.findViewById(R.id.bt_pdata_start).performClick();
        assertEquals("الرجاء إدخال الرقم المدني", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

        // With READ_SMS held but SEND_SMS missing, a request sends nothing and the screen asks for
        // SEND_SMS instead.
        screen = smsScreen(Manifest.permission.READ_SMS);
        ScreensTest.text(screen, R.id.editText).setText("12345");
        screen.findViewById(R.id.bt_active_start).performClick();
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void entryAsksForEachMissingPermissionAndNoticesTheChargeOnceReadSmsIsHeld() throws Exception {
        // Request code 1 belongs to READ_SMS and 2 to SEND_SMS. While READ_SMS is missing, no
        // dialog appears. Once it is held, asking for SEND_SMS comes with a shown notice that
        // mentions the charge.
        ShadowActivity.PermissionsRequest asked = shadowOf(smsScreen(Manifest.permission.SEND_SMS)).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_SMS, asked.requestedPermissions[0]);
        assertEquals(1, asked.requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        asked = shadowOf(smsScreen(Manifest.permission.READ_SMS)).getLastRequestedPermission();
        assertEquals(Manifest.permission.SEND_SMS, asked.requestedPermissions[0]);
        assertEquals(2, asked.requestCode);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString().contains("10 بيسات"));
    }

    @Test
    public void aGrantedReadSmsRestartsTheScreenAndARefusedOneClosesIt() throws Exception {
        OfflineServicesActivity screen = smsScreen();
        // The result is delivered directly with code 1. A grant finishes the screen and starts it
        // again, while a denial finishes it with a toast.
        screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_SMS}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        assertEquals(OfflineServicesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen = smsScreen();
        screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_SMS}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
        assertEquals("الرجاء الموافقه على منح صلاحيات SMS للإستفادة من الخدمات", ShadowToast.getTextOfLatestToast());
    }
}
