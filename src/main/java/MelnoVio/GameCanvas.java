/*
 * Draws the in-game screen, turns key and touch input into game-state changes and player-move
 * flags, and keeps score and the shared static state other classes read. The constructor sizes and
 * loads every image, then builds the result page, backgrounds, Concept and full-screen ad.
 * SetInitialValue starts a round and the animation timer. paint picks a page from CurrentScreen
 * and an overlay from GAME_STATE. Input handlers set the pal* flags, which handlePointer passes on
 * to con.pal.
 */
package MelnoVio;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Background_1;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas
{

	/**
	 * Static font for the score text; drawScore reassigns it on every call with the same face,
	 * style and size.
	 */
	public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/**
	 * Best-score text read from the record store; an empty string means nothing is stored yet.
	 */
	String str_score ="";
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	/**
	 * Page codes. CurrentScreen decides what paint draws and where key and pointer input is
	 * routed: the game, the result page, or the full-screen ad drawn over the game.
	 */
	public static int GScreen = 1;
	public static int RScreen = 2;
	public static int FSAScreen = 3;
	public static int CurrentScreen = GScreen;

	/**
	 * Menu positions: 0 is the top ad, MaxMenuItem (1) is the game itself, and MaxMenuItem + 1 is
	 * the bottom ad.
	 */
	int MaxMenuItem = 1;
	int selectedMenu = MaxMenuItem;
	int selectedMenuMinValue, selectedMenuMaxValue;
	/**
	 * Index 0 is the top ad and index 1 the bottom ad. The constructor copies
	 * ApplicationMidlet.isAdOn into both.
	 */
	public static boolean[] isAdOn = { true, true };

	/**
	 * Cleared by sizeChanged when the canvas no longer matches the Constants size; paint and the
	 * input handlers then stop early.
	 */
	boolean screen_size = true;
	/**
	 * Values of GAME_STATE; keyReleased switches on them, so they must stay distinct compile-time
	 * constants.
	 */
	public static final int GAME_INFO1 = 5;
	public static final int GAME_INFO2 = 6;
	public static final int GAME_PAUSE = 0;
	public static final int GAME_RESUME = 1;
	public static final int GAME_READY = 2;
	public static final int GAME_OVER = 3;
	public static final int LEVEL_UP = 4;

	Background gameBackground;
	Background_1 gameBackground_1;

	public static int GAME_STATE;
	Image iFScreen;
	Image tempImg;
	public int gap;
	public Image background;
	public static Image imgReady;
	public static Image imgcontrol;
	public static Image imgGameOver;
	public static Image imglevelup;
	public static Image imginfo1;
	public static Image imginfo2;
	public static Image imgblast;
	public static Image imgPause;
	public static Image imgcircle;
	public static Image imgPlayer;
	public static Image imgBigEnemy;
	public static Image imgenergy;
	public static Image imgenemy1;
	public static Image imgenemy2;
	public static Image imgBackground_1;
	public static Image imgBackground_2;

	/**
	 * Offset for the 50-pixel ad strips on short screens. With screenH 320 it is 15, so the top
	 * strip ends at y 35 and the bottom strip starts at y 285.
	 */
	public static int AdsHeightDisplacement = 0;
	public static double score = 0;
	public static double MAXscore = 0;

	Timer AnimationTimer;
	MenuCanvas MC;
	ApplicationMidlet AppMidlet;
	DrawResultPage drawResult;
	public Concept con;
	FullScreenAd fsa;
	/**
	 * Shorter and longer screen sides, so sprite sizes come out in portrait terms whatever the
	 * orientation.
	 */
	int tempScreenW = 0, tempScreenH = 0;

	/**
	 * Move flags set by number keys or touches and read by handlePointer. pointerReleased clears
	 * only the four direction flags.
	 */
	public boolean palup;
	public boolean paldown;
	public boolean palleft;
	public boolean palright;
	public boolean palkick;
	public boolean palbox;
	/**
	 * Period in ms of AnimationTimer; it is read only when startTimer schedules the task.
	 */
	public static int gameTimerSpeed = 100;
	public static int levelNos;
	public static int maxBg = 3;
	/**
	 * Set by changeScreen: 2 when leaving at level 5, 1 below it, and unchanged above 5.
	 */
	public int condition;

	/**
	 * Only an exact match to the Constants dimensions keeps play going. Any other size, such as a
	 * rotated screen, makes paint pause the game and show the orientation message.
	 */
	protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			this.screen_size = true;
		} else {
			this.screen_size = false;
		}
	}

	/**
	 * Order matters here: the ad offset, gap and portrait sizes must be set before LoadImage, and
	 * con must exist before createSprite calls con.createSprite. For example, screenH 320 gives
	 * offset 15 and gap 20, while screenH 240 gives 15 and 10.
	 */
	public GameCanvas(ApplicationMidlet appMidlet) {

		setFullScreenMode(true);

		if (screenH <= 320) {
			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}
		if (screenH < 320) {
			gap = 10;
		} else {
			gap = 20;
		}

		// A 320x240 landscape screen gives tempScreenW 240 and tempScreenH 320.
		if (screenW < screenH) {
			tempScreenW = screenW;
			tempScreenH = screenH;
		} else {
			tempScreenW = screenH;
			tempScreenH = screenW;
		}

		this.AppMidlet = appMidlet;

		LoadImage();

		drawResult = new DrawResultPage(this, appMidlet);

		gameBackground = new Background(this);
		gameBackground_1 = new Background_1(this);

		con = new Concept(this, appMidlet);
		levelNos = 1;
		condition = 0;
		createSprite();

		this.screen_size = true;

		// isAdOn must be filled in before selectedMenuMinMaxValue reads it.
		if (ApplicationMidlet.isAdOn) {
			isAdOn[0] = true;
			isAdOn[1] = true;
		} else {
			isAdOn[0] = false;
			isAdOn[1] = false;
		}
		selectedMenuMinMaxValue();

	}

	/**
	 * Starts a round at the first info screen. It reloads the best score, clears the flags, score
	 * and hit count, and restarts both backgrounds. startTimer creates the timer only the first
	 * time.
	 */
	public void SetInitialValue() {
		GAME_STATE = GAME_INFO1;
		CurrentScreen = GScreen;
		str_score = rms_counter.Get("MAXscore");
		
		// An empty stored string means there is no best score yet. Text that fails to parse is
		// ignored, so MAXscore keeps its previous value.
		if(str_score.length()==0)
		{
			MAXscore=0;
		}
		else
		{
			try
			{
				MAXscore=Double.parseDouble(str_score);
			}
			catch(Exception e){}
		}
		
		
		
		palbox = false;
		palkick = false;
		palup = false;
		paldown = false;
		palleft = false;
		palright = false;
		score = 0;
		con.counterhit=0;
		con.LevelNo = 1;
		gameBackground.setCoordinates();
		gameBackground.startTimer();
		gameBackground_1.setCoordinates();
		gameBackground_1.startTimer();
			con.resetItems();

		startTimer();

	}

	protected void hideNotify() {
		super.hideNotify();
		// when the game is hidden it goes to the paused state
		GAME_STATE = GAME_PAUSE;
	}

	/**
	 * Each image loads in its own try block, so a missing resource leaves only that field null and
	 * the rest still load. Overlays are scaled to fractions of the screen: a 240x320 screen gives
	 * a 200x80 ready image.
	 */
	void LoadImage() {

		try {
			imgBackground_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg_1.png"), screenW,
					screenH);
		} catch (Exception e) {
		}
		try {
			imgBackground_2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg_2.png"), screenW,
					screenH);
		} catch (Exception e) {
		}
		try {
			imginfo1 = LoadingCanvas
					.scaleImage(Image.createImage("/res/item/background/info1.png"), screenW, screenH);
		} catch (Exception e) {
		}
		try {
			imginfo2 = LoadingCanvas
					.scaleImage(Image.createImage("/res/item/background/info2.png"), screenW, screenH);
		} catch (Exception e) {
		}
		try {
			imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"),
					(int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
		} catch (Exception e) {
		}
		try {
			imgcontrol = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/dot.png"),
					(int) (0.125 * screenW), (int) (0.09375 * screenH));
		} catch (Exception e) {
		}
		try {
			imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"),
					(int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
		} catch (Exception e) {
		}
		try {
			imglevelup = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/next_level.png"),
					(int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
		} catch (Exception e) {
		}
		try {
			imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"),
					(int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
		} catch (Exception e) {
		}
		try {
			imgcircle = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/circle.png"),
					(int) (0.375 * screenW), (int) (0.28125 * screenH));
		} catch (Exception e) {
		}
		try {
			tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
		} catch (Exception e) {
		}
		try {
			iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
		} catch (Exception e) {
		}

		try {
			imgenergy = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/energy.png"),
					(int) (0.3333333 * tempScreenW), (int) (0.125 * tempScreenH));
		} catch (Exception e) {
		}

		// The ad is sized from the portrait dimensions, like the sprite sheets loaded after it.
		fsa = new FullScreenAd(AppMidlet, this);
		fsa.LoadImages(tempScreenW, tempScreenH);
		loadPlayer();
		loadEnemy1();
		loadEnemy2();
		loadBigEnemy();
	}
	
	/**
	 * The ship sheet holds 4 columns and 3 rows of frames. Each frame is a third of the short side
	 * by a quarter of the long side. With 240x320, frames are 80x80 and the sheet is 320x240; the
	 * modulo steps keep each total a whole multiple of its frame count.
	 */
	void loadPlayer() {
		try {		
			int MaxCol = 4;
			int MaxRow = 3;
	
			int Tempx = (int) (tempScreenW * 0.3333333333333333);
			int Tempy = (int) (tempScreenH * 0.25);
			Tempx *= MaxCol;
			Tempy *= MaxRow;
	
			if (Tempx % MaxCol != 0) {
				Tempx -= Tempx % MaxCol;
			}
			if (Tempy % MaxRow != 0) {
				Tempy -= Tempy % MaxRow;
			}

			imgPlayer = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/ship.png"), Tempx, Tempy);
		} catch (Exception e) {
		}
	}
	/**
	 * A single row of 3 frames, each 0.2833 of the short side wide. With 176x220, a frame is 49
	 * wide, giving a 147x55 sheet.
	 */
	void loadBigEnemy() {
		try {		
			int MaxCol = 3;
			int MaxRow = 1;
	
			int Tempx = (int) (tempScreenW * 0.2833333333333333);
			int Tempy = (int) (tempScreenH * 0.25);
			Tempx *= MaxCol;
			Tempy *= MaxRow;
	
			if (Tempx % MaxCol != 0) {
				Tempx -= Tempx % MaxCol;
			}
			if (Tempy % MaxRow != 0) {
				Tempy -= Tempy % MaxRow;
			}

			imgBigEnemy = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/bigenemy.png"), Tempx, Tempy);
		} catch (Exception e) {
		}
	}
	

	/**
	 * Same 4x3 geometry as the player sheet.
	 */
	void loadEnemy1() {
		try {
			int MaxCol = 4;
			int MaxRow = 3;
	
			int Tempx = (int) (tempScreenW * 0.3333333333333333);
			int Tempy = (int) (tempScreenH * 0.25);
			Tempx *= MaxCol;
			Tempy *= MaxRow;
	
			if (Tempx % MaxCol != 0) {
				Tempx -= Tempx % MaxCol;
			}
			if (Tempy % MaxRow != 0) {
				Tempy -= Tempy % MaxRow;
			}

			imgenemy1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy1.png"), Tempx, Tempy);
		} catch (Exception e) {
		}
	}

	/**
	 * Same 4x3 geometry as the player sheet.
	 */
	void loadEnemy2() {
		try {
			int MaxCol = 4;
			int MaxRow = 3;
	
			int Tempx = (int) (tempScreenW * 0.3333333333333333);
			int Tempy = (int) (tempScreenH * 0.25);
			Tempx *= MaxCol;
			Tempy *= MaxRow;
	
			if (Tempx % MaxCol != 0) {
				Tempx -= Tempx % MaxCol;
			}
			if (Tempy % MaxRow != 0) {
				Tempy -= Tempy % MaxRow;
			}

			imgenemy2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy2.png"), Tempx, Tempy);
		} catch (Exception e) {
		}

	}

	/**
	 * Needs LoadImage to have run first, since each background gets its sprite from an image
	 * loaded there.
	 */
	void createSprite() {
		con.createSprite();
		gameBackground.createSprite(imgBackground_1);
		gameBackground_1.createSprite(imgBackground_2);

	}

	/**
	 * With both ads on, selection cycles over 0..2. With both off it stays at 1, so focus never
	 * leaves the game.
	 */
	void selectedMenuMinMaxValue() {
		if (isAdOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}
		if (isAdOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		} else {
			selectedMenuMaxValue = MaxMenuItem;
		}
	}

	/**
	 * Drawing order: clear, backdrop, clip to the screen, the page for CurrentScreen, then the ad
	 * strips and back button on top. If the size is wrong, the game pauses and only the message is
	 * drawn.
	 */
	public void paint(Graphics g) {
		if (!this.screen_size) {
			GAME_STATE = GAME_PAUSE;
			showisOrientationChange(g);
			return;
		}

		g.setColor(25, 25, 25);
		g.fillRect(0, 0, screenW, screenH);
		drawBackground(g);
		g.setClip(0, 0, screenW, screenH);
		g.setColor(0xffffff);
		if (CurrentScreen == GScreen) {
			drawGamesection(g);

		} else if (CurrentScreen == RScreen) {

			drawResult.drawResultPage(g);
		} else if (CurrentScreen == FSAScreen) {
			drawGamesection(g);

			fsa.DrawFullScreenAd(g);
		}

		drawAdd(g);
		drawBack(g);
		g.setColor(25, 25, 25);

	}

	/**
	 * Uses getWidth and getHeight rather than the stored size, because the canvas now has
	 * different dimensions.
	 */
	private void showisOrientationChange(Graphics g) {
		int W = getWidth();
		int H = getHeight();
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, W, H);
		g.setColor(0xffffff);
		g.drawString("screen orientation change", W / 2, 55, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("is not supported", W / 2, 75, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Please switch back to", W / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP
				| Graphics.HCENTER);
	}

	/**
	 * Draws the backgrounds, Concept, life bar and score each frame, then at most one overlay
	 * chosen by GAME_STATE. GAME_RESUME has no overlay.
	 */
	void drawGamesection(Graphics g) {
		gameBackground.drawRoad(g);
		gameBackground_1.drawRoad(g);
		g.setColor(25, 25, 25);
		con.draw(g);		
		this.drawpallife(g);
		this.drawScore(g);
		if (GAME_STATE == GAME_INFO1) {
			drawinfo1(g);
		} else if (GAME_STATE == GAME_INFO2) {
			drawinfo2(g);
		} else if (GAME_STATE == GAME_READY) {
			System.out.println("INFO 2DRAW");
			drawReady(g);
		} else if (GAME_STATE == GAME_PAUSE) {
			drawPause(g);
		} else if (GAME_STATE == LEVEL_UP) {
			drawLevelUp(g);
		} else if (GAME_STATE == GAME_OVER) {
			drawGameOver(g);
		}

	}
	
	/**
	 * to Draw the SCORE
	 * 
	 * @param g
	 */

	public void drawScore(Graphics g) {
		ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);
		g.setFont(ScreenFont);
		g.setColor(0xffffff);
		// Right-aligned gap pixels from the edge, with its top on the lower edge of the top ad
		// strip.
		g.drawString("SCORE :" + (int) score, screenW - gap, 50
				- AdsHeightDisplacement, Graphics.TOP | Graphics.RIGHT);
	}

	/**
	 * The outline is 100 px wide and the red fill grows 5 px per hit, so 20 hits fill it;
	 * counterhit 8 draws 40 px.
	 */
	public void drawpallife(Graphics g) {
		// life bar
		g.setColor(91, 238, 21);
		g.drawRect(0, 50 - AdsHeightDisplacement + gap, 100, 10);
		g.setColor(247, 17, 5);
		g.fillRect(0, 50 - AdsHeightDisplacement + gap, 5 * con.counterhit, 10);
	}

	public void drawReady(Graphics g) {
		g.drawImage(imgReady, (screenW) / 2, (screenH) / 2
				- (imgGameOver.getHeight()) / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}
	
	/**
	 * The image's centre is placed half its own height above the screen's middle.
	 */
	public void drawGameOver(Graphics g) {
		g.drawImage(imgGameOver, (screenW) / 2, (screenH) / 2
				- (imgGameOver.getHeight()) / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}

	public void drawLevelUp(Graphics g) {
		g.drawImage(imglevelup, (screenW) / 2, (screenH) / 2
				- (imgGameOver.getHeight()) / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}

	public void drawinfo1(Graphics g) {

		g.drawImage(imginfo1, (screenW) / 2, (screenH) / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}
	
	public void drawinfo2(Graphics g) {

		g.drawImage(imginfo2, (screenW) / 2, (screenH) / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}

	/**
	 * Drawn only on the game page, so a pause under the full-screen ad shows no banner.
	 */
	public void drawPause(Graphics g) {
		if (GameCanvas.CurrentScreen == GScreen) {
			g.drawImage(imgPause, (screenW) / 2, (screenH) / 2
					- (imgPause.getHeight()) / 2, Graphics.HCENTER
					| Graphics.VCENTER);

		}
	}
	
	/**
	 * Vibrates, sets the game state to game over and saves a new best score.
	 * 
	 */

	public void gameOver() {
		// vibrate takes milliseconds, so this buzzes for one second. The best score is saved only
		// when strictly beaten, as the double's text that SetInitialValue parses back.
		Display.getDisplay(AppMidlet).vibrate(1000);
		GAME_STATE = GAME_OVER;
		if (score > MAXscore) {
			MAXscore = score;
			rms_counter.Set("MAXscore", MAXscore + "");
		}

	}

	private void drawBackground(Graphics g) {
		g.drawImage(iFScreen, (screenW) / 2, (screenH) / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}

	void changeScreen() {
		CurrentScreen = RScreen;

		if (con.LevelNo == 5) {
			condition = 2;
		} else if (con.LevelNo < 5) {
			condition = 1;
		}

	}

	/**
	 * The bottom-right rectangle drawn here is the same one the touch handlers test for going
	 * back.
	 */
	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW
				- (LoadingCanvas.back.getWidth()), screenH
				- (LoadingCanvas.back.getHeight()), Graphics.LEFT
				| Graphics.TOP);
	}

	/**
	 * repaint only queues a paint; serviceRepaints waits until it has run, so the new state is on
	 * screen before returning.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Soft, OK and arrow keys go to the menu handlers. Keys 2, 4, 6 and 8 set the direction flags,
	 * and 7 and 9 set box and kick.
	 */
	public void keyPresssedMenu(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:
			HandleRightSoft();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeftSoft();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Canvas.KEY_NUM2:
			palup = true;
			break;
		case Canvas.KEY_NUM4:
			palleft = true;
			break;
		case Canvas.KEY_NUM6:
			palright = true;
			break;
		case Canvas.KEY_NUM8:
			paldown = true;
			break;
		case Canvas.KEY_NUM7:
			palbox = true;
			break;
		case Canvas.KEY_NUM9:
			palkick = true;
			break;
		}
	}

	/**
	 * Any other case, including the game page in GAME_OVER, goes to the full-screen ad. The screen
	 * is then repainted at once.
	 */
	protected void keyPressed(int keyCode) {
		if (!this.screen_size) {
			return;
		}
		if ((CurrentScreen == GScreen) && (GAME_STATE != GAME_OVER)) {
			keyPresssedMenu(keyCode);
		} else if (CurrentScreen == RScreen) {
			drawResult.keyPressed(keyCode);
		} else {
			fsa.keyPressed(keyCode);
		}

		mypaint();
	}

	/**
	 * Only in GAME_RESUME is the player told that a key was released.
	 */
	protected void keyReleased(int keyCode) {
		if (!this.screen_size) {
			return;
		}

		switch (GAME_STATE) {
		case GAME_OVER:
			break;

		case GAME_RESUME:
			con.pal.keyReleased();
			break;
		}

	}

	/**
	 * With range 0..2, Up from 1 goes to 0 and pauses; once more drops to -1 and wraps to 2. The
	 * state returns to GAME_RESUME only on landing at 1.
	 */
	private void HandleUp() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
		if (selectedMenu != MaxMenuItem) {
			GAME_STATE = GAME_PAUSE;
		}
		if (selectedMenu == MaxMenuItem) {
			GAME_STATE = GAME_RESUME;
		}
	}

	/**
	 * Mirror of HandleUp: from 2, Down reaches 3, which wraps to the minimum.
	 */
	private void HandleDown() {
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
		if (selectedMenu != MaxMenuItem) {
			GAME_STATE = GAME_PAUSE;
		}
		if (selectedMenu == MaxMenuItem) {
			GAME_STATE = GAME_RESUME;
		}
	}

	/**
	 * Acts only while the game item is selected. Each set flag is applied in turn, so several
	 * moves can happen in one call, and each direction is followed by movepal.
	 */
	public void handlePointer() {

		if ((selectedMenu == 1) && (palright)) {
			con.pal.playerRight();
			con.pal.movepal();
		}
		if ((selectedMenu == 1) && (palleft)) {
			con.pal.playerLeft();
			con.pal.movepal();
		}

		if ((selectedMenu == 1) && (palup)) {
			con.pal.playerUp();
			con.pal.movepal();
		}

		if ((selectedMenu == 1) && (paldown)) {
			con.pal.playerDown();
			con.pal.movepal();
		}

		if ((selectedMenu == 1) && (palbox)) {
			con.pal.HandlepalBox();
		}

		if ((selectedMenu == 1) && (palkick)) {
			con.pal.HandlepalKick();
		}

	}

	/**
	 * The ad checks come first, so an ad item pauses and opens its link whatever the state.
	 * Otherwise GAME_OVER restarts the round, INFO1 goes to INFO2, INFO2 goes to READY, and any
	 * other state resumes.
	 */
	private void HandelOKKey() {
		if ((selectedMenu == 0) && (isAdOn[0])) {
			GAME_STATE = GAME_PAUSE;
			AppMidlet.MC.openTopURl();

		} else if ((selectedMenu == (MaxMenuItem + 1)) && (isAdOn[1])) {
			GAME_STATE = GAME_PAUSE;
			AppMidlet.MC.openTopURl();
		} else if (GAME_STATE == GAME_OVER) {

			SetInitialValue();

		} else if (GAME_STATE == GAME_INFO1) {
			GAME_STATE = GAME_INFO2;
		} else if (GAME_STATE == GAME_INFO2) {
			GAME_STATE = GAME_READY;
		}
		else
		{
			
		
		GAME_STATE = GAME_RESUME;
		}

	}

	void HandleLeftSoft() {
	}

	/**
	 * Pauses first, so the game is still paused when the menu returns to it.
	 */
	void HandleRightSoft() {
		GAME_STATE = GAME_PAUSE;
		AppMidlet.StartMenuScreen();
	}

	/**
	 * The null check keeps a single timer. It first runs after 1 ms, then every gameTimerSpeed ms.
	 */
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);
		}
	}

	void endTimer() {

	}

	/**
	 * Regions are tested in order: back button, bottom strip, top strip, info screens, then play.
	 * A touch during play selects the game item and calls HandelOKKey, which resumes from READY or
	 * pause, then sets one move flag.
	 */
	void calculateSelectionitem(int x, int y) {
		if ((x > screenW - (LoadingCanvas.back.getWidth()))
				&& (y > screenH - (LoadingCanvas.back.getHeight()))) {

			GAME_STATE = GAME_PAUSE;
			HandleRightSoft();
		} else if (y >= screenH - 50 + AdsHeightDisplacement) {
			System.out.println("Bottum ADS");
			selectedMenu = MaxMenuItem + 1;
			HandelOKKey();
		} else if (y < 50 - AdsHeightDisplacement) {
			System.out.println("top ADS");
			selectedMenu = 0;
			HandelOKKey();
		} else if (GAME_STATE == GAME_INFO1) {
			GAME_STATE = GAME_INFO2;
		} else if (GAME_STATE == GAME_INFO2) {
			GAME_STATE = GAME_READY;
		} else if (GAME_STATE == GAME_INFO1) {
			GAME_STATE = GAME_INFO2;
		} else if (GAME_STATE == GAME_INFO2) {
			GAME_STATE = GAME_READY;
		} else {
			selectedMenu = 1;
			HandelOKKey();
			// box
			if (y < (screenH / 2) && y > (50 - AdsHeightDisplacement)
					&& x < (screenW - con.Cont.spritecircle.getWidth())) {
				palbox = true;

			}
			// kick
			else if (y > (screenH / 2)
					&& y < (screenH - 50 + AdsHeightDisplacement)) {
				palkick = true;

			}
			// UP
			else if ((x > (con.Cont.poscX + (con.Cont.spritecircle.getWidth() / 3)))
					&& (x < con.Cont.poscX + (con.Cont.spritecircle.getWidth() / 3)
							+ (con.Cont.spritecircle.getWidth() / 3))
					&& y > (50 - AdsHeightDisplacement
							+ imgcircle.getHeight() / 3) && y < (50
							- AdsHeightDisplacement + imgcircle.getHeight() / 3 + imgcircle
							.getHeight() / 3)) {

				palup = true;
			}
			// Down
			else if ((x > (con.Cont.poscX + (con.Cont.spritecircle.getWidth() / 3)))
					&& (x < con.Cont.poscX + (con.Cont.spritecircle.getWidth() / 3)
							+ (con.Cont.spritecircle.getWidth() / 3))
					&& y > (50 - AdsHeightDisplacement + imgcircle.getHeight()
							/ 3 + imgcircle.getHeight() / 3 + imgcircle
							.getHeight() / 3)
					&& y < 50 - AdsHeightDisplacement + imgcircle.getHeight()
							/ 3 + imgcircle.getHeight()) {

				paldown = true;
			}
			// LEFT
			else if ((x > (con.Cont.poscX))
					&& (x < (con.Cont.poscX + ((con.Cont.spritecircle
							.getWidth()) / 3)))
					&& y > (50 - AdsHeightDisplacement
							+ (imgcircle.getHeight() / 3)
							+ imgcircle.getHeight() / 3)
					&& y < (50 - AdsHeightDisplacement
							+ imgcircle.getHeight() / 3
							+ imgcircle.getHeight() / 3 + imgcircle
							.getHeight() / 3)) {

				palleft = true;
			}
			// RIGHT
			else if ((x > (con.Cont.poscX
					+ (con.Cont.spritecircle.getWidth() / 3) + (con.Cont.spritecircle
					.getWidth() / 3)))
					&& (x < (con.Cont.poscX + (con.Cont.spritecircle
							.getWidth())))
					&& y > (50 - AdsHeightDisplacement
							+ imgcircle.getHeight() / 3 + imgcircle
							.getHeight() / 3)
					&& y < (screenH - 50 + AdsHeightDisplacement + imgcircle
							.getHeight())) {

				palright = true;
			}
		}
		mypaint();
	}

	/**
	 * On the full-screen ad, or on the game page after game over, a press does nothing.
	 */
	protected void pointerPressed(int x, int y) {
		if (!this.screen_size) {
			return;
		}
		if ((CurrentScreen == GScreen) && (GAME_STATE != GAME_OVER)) {
			calculateSelectionitem(x, y);
		}

		else if (CurrentScreen == RScreen) {
			drawResult.pointerReleased(x, y);
		}
	}

	/**
	 * The back button leaves for the menu from the game or result page. In GAME_RESUME a release
	 * stops the four direction moves and sets the player's stop frames, while box and kick stay
	 * set. Releases on the full-screen ad go to it.
	 */
	protected void pointerReleased(int x, int y) {
		if (!this.screen_size) {
			return;
		}
		if ((CurrentScreen == GScreen) || (CurrentScreen == RScreen)) {
			if ((x > screenW - (LoadingCanvas.back.getWidth()))
					&& (y > screenH - (LoadingCanvas.back.getHeight()))) {
				GAME_STATE = GAME_PAUSE;
				AppMidlet.StartMenuScreen();
			} else if (GAME_STATE != GAME_PAUSE) {
				if (GAME_STATE == GAME_RESUME) {
					if (GAME_STATE != GAME_OVER) {
						palleft = false;
						palright = false;
						palup = false;
						paldown = false;
						con.pal.spritePlayer
								.setFrameSequence(con.pal.stopsequence);
						
					}
				}

			}
		} else {

			fsa.pointerReleased(x, y);
		}
	}

	/**
	 * The yellow bar for the selected ad is drawn before the ad images. The top strip hangs from
	 * the line at 50 - offset, and the bottom strip starts at screenH - 50 + offset. Any exception
	 * is swallowed, so a failing ad draw does not stop paint.
	 */
	private void drawAdd(Graphics g) {
		if (ApplicationMidlet.isAdOn) {
			try {

				if (selectedMenu == 0) {
					g.setColor(246, 234, 46);
					g.fillRect(0, (50 - AdsHeightDisplacement), MenuCanvas.addImg
							.getWidth(), 2);
				}
				if (selectedMenu == (MaxMenuItem + 1)) {
					g.setColor(246, 234, 46);

					g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement,
							MenuCanvas.addImg1.getWidth(),
							MenuCanvas.addImg1.getHeight());

				}
				if (isAdOn[0]) {
					g.drawImage(MenuCanvas.addImg1, 0, (50 - AdsHeightDisplacement),
							Graphics.LEFT | Graphics.BOTTOM);
				}
				if (isAdOn[1]) {

					g.drawImage(MenuCanvas.addImg, 0, (screenH - 50 + AdsHeightDisplacement),
							Graphics.LEFT | Graphics.TOP);
				}

			} catch (Exception e) {
			}
		}
	}
}
