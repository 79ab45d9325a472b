/*
 * Timer task that redraws a menu canvas by calling its mypaint method on every run.
 */
package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {

    MenuCanvas mc;

    public Animation(MenuCanvas mc) {
        this.mc = mc;
    }

    public void run() {
        mc.mypaint();
    }
}
