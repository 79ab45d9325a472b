/*
 * Controls a large enemy that appears after enough regular enemies are defeated, enters from the
 * right, follows the player's height and jumps at intervals. The sprite is static, so createSprite
 * must run before resetItems, which places the enemy at a random spot beyond the right edge.
 * startTimer schedules the nested task, which on each tick steps the sprite frame, checks the
 * shared Concept's kill count, moves the enemy and runs the jump. Concept reads x,
 * booldrawBigEnemy and the sprite for collisions, so the timer thread and painting share these
 * fields.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class BigEnemy {

	private Concept con;
	public static Sprite spriteBigEnemy;
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	Timer AnimationTimer;
	public int[] X, Y;
	int x, y;// Enemy coordinates
	public int dx = 3;// Movement step per tick
	public int dy = 2;
	public int timeSpeed = 50;
	int tempScreenW = 0;
	int tempScreenH = 0;
	int Animationtime;
	public boolean booldrawBigEnemy;
	private int bsno;
	private int counterBEUp;
	private int timecountBEJump;
	public boolean boolBEJump;

	public BigEnemy(Concept con) {

		// tempScreenW/tempScreenH hold the shorter and the longer screen side.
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
		booldrawBigEnemy = false;
		boolBEJump = true;
		counterBEUp = 0;
		timecountBEJump = 0;
		bsno = 0;
		dx = 3;
		dy = 2;
		resetSprite_1();
	}

	public void createSprite() {

		spriteBigEnemy = new Sprite(GameCanvas.imgBigEnemy,
				GameCanvas.imgBigEnemy.getWidth() / 3,
				GameCanvas.imgBigEnemy.getHeight());
	}

	void resetSprite_1() {
		// temp first gets three distinct x values and the third becomes X[0]; the same array is
		// then refilled with y values and the second becomes Y[0].
		int[] temp = new int[3];
		spriteBigEnemy.setVisible(true);
		X = new int[Concept.maxEnemies];
		Y = new int[Concept.maxEnemies];
		X[0] = X[0] + 10;
		ExactRandom_forX(temp);
		X[0] = temp[2];
		x = X[0];
		ExactRandom_forY(temp);
		Y[0] = temp[1];
		y = Y[0];

	}

	public void draw(Graphics g) {

		if (booldrawBigEnemy) {

			spriteBigEnemy.setFrame(bsno);
			spriteBigEnemy.setPosition(x, y);
			spriteBigEnemy.paint(g);
			drawenemlife(g);
		}
	}

	public void CallBigEnemy() {
		// Checked on every tick. After 15 counted kills it shows the enemy and clears NormalEnemy
		// on every regular enemy, so Concept stops counting their collisions. It then moves the
		// enemy and zeroes the count, so one spawn needs 15 new kills.
		if (con.counterEnemKilled1 >= 15) {
			booldrawBigEnemy = true;
			for (int i = 0; i < Concept.maxEnemies; i++) {
				con.enemies[i].NormalEnemy = false;
				con.enemies2[i].NormalEnemy = false;
			}

			spriteBigEnemy.setVisible(true);
			regenerate();
			con.counterEnemKilled1 = 0;
		}
	}

	public void drawenemlife(Graphics g) {

		g.setColor(91, 238, 21);
		// The outline is 10 pixels wide and the red fill grows 2 pixels per hit in counterhit3, so
		// 5 hits fill the outline.
		g.drawRect(x + spriteBigEnemy.getWidth() / 2, y, 10, 5);
		g.setColor(247, 17, 5);
		g.fillRect(x + spriteBigEnemy.getWidth() / 2, y, 2 * con.counterhit3, 5);

	}

	public void regenerate() {

		set(X, Y);
	}

	public void BigEnemyJump() {
		if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
			if (booldrawBigEnemy) {
				// On a 240-wide screen with a 60-wide frame, the jump cycle starts once x is below
				// 220.
				if (x < (screenW - spriteBigEnemy.getWidth() / 3)) {
					if (boolBEJump) {
						// For the first 30 ticks it climbs 5 and moves left 1 per tick. After that
						// the extra +10 and -3 give a net 5 down and 4 left per tick, until its
						// bottom reaches the player's bottom.
						counterBEUp++;
						y -= 5;
						x--;
						if (counterBEUp > 30) {
							y += 10;
							x -= 3;
							if (y + spriteBigEnemy.getHeight() >= con.pal.posY
									+ Player.spritePlayer.getHeight()) {
								counterBEUp = 0;
								boolBEJump = false;
								timecountBEJump = 0;
							}
						}
					}
					// The counter is zeroed on landing and then incremented on that same tick, so
					// the next jump starts 25 ticks later.
					timecountBEJump++;
					if (timecountBEJump > 25) {
						boolBEJump = true;
					}
				}
			}
		}
	}

	public void accelerate() {
		if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
			if (booldrawBigEnemy) {
				// It walks left only while part of the sprite is past the right edge. y steps dy
				// toward posY and can jitter: with posY 100 and y 103 it goes 101, 99, 101.
				if (x + spriteBigEnemy.getWidth() > screenW) {
					x -= dx;

				}
				if (y > con.pal.posY) {
					y -= dy;
				} else if (y < con.pal.posY) {
					y += dy;
				}

				// Cycles through frames 0, 1 and 2, the three frames cut from imgBigEnemy.
				bsno++;
				if (bsno > 2) {
					bsno = 0;
				}
			}
		}
	}

	public void set(int[] x, int[] y) {

		// d has one slot: Y is drawn first, then the slot is redrawn for X, which rejects a value
		// equal to that y.
		int[] d = new int[1];
		ExactRandom_forY(d);
		Y[0] = d[0];
		this.y = Y[0];
		ExactRandom_forX(d);
		X[0] = d[0];
		this.x = X[0];

	}

	// Fills the array with distinct random y positions
	public void ExactRandom_forY(int[] a) {

		// The first slot is drawn from screenH/2 to temp_ inclusive. Later slots start at
		// temp_goes, which then grows by temp_. Example: screenH 320, no ad displacement, image 90
		// high: temp_ = 240, so the first range is 160..240 and the second is 210..240.
		int dest = screenH / 2;
		int temp_ = (screenH - 50 + GameCanvas.AdsHeightDisplacement)
				- GameCanvas.imgenemy1.getHeight() / 3;
		int temp_goes = temp_ - GameCanvas.imgenemy1.getHeight() / 3;

		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {
			int RandomNumber = randam(dest, temp_ + 1);
			// A value equal to anything already in the array, including leftovers in slots this
			// call has not filled yet, is redrawn.
			for (int j = 0; j < a.length; j++) {
				if (a[j] == RandomNumber) {
					Found = true;
					break;
				}
			}
			if (Found) {
				Found = false;

			} else {

				a[i] = RandomNumber;

				i++;

				dest = temp_goes;
				temp_goes += temp_;
			}

			if (i > a.length - 1) {
				UnfilledArray = false;
			}
		}

	}

	// Fills the array with distinct random x positions right of the screen
	public void ExactRandom_forX(int[] a) {

		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;

		while (UnfilledArray) {
			// Values run from screenW to 3*screenW/2 - 1, so the enemy starts off the right edge;
			// on a 240-wide screen that is 240..359.
			int RandomNumber = randam(screenW, 3 * screenW / 2);
			for (int j = 0; j < a.length; j++) {
				if (a[j] == RandomNumber) {
					Found = true;
					break;
				}
			}
			if (Found) {
				Found = false;

			} else {

				a[i] = RandomNumber;

				i++;

			}

			if (i > a.length - 1) {
				UnfilledArray = false;
			}
		}

	}

	public static int randam(int st, int end) {
		Random random = new Random();
		// end must exceed st because end - st is the divisor. For non-negative no the result lies
		// in st..end-1.
		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));
	}

	public void keyReleased() {
	}

	public void startTimer() {
		// Screens larger than 240 by 320 tick every 50 ms, others every 60 ms. The first tick
		// comes after 10 ms, and the null check keeps a single timer.
		if (screenH > 320 && screenW > 240) {
			Animationtime = 50;
		} else {
			Animationtime = 60;
		}

		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBigEnemy(this), 10,
					Animationtime);
		}

	}

	static class AnimationBigEnemy extends TimerTask {
		BigEnemy bigEnemy;

		public AnimationBigEnemy(BigEnemy bigEnemy) {
			this.bigEnemy = bigEnemy;
		}

		public void run() {
			// The frame steps on every tick, even while paused; the spawn check runs before the
			// movement that depends on booldrawBigEnemy.
			BigEnemy.spriteBigEnemy.nextFrame();
			bigEnemy.CallBigEnemy();
			bigEnemy.accelerate();
			bigEnemy.BigEnemyJump();
		}

	}

}
