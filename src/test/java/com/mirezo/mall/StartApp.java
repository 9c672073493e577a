/*
 * start follows the chain of started activities: each screen is built from the Intent the previous
 * one started, and while the new screen has a guide_enter view it is clicked to move on, so the
 * loop stops at the first screen without one. That last screen's decor view is drawn into a bitmap
 * of its own size. print and collect walk the view tree depth-first and list the text of every
 * shown, non-empty TextView.
 */
package com.mirezo.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirezo.mall.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: `mvn test -Dtest=StartApp` starts the stand-in mall server, points the app at
 * it, launches the launcher activity under Robolectric and follows the start-up route to the home
 * screen, printing each screen's class and visible texts, then writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends MallTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(screen);
        while (true) {
            // The lambda below may capture only an effectively final variable, and screen changes
            // on every pass.
            final Activity current = screen;
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            // Passing the started Intent along gives the new screen the extras its predecessor
            // set.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            print(screen);
            View enter = screen.findViewById(R.id.guide_enter);
            if (enter == null) {
                break;
            }
            enter.performClick();
        }
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view was laid out with zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen " + screen.getClass().getName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is true only when this view and all its ancestors are visible and attached, so
        // hidden texts are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
