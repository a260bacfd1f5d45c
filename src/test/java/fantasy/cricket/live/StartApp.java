/*
 * Runs the screen once as a Robolectric test. Any listed extra that is set as a system property is
 * copied into the intent, then the action-bar title and each row's text are printed. rows also
 * collects the displayed TextViews for PlayerNameActivityTest.
 */
package fantasy.cricket.live;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fantasy.cricket.live.Activity.PlayerNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the screen as the app's caller would, with the extras given as -Dname=value. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Extras with no matching property are left off the intent rather than put in as null.
     */
    static final String[] EXTRAS = {"key", "Team", "FacebookBanner2", "Facebooknterstitial2", "Facebooknterstitial3", "FacebookNative1"};

    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerNameActivity.class);
        for (String name : EXTRAS) {
            if (System.getProperty(name) != null) intent.putExtra(name, System.getProperty(name));
        }
        PlayerNameActivity activity = Robolectric.buildActivity(PlayerNameActivity.class, intent).setup().get();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        for (TextView row : rows(activity.findViewById(R.id.mainRecycler))) {
            System.out.println(row.getText());
        }
    }

    /**
     * A depth-first, pre-order walk: a TextView is listed before anything beneath it, and groups
     * are searched child by child. Cells therefore come out row by row, left to right.
     */
    static List<TextView> rows(View view) {
        List<TextView> rows = new ArrayList<>();
        if (view instanceof TextView) rows.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return rows;
    }
}
