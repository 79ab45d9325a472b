/*
 * Mirrors the enemy in Enemies with its own sprite sheet, a separate hit counter (counterhit2), a
 * box animation near the player, a spawn range farther right and no energy pickup. createSprite
 * must run before resetItems or regenerate, and accelerate moves x left and y toward the player's
 * position from CO.pal while GAME_RESUME. startTimer hands this object to a repeating
 * AnimationGame2 task.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemies2 {    
    public Sprite spriteEnemies1;   
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;  
    Timer AnimationTimer;
    public int[] X;
    public int[] Y;
    int x;
    int y;
    int enerX;
    int enerY;
    public int dx = 3;
    public int dy = 2;  
    public int timeSpeed = 50;  
    Concept CO;
    int movesequence[] = {0, 1, 2, 3, 4, 5};
    /**
     * Frames played while close to the player, repeating frames so some poses last longer.
     */
    int boxsequence[] = {11,11,11,7,7,6,6};   
    public boolean NormalEnemy;   
    public Enemies2(Concept CO) {         
        this.CO = CO;
        enerX = screenW / 2;
        enerY = screenH - 50 + GameCanvas.AdsHeightDisplacement - GameCanvas.imgenergy.getHeight();
    }
    void resetItems() {
        NormalEnemy = true;      
        dx = 3;
        dy = 2;
        resetSprite_1();
    }

    void resetSprite_1() {
        // As in Enemies, temp holds three X draws before the Y draw, so Y candidates equal to a
        // held X are rejected; X[0] takes the third X and Y[0] the second Y.
        int temp[] = new int[3];       
        spriteEnemies1.setFrameSequence(movesequence);
        spriteEnemies1.setVisible(true);
        X=new int[Concept.maxEnemies];
        Y=new int[Concept.maxEnemies];
        X[0] = X[0] + 10;
        ExactRandom_forX(temp);
        X[0] = temp[2];        
        x=X[0];
        ExactRandom_forY(temp);
        Y[0] = temp[1];
        y=Y[0];        
    }

    public void createSprite() {              
        spriteEnemies1 = new Sprite(GameCanvas.imgenemy2,
                GameCanvas.imgenemy2.getWidth() / 4, GameCanvas.imgenemy2.getHeight() / 3);
        spriteEnemies1.setFrameSequence(movesequence);
    }

    public void draw(Graphics g) {               
        if (NormalEnemy){
            spriteEnemies1.setPosition(x, y);
            spriteEnemies1.paint(g);
            drawenemlife(g);
        }
    }

    public void drawenemlife(Graphics g){
        g.setColor(91, 238, 21);
        g.drawRect(x+(spriteEnemies1.getWidth())/2, y,10,5);
        g.setColor(247,17,5);
        // Width is 2 px per counterhit2, filling the 10 px outline at 5.
        g.fillRect(x+(spriteEnemies1.getWidth())/2, y,(2*CO.counterhit2),5);
    }
  
    void accelerate() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (x > CO.pal.posX) {
                x -= dx;
            }
            if (y > CO.pal.posY) {
                y -= dy;
            } else if (y < CO.pal.posY) {
                y += dy;
            }
        }
    }
    public void regenerate() {
        set(X,Y);
        spriteEnemies1.setVisible(true);
        spriteEnemies1.setFrameSequence(movesequence);
    }   
    public void set(int x[],int y[]) {        
        // Only index 0 of X and Y is written, and the X draw must differ from the Y just drawn.
        int d[] = new int[1];
            ExactRandom_forY(d);
            Y[0] =d[0];
            this.y = Y[0];            
            ExactRandom_forX(d);
            X[0] = d[0];
            this.x = X[0];            
    }  

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // Schedules AnimationGame2 after 500 ms, repeating every timeSpeed ms, only on the
            // first call.
            AnimationTimer.schedule(new AnimationGame2(this), 500, timeSpeed);
        }
    }

    public void ExactRandom_forY(int[] values) {
        // Frame height comes from imgenemy1, not imgenemy2, so both enemy types share the same
        // vertical band, from screenH/2 to temp_ for the first value.
        int dest = screenH / 2, temp_ = screenH - 50 + GameCanvas.AdsHeightDisplacement - GameCanvas.imgenemy1.getHeight() / 3, temp_goes = (temp_ - GameCanvas.imgenemy1.getHeight() / 3);
        int i = 0, RandomNumber;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {
            RandomNumber = randam(dest, (temp_ + 1));
            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found) {
                Found = false;
            } else {
                values[i] = RandomNumber;
                i++;
                dest = temp_goes;
                temp_goes = temp_ + temp_goes;
            }
            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }
    }

    public void ExactRandom_forX(int[] values) {
        int i = 0, RandomNumber;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {
            // Spawns lie from 5*screenW/2 to 4*screenW - 1; screenW 240 gives 600 to 959.
            RandomNumber = randam((5 * screenW / 2), (4 * screenW));
            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found) {
                Found = false;
            } else {
                values[i] = RandomNumber;
                i++;
            }
            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }
    }

    public static int randam(int lower, int upper) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        // upper must exceed lower, or the remainder divides by zero.
        return lower + (no % (upper - lower));
    }

    public void checkdiff() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            // Also true once the enemy is at or left of the player, as the difference is then zero
            // or negative.
            if (((x - CO.pal.posX) < spriteEnemies1.getWidth() / 2)) {
                spriteEnemies1.setFrameSequence(boxsequence);               
            }
        }
    }
}
