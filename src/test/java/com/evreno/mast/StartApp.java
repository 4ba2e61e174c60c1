/*
 * Launches the package's launch intent through AppRun, follows AppRun.next until it gives null and
 * keeps the last activity reached. That activity's decor view is laid out at 720 by 1280 pixels
 * and drawn into an ARGB bitmap, which is written as a PNG. The view tree is then walked by
 * printTexts.
 */
package com.evreno.mast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone would, Robolectric hosting it: the launcher activity, then each screen
 * the running one opens. Saves target/screen.png of the screen reached and prints its texts. Not a
 * test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = AppRun.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Each non-null result replaces screen, so the loop ends on the last activity opened; if
        // next gives null at once, the launched activity itself is drawn.
        for (Activity next = AppRun.next(); next != null; next = AppRun.next()) {
            screen = next;
        }
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out at exact fixed sizes before drawing makes the views fill the
        // same 720 by 1280 frame as the bitmap, whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if no target
        // folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (target/screen.png)");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A text is printed only if the view and all its ancestors are visible. An empty one
        // prints its hint in brackets, which reads [null] when there is no hint.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
