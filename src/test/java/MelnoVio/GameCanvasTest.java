/*
 * Plays the game through the one emulated MIDlet that Host starts, pressing keys and touches on
 * GameCanvas and setting its public counters directly. The game then runs on its own threads, so
 * every check after an action polls with Host.waitFor. Game state, score and screen fields are
 * static and live on from test to test. Each test therefore begins with play(), which leads from
 * the menu into a running game. meet, lose, beatBigEnemy and levelUp build on one another to reach
 * the later stages quickly.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

import ValleTor.gameResources.BigEnemy;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;
import ValleTor.gameResources.Player;

public class GameCanvasTest {

    /**
     * The same 240 x 320 size that Host gives the emulated device.
     */
    static final int W = 240;
    static final int H = 320;

    // from the menu's Start through info 1, info 2 and ready to play
    static GameCanvas play() throws Exception {
        MenuCanvas mc = Host.menu();
        final GameCanvas gc = Host.midlet.GC;
        // Entry 1 of the menu is Start.
        mc.selectedMenu = 1;
        mc.keyPressed(Constants.OK_KEY);
        Host.waitFor(() -> Host.current() == gc);
        assertEquals(GameCanvas.GAME_INFO1, GameCanvas.GAME_STATE);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GAME_INFO2, GameCanvas.GAME_STATE);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        // After GAME_READY the game moves on to GAME_RESUME by itself, so this waits rather than
        // pressing a key.
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        return gc;
    }

    // keeps the player on the sprite, pressing the key (0: none) whenever it is free, until done
    static void meet(final GameCanvas gc, final Sprite sprite, final int key, final Callable<Boolean> done) throws Exception {
        // Each poll, every 20 ms for up to 15 s, puts the player back on the sprite's current
        // spot, because the sprite keeps moving.
        Host.waitFor(() -> {
            gc.con.pal.posX = sprite.getX();
            gc.con.pal.posY = sprite.getY();
            // A key is pressed only while no punch or kick is running, so each press starts a new
            // hit.
            if (key != 0 && !gc.palbox && !gc.palkick) {
                gc.keyPressed(key);
            }
            return done.call();
        });
    }

    static void lose(final GameCanvas gc) throws Exception {
        // counterhit counts the hits the player has taken, since the energy pack lowers it by
        // five. Starting at 19, touching the enemy with no key pressed ends the game.
        gc.con.counterhit = 19;
        // a released key stops any punch or kick that the last game left on the player
        gc.keyReleased(Canvas.KEY_NUM4);
        meet(gc, gc.con.enemies[0].spriteEnemies, 0, () -> GameCanvas.GAME_STATE == GameCanvas.GAME_OVER);
        Host.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
        // condition is 1 after a lost game; a game won against the fifth big enemy gives 2.
        assertEquals(1, gc.condition);
    }

    // one kill short of the big enemy, then its 9 hits
    static void beatBigEnemy(GameCanvas gc) throws Exception {
        final Concept con = gc.con;
        // At 14, one more kill makes fifteen and brings the big enemy.
        con.counterEnemKilled1 = 14;
        meet(gc, con.enemies[0].spriteEnemies, Canvas.KEY_NUM7, () -> con.bigEnemies[0].booldrawBigEnemy);
        // While the big enemy is drawn, the normal enemy is off.
        assertFalse(con.enemies[0].NormalEnemy);
        // The full-screen ad for the coming level-up must have its image before the fight ends.
        Host.waitFor(() -> FullScreenAd.addImg != null);
        double score = GameCanvas.score;
        meet(gc, BigEnemy.spriteBigEnemy, Canvas.KEY_NUM7, () -> !con.bigEnemies[0].booldrawBigEnemy);
        // Beating the big enemy adds exactly 100. The delta of 0 works because these scores are
        // whole numbers held exactly in a double.
        assertEquals(score + 100, GameCanvas.score, 0);
    }

    // the full-screen ad at level up; once it is left, "next level", then the level again with its enemies
    static void levelUp(final GameCanvas gc, Runnable leaveAd) throws Exception {
        int level = gc.con.LevelNo;
        beatBigEnemy(gc);
        // the ad shows, the level is counted and the game waits under the ad
        Host.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.FSAScreen && gc.con.LevelNo == level + 1
                && GameCanvas.GAME_STATE == GameCanvas.GAME_PAUSE);
        leaveAd.run();
        // Leaving the ad returns to the game screen at once, before the game moves on to LEVEL_UP.
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.LEVEL_UP);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        // After the level-up, normal enemies come again.
        assertTrue(gc.con.enemies[0].NormalEnemy);
    }

    @Test
    public void aLostGameEndsOnTheResultPageWhereOkPlaysAgainAndTheBestScoreIsKept() throws Exception {
        final GameCanvas gc = play();
        // 1000000 is above any score an earlier test could reach, so it becomes the stored best.
        // rms_counter keeps the double as text, hence "1000000.0".
        GameCanvas.score = 1000000;
        lose(gc);
        assertEquals("1000000.0", rms_counter.Get("MAXscore"));
        // The best is zeroed so the check below shows that OK on the result page brings it back.
        GameCanvas.MAXscore = 0;
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(GameCanvas.GAME_INFO1, GameCanvas.GAME_STATE);
        assertEquals(1000000, (int) GameCanvas.MAXscore);

        // Two more presses of OK pass info 1 and info 2 again.
        gc.keyPressed(Constants.OK_KEY);
        gc.keyPressed(Constants.OK_KEY);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        lose(gc);
        // On the result page the right soft key leads back to the menu instead of a new game.
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);
    }

    @Test
    public void keysAndThePadMoveThePlayerWithinItsBoundsAndScrollTheBackgrounds() throws Exception {
        final GameCanvas gc = play();
        final Player pal = gc.con.pal;
        // The pad image is cut into thirds. Holding key 6 moves the pad's dot from poscX two
        // thirds to the right.
        final int third = GameCanvas.imgcircle.getWidth() / 3;
        gc.keyPressed(Canvas.KEY_NUM6);
        Host.waitFor(() -> gc.con.Cont.posdX == gc.con.Cont.poscX + 2 * third);
        // The player's x plus a third of the sprite's width reaches the middle of the screen.
        Host.waitFor(() -> pal.posX + Player.spritePlayer.getWidth() / 3 >= W / 2);
        // tunnel_Background_X is private, so it is read by reflection. The array is read once and
        // then watched as the game changes it.
        Field road = gc.gameBackground.getClass().getDeclaredField("tunnel_Background_X");
        road.setAccessible(true);
        final int[] roadX = (int[]) road.get(gc.gameBackground);
        Host.waitFor(() -> roadX[0] < 0);
        Thread.sleep(300);
        // After another 300 ms of holding right, the player has stayed within 5 pixels of the
        // middle, while the road x moved below 0. Past the middle, the background scrolls instead
        // of the player.
        assertTrue(pal.posX + Player.spritePlayer.getWidth() / 3 < W / 2 + 5);
        gc.keyReleased(Canvas.KEY_NUM6);

        gc.keyPressed(Canvas.KEY_NUM2);
        Host.waitFor(() -> pal.posY <= H / 2);
        Thread.sleep(300);
        // Moving up stops within 5 pixels of half the screen height.
        assertTrue(pal.posY > H / 2 - 5);
        gc.keyReleased(Canvas.KEY_NUM2);

        final int x = pal.posX;
        // poscX + third / 2 is the middle of the pad's left column. With a 90-pixel pad, third is
        // 30 and the touch lands 15 pixels in from poscX.
        gc.pointerPressed(gc.con.Cont.poscX + third / 2, 110);
        assertTrue(gc.palleft);
        // A left touch moves the player left and puts the dot back at poscX.
        Host.waitFor(() -> pal.posX < x && gc.con.Cont.posdX == gc.con.Cont.poscX);
        gc.pointerReleased(gc.con.Cont.poscX + third / 2, 110);
        final int y = pal.posY;
        // poscX + third * 3 / 2 is the middle of the pad's centre column. With third = 30 that is
        // 45 pixels in, and the touch is lower, at y 140.
        gc.pointerPressed(gc.con.Cont.poscX + third * 3 / 2, 140);
        Host.waitFor(() -> pal.posY > y);
        gc.pointerReleased(gc.con.Cont.poscX + third * 3 / 2, 140);
        // Releasing the touch clears the down flag.
        assertFalse(gc.paldown);
    }

    @Test
    public void anEnemyHitSixTimesByPunchOrKickDiesForFiftyAndOneThatTouchesCostsLife() throws Exception {
        final GameCanvas gc = play();
        final Concept con = gc.con;
        final Sprite enemy = con.enemies[0].spriteEnemies;
        // Six punches kill the enemy, and the first kill is worth 50.
        meet(gc, enemy, Canvas.KEY_NUM7, () -> con.counterEnemKilled1 == 1);
        assertEquals(50, GameCanvas.score, 0);
        // The same sprite comes back as the next enemy. The wait lets it reach the right half
        // again before the player is steered onto it.
        Host.waitFor(() -> enemy.getX() > W / 2);
        meet(gc, enemy, Canvas.KEY_NUM9, () -> con.counterEnemKilled1 == 2);
        assertEquals(100, GameCanvas.score, 0);
        Host.waitFor(() -> enemy.getX() > W / 2);

        int life = con.counterhit;
        // With no key pressed, touching the enemy raises counterhit and leaves the score at 100.
        meet(gc, enemy, 0, () -> con.counterhit > life);
        assertEquals(100, GameCanvas.score, 0);

        // A touch at the left edge in the upper half of the 320-pixel height punches; one at y 250
        // in the lower half kicks.
        gc.pointerPressed(10, 100);
        assertTrue(gc.palbox);
        gc.pointerPressed(10, 250);
        assertTrue(gc.palkick);
    }

    @Test
    public void everyFifthKillBringsAnEnergyPackThatGivesFiveLifeBack() throws Exception {
        final GameCanvas gc = play();
        final Concept con = gc.con;
        // At 4, the next kill is the fifth, which brings the energy pack and sets this count back
        // to 0.
        con.counterEnemKilled = 4;
        meet(gc, con.enemies[0].spriteEnemies, Canvas.KEY_NUM7, () -> con.counterEnemKilled1 == 1);
        Host.waitFor(() -> con.counterEnemKilled == 0);
        con.counterhit = 12;
        meet(gc, con.enemies[0].spriteEnergy, 0, () -> !con.enemies[0].spriteEnergy.isVisible());
        // 12 minus the pack's five is 7.
        assertEquals(7, con.counterhit);
    }

    @Test
    public void killCountsThatStepPastTheirNumberStillBringThePackAndTheBigEnemyThatRestsBetweenJumps() throws Exception {
        final GameCanvas gc = play();
        final Concept con = gc.con;
        // 6 and 16 are already past the counts of 5 and 15 that bring the pack and the big enemy.
        con.counterEnemKilled = 6;
        con.counterEnemKilled1 = 16;
        // only the pack and the big enemy set the counts back
        Host.waitFor(() -> con.counterEnemKilled == 0 && con.counterEnemKilled1 == 0);
        assertTrue(con.bigEnemies[0].booldrawBigEnemy);
        // once down from its jump, the big enemy rests before the next
        Host.waitFor(() -> !con.bigEnemies[0].boolBEJump);
        // The sleep shows no new jump begins at once after landing.
        Thread.sleep(300);
        assertFalse(con.bigEnemies[0].boolBEJump);
    }

    @Test
    public void theBigEnemyComesAfterFifteenKillsAndNineHitsLevelUp() throws Exception {
        final GameCanvas gc = play();
        // the ad's buttons load with the sound off too, as the first start with it off would
        ApplicationMidlet.isSoundOn = false;
        // Clearing the four static button images makes LoadImages load them again under the sound
        // setting chosen above. The setting is restored afterwards for the tests that follow.
        FullScreenAd.click = FullScreenAd.close = FullScreenAd.click1 = FullScreenAd.close1 = null;
        gc.fsa.LoadImages(W, H);
        ApplicationMidlet.isSoundOn = true;
        // a touch on the ad's close button
        levelUp(gc, () -> gc.pointerReleased(10, 60));
    }

    @Test
    public void theFullScreenAdChosenByUpDownAndOkOpensItsLinkAndTheLevelUpGoesOn() throws Exception {
        final GameCanvas gc = play();
        // DOWN then UP lands back on the first button, so OK opens the ad's link through the host.
        levelUp(gc, () -> {
            gc.keyPressed(Constants.DOWN_KEY);
            gc.keyPressed(Constants.UP_KEY);
            try {
                assertTrue(Host.opened(() -> gc.keyPressed(Constants.OK_KEY)).startsWith("http://ads.example/"));
            } catch (Exception e) {
                // The Runnable cannot throw a checked exception, so a failure is passed on as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void everyOtherWayOutOfTheAdGoesOnToTheLevelUp() throws Exception {
        final GameCanvas gc = play();
        levelUp(gc, () -> {
            // DOWN moves to the other button, and OK on it leaves the ad.
            gc.keyPressed(Constants.DOWN_KEY);
            gc.keyPressed(Constants.OK_KEY);
        });
        // back to click, touched
        levelUp(gc, () -> {
            gc.keyPressed(Constants.UP_KEY);
            // This touch is at (230, 250), since (320 + 200) / 2 - 10 is 250.
            gc.pointerReleased(W - 10, (H + 200) / 2 - 10);
        });
    }

    @Test
    public void beatingTheFifthBigEnemyEndsTheGameAndTheNextStartsAtLevelOne() throws Exception {
        final GameCanvas gc = play();
        // With the level set to 5, the big enemy beaten next is the fifth.
        gc.con.LevelNo = 5;
        beatBigEnemy(gc);
        assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
        Host.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
        assertEquals(2, gc.condition);
        // The win leaves the level at 5. Only OK on the result page, for a new game, sets it back
        // to 1.
        assertEquals(5, gc.con.LevelNo);
        assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(1, gc.con.LevelNo);
    }

    @Test
    public void pauseByTheSoftKeyOrByLeavingAndOkResumesAndTheBannersOpenTheirLinks() throws Exception {
        final GameCanvas gc = play();
        ApplicationMidlet m = Host.midlet;
        // The right soft key pauses the game and shows the menu.
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        Host.waitFor(() -> Host.current() == m.MC);
        // startApp while paused from the soft key keeps the menu on screen; the 200 ms gives it
        // time to switch if it were going to.
        m.startApp();
        Thread.sleep(200);
        assertSame(m.MC, Host.current());

        // play() starts from the menu again and returns the same GameCanvas.
        play();
        // another screen over the game
        Display.getDisplay(m).setCurrent(m.MC);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_PAUSE);
        m.startApp();
        Host.waitFor(() -> Host.current() == gc);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);

        // UP during play pauses the game. OK then opens MenuCanvas.addURL, and DOWN resumes.
        gc.keyPressed(Constants.UP_KEY);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        assertEquals(MenuCanvas.addURL, Host.opened(() -> gc.keyPressed(Constants.OK_KEY)));
        gc.keyPressed(Constants.DOWN_KEY);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
    }

    @Test
    public void anotherScreenSizeShowsTheNoticeUntilTheSizeIsBack() throws Exception {
        final GameCanvas gc = play();
        MenuCanvas mc = Host.midlet.MC;
        // Swapped sides, 320 x 240, pause the game. Neither OK on the game nor DOWN on the menu
        // acts, and screen_size turns false.
        gc.sizeChanged(H, W);
        mc.sizeChanged(H, W);
        Host.waitFor(() -> GameCanvas.GAME_STATE == GameCanvas.GAME_PAUSE);
        gc.keyPressed(Constants.OK_KEY);
        mc.keyPressed(Constants.DOWN_KEY);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        assertFalse(mc.screen_size);
        // With the size back at 240 x 320, OK resumes and screen_size is true again.
        gc.sizeChanged(W, H);
        mc.sizeChanged(W, H);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        assertTrue(mc.screen_size);
    }
}
