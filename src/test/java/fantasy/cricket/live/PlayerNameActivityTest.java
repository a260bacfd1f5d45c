/*
 * Robolectric tests that start PlayerNameActivity with intent extras and check its title, its
 * rows, the links a tap opens, the share chooser, the up button and the ad behaviour. Rows are
 * collected as every TextView under the recycler, using StartApp.rows. The key 10 tests point the
 * stub Firebase database at a JSON file through the firebase.database system property. They then
 * write to that file to check that the list follows live updates until the activity is destroyed.
 */
package fantasy.cricket.live;

import static fantasy.cricket.live.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import fantasy.cricket.live.Activity.PlayerNameActivity;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerNameActivityTest {
    /**
     * Extras as name/value pairs: key 1 plus a banner id, two interstitial ids and a native id.
     * The no-ads test passes the same extras but leaves out Facebooknterstitial3.
     */
    private static final String[] ADS = {"key", "1", "FacebookBanner2", "b", "Facebooknterstitial2", "i2", "Facebooknterstitial3", "i3", "FacebookNative1", "n"};

    /**
     * The database path is a JVM-wide system property, so it is cleared after each test; otherwise
     * a later test would read an earlier test's file.
     */
    @After
    public void forgetDatabase() {
        System.clearProperty("firebase.database");
    }

    /**
     * Takes alternating extra names and values, and an odd count throws on extras[i + 1]. setup()
     * drives the activity through create, start, resume and visible before it is returned.
     */
    private static ActivityController<PlayerNameActivity> start(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerNameActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(PlayerNameActivity.class, intent).setup();
    }

    private static List<TextView> rowsOf(PlayerNameActivity activity) {
        return rows(activity.findViewById(R.id.mainRecycler));
    }

    /**
     * Pops the next intent the application started, so each call consumes one; it gives null if
     * nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void key1ListsThirteenNamesUnderTheTeamTitle() {
        PlayerNameActivity activity = start("key", "1", "Team", "MPL Guide").get();
        List<TextView> rows = rowsOf(activity);
        assertEquals("MPL Guide", activity.getActionBar().getTitle());
        assertEquals(13, rows.size());
        assertEquals("Ludo", rows.get(0).getText().toString());
        assertEquals("More Games", rows.get(12).getText().toString());
    }

    @Test
    public void key2ListsTwentyFourNames() {
        List<TextView> rows = rowsOf(start("key", "2").get());
        assertEquals(24, rows.size());
        assertEquals("Earn free Tokens", rows.get(23).getText().toString());
    }

    @Test
    public void tapOnRowOpensItsOwnLink() {
        rowsOf(start("key", "1").get()).get(3).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://guidesite.example/play-bubble-shooter-game-on-mpl-app", view.getDataString());
    }

    @Test
    public void key10ShowsTheDatabaseGamesTwoToARowUntilTheScreenCloses() throws Exception {
        // Writes a database holding three games under one node and points firebase.database at it,
        // which the stub FirebaseDatabase reads as its file.
        File database = File.createTempFile("database", ".json");
        database.deleteOnExit();
        Files.write(database.toPath(), ("{\"z Play Game\": {\"a\": {\"name\": \"Ludo\", \"link\": \"https://x.example/ludo\"},"
                + "\"b\": {\"name\": \"Pool\", \"link\": \"https://x.example/pool\"}, \"c\": {\"name\": \"Quiz\", \"link\": \"https://x.example/quiz\"}}}").getBytes());
        System.setProperty("firebase.database", database.getPath());
        ActivityController<PlayerNameActivity> controller = start("key", "10");
        PlayerNameActivity activity = controller.get();
        // The recycler's first child is the column of rows. Three games at two per row make two
        // rows, and the first row holds two cells.
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mainRecycler)).getChildAt(0);
        assertEquals(2, grid.getChildCount());
        assertEquals(2, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        List<TextView> cells = rowsOf(activity);
        // Cells follow the key order a, b, c, so index 2 is Quiz and index 1 opens the pool link.
        assertEquals("Quiz", cells.get(2).getText().toString());
        cells.get(1).performClick();
        assertEquals("https://x.example/pool", started().getDataString());
        DatabaseReference node = FirebaseDatabase.getInstance().getReference("z Play Game");
        // Replacing the node while the screen is live makes the stub re-read it for the attached
        // listener, so the list is rebuilt with only Rummy.
        node.setValue(new JSONObject("{\"d\": {\"name\": \"Rummy\", \"link\": \"https://x.example/rummy\"}}"));
        assertEquals("Rummy", rowsOf(activity).get(0).getText().toString());
        // After destroy the listener is expected to be detached, so the empty write below must not
        // rebuild the list and the single Rummy cell stays.
        controller.destroy();
        node.setValue(new JSONObject());
        assertEquals(1, rowsOf(activity).size());
    }

    @Test
    public void unreadableDatabaseAsksToCheckTheInternet() {
        // A file that cannot be read makes the stub call onCancelled, which the activity must turn
        // into this toast.
        System.setProperty("firebase.database", "no-such-database.json");
        start("key", "10");
        assertEquals("Please check your internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherKeyOrNoNetworkShowsNothing() {
        // Key 5 gives no rows. Then, with the active network removed, even key 1 gives none.
        assertTrue(rowsOf(start("key", "5").get()).isEmpty());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(rowsOf(start("key", "1").get()).isEmpty());
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() {
        PlayerNameActivity activity = start("key", "1").get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        Intent chooser = started();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Your Sub is here", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked: the share text must finish with the app's package
        // id as the id query parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=fantasy.cricket.live"));
    }

    @Test
    public void upClosesTheScreen() {
        PlayerNameActivity activity = start("key", "1").get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /**
     * With all four ad ids a banner view is added. Back must log a displayed interstitial and
     * finish the activity, and destroy must empty the banner container again.
     */
    @Test
    public void allFourAdIdsGiveBannerAndBackInterstitial() {
        ActivityController<PlayerNameActivity> controller = start(ADS);
        ViewGroup banner = controller.get().findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        assertTrue(displayed());
        controller.destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void missingAdIdGivesNoAdsAndBackStillCloses() {
        // Without Facebooknterstitial3 no banner is added, and back still finishes without logging
        // a displayed interstitial.
        PlayerNameActivity activity = start("key", "1", "FacebookBanner2", "b", "Facebooknterstitial2", "i2", "FacebookNative1", "n").get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(displayed());
    }

    /**
     * The stub interstitial draws nothing, so a displayed ad is detected only through the
     * activity's log line under its tag.
     */
    private static boolean displayed() {
        return ShadowLog.getLogsForTag("PlayerNameActivity").stream().anyMatch(log -> log.msg.equals("Interstitial ad displayed."));
    }
}
