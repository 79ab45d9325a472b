/*
 * Holds the player's sprite, position and animation sequences for the game. Movement methods step
 * the position by 5 px and act only while the state is GAME_RESUME. The box and kick handlers play
 * a short sequence, then clear the matching flag on the game canvas held by con. A separate timer
 * advances sprite frames, so createSprite must run before startTimer and before draw.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    private Concept con;
    public static Sprite spritePlayer;
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    public int posX, posY;
    Timer AnimationTimer;
    int tempScreenW = 0;
    int tempScreenH = 0;
    int Animationtime;
    public int stopsequence[] = {0};
    int movesequence[] = {0, 1, 2, 3};
    int boxsequence[] = {7, 6, 8, 9};
    int kicksequence[] = {10, 10, 11, 11};
    private int spcounter,  spcounter1, countermovebg;

    public Player(Concept con) {
        // Stores the shorter screen side in tempScreenW and the longer side in tempScreenH,
        // whatever the orientation.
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
        spcounter = 0;
        spcounter1 = 0;
        countermovebg = 0;
        posX = 0;
        // Starts at the left edge with the sprite's bottom on the top of the 50 px bottom band,
        // shifted by the ad displacement. One frame is a third of the image height.
        posY = screenH - 50 + GameCanvas.AdsHeightDisplacement - GameCanvas.imgPlayer.getHeight() / 3;
    }

    public void createSprite() {
          // The image is cut into a 4 by 3 grid, giving frames 0 to 11, which the sequences above
          // index into.
          spritePlayer = new Sprite(GameCanvas.imgPlayer, GameCanvas.imgPlayer.getWidth() / 4, GameCanvas.imgPlayer.getHeight() / 3);
          spritePlayer.setVisible(true);
          spritePlayer.setFrameSequence(stopsequence);
    }

    public void draw(Graphics g) {
        spritePlayer.setPosition(posX, posY);
        spritePlayer.paint(g);
    }

    public void keyReleased() {
        con.GC.paldown = false;
        con.GC.palup = false;
        con.GC.palleft = false;
        con.GC.palright = false;
        spritePlayer.setFrameSequence(stopsequence);
    }

    public void playerUp() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (posY > screenH / 2) {
                posY -= 5;
            }
        }
    }

    public void playerDown() {

        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (posY + spritePlayer.getHeight() < screenH - 50 + GameCanvas.AdsHeightDisplacement) {
                posY += 5;
            }
        }
    }

    public void playerLeft() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (posX > 0) {
                posX -= 5;
            }
        }
    }

    public void playerRight() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            // Stops once posX plus a third of the frame width reaches half the screen width.
            if (posX + spritePlayer.getWidth() / 3 < screenW / 2) {
                posX += 5;
            }
        }
    }
    public void HandlepalBox(){
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            spritePlayer.setFrameSequence(boxsequence);
            spcounter++;
            // Counts calls, not time: on the fourth call the box flag is cleared and the standing
            // frame returns. Kick uses its own counter the same way.
            if (spcounter == 4) {
                spcounter = 0;
                con.GC.palbox = false;
                spritePlayer.setFrameSequence(stopsequence);
            }

        }
    }
    public void HandlepalKick(){
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            spritePlayer.setFrameSequence(kicksequence);
            spcounter1++;
            if (spcounter1 == 4) {
                spcounter1 = 0;
                con.GC.palkick = false;
                spritePlayer.setFrameSequence(stopsequence);
             }

        }
    }
    public void movepal(){
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            spritePlayer.setFrameSequence(movesequence);
        }
    }

    //Sprite Control
    public void startTimer() {
        // The frame period is 50 ms only when the height exceeds 320 and the width exceeds 240,
        // otherwise 60 ms. The null check stops repeat calls from starting a second timer.
        if (screenH > 320 && screenW > 240) {
            Animationtime = 50;
        } else {
            Animationtime = 60;
        }
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationPlayer(), 10, Animationtime);
        }
    }

    static class AnimationPlayer extends TimerTask {

        public void run() {
            if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
                spritePlayer.nextFrame();
            }
        }
    }

}
