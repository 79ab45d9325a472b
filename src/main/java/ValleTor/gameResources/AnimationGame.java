/*
 * Timer task for one Enemies object. Each tick advances its sprite frame only while the game is
 * resumed, then always calls accelerate, drawEnergy and checkdiff.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationGame extends TimerTask {
	Enemies enemies;
	
	public AnimationGame(Enemies enemies) {
		this.enemies = enemies;	  
	}

	public void run() {
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
			enemies.spriteEnemies.nextFrame();
		}
		enemies.accelerate();
		enemies.drawEnergy();
		enemies.checkdiff();
	}
}
