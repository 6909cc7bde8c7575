/*
 * Drives the app screen by screen for tests. start builds each activity from the current intent,
 * lets it run, and takes the next activity it starts as the following intent. settle advances the
 * main looper's clock and real time together, and it is the only place a next intent is picked up.
 * print and its helpers report what the screen shows, reading the decor view after settle, so they
 * see what the screen posted in that time.
 */
package ixvelio.app.valvotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would under Robolectric: the launcher activity that the manifest
 * names, then each activity that the shown one starts. Each screen is printed (its activity and
 * visible texts) and drawn to target/screens/N-Activity.png.
 */
final class AppStarter {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private AppStarter() {}

    /** Follows the started activities until none is started or max screens were shown. */
    static List<Activity> start(int max) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent; null when the package has none, which ends the loop at
        // once.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> shown = new ArrayList<>();
        // Stops when nothing was started, when the intent names no component so it leaves the app,
        // or after max screens; AppStartTest passes 4.
        while (intent != null && intent.getComponent() != null && shown.size() < max) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible
            // before anything is read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shown.add(activity);
            // Settling first lets the screen finish its posted and background work, so the printed
            // texts and the picture show the settled screen.
            intent = settle(app);
            print(shown.size(), activity);
            // Such an intent is only printed; the loop then ends because the intent has no
            // component.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("   starts outside the app: " + intent);
            }
        }
        return shown;
    }

    /** Lets the main looper and background work run for up to 20 s of app time. */
    static Intent settle(Application app) throws InterruptedException {
        // 80 steps of 250 ms give the 20 s of looper time.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            // Taking the intent removes it from the queue, so each start is seen once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // Runs what the screen posted along with the start before the next screen is
                // built.
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            // Gives real time to threads off the main looper, which idleFor does not advance.
            Thread.sleep(10);
        }
        return null;
    }

    static void print(int n, Activity activity) throws Exception {
        System.out.println("== screen " + n + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        // A view with no size cannot give a bitmap, so unmeasured screens are only printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            try {
                draw(n, activity, root);
            } catch (RuntimeException e) {
                System.out.println("   picture: not drawn here (" + e + ")");
            }
        }
    }

    static void draw(int n, Activity activity, View root) throws Exception {
        {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
            // The path is relative to the working directory; mkdirs creates target/screens when it
            // is missing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        }
    }

    /** The texts of the shown TextViews and of Compose content, in layout order. */
    static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden parent drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A Compose host view keeps its texts in semantics nodes rather than TextViews, so its
        // unmerged semantics tree is walked as well.
        if (view instanceof ViewRootForTest) {
            collectTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    static void collectTexts(SemanticsNode node, List<String> texts) {
        // A node's Text property is a list; its entries are added in order, before the node's
        // children.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }
}
