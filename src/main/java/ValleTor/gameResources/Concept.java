package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept {

	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	public static int maxEnemies = 1;
	public static int maxEnemies1 = 1;
	public GameCanvas GC;
	public Enemies[] alpha;
	public Enemies2[] alpha1;
	ApplicationMidlet AppMidlet;
	Timer timer;
	int Animationtime = 100;
	public Player pal;
	public BigEnemy[] enem1;
	public Control Cont;
	public int counterhit;
	public int counterhit1;
	public int counterhit2;
	public int counterEnemKilled;
	public int counterEnemKilled1;
	public int counterhit3;
	public int LevelNo = 1;
	private boolean boollevelchange;
	private int counterblast1;
	private int counterblast2;

	public Concept(GameCanvas GC, ApplicationMidlet appMidlet) {
		AppMidlet = appMidlet;
		this.GC = GC;
		Cont = new Control(this, GC);
		pal = new Player(this);
		enem1 = new BigEnemy[maxEnemies1];
		for (int i = 0; i < maxEnemies1; i++) {
			enem1[i] = new BigEnemy(this);
		}
		alpha1 = new Enemies2[maxEnemies];
		for (int i = 0; i < maxEnemies; i++) {
			alpha1[i] = new Enemies2(this);
		}
		alpha = new Enemies[maxEnemies];
		for (int i = 0; i < maxEnemies; i++) {
			alpha[i] = new Enemies(this);
		}
	}

	public void resetItems() {
		counterblast1 = 0;
		counterblast2 = 0;
		counterhit1 = 0;
		counterhit2 = 0;
		counterhit3 = 0;
		boollevelchange = false;
		counterEnemKilled = 0;
		counterEnemKilled1 = 0;
		Cont.resetItems();
		Cont.startTimer();
		pal.resetItems();
		pal.startTimer();
		for (int i = 0; i < maxEnemies1; i++) {
			enem1[i].resetItems();
			enem1[i].startTimer();
		}
		for (int i = 0; i < maxEnemies; i++) {
			alpha[i].resetItems();
			alpha[i].startTimer();
		}
		for (int i = 0; i < maxEnemies; i++) {
			alpha1[i].resetItems();
			alpha1[i].startTimer();
		}
		startTimer();
	}

	public void CheckLevel() {
		if (boollevelchange) {
			if (LevelNo <= 5) {
				LevelNo += 1;
				if (LevelNo > 5) {
					GC.gameOver();
				}
				if (FullScreenAd.addImg != null) {
					GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
					GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
				}
				GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
				GameCanvas.GAME_STATE = GameCanvas.LEVEL_UP;
				boollevelchange = false;
			}
		}
	}

	public void createSprite() {
		Cont.createSprite();
		pal.createSprite();
		for (int i = 0; i < maxEnemies; i++) {
			enem1[i].createSprite();
		}

		for (int i = 0; i < maxEnemies; i++) {
			alpha[i].createSprite();
		}
		for (int i = 0; i < maxEnemies; i++) {
			alpha1[i].createSprite();
		}

	}

	public void draw(Graphics g) {
		pal.draw(g);
		for (int i = 0; i < maxEnemies1; i++) {
			enem1[i].draw(g);
		}
		for (int i = 0; i < maxEnemies; i++) {
			alpha[i].draw(g);
		}
		for (int i = 0; i < maxEnemies; i++) {
			alpha1[i].draw(g);
		}

		Cont.draw(g);

		for (int i = 0; i < maxEnemies; i++) {
			if (pal.SpriteShip.collidesWith(alpha[i].spriteEnemies, true)) {
				if (!GC.palbox && !GC.palkick) {
					if (alpha[i].NormalEnemy) {
						counterhit++;
						alpha[i].x = alpha[i].x + 30;
						if (pal.posX > 0)
							pal.posX = pal.posX - 5;
						if (counterhit > 19) {
							GC.gameOver();
						}
					}
				} else if ((GC.palbox || GC.palkick)) {
					if (alpha[i].NormalEnemy) {
						counterhit1++;
						alpha[i].x = alpha[i].x + 35;
						if (counterhit1 > 5) {
							counterhit1 = 0;
							GC.score += 50;
							alpha[i].spriteEnemies.setVisible(false);
							counterEnemKilled++;
							counterEnemKilled1++;
							alpha[i].regenerate();
						}
					}
				}
			}
		}
		for (int i = 0; i < maxEnemies; i++) {
			if (pal.SpriteShip.collidesWith(alpha1[i].spriteEnemies1, true)) {
				if (!GC.palbox && !GC.palkick) {
					if (alpha1[i].NormalEnemy) {
						counterhit++;
						alpha1[i].x = alpha1[i].x + 40;
						if (pal.posX > 0)
							pal.posX = pal.posX - 5;
						if (counterhit > 19) {
							GC.gameOver();
						}
					}
				}
				else if ((GC.palbox || GC.palkick)) {
					if (alpha1[i].NormalEnemy) {
						counterhit2++;
						alpha1[i].x = alpha1[i].x + 45;
						if (counterhit2 > 5) {
							counterhit2 = 0;
							GC.score += 50;
							alpha1[i].spriteEnemies1.setVisible(false);
							counterEnemKilled++;
							counterEnemKilled1++;
							alpha1[i].regenerate();
						}
					}

				}
			}
		}
		for (int i = 0; i < maxEnemies1; i++) {
			if (pal.SpriteShip.collidesWith(enem1[i].spriteBigEnemy, true)) {
				if (!GC.palbox && !GC.palkick) {
					if (enem1[i].booldrawBigEnemy) {
						counterhit += 3;
						enem1[i].x = enem1[i].x + 30;
						if (counterhit > 19) {
							GC.gameOver();
						}
					}
				} else if ((GC.palbox || GC.palkick)) {
					if (enem1[i].booldrawBigEnemy) {
						counterhit3++;
						enem1[i].x = enem1[i].x + 35;
						if (counterhit3 > 8) {
							counterhit3 = 0;
							GC.score += 100;
							enem1[i].spriteBigEnemy.setVisible(false);
							enem1[i].booldrawBigEnemy = false;
							if(LevelNo>=5) {
								GC.gameOver();
								return;
							}
							boollevelchange = true;
							if (FullScreenAd.addImg != null) {
								GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
								GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
							}
							GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
						}
					}
				}
			}
		}
	}

	public void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new AnimateTime(this), 500, Animationtime);
		}
	}
}
