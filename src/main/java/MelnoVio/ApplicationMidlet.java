/*
 * MIDlet entry point that reads its settings from the application properties, builds the loading,
 * menu and game canvases once, and switches the display between them. ScreenNo records the current
 * screen (0 loading, 1 menu, 2 game). This lets startApp, which the platform also calls on resume,
 * return to the same place.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
    //---------------Ads-------------------

    public WrapperAd wrapperAd;


    //--------------Objects-----------------------------
    boolean game = false;
    boolean menu = false;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;

    static String App_ID = "";
    public static int ScreenNo;
    public static String store;
    public static boolean isSoundOn;
    public static boolean isAdOn;

    public ApplicationMidlet() {
        ScreenNo = 0;
        store = getAppProperty("store");
        App_ID = getAppProperty("App_ID");
        // The sound and ads properties must be defined, because getAppProperty returns null for a
        // missing key and equals is called on the result.
        if (getAppProperty("sound").equals("true")) {
            isSoundOn = true;
        } else {
            isSoundOn = false;
        }
        if (getAppProperty("ads").equals("true")) {
            isAdOn = true;
        } else {
            isAdOn = false;
        }
        if (isAdOn) {
            wrapperAd = new WrapperAd(this);
        }
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
    }

    void midpStop() {
        notifyDestroyed();
    }

    protected void pauseApp() {

    }

    void StartMenuScreen() {
        ScreenNo = 1;
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 2;
        // Resets the game before showing it, whereas gameResume shows the game with its state
        // kept.
        GC.SetInitialValue();
        Display.getDisplay(this).setCurrent(GC);
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    protected void startMainApp() {
        if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else {
            Display.getDisplay(this).setCurrent(lc);
        }
    }

    public void startApp() {
        if (ScreenNo == 0) {
            // On first start with ads on, the ad form is shown before the loading canvas.
            if (isAdOn) {
                wrapperAd.AdsForm(true);
                Display.getDisplay(this).setCurrent(wrapperAd);
            } else {
                startMainApp();
            }
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        }
    }

    protected void destroyApp(boolean unconditional) {
    }
}
