/*
 * Drives one game frame per timer tick: it repaints the game canvas, advances timed state changes,
 * then handles pending pointer input. One shared counter times the ready, game-over and level-up
 * pauses.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    GameCanvas gc;
    int count = 0;
    int readyTime;
    int gameOverTime;
    int levelUp;
    boolean check = true;

    public AnimationGame(GameCanvas gc) {
        this.gc = gc;
        // Each pause is 1500 divided by the canvas timer setting, counted in ticks; a setting of
        // 50 gives 30 ticks. The counter must hit that value exactly.
        readyTime = 1500 / GameCanvas.gameTimerSpeed;
        gameOverTime = 1500 / GameCanvas.gameTimerSpeed;
        levelUp = 1500 / GameCanvas.gameTimerSpeed;
        check = true;
    }

    public void run() {

        gc.mypaint();
        // ready state
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_READY) {
            count++;
            if (count == readyTime) {
                count = 0;
                GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
                gc.selectedMenu = 1;
            }
        }
        // game over state
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_OVER) {
            count++;
            if (count == gameOverTime) {
                gc.changeScreen();
                count = 0;
            }
        }
        // level complete state
        if (GameCanvas.GAME_STATE == GameCanvas.LEVEL_UP) {
            count++;
            if (count == levelUp) {
                count = 0;
                GameCanvas.levelNos++;
                gc.con.resetItems();
                GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
            }
        }
        gc.handlePointer();
    }
}
