package MelnoVio;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class GameCanvasTest {

    // from the menu's Start through info 1, info 2 and ready to play
    static GameCanvas play() throws Exception {
        MenuCanvas mc = Host.menu();
        final GameCanvas gc = Host.midlet.GC;
        mc.selectedMenu = 1;
        mc.keyPressed(Constants.OK_KEY);
        Host.waitFor(() -> Host.current() == gc);
        assertEquals(GameCanvas.GAME_INFO1, GameCanvas.GAME_STATE);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GAME_INFO2, GameCanvas.GAME_STATE);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        return gc;
    }

    // keeps the player on the sprite until the game reaches the state
    static void touch(final GameCanvas gc, final Sprite sprite, final int state) throws Exception {
        Host.waitFor(() -> {
            gc.con.pal.posX = sprite.getX();
            gc.con.pal.posY = sprite.getY();
            return GameCanvas.GAME_STATE == state;
        });
    }

    static void lose(final GameCanvas gc) throws Exception {
        gc.con.counterhit = 19;
        touch(gc, gc.con.alpha[0].spriteEnemies, GameCanvas.GAME_OVER);
        Host.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
        assertEquals(1, gc.condition);
    }

    @Test
    public void aLostGameEndsOnTheResultPageWhereOkPlaysAgainAndTheBestScoreIsKept() throws Exception {
        final GameCanvas gc = play();
        GameCanvas.score = 1000000;
        lose(gc);
        assertEquals("1000000.0", rms_counter.Get("MAXscore"));
        GameCanvas.MAXscore = 0;
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(GameCanvas.GAME_INFO1, GameCanvas.GAME_STATE);
        assertEquals(1000000, (int) GameCanvas.MAXscore);

        gc.keyPressed(Constants.OK_KEY);
        gc.keyPressed(Constants.OK_KEY);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        lose(gc);
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);
    }
}
