/*
 * Draws the end-of-game result screen and handles input on it: four centered white text lines show
 * the outcome, the static score and best score, and a replay prompt. OK or a touch release
 * restarts the game, and the right soft key returns to the menu.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

public class DrawResultPage {

    GameCanvas GC;
    ApplicationMidlet AppMidlet;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) {
        this.GC = GC;
        AppMidlet = appMidlet;
    }

    void drawResultPage(Graphics g) {
        int lineH = GameCanvas.ScreenFont.getHeight() + 5;
        // The block starts two line heights above the middle, so the four lines span the screen's
        // vertical center.
        int y = screenH / 2 - 2 * lineH;
        g.setFont(GameCanvas.ScreenFont);
        g.setColor(0xffffff);
        // A condition of 2 picks the level text; any other value shows game over.
        g.drawString(GC.condition == 2 ? "LEVEL 5 REACHED !" : "GAME OVER", screenW / 2, y, Graphics.TOP | Graphics.HCENTER);
        g.drawString("SCORE :" + (int) GameCanvas.score, screenW / 2, y + lineH, Graphics.TOP | Graphics.HCENTER);
        g.drawString("BEST :" + (int) GameCanvas.MAXscore, screenW / 2, y + 2 * lineH, Graphics.TOP | Graphics.HCENTER);
        g.drawString("OK : play again", screenW / 2, y + 3 * lineH, Graphics.TOP | Graphics.HCENTER);
    }

    void keyPressed(int keyCode) {
        if (keyCode == Constants.OK_KEY) {
            GC.SetInitialValue();
        } else if (keyCode == Constants.RIGHT_SOFT_KEY) {
            AppMidlet.StartMenuScreen();
        }
    }

    void pointerReleased(int x, int y) {
        // A touch inside the bottom-right area the size of the back image does nothing.
        if (!(x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight())) {
            GC.SetInitialValue();
        }
    }
}
