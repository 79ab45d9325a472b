/*
 * Timer task that advances Background_1's scrolling by calling accelerate_1 once per tick.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationBackground_1 extends TimerTask{
	
	Background_1 background;
	public AnimationBackground_1(Background_1 background)
	{
		this.background = background;
	}
	public void run()
	{
		background.accelerate_1();
	}
}
