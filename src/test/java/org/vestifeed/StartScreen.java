/*
 * Starts the Activity under Robolectric and prints, depth first, the non-empty text of each
 * visible text view on its screen.
 */
package org.vestifeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vestifeed.navigation.Activity;

/** The start command: launches the Activity and prints the texts its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() {
        // setup takes the Activity through create, start and resume, so its first screen is laid
        // out before printing.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder out = new StringBuilder();
        print(activity.getWindow().getDecorView(), out);
        System.out.println("Screen:\n" + out);
    }

    private static void print(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with empty text adds no line; each printed text is indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}
