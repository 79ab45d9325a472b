/*
 * Checks the start-up path on the one emulated MIDlet that Host keeps: the start ad, its Click or
 * Skip command, then the loading screen and the menu. It also checks the path with ads switched
 * off.
 */
package MelnoVio;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationMidletTest {

    @Test
    public void startShowsTheAdAndClickOpensItsLinkThenTheLoadingScreenAndTheMenu() throws Exception {
        final ApplicationMidlet m = Host.midlet();
        // The ad's commands exist only once its content has arrived, which GetAddsData delivers on
        // its own thread.
        Host.waitFor(() -> Host.current() == m.wrapperAd && m.wrapperAd.Click != null);
        String url = Host.opened(() -> m.wrapperAd.commandAction(m.wrapperAd.Click, m.wrapperAd));
        // GetAddsData builds the link from the app id, so this prefix checks which id the ad was
        // requested with.
        assertTrue(url, url.startsWith("http://ads.example/KungfuChameli"));
        Host.waitFor(() -> Host.current() == m.lc);
        Host.waitFor(() -> Host.current() == m.MC);
    }

    @Test
    public void skipOnTheAdOrAdsOffLeadToTheLoadingScreenAndTheMenu() throws Exception {
        final ApplicationMidlet m = Host.midlet();
        // Host.menu first leaves any ad that an earlier test left showing.
        Host.menu();
        ApplicationMidlet.ScreenNo = 0;
        m.startApp();
        Host.waitFor(() -> Host.current() == m.wrapperAd && m.wrapperAd.Skip != null);
        m.wrapperAd.commandAction(m.wrapperAd.Skip, m.wrapperAd);
        Host.waitFor(() -> Host.current() == m.lc);
        Host.waitFor(() -> Host.current() == m.MC);

        ApplicationMidlet.ScreenNo = 0;
        ApplicationMidlet.isAdOn = false;
        try {
            m.startApp();
            Host.waitFor(() -> Host.current() == m.lc);
            Host.waitFor(() -> Host.current() == m.MC);
        } finally {
            // Restored in finally because the flag is static and the same MIDlet serves every
            // later test.
            ApplicationMidlet.isAdOn = true;
        }
    }
}
