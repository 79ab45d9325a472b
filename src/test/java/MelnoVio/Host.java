package MelnoVio;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

// runs the MIDlet once, in MicroEmulator's Headless mode, for the whole test run
class Host {

    /**
     * The MIDlet is static, so one MIDlet serves every test class.
     */
    static ApplicationMidlet midlet;
    static volatile String opened;

    /**
     * This is synchronized so that concurrent callers start only one MIDlet.
     */
    static synchronized ApplicationMidlet midlet() {
        if (midlet == null) {
            // The jad path comes from the jad system property.
            Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", System.getProperty("jad"),
                "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            // the host reports each platformRequest as a message ending with its URL
            Message.addListener((level, title, text, e) -> opened = text.substring(text.lastIndexOf(' ') + 1));
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet()).getCurrent();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each wait gives up after 15 seconds and polls every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    // the URL that the action asks the host to open
    static String opened(Runnable action) throws Exception {
        // Cleared first, so an earlier URL is not taken for this one.
        opened = null;
        action.run();
        waitFor(() -> opened != null);
        return opened;
    }

    // past the start ad, on the menu
    static MenuCanvas menu() throws Exception {
        final ApplicationMidlet m = midlet();
        // The start ad is skipped only while it is still showing.
        if (current() == m.wrapperAd) {
            waitFor(() -> m.wrapperAd.Skip != null);
            m.wrapperAd.commandAction(m.wrapperAd.Skip, m.wrapperAd);
        }
        m.StartMenuScreen();
        waitFor(() -> current() == m.MC);
        // the host tells the screen left behind (hideNotify) after the switch
        Thread.sleep(300);
        // Every test starts from the main menu, whatever screen the last test left.
        m.MC.Currentscreen = m.MC.MScreen;
        return m.MC;
    }
}
