/*
 * Shows a full-screen ad either before the main app starts or before the midlet stops, chosen by
 * the flag passed to AdsForm. AdsForm resets the state, starts a timer that drives the loading
 * text and requests an ad in the background. adsReceived then adds Click plus Skip or Click plus
 * Exit commands; with no image, or on error, it goes straight on to startMainApp or midpStop.
 * commandAction carries out the chosen command and then clears the commands and the image.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {
    Image addImg = null;
    public static GetAddsData getAds;
    /**
     * Cycled with count modulo 3 while no ad image is present.
     */
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    String addURL;
    Timer Wrappertimer;
    /**
     * Replaced by the real size in AdsForm and sizeChanged, since values read at construction may
     * be out of date.
     */
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;
    Command Click;
    Command Skip;
    Command exit;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;

    }

    public WrapperAd(ApplicationMidlet appMidlet) {
        aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition) {
        count = 0;
        ScreenW = getWidth();
        ScreenH = getHeight();
        // True marks a start ad, which ends by starting the main app; false marks an exit ad,
        // which ends by stopping the midlet.
        isOnStart = AdPosition;
        // A new request object is created on each call, and it reports back to this canvas.
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        // The timer starts before the request so the loading text animates while the request runs.
        startTimer();
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        // One particular store id gets black text on white; every other id gets white text on
        // black.
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(0xffffff);
        } else {
            g.setColor(0x000000);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(0x000000);
        } else {
            g.setColor(255, 255, 255);
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            // The animation task starts after half a second and repeats every half second; the
            // null check prevents a second timer.
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowStartAd() {
        repaint();
        serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        addCommand(Click);
        addCommand(Skip);
        setCommandListener(this);
    }

    void ShowEndAd() {
        repaint();
        serviceRepaints();
        try {
            // The start-ad commands may not be present, so any failure while removing them is
            // ignored.
            removeCommand(Click);
            removeCommand(Skip);
        } catch (Exception ex) {
        }

        Click = new Command("Click", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(Click);
        addCommand(exit);
        setCommandListener(this);
    }

    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        // In both branches the loading timer stops once a reply arrives.
        if (addImg != null) {
            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }
            endTimer();
        } else {

            // Without an image the ad step is skipped entirely.
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }

    }

    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                // A start ad launches the main app before opening the URL. An exit ad opens the
                // URL and then stops the midlet, unless platformRequest throws, in which case the
                // exception is printed and the stop is skipped.
                if (isOnStart) {
                    aMidlet.startMainApp();
                }
                aMidlet.platformRequest(addURL);
                if (!isOnStart) {
                    aMidlet.midpStop();
                }
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if (c == Skip) {
            aMidlet.startMainApp();
        }
        if (c == exit) {
            aMidlet.midpStop();
        }
        // Clearing the commands and image after any command means a later AdsForm starts again
        // with the loading text.
        removeCommand(Click);
        removeCommand(Skip);
        addImg = null;
    }
}
