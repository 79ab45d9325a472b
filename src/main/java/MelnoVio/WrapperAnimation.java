/*
 * Timer task whose every run increments the wrapper ad's count, then requests its repaint.
 */
package MelnoVio;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        wrapperAd.count++;
        wrapperAd.repaint();
    }
}
