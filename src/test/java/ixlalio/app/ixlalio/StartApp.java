/*
 * Robolectric's native graphics mode draws real pixels, so the decor view can be painted into a
 * bitmap. The paused main looper runs posted work only when advanced, which is why the two-second
 * idle comes before the screen is read.
 */
package ixlalio.app.ixlalio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (surefire runs it only when asked: mvn -q test -Dtest=StartApp). It
 * launches the app as Android does, lets the delayed ad start run, prints the texts on the screen
 * and saves a picture of it to target/home-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        View screen = launchHome().get().getWindow().getDecorView();
        // Tasks posted with a delay over two seconds stay queued, so they are missing from both
        // the texts and the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        printTexts(screen);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream creates no folders, so target must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home-screen.png");
    }

    /**
     * A pre-order walk. isShown also needs every ancestor visible, and subclasses such as Button
     * or EditText count as TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
