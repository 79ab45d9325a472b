/*
 * Timer task whose every run calls accelerate_1 on the background it was built with.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationBackground extends TimerTask{
	
	Background background;
	public AnimationBackground(Background background)
	{
		this.background = background;
	}
	public void run()
	{
		background.accelerate_1();
	}
}
