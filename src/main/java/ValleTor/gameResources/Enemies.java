/*
 * Runs one enemy that spawns at a random point past the right edge, moves toward the player's
 * position and switches to a kick animation when close, plus an energy pickup that lowers the
 * shared hit counter when the player touches it. createSprite must run before resetItems or
 * regenerate, which call methods on spriteEnemies. Counters and the player position (CO.pal) live
 * in the shared Concept object.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemies {

    public Sprite spriteEnergy;
    public Sprite spriteEnemies;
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
    int kicksequence[] = {7, 6, 8, 9, 10, 10, 11, 11};
    private boolean booldrawenergy;
    public boolean NormalEnemy;

    public Enemies(Concept CO) {       
        this.CO = CO;
        // The pickup sits at a fixed point: mid-width, and 50 px above the bottom shifted by
        // AdsHeightDisplacement and raised by its own height.
        enerX = screenW / 2;
        enerY = screenH - 50 + GameCanvas.AdsHeightDisplacement - GameCanvas.imgenergy.getHeight();
    }

    void resetItems() {
        NormalEnemy = true;
        booldrawenergy = false;
        dx = 3;
        dy = 2;
        resetSprite_1();
    }

    void resetSprite_1() {
        // temp first gets three distinct X values; ExactRandom_forY then rejects any candidate
        // equal to one still in temp. X[0] takes the third X draw and Y[0] the second Y draw.
        int temp[] = new int[3];
        spriteEnemies.setFrameSequence(movesequence);
        spriteEnemies.setVisible(true);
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
        spriteEnergy = new Sprite(GameCanvas.imgenergy,
                GameCanvas.imgenergy.getWidth(), GameCanvas.imgenergy.getHeight());        
        spriteEnemies = new Sprite(GameCanvas.imgenemy1,
                GameCanvas.imgenemy1.getWidth() / 4, GameCanvas.imgenemy1.getHeight() / 3);
        spriteEnemies.setFrameSequence(movesequence);
    }

    public void draw(Graphics g) {              
        // For energy       
        if (booldrawenergy) {
            spriteEnergy.setFrame(0);
            spriteEnergy.setPosition(enerX, enerY);
            spriteEnergy.paint(g);            
            // Pixel-level check against the player's sprite; a hit hides the pickup and drops
            // counterhit by 5 with a floor of 0, so 7 becomes 2 and 3 becomes 0.
            if (spriteEnergy.collidesWith(Player.spritePlayer, true)) {
                spriteEnergy.setVisible(false);                
                booldrawenergy = false;
                if (CO.counterhit > 5) {
                    CO.counterhit = CO.counterhit - 5;
                } else {
                    CO.counterhit = 0;
                }
            }
        }
        //for enemy1
        if (NormalEnemy) {
            spriteEnemies.setPosition(x, y);
            spriteEnemies.paint(g);
            drawenemlife(g);
        }
    }

    public void drawenemlife(Graphics g) {
        g.setColor(91, 238, 21);
        g.drawRect(x + (spriteEnemies.getWidth()) / 2, y, 10, 5);
        g.setColor(247, 17, 5);
        // The red fill is 2 px per counterhit1 inside a 10x5 outline, so 3 fills 6 px and 5 fills
        // it.
        g.fillRect(x + (spriteEnemies.getWidth()) / 2, y, (2 * CO.counterhit1), 5);
    }

    public void drawEnergy() {
        // Every fifth kill shows the pickup and restarts the kill count.
        if (CO.counterEnemKilled >= 5) {
            booldrawenergy = true;            
            spriteEnergy.setVisible(true);
            CO.counterEnemKilled = 0;
        }
    }

    void accelerate() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            // x only decreases and stops once it is not right of posX; y steps dy toward posY and
            // holds when equal.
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
        spriteEnemies.setVisible(true);
        spriteEnemies.setFrameSequence(movesequence);
    }
   
   
    public void set(int x[],int y[]) {        
        // Draws a Y, then an X that must differ from that Y; only index 0 of X and Y is set.
        int d[] = new int[1];
            ExactRandom_forY(d);
            Y[0] =d[0];
            this.y = Y[0];            
            ExactRandom_forX(d);
            X[0] = d[0];
            this.x = X[0];            
    }  

    public void startTimer() {
        // Schedules AnimationGame after 500 ms, repeating every timeSpeed ms; later calls do
        // nothing while a Timer exists.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 500, timeSpeed);
        }
    }

    public void ExactRandom_forY(int[] values) {
        // The first value falls from screenH/2 to temp_, which is screenH - 50 plus
        // AdsHeightDisplacement minus one frame height; each accepted value moves the lower bound
        // to temp_goes and grows temp_goes by temp_.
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
            // Candidates run from screenW to 2*screenW - 1, past the right edge; screenW 240 gives
            // 240 to 479.
            RandomNumber = randam(screenW, (2 * screenW));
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
        // Result is lower plus a remainder below upper - lower, so upper must exceed lower.
        int no = Math.abs(random.nextInt());
        return lower + (no % (upper - lower));
    }

    public void checkdiff() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            // Also true once the enemy is at or left of the player, since the difference is then
            // zero or negative.
            if (((x - CO.pal.posX) < spriteEnemies.getWidth() / 2)) {
                spriteEnemies.setFrameSequence(kicksequence);               
            }
        }
    }
}
