/*
 * Central game state. It builds the player, the control and arrays of regular, second-type and big
 * enemies, then resets each one and starts its timer along with its own level-check timer. draw
 * paints everything and, in the same call, resolves player collisions into damage, pushes, score,
 * kill counts and level progress. Defeating a big enemy sets boollevelchange. CheckLevel, run
 * every 100 ms by AnimateTime, then raises LevelNo and switches the game to LEVEL_UP. BigEnemy
 * reads the public counters here from its timer thread.
 */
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
	/**
	 * maxEnemies sizes both regular enemy arrays and maxEnemies1 the big-enemy array; both hold
	 * one object.
	 */
	public static int maxEnemies = 1;
	public static int maxEnemies1 = 1;
	public GameCanvas GC;
	public Enemies[] enemies;
	public Enemies2[] enemies2;
	ApplicationMidlet AppMidlet;
	Timer timer;
	int Animationtime = 100;
	public Player pal;
	public BigEnemy[] bigEnemies;
	public Control Cont;
	/**
	 * Damage taken by the player; the game ends once it passes 19.
	 */
	public int counterhit;
	public int counterhit1;
	public int counterhit2;
	public int counterEnemKilled;
	/**
	 * Kills toward the next big-enemy spawn; BigEnemy zeroes it when it spawns one.
	 */
	public int counterEnemKilled1;
	/**
	 * Hits landed on the big enemy; BigEnemy draws its life bar from this.
	 */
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
		bigEnemies = new BigEnemy[maxEnemies1];
		for (int i = 0; i < maxEnemies1; i++) {
			bigEnemies[i] = new BigEnemy(this);
		}
		enemies2 = new Enemies2[maxEnemies];
		for (int i = 0; i < maxEnemies; i++) {
			enemies2[i] = new Enemies2(this);
		}
		enemies = new Enemies[maxEnemies];
		for (int i = 0; i < maxEnemies; i++) {
			enemies[i] = new Enemies(this);
		}
	}

	/**
	 * Each component is reset before its timer starts, so the first tick sees fresh positions and
	 * counters.
	 */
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
			bigEnemies[i].resetItems();
			bigEnemies[i].startTimer();
		}
		for (int i = 0; i < maxEnemies; i++) {
			enemies[i].resetItems();
			enemies[i].startTimer();
		}
		for (int i = 0; i < maxEnemies; i++) {
			enemies2[i].resetItems();
			enemies2[i].startTimer();
		}
		startTimer();
	}

	public void CheckLevel() {
		if (boollevelchange) {
			// LevelNo 2 becomes 3; from 5 the increment gives 6 and ends the game. The last
			// assignment leaves the state at LEVEL_UP.
			if (LevelNo <= 5) {
				LevelNo += 1;
				if (LevelNo > 5) {
					GC.gameOver();
				}
				// When a full-screen ad image is loaded, the current screen also switches to
				// FSAScreen.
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
			bigEnemies[i].createSprite();
		}

		for (int i = 0; i < maxEnemies; i++) {
			enemies[i].createSprite();
		}
		for (int i = 0; i < maxEnemies; i++) {
			enemies2[i].createSprite();
		}

	}

	public void draw(Graphics g) {
		pal.draw(g);
		for (int i = 0; i < maxEnemies1; i++) {
			bigEnemies[i].draw(g);
		}
		for (int i = 0; i < maxEnemies; i++) {
			enemies[i].draw(g);
		}
		for (int i = 0; i < maxEnemies; i++) {
			enemies2[i].draw(g);
		}

		Cont.draw(g);

		// Contact while neither palbox nor palkick is set hurts the player; contact while either
		// is set hurts the enemy. Both count only while NormalEnemy is set.
		for (int i = 0; i < maxEnemies; i++) {
			if (pal.spritePlayer.collidesWith(enemies[i].spriteEnemies, true)) {
				if (!GC.palbox && !GC.palkick) {
					if (enemies[i].NormalEnemy) {
						counterhit++;
						// The enemy is pushed 30 right and the player 5 left so the sprites
						// separate; 20 such contacts end the game.
						enemies[i].x = enemies[i].x + 30;
						if (pal.posX > 0)
							pal.posX = pal.posX - 5;
						if (counterhit > 19) {
							GC.gameOver();
						}
					}
				} else if ((GC.palbox || GC.palkick)) {
					if (enemies[i].NormalEnemy) {
						counterhit1++;
						enemies[i].x = enemies[i].x + 35;
						// The sixth blow defeats it for +50 and one kill on each counter, then
						// regenerates it and zeroes counterhit1.
						if (counterhit1 > 5) {
							counterhit1 = 0;
							GC.score += 50;
							enemies[i].spriteEnemies.setVisible(false);
							counterEnemKilled++;
							counterEnemKilled1++;
							enemies[i].regenerate();
						}
					}
				}
			}
		}
		for (int i = 0; i < maxEnemies; i++) {
			// The second enemy type follows the same rules, with pushes of 40 and 45 and its own
			// counterhit2.
			if (pal.spritePlayer.collidesWith(enemies2[i].spriteEnemies1, true)) {
				if (!GC.palbox && !GC.palkick) {
					if (enemies2[i].NormalEnemy) {
						counterhit++;
						enemies2[i].x = enemies2[i].x + 40;
						if (pal.posX > 0)
							pal.posX = pal.posX - 5;
						if (counterhit > 19) {
							GC.gameOver();
						}
					}
				}
				else if ((GC.palbox || GC.palkick)) {
					if (enemies2[i].NormalEnemy) {
						counterhit2++;
						enemies2[i].x = enemies2[i].x + 45;
						if (counterhit2 > 5) {
							counterhit2 = 0;
							GC.score += 50;
							enemies2[i].spriteEnemies1.setVisible(false);
							counterEnemKilled++;
							counterEnemKilled1++;
							enemies2[i].regenerate();
						}
					}

				}
			}
		}
		for (int i = 0; i < maxEnemies1; i++) {
			if (pal.spritePlayer.collidesWith(bigEnemies[i].spriteBigEnemy, true)) {
				if (!GC.palbox && !GC.palkick) {
					if (bigEnemies[i].booldrawBigEnemy) {
						// Each big-enemy contact costs 3, so seven touches alone (21) pass 19.
						counterhit += 3;
						bigEnemies[i].x = bigEnemies[i].x + 30;
						if (counterhit > 19) {
							GC.gameOver();
						}
					}
				} else if ((GC.palbox || GC.palkick)) {
					if (bigEnemies[i].booldrawBigEnemy) {
						counterhit3++;
						bigEnemies[i].x = bigEnemies[i].x + 35;
						// The ninth blow defeats it for +100. At level 5 or above the game ends
						// and draw returns at once; otherwise the level change is flagged for
						// CheckLevel and the game pauses.
						if (counterhit3 > 8) {
							counterhit3 = 0;
							GC.score += 100;
							bigEnemies[i].spriteBigEnemy.setVisible(false);
							bigEnemies[i].booldrawBigEnemy = false;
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
			// First check after 500 ms, then every 100 ms; the null check keeps one timer across
			// resets.
			timer.schedule(new AnimateTime(this), 500, Animationtime);
		}
	}
}
