import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanedor.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Starts the app as a user would: its launcher activity, SplashActivity, under Robolectric with
 * the App application, against the replacement server (the one quanedor.server names, else one
 * started here), and prints which screen opened and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void server() {
        // A server named from outside is used as is; otherwise one is started here and its URL
        // stored in the property.
        if (System.getProperty("quanedor.server") == null) {
            System.setProperty("quanedor.server", BackendServer.start(0).url());
        }
    }

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash navigates during setup, so this is the screen it chose; if it opened none, next
        // is null and the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Server: " + System.getProperty("quanedor.server"));
        System.out.println("Opened: " + next.getComponent().getClassName());
        // The same intent is passed on so the screen gets the extras and flags Splash set.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        // Idling the main looper runs posted work, so the printout includes what loads after
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The component class must be on the test classpath; otherwise the test stops with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead, e.g. "[Email]".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
