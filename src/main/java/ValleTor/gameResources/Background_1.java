/*
 * Paints two copies of imgBackground_2 side by side and shifts them left while the player walks
 * right beyond the middle of the screen. Call setCoordinates before drawRoad or accelerate_1,
 * because it creates the position arrays. Call createSprite before drawRoad. Once the first copy
 * has moved a whole screen width left, both copies return to their starting places. startTimer
 * schedules AnimationBackground_1, so accelerate_1 runs every 200 ms on a timer thread while
 * drawRoad reads the same arrays.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background_1 {

	Sprite[] spriteRoad;
	/**
	 * drawRoad paints only indexes 0 and 1, so this must remain at least 2.
	 */
	int MaxBackground = 2;
	Timer AnimationTimer;
	GameCanvas GC;
	public static int roadSpeed = 20;
	int[] tunnel_Background_X, tunnel_Background_Y;
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	
	public Background_1(GameCanvas GC) {
		this.GC = GC;
	}

	public void createSprite(Image img) {
		
		spriteRoad = new Sprite[MaxBackground];
		for(int i=0;i<MaxBackground;i++)
		{
			// Each sprite uses all of imgBackground_2 as one frame.
			spriteRoad[i] = new Sprite(GameCanvas.imgBackground_2, GameCanvas.imgBackground_2.getWidth(),GameCanvas.imgBackground_2.getHeight());
		}
	}
	
	public void setCoordinates()
	{
		MaxBackground = 2;
		tunnel_Background_X = new int[MaxBackground];
		tunnel_Background_Y = new int[MaxBackground];
		// Each copy starts where the previous one ends; an image 320 wide gives X = {0, 320}.
		int temp_back = 0;
		for (int i = 0; i < MaxBackground; i++) {
			tunnel_Background_X[i] = temp_back;
			temp_back += GameCanvas.imgBackground_2.getWidth();
			tunnel_Background_Y[i] = 0;
		}
	}
	
	public void drawRoad(Graphics g) {
			
		spriteRoad[0].setFrame(0);
		spriteRoad[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
		spriteRoad[0].paint(g);
	    spriteRoad[1].setFrame(0);
		spriteRoad[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
		spriteRoad[1].paint(g);
	}

	public void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			// Starts after 1 ms and repeats every 200 ms; a second call finds the timer set and
			// schedules nothing.
			AnimationTimer.schedule(new AnimationBackground_1(this), 1,200);
		}

	}

	// Scrolls the background left while the player moves right past the screen middle
	void accelerate_1()
	{
		// Each copy shifts 5 pixels left per tick, but only while resumed, with palright set and
		// the player's right edge past the screen's midpoint.
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
		{
			for(int i=0;i<MaxBackground;i++)
			{
			{if(GC.palright)
				{if(GC.con.pal.posX+Player.spritePlayer.getWidth()>screenW/2)
				{tunnel_Background_X[i]-=5;}}
				
			}
			}
		
		// The reset waits until X[0] has dropped to minus the screen width; on a 240-wide screen
		// that is 48 shifts of 5.
		if (tunnel_Background_X[0] <= -(screenW))
	    {
			int temp_back = 0;
			for (int j = 0; j < MaxBackground; j++) {
				tunnel_Background_X[j] = temp_back;
				temp_back += GameCanvas.imgBackground_2.getWidth();
				tunnel_Background_Y[j] = 0;
			}
		}
	}
}
	
}
