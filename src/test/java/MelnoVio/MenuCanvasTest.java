/*
 * Tests the menu screen through Host.menu, which every test calls first to return to the main
 * screen. selectedMenu indices are set directly: 2, 3 and 4 open the disclaimer, help and about
 * screens, and 5 quits. The menu wraps over 0 to 6.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

// runs last of all: its last test exits the MIDlet
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuCanvasTest {

    /**
     * The same 240 x 320 size that Host gives the emulated device.
     */
    static final int W = 240;
    static final int H = 320;

    /**
     * Runs an ad command as the host would, ignoring the host's NullPointerException described
     * inside.
     */
    static void command(WrapperAd ad, Command c) {
        try {
            ad.commandAction(c, ad);
        } catch (NullPointerException e) {
            // the host's removeCommand(null) for the Skip that the exit ad never had, once the command is done
        }
    }

    @Test
    public void aboutOpensThePrivacyPolicy() throws Exception {
        final MenuCanvas mc = Host.menu();
        mc.selectedMenu = 4;
        mc.keyPressed(Constants.OK_KEY);
        assertEquals(mc.AScreen, mc.Currentscreen);
        // The first OK opens About; a second OK there opens Constants.HyperLink.
        assertEquals(Constants.HyperLink, Host.opened(() -> mc.keyPressed(Constants.OK_KEY)));
    }

    @Test
    public void disclaimerHelpAndAboutGoBackToTheMenu() throws Exception {
        MenuCanvas mc = Host.menu();
        int[] screens = {mc.DScreen, mc.HScreen, mc.AScreen};
        for (int i = 0; i < screens.length; i++) {
            // Entries 2, 3 and 4 open the disclaimer, help and about screens in turn.
            mc.selectedMenu = i + 2;
            mc.keyPressed(Constants.OK_KEY);
            assertEquals(screens[i], mc.Currentscreen);
            mc.keyPressed(Constants.RIGHT_SOFT_KEY);
            assertEquals(mc.MScreen, mc.Currentscreen);
            // OK reopens the same entry, and a touch released at the bottom-right corner leaves it
            // again.
            mc.keyPressed(Constants.OK_KEY);
            mc.pointerReleased(W - 1, H - 1);
            assertEquals(mc.MScreen, mc.Currentscreen);
        }
    }

    @Test
    public void helpTextBreaksItsLinesAtTheMarksAndWrapsToTheWidth() throws Exception {
        Host.menu();
        Font font = Font.getDefaultFont();
        // Each '!' starts a new row and is dropped. Constants.help forms the row "Help" on its
        // own. The width of 1000 is wide enough that nothing wraps.
        String[] rows = DisclamerScreen.getTextRows(Constants.help + "Keys 2 and 8 move, !7 punches, !9 kicks.", font, 1000);
        assertArrayEquals(new String[] {"Help", "Keys 2 and 8 move,", "7 punches,", "9 kicks."}, rows);
        // With room only for "one two", the last word moves to a new row.
        rows = DisclamerScreen.getTextRows("one two three", font, font.stringWidth("one two"));
        assertArrayEquals(new String[] {"one two", "three"}, rows);
    }

    @Test
    public void menuWrapsRoundAndOpensEntriesAndBanners() throws Exception {
        final MenuCanvas mc = Host.menu();
        mc.selectedMenu = 1;
        // Up from 1 goes to 0, then wraps to 6, then 5. Two downs from 5 pass 6 and wrap to 0.
        int[] up = {0, 6, 5};
        for (int i = 0; i < up.length; i++) {
            mc.keyPressed(Constants.UP_KEY);
            assertEquals(up[i], mc.selectedMenu);
        }
        mc.keyPressed(Constants.DOWN_KEY);
        mc.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, mc.selectedMenu);
        // OK on entry 0 opens addURL1. A touch 10 pixels above the bottom opens addURL.
        assertEquals(MenuCanvas.addURL1, Host.opened(() -> mc.keyPressed(Constants.OK_KEY)));
        assertEquals(MenuCanvas.addURL, Host.opened(() -> mc.pointerPressed(10, H - 10)));
        // below the last entry and above the banner lies no entry: nothing opens
        Host.opened = null;
        // Rows start at y 50 and are OneMenuHight + MenuGap apart. Row 5 is one past the five
        // entries, and the extra 5 puts the touch inside that row.
        mc.pointerPressed(10, 50 + 5 * (mc.OneMenuHight + mc.MenuGap) + 5);
        // The 300 ms gives an opened link time to be reported, so the null check that follows
        // means nothing opened.
        Thread.sleep(300);
        assertNull(Host.opened);
        assertEquals(mc.MScreen, mc.Currentscreen);
        // the third entry, Help
        mc.pointerPressed(10, 50 + 2 * (mc.OneMenuHight + mc.MenuGap) + 5);
        assertEquals(mc.HScreen, mc.Currentscreen);
    }

    @Test
    public void quitByExitShowsTheExitAdWhoseClickOpensItsLinkAndWhoseClickOrExitEndsTheMidlet() throws Exception {
        // The first pass leaves the exit ad by Click, which also opens its link; the second pass
        // leaves by exit.
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                // the host starts the MIDlet again for the other way out
                ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
                Host.midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            }
            final MenuCanvas mc = Host.menu();
            mc.selectedMenu = 5;
            mc.keyPressed(Constants.OK_KEY);
            // The exit ad's commands and image arrive on GetAddsData's thread, so this waits for
            // all of them.
            Host.waitFor(() -> Host.current() == mc.wrapperAd && mc.wrapperAd.exit != null && mc.wrapperAd.addImg != null);
            assertSame(Host.midlet, MIDletBridge.getCurrentMIDlet());
            if (i == 0) {
                Host.opened(() -> command(mc.wrapperAd, mc.wrapperAd.Click));
            } else {
                command(mc.wrapperAd, mc.wrapperAd.exit);
            }
            // Either command ends the MIDlet, so the emulator no longer reports it as current.
            assertNotSame(Host.midlet, MIDletBridge.getCurrentMIDlet());
        }
    }
}
