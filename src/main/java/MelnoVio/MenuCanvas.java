/*
 * Draws the main menu with five entries between a top and a bottom ad banner, and hosts the help,
 * about and disclaimer pages on the same canvas. Currentscreen picks which page paint and every
 * key or pointer handler forward to. selectedMenu runs from 0 (top banner) through 1 to 5
 * (entries) to 6 (bottom banner), and HandelOKKey acts on it. Banner images and URLs arrive
 * through adsReceived or adsReceivedError from a background request started in the constructor,
 * with a scaled local image as the placeholder until then. While the canvas size differs from the
 * constant size, paint shows only an orientation notice and input is ignored.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    //******************************* Constants *****************************************************************/
    int MScreen = 1;
    /**
     * Screen ids stored in Currentscreen to choose which page paints and receives input.
     */
    int HScreen = 2;
    int AScreen = 3;
    int DScreen = 4;
    int MOScreen = 5;

    /**
     * Height in pixels reserved for each banner; drawMenuItem starts the first entry at this y,
     * and calculateSelectionitem uses it for the touch zones of both banners.
     */
    int AdsHight = 50;
    //*****************************  end Constants **************************************************************/

    //******************************* Variables and Objects *****************************************************/
    int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 2;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Initial centring of the menu block, redone in the constructor once the real item height is
     * known. Example: screenH 320, 30-pixel items, gap 2 gives (150 + 8) / 2 = 79, so 160 - 79 =
     * 81.
     */
    int StartPosYMenuItem = screenH / 2
            - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
    /**
     * Highlighted entry: 0 is the top banner, 1 to 5 are the menu entries in MenuData order, and 6
     * is the bottom banner; it starts on Start.
     */
    int selectedMenu = 1;
    /**
     * Whether the top and bottom banners join the key cycle; selectedMenuMinMaxValue turns these
     * flags into the range bounds.
     */
    boolean[] isAsdOn = {
        true, true
        };
    /**
     * Shared banner state: addImg and addURL belong to the top banner, addImg1 and addURL1 to the
     * bottom one.
     */
    static String addURL = "";
    static String addURL1 = "";
    static Image addImg = null;
    static Image addImg1 = null;
    Image tempImg;
    /**
     * Pixels each banner is pushed off screen: 15 when the height is at most 240, otherwise 0.
     * Menu positions and touch zones subtract it too.
     */
    int AdsHeightDisplacement = 0;
    /**
     * Serves as the left x of every menu item and label in drawMenuItem.
     */
    int StartMenuY = 10;
    ApplicationMidlet AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public static Image topAdd = null;
    public static Image bottomAdd = null;
    public static Image messageBox = null;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private int count;

    Image ad;
    private GetAddsData getAds = null;
    WrapperAd wrapperAd;
    /**
     * Bounds for the keyboard wrap-around, set by selectedMenuMinMaxValue.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;

    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    Image helpBackGround, background;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    boolean screen_size;

    //*******************************   end Variables and Objects  ***********************************************/
    String[][] MenuData = {
        {
            "Start", "Disclaimer", "Help", "About", "Exit"
        }
    };
    Image iFScreen;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        // Small screens (height 240 or less) get a small font, no gap, and banners pushed partly
        // off screen so the five entries fit.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
            StartMenuY = 5;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 2;
            StartMenuY = 10;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        }
        screen_size = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd(appMidlet);
        AppMidlet = appMidlet;
        // The pages must exist before LoadImage runs, since it calls their loadImage methods.
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        // The request reports back through adsReceived or adsReceivedError on this object.
        getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(), getHeight(), this, Constants.AppStore, "false");
        LoadImage();
        // Both banners show the scaled placeholder until an ad arrives.
        addImg = addImg1 = tempImg;
        addURL1 = addURL = "http://www.studio.example/";
        // Starts the background request; the values set above stay in place if it is slow or
        // fails.
        getAdd();
        // Must follow LoadImage because it reads the height of the loaded item image; the vertical
        // centring below is then redone with that height.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosXMenuItem = screenW / 2;
        StartPosYMenuItem = screenH / 2
                - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
        startTimer();
        // Must run so HandleUp and HandleDown wrap within 0 to 6 while both banners are on.
        selectedMenuMinMaxValue();
    }

    public void getAdd() {
        getAds.getAdsBannerInThread();
    }

    public void drawAdd(Graphics g) {
        // Any exception while drawing, for example from a null image, is swallowed so paint still
        // goes on to drawBack.
        try {
            // A yellow strip behind a banner marks it as the current selection: 0 marks the top
            // banner, MaxMenuItem + 1 the bottom one.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            // The bottom banner sits flush with the screen bottom and the top banner at y 0, each
            // moved outward by AdsHeightDisplacement. They are drawn after the page, so they lie
            // on top of it.
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    public void adsReceived(Vector vector) {
        // The first element is read as the image and the second as the click URL; the same ad
        // fills both banners.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        // A missing image falls back to the placeholder and the default URL, so drawing and
        // clicking keep working.
        if (addImg == null) {
            addImg = tempImg;
            addURL = "http://www.studio.example/";
        }
        if (addImg1 == null) {
            addImg1 = tempImg;
            addURL1 = "http://www.studio.example/";
        }
    }

    public void adsReceivedError(int errorCode) {
        try {
            // On any request error both banners revert to the placeholder.
            addImg1 = addImg = tempImg;
            addURL = addURL1 = "http://www.studio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void sizeChanged(int w, int h) {
        // Only the constant canvas size counts as supported. Any other size, for example after a
        // rotation, makes paint show the notice, and every input handler ignores events until the
        // size returns.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    void selectedMenuMinMaxValue() {
        // With both flags on, the range is 0 to 6, so the banners are part of the key cycle.
        // Turning a flag off drops 0 or MaxMenuItem + 1 from the range.
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    void LoadImage() {
        try {
            // Placeholder banner, scaled to the full width and 50 pixels high to match AdsHight.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            // Items are scaled to a fixed share of the screen; for example, 240 by 320 gives 100
            // by 30 pixels. All five entries share the same normal and selected image, and only
            // the label differs.
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.4166666666666667 * screenW), (int) (0.09375 * screenH));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.4166666666666667 * screenW), (int) (0.09375 * screenH));
            
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = temp;
                MenuImageSelected[i] = tempSelected;
            }
            // The background is stretched to fill the whole screen.
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);

            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();


        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    void startTimer() {
        // The null check keeps a single timer even if this is called again. The Animation task
        // first runs after 5 seconds and then every half second.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {
        if (!screen_size) {
            showisOrientationChange(g);
        } else {
            // Drawing order: white fill, background, the active page, then the banners, then the
            // back button on any page other than the menu.
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenW, screenH);
            drawBackground(g);
            // Resets the clip to the full screen before the page draws.
            g.setClip(0, 0, screenW, screenH);
            g.setColor(255, 255, 255);
            if (Currentscreen == MScreen) {

                drawMenuItem(g);
            } else if (Currentscreen == HScreen) {
                HPage.draw(g);
            } else if (Currentscreen == AScreen) {
                APage.draw(g);
            } else if (Currentscreen == DScreen) {
                DPage.draw(g);
            }

            drawAdd(g);
            if (Currentscreen != MScreen) {
                drawBack(g);
            }
        }
    }

    public void drawBack(Graphics g) {
        // The back button is drawn only while GameCanvas is in its game screen state; it uses the
        // image from LoadingCanvas, placed in the bottom-right corner.
        if (GameCanvas.CurrentScreen == GameCanvas.GScreen) {
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth() , screenH  - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    private void drawMenuItem(Graphics g) {
        // Entries are stacked from just below the top banner, each OneMenuHight + MenuGap below
        // the previous one. Example with no displacement, 30-pixel items and gap 2: y is 50, 82,
        // 114, 146, 178.
        int menuYPosition = AdsHight - AdsHeightDisplacement;
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], StartMenuY, menuYPosition, Graphics.TOP | Graphics.LEFT);

            } else {
                g.drawImage(MenuImage[i], StartMenuY, menuYPosition, Graphics.TOP | Graphics.LEFT);
            }

            g.setFont(MenuFont);
            g.setColor(0, 0, 0);
            // The label is centred horizontally in the item image and vertically around its
            // middle.
            g.drawString(MenuData[0][i], StartMenuY + MenuImage[i].getWidth() / 2, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
            menuYPosition += MenuGap
                    + OneMenuHight;
        }
    }

    private void showisOrientationChange(Graphics g) {
        // Uses the actual canvas size rather than the constants, because this notice is shown
        // exactly when the two differ.
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 70 + 5, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 90 + 5, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 110 + 5, Graphics.TOP | Graphics.HCENTER);
    }

    Timer AnimationTimer;

    /**
     * serviceRepaints blocks until the queued paint has run, so the screen is updated before the
     * handler returns.
     */
    public void mypaint() {
            repaint();
            serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        // Keys other than up, down and OK are ignored on the menu.
        switch (keyCode) {
            case Constants.UP_KEY:
                //handle UP Key
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            default:
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPresssedMenu(keyCode);
            } else if (Currentscreen == HScreen) {
                HPage.keyPressed(keyCode);
            } else if (Currentscreen == AScreen) {
                APage.keyPressed(keyCode);
            } else if (Currentscreen == DScreen) {
                DPage.keyPressed(keyCode);
            }
            // Every key on a handled page is followed by a synchronous repaint.
            mypaint();
        }
    }

    private void HandleUp() {
        // Moving past either bound wraps around: up from 0 goes to 6, and down from 6 goes to 0.
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    void ExitApp() {
        // Shows the full-screen exit ad; WrapperAd stops the midlet after that ad, or at once when
        // no ad comes.
        wrapperAd.AdsForm(false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    private void HandelOKKey() {
        // 0 and 6 open the banner URLs; 1 to 5 follow the MenuData order Start, Disclaimer, Help,
        // About, Exit.
        if (selectedMenu == 0) {
            openBottumURl();
        } else if (selectedMenu == 1) {
            ShowGame();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openTopURl();
        }
    }

    void openBottumURl() {
        try {
            // If platformRequest throws, the failure is only printed and the menu stays as it was.
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void ShowGame() {
        AppMidlet.StartGameScreen();
    }

    // Maps a touch position to a menu entry; 0 and MaxMenuItem + 1 stand for the ad banners.
    // A touch on no entry and no banner selects nothing and returns false
    boolean calculateSelectionitem(int x, int y) {
        // The x coordinate is ignored. The top zone lies above the first entry; the bottom zone is
        // the last AdsHight pixels and does not account for the displacement.
        if (y < (AdsHight - AdsHeightDisplacement)) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= (screenH - (AdsHight))) {
            System.out.println("Bottum ADS");
            selectedMenu = (MaxMenuItem + 1);
        } else if (y < (AdsHight - AdsHeightDisplacement) + MaxMenuItem * (OneMenuHight + MenuGap)) {
            selectedMenu = ((y - (AdsHight - AdsHeightDisplacement)) / (OneMenuHight + MenuGap) + 1);
            System.out.println("selectedMenu = " + selectedMenu);
        } else {
            return false;
        }
        return true;
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                // A touch on an entry or banner selects and activates it in one step by feeding OK
                // through keyPressed.
                if (calculateSelectionitem(x, y)) {
                    keyPressed(Constants.OK_KEY);
                }
            } else if (Currentscreen == HScreen) {
                HPage.pointerPressed(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerPressed(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerPressed(x, y);
            }
            mypaint();
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            // Release and drag matter only on the sub-pages; the menu acts on the press alone.
            if (Currentscreen != MScreen) {
                if (Currentscreen == HScreen) {
                    HPage.pointerReleased(x, y);
                } else if (Currentscreen == AScreen) {
                    APage.pointerReleased(x, y);
                } else if (Currentscreen == DScreen) {
                    DPage.pointerReleased(x, y);
                }
            }
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
        if (screen_size) {
            if (Currentscreen != MScreen) {
                if (Currentscreen == HScreen) {
                    HPage.pointerDragged(x, y);
                } else if (Currentscreen == AScreen) {
                    APage.pointerDragged(x, y);
                } else if (Currentscreen == DScreen) {
                    DPage.pointerDragged(x, y);
                }
            }
            mypaint();
        }
    }
}
