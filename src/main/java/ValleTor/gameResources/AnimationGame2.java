/*
 * Timer task for one Enemies2 object. Each tick advances its sprite frame only while the game is
 * resumed, then always calls accelerate and checkdiff.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationGame2 extends TimerTask {
	Enemies2 enemies2;
	
	public AnimationGame2(Enemies2 enemies2) {
		this.enemies2 = enemies2;	  
	}

	public void run() {
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
			enemies2.spriteEnemies1.nextFrame();
		}
		enemies2.accelerate();
		enemies2.checkdiff();
	}
}
