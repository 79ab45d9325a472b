/*
 * Shows a black full-screen "Loading..." page and hands over to the menu a second after it is
 * shown. Before that it stores the canvas size in Constants and scales the back image to it.
 * Full-screen mode is set first, so the stored width and height cover the whole display.
 */
package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    public static Image back;
    ApplicationMidlet AppMidlet;
    Timer LoadingTimer;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        Constants.CANVAS_WIDTH = getWidth();
        Constants.CANVAS_HEIGHT = getHeight();
        try {
            // On a 240 x 320 canvas this is 40 x 30 pixels. If the load or the scaling throws,
            // back stays null.
            back = scaleImage(Image.createImage("/res/back.png"), Constants.CANVAS_WIDTH / 6, (int) (0.09375 * Constants.CANVAS_HEIGHT));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
    }

    // the loading screen stays a moment, then leads on to the menu
    protected void showNotify() {
        // The null check stops a second showing from starting another timer while one is pending.
        // The task clears the field, so a later showing schedules again.
        if (LoadingTimer == null) {
            LoadingTimer = new Timer();
            LoadingTimer.schedule(new TimerTask() {
                public void run() {
                    LoadingTimer.cancel();
                    LoadingTimer = null;
                    AppMidlet.StartMenuScreen();
                }
            }, 1000);
        }
    }

    // the image resized to w x h, keeping its transparency
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest-neighbour sampling: each target pixel takes the source pixel at the same
                // fraction of each side. For example, an 80-wide source scaled to 40 maps x = 1 to
                // source x = 2.
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // The last argument keeps each pixel's alpha, so transparent parts of the source stay
        // transparent.
        return Image.createRGBImage(rgb, w, h, true);
    }
}
