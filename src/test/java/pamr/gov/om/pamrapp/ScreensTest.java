/*
 * Robolectric tests that drive the app's screens as a user would. launch looks up the launcher
 * activity in the manifest and starts it. open clicks a button, takes the Intent the shadow
 * recorded and builds that activity from it. Small helpers check titles and the asset font, and
 * check that Up finishes a screen. Each test chains launch and open to reach its screen before
 * checking text, views or adapter contents, and the static helpers are also reused by
 * SmsServicesTest and StartApp.
 */
package pamr.gov.om.pamrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 8: the main screen, the info screens and the online services, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    static Activity launch() throws Exception {
        // Querying MAIN/LAUNCHER within this package, instead of naming a class, makes the test
        // follow whatever the manifest declares. get(0) takes the first match and throws if there
        // is none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its layout inflated and its listeners in place.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
    }

    /** Taps a button and starts the screen that it asked for. */
    static Activity open(Activity from, int buttonId) throws Exception {
        // performClick runs the listener synchronously. The shadow records the started Intent
        // instead of launching anything, so the next line can read it. If the click started
        // nothing, that Intent is null and the following line fails.
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the recorded Intent passes on any extras the caller put in it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    static void assertAppFont(Activity screen, TextView view) {
        // The expected value is a Typeface loaded from the same asset path the activities use, so
        // the check passes only when the view's typeface equals one loaded from that file.
        assertEquals(Typeface.createFromAsset(screen.getAssets(), "fonts/droidkufi_regular.ttf"), view.getTypeface());
    }

    static void assertUpCloses(Activity screen) {
        // Selecting android.R.id.home acts as a press on the Up arrow. The screens answer it with
        // finish, which isFinishing then reports.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    static String title(Activity screen) {
        return ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void mainScreenOpensItsFourScreens() throws Exception {
        // Each check launches a fresh main screen, so an Intent started from one click never masks
        // another's.
        assertEquals(AboutActivity.class, open(launch(), R.id.bt_about).getClass());
        assertEquals(BranchActivity.class, open(launch(), R.id.bt_branch).getClass());
        assertEquals(OnlineServicesActivity.class, open(launch(), R.id.bt_online).getClass());
        assertEquals(OfflineServicesActivity.class, open(launch(), R.id.bt_sms).getClass());
    }

    @Test
    public void aboutShowsItsTextInTheAppFont() throws Exception {
        Activity about = open(launch(), R.id.bt_about);
        assertEquals("نبذة عن الهيئة", title(about));
        assertTrue(text(about, R.id.textView3).getText().toString().contains("الباحثين عن عمل"));
        assertAppFont(about, text(about, R.id.textView3));
        assertUpCloses(about);
    }

    @Test
    public void branchesLoadTheirHtmlIntoTheWebView() throws Exception {
        Activity branches = open(launch(), R.id.bt_branch);
        WebView web = branches.findViewById(R.id.web);
        // getLastLoadData holds the arguments of the last loadData call, so both the HTML content
        // and its MIME type with charset are checked.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("دوائر الهيئة بالمحافظات"));
        assertEquals("text/html; charset=UTF-8", shadowOf(web).getLastLoadData().mimeType);
        assertUpCloses(branches);
    }

    @Test
    public void eachInfoButtonShowsThenHidesItsDescription() throws Exception {
        Activity online = open(launch(), R.id.bt_online);
        // Each name builds two ids by convention, txt_<row>_desc and bt_<row>_info. For example,
        // "cv" looks up txt_cv_desc and bt_cv_info. Passing the name as the assertion message
        // identifies the failing row.
        String[] rows = {"vac", "prof", "active", "reg", "phone", "cv", "edu", "address", "license", "lang",
                "vacapply", "tohom", "pdfs", "contactus"};
        for (String row : rows) {
            View desc = online.findViewById(online.getResources().getIdentifier("txt_" + row + "_desc", "id", online.getPackageName()));
            View info = online.findViewById(online.getResources().getIdentifier("bt_" + row + "_info", "id", online.getPackageName()));
            // Each description starts hidden, and two clicks on the same info button must show it
            // and then hide it again, so the button has to toggle.
            assertEquals(row, View.GONE, desc.getVisibility());
            info.performClick();
            assertEquals(row, View.VISIBLE, desc.getVisibility());
            info.performClick();
            assertEquals(row, View.GONE, desc.getVisibility());
        }
    }

    @Test
    public void phoneRowShowsTheContactChannels() throws Exception {
        Activity channels = open(open(launch(), R.id.bt_online), R.id.bt_phone_start);
        assertEquals(MobileDetActivity.class, channels.getClass());
        assertEquals("قنوات التواصل", title(channels));
        // The contact text has no id here, so the first child of the content root is taken. The
        // layout must therefore keep that TextView first.
        TextView shown = (TextView) ((ViewGroup) channels.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown.getText().toString().contains("80057"));
        assertUpCloses(channels);
    }

    @Test
    public void activeRowShowsSevenLabelsAndValuesInTheAppFont() throws Exception {
        Activity status = open(open(launch(), R.id.bt_online), R.id.bt_active_start);
        // Each name yields two ids, txt_<name>_title and txt_<name>_value, for fourteen views in
        // all. Every one must be non-empty and in the app font.
        String[] pairs = {"regno", "nationalNo", "name", "jobstatus", "active_desc", "active_date_exp", "active_date"};
        for (String pair : pairs) {
            for (String part : new String[] {"_title", "_value"}) {
                TextView view = text(status, status.getResources().getIdentifier("txt_" + pair + part, "id", status.getPackageName()));
                assertTrue(pair + part, view.getText().length() > 0);
                assertAppFont(status, view);
            }
        }
        assertUpCloses(status);
    }

    @Test
    public void vacRowListsEveryVacancyOfTheDataFile() throws Exception {
        Activity vacancies = open(open(launch(), R.id.bt_online), R.id.bt_vac_start);
        // The test reads the same asset itself to get expected values. Every line counts here, so
        // the adapter size equals the file's line count only when each line has the nine fields
        // the activity requires.
        List<String[]> file = new ArrayList<String[]>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(vacancies.getAssets().open("vacancies.txt"), "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            file.add(line.split("\t"));
        }
        ListView list = vacancies.findViewById(R.id.list_vacancies);
        assertEquals(file.size(), list.getAdapter().getCount());
        int[] fields = {R.id.txt_vac_org_title, R.id.txt_vac_start_date, R.id.txt_vac_end_date, R.id.txt_vac_no,
                R.id.txt_vac_desc, R.id.txt_vac_total_value, R.id.txt_vac_need_male, R.id.txt_vac_need_female,
                R.id.txt_vac_need_both};
        for (int i = 0; i < file.size(); i++) {
            // A null convertView makes getView inflate a new row each time, so each row is checked
            // against its own vacancy without reuse.
            View row = list.getAdapter().getView(i, null, list);
            for (int f = 0; f < fields.length; f++) {
                String shown = ((TextView) row.findViewById(fields[f])).getText().toString();
                // Field f of line i is matched against the f-th view, so the fields array must
                // list the views in the file's column order.
                assertTrue(shown, shown.endsWith(": " + file.get(i)[f]));
            }
        }
        assertUpCloses(vacancies);
    }

    @Test
    public void langRowOpensTheLanguagesScreenInTheAppFont() throws Exception {
        Activity languages = open(open(launch(), R.id.bt_online), R.id.bt_lang_start);
        assertEquals("اللغات", title(languages));
        assertAppFont(languages, text(languages, R.id.txt_lang));
        assertUpCloses(languages);
    }
}
