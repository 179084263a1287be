package com.peldera.tatahexa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peldera.tatahexa.Fragment.ActivityMain;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The app's start here: launches ActivityMain under Robolectric, taps the menu entries named in
 * -Dopen (comma-separated labels, e.g. -Dopen=Discover,Colours), then prints the screen it reaches
 * and writes a screenshot to target/screen.png. The backend stand-in runs meanwhile. Run: mvn -B test -Dtest=StartApp [-Dopen=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        ActivityMain activity = Screens.start();
        for (String label : System.getProperty("open", "").split(",")) {
            if (!label.trim().isEmpty()) {
                Screens.tap(activity, label.trim());
            }
        }
        // let background work (a fetch, a registration) finish and show
        for (int i = 0; i < 50; i++) {
            Screens.idle();
            Thread.sleep(20);
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + Screens.shown(activity).getClass().getSimpleName());
        System.out.println("Texts: " + Screens.visibleTexts(Screens.shown(activity).getView()));

        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
