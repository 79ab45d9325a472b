/*
 * Shows which direction flag of a GameCanvas is set by placing a dot sprite inside a circle sprite
 * near the top-right of the screen. createSprite must run before draw, and resetItems before
 * setdot, because setdot offsets the dot from the circle position. startTimer starts a Timer
 * thread whose task calls setdot repeatedly, so posdX and posdY are written on that thread and
 * read by draw on the painting thread.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Control {
    GameCanvas GC;
    private Concept con;
    public Sprite Spritedot;
    public Sprite spritecircle;
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    // timer
    Timer AnimationTimer;
    int tempScreenW = 0;
    int tempScreenH = 0;
    int Animationtime;
    public int posdX;
    public int posdY;
    public int poscX;
    public int poscY;

    public Control(Concept con, GameCanvas GC) {
        this.GC = GC;
        // Stores the shorter side in tempScreenW and the longer in tempScreenH, so 240x320 and
        // 320x240 both give 240 and 320.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        this.con = con;
    }

    public void resetItems() {
        // Puts the circle's right edge on the screen edge and the dot one third of the circle's
        // width and height in, the middle cell of a three-by-three grid.
        poscX = screenW - GameCanvas.imgcircle.getWidth();
        poscY = 50 - GameCanvas.AdsHeightDisplacement + GameCanvas.imgcircle.getHeight() / 3;
        posdX = poscX + GameCanvas.imgcircle.getWidth() / 3;
        posdY = poscY + GameCanvas.imgcircle.getHeight() / 3;
    }

    public void createSprite() {
        spritecircle = new Sprite(GameCanvas.imgcircle,
                GameCanvas.imgcircle.getWidth(), GameCanvas.imgcircle.getHeight());
        Spritedot = new Sprite(GameCanvas.imgcontrol,
                GameCanvas.imgcontrol.getWidth(), GameCanvas.imgcontrol.getHeight());
    }

    public void draw(Graphics g) {
        drawcircle(g);
        drawdot(g);
    }

    public void drawcircle(Graphics g) {
        spritecircle.setFrame(0);
        spritecircle.setPosition(poscX, poscY);
        spritecircle.paint(g);

    }

    public void drawdot(Graphics g) {
        Spritedot.setFrame(0);
        Spritedot.setPosition(posdX, posdY);
        Spritedot.paint(g);

    }

    public void setdot() {
        // Outside GAME_RESUME the dot keeps its last position. Flags are tested left, right, up,
        // down, so only the first set one counts; with a 90x90 circle, right puts the dot 60
        // across and 30 down from the circle's corner, and no flag returns it to 30, 30.
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (GC.palleft) {                
                posdX = poscX;
                posdY = poscY + (GameCanvas.imgcircle.getHeight() / 3);
            } else if (GC.palright) {
                posdX = poscX + (GameCanvas.imgcircle.getWidth() / 3) + (GameCanvas.imgcircle.getWidth() / 3);
                posdY = poscY + (GameCanvas.imgcircle.getHeight() / 3);
            } else if (GC.palup) {
                posdX = poscX + (GameCanvas.imgcircle.getWidth() / 3);
                posdY = poscY;
            } else if (GC.paldown) {
                posdX = poscX + (GameCanvas.imgcircle.getWidth() / 3);
                posdY = poscY + (GameCanvas.imgcircle.getHeight() / 3) + (GameCanvas.imgcircle.getHeight() / 3);
            } else {
                posdX = poscX + (GameCanvas.imgcircle.getWidth() / 3);
                posdY = poscY + (GameCanvas.imgcircle.getHeight() / 3);
            }
        }
    }

    public void keyReleased() {
    }

    public void startTimer() {
        // The period is 50 ms only when both sides exceed 320 by 240, otherwise 60 ms; the null
        // check keeps the first Timer on repeated calls.
        if (screenH > 320 && screenW > 240) {
            Animationtime = 50;
        } else {
            Animationtime = 60;
        }
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationControl(this), 10, Animationtime);
        }
    }

    static class AnimationControl extends TimerTask {

        Control control;

        public AnimationControl(Control control) {
            this.control = control;

        }

        public void run() {
            control.setdot();
        }
    }  //end of AnimationControl class
}
