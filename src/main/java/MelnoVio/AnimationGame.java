package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    GameCanvas lc;
    int count = 0;
    int readyTime;
    int gameOverTime;
    int levelUp;
    boolean check = true;

    public AnimationGame(GameCanvas lc) {
        this.lc = lc;
        readyTime = 1500 / GameCanvas.gameTimerSpeed;
        gameOverTime = 1500 / GameCanvas.gameTimerSpeed;
        levelUp = 1500 / GameCanvas.gameTimerSpeed;
        check = true;
    }

    public void run() {

        lc.mypaint();
        // ready state
        if (GameCanvas.GAME_STATE == 2) {
            count++;
            if (count == readyTime) {
                count = 0;
                GameCanvas.GAME_STATE = 1;
                lc.selectedMenu = 1;
            }
        }
        // game over state
        if (GameCanvas.GAME_STATE == 3) {
            count++;
            if (count == gameOverTime) {
                lc.changeScreen();
                count = 0;
            }
        }
        // level complete state
        if (GameCanvas.GAME_STATE == 4) {
            count++;
            if (count == levelUp) {
                count = 0;
                GameCanvas.levelNos++;
                lc.con.resetItems();
                GameCanvas.GAME_STATE = 1;
            }
        }
        lc.handlePointer();
    }
}
