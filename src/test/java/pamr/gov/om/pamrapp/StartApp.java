/*
 * Starts the launcher under Robolectric with native graphics and Arabic resources, then prints the
 * action-bar title and the text of every Button in the window. It draws the decor view into a
 * bitmap and writes that as a PNG. The ar qualifier selects Arabic resources, and the native
 * graphics mode makes draw produce real pixels.
 */
package pamr.gov.om.pamrapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: opens the launcher in the host, prints the screen's
 * title and buttons, and saves its picture as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ar")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity main = ScreensTest.launch();
        // Runs work the activity posted to the main thread before the view's width and height are
        // read, because createBitmap throws when either is zero.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + ScreensTest.title(main));
        View screen = main.getWindow().getDecorView();
        printButtons(screen);

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create the target directory, so it must already exist.
        // Try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }

    private static void printButtons(View view) {
        // The walk is depth-first, so buttons print in layout order, and a Button's own children
        // are not searched.
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
