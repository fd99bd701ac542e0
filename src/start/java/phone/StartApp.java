/*
 * Drives the app as a back stack of Robolectric activity controllers, where the last entry in
 * screens is the screen on top. open pushes a screen and stops the one below. settle drains the
 * main looper and turns started and finishing activities into pushes and pops. show settles before
 * it prints, so each printed tree is the state after the app has gone quiet. tap acts on a showing
 * dialog if there is one, else on the top screen, and then settles.
 */
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is the phone. It fills the phone's storage from -Dphone.files,
 * opens the manifest's launcher activity, lets the app's own intents carry it on, and prints the
 * screen that is up with its views. -Dtaps="ib_select gv:0 back" then taps views by id (name:N taps
 * row N of a list or grid, name=text types into a field, back presses back) and prints the screen
 * after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Live screens, bottom first. top() reads the last one, so it throws if the list is empty.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Count of toasts already reported. show prints only the latest toast when the count has
     * grown, so two toasts between prints are reported as one.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        Phone.start();
        if (System.getProperty("phone.files") != null) {
            Phone.fill(new File(System.getProperty("phone.files")));
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show();
        // With taps unset the string is empty and split yields one empty token, which is skipped
        // below. trim keeps a leading space from making another empty token.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("\n> " + tap);
            tap(tap);
            show();
        }
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            // Meant for another app: a phone hands it on there, and this app stays on its screen.
            System.out.println("Handed to another app: " + intent.getAction() + ", data " + intent.getData()
                    + ", type " + intent.getType() + (intent.getExtras() == null ? "" : ", " + intent.getExtras()));
            return;
        }
        // The class is loaded from the component's name; asSubclass throws ClassCastException if
        // it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opened " + type.getSimpleName());
        if (!screens.isEmpty()) {
            // The screen below is paused and stopped but kept in the stack; it is restarted when
            // whatever covers it finishes.
            screens.get(screens.size() - 1).pause().stop();
        }
        // setup takes the new screen through create, start and resume, so its first posted work is
        // already queued.
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs what the app posted, opens what it started and closes what it finished. */
    private void settle() throws Exception {
        // At most 100 rounds. Each round sleeps 20 ms so work on other threads can post back to
        // the main looper, and the loop returns early once a round starts nothing and finishes
        // nothing.
        for (int round = 0; round < 100; round++) {
            Thread.sleep(20);
            // What is due now, a bounded number of tasks: a task may post itself again at once.
            for (int task = 0; task < 1000 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // One started activity is opened per round. continue starts a new round, so the new
            // screen's posted work runs before finishing screens are checked.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                continue;
            }
            ActivityController<? extends Activity> finished = null;
            // When several screens are finishing, the last one found, nearest the top, is closed
            // first; the others go in later rounds.
            for (ActivityController<? extends Activity> screen : screens) {
                if (screen.get().isFinishing()) {
                    finished = screen;
                }
            }
            if (finished == null) {
                return;
            }
            // Only when the finished screen was on top does the one below come back; a finishing
            // screen lower down is just dropped.
            boolean wasTop = finished.get() == top();
            screens.remove(finished);
            finished.pause().stop().destroy();
            if (wasTop && !screens.isEmpty()) {
                // Restart, then deliver any pending result, then resume. A result is passed only
                // if the uncovered screen had started an activity for result, and it carries the
                // finished screen's result code and intent.
                screens.get(screens.size() - 1).restart();
                ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
                if (asked != null) {
                    shadowOf(top()).receiveResult(asked.intent, shadowOf(finished.get()).getResultCode(),
                            shadowOf(finished.get()).getResultIntent());
                }
                screens.get(screens.size() - 1).resume();
            }
        }
    }

    private void tap(String tap) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the tap, so ids are looked up in its window; otherwise they are
        // looked up in the top screen's window.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        // The split is only at the first ':' or '='. "gv:0" gives ["gv", "0"], and "et=a:b" types
        // "a:b" into et.
        String[] parts = tap.split("[:=]", 2);
        if (tap.equals("back")) {
            top().onBackPressed();
        } else {
            // The name must be an id resource in the app's own package.
            View view = root.findViewById(app.getResources().getIdentifier(parts[0], "id", app.getPackageName()));
            if (tap.contains("=")) {
                ((TextView) view).setText(parts[1]);
            } else if (parts.length == 1) {
                view.performClick();
            } else {
                AdapterView<?> list = (AdapterView<?>) view;
                int row = Integer.parseInt(parts[1]);
                // The row's view is built fresh from the adapter, and the row number also serves
                // as the item id, matching adapters whose getItemId returns the position.
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            }
        }
        settle();
    }

    private void show() throws Exception {
        settle();
        if (screens.isEmpty()) {
            System.out.println("The app has closed.");
            return;
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("Screen: " + top().getClass().getSimpleName());
        // Only the activity's content view is printed, not the window decor around it.
        print(top().findViewById(android.R.id.content), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private void print(View view, String indent) {
        // Only ids in the app's own resource range (top byte 0x7f) are printed by name; framework
        // ids and views without an id print no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + app.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String state = (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : "");
        // A view with neither a name nor text is skipped, and its children keep the same indent,
        // so plain wrapper layouts don't deepen the tree.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + state);
            indent += "  ";
        }
        // Adapter views are printed from their adapter, item by item, not from their on-screen
        // children. Each cell is built anew with getView, and items that are Uris also print their
        // value.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                System.out.println(indent + "[" + i + "]" + (item instanceof android.net.Uri ? " " + item : ""));
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
