/*
 * Renders the about page on the menu canvas and handles its key and touch input. The selection
 * index means 0 for the top ad, 1 for the privacy policy link and 2 for the bottom ad, bounded by
 * the ad switch read at construction. Keys move the selection or act on it. A touch picks an item
 * on press and runs the OK action on release, so a tap acts on the item chosen when the finger
 * went down. The right soft key or the back icon returns the menu canvas to its main screen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas MC;
    /**
     * Screen size is copied when the object is built, so Constants must already hold the canvas
     * size by then.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue, selectedMenuMaxValue;
    boolean isAsdOn[] = {true, true};

    public Aboutscreen(MenuCanvas MC) {
        this.MC = MC;
        if (ApplicationMidlet.isAdOn) {
            isAsdOn[0] = true;
            isAsdOn[1] = true;
        } else {
            isAsdOn[0] = false;
            isAsdOn[1] = false;
        }
        selectedMenuMinMaxValue();
    }

    /**
     * With ads on, the range is 0 to MaxItem + 1, that is 0 to 2. With ads off it collapses to 1
     * to 1, so the selection can only rest on the link.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1] == true) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        // Each row starts 55 px down, raised by the ad displacement, and the next row sits one
        // font height plus 5 px lower.
        g.drawString("Kungfu", screenW / 2, 55 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Chameli", screenW / 2, 55 + Aboutfont.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Version: 1.0.0", screenW / 2, 55 + 2 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenW / 2, 55 + 3 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Sample Studio", screenW / 2, 55 + 4 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        drawHyperLink(g);
        drawBack(g);
        drawAdd(g);
        drawBack(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(255, 255, 255);

        // The link row sits one row height above the 50 px bottom band and moves down by the ad
        // displacement.
        g.drawString("Read Privacy policy", screenW / 2, screenH - 50 - (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    }

    private void drawAdd(Graphics g) {
        try {
            // Draws a 2 px yellow bar under the top band or above the bottom band when that ad is
            // selected and its image exists. Otherwise it underlines the link in the current
            // colour, which is white from drawHyperLink.
            if (MC.addImg != null && SelectedItem == 0 && isAsdOn[0] == true) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
            } else if (MC.addImg1 != null && SelectedItem == MaxItem + 1 && isAsdOn[0] == true) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + MC.AdsHeightDisplacement, screenW, 2);
            } else {
                // underline the privacy policy link
                g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - 50 - 5 + MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY: {
                HandleUp();
            }
            break;
            case Constants.DOWN_KEY: {
                HandleDown();
            }
            break;
            case Constants.RIGHT_SOFT_KEY: {
                HandleRight();
            }
            break;
            case Constants.LEFT_SOFT_KEY: {
                HandleLeft();
            }
            break;
            case Constants.OK_KEY: {
                HandelOKKey();
            }
            break;
        }

    }

    private void HandleUp() {
        // The selection wraps. With ads on, Up from 0 gives -1, which is below the minimum, so it
        // jumps to 2. Down from 2 gives 3 and jumps to 0.
        SelectedItem--;
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    private void HandelOKKey() {
        // Both ad items open the ad target through the menu canvas. Item 1 asks the platform to
        // open the privacy policy address, and a failed request is only logged.
        if (SelectedItem == 0) {
            MC.openTopURl();
        } else if (SelectedItem == 1) {
            try {
                MC.AppMidlet.platformRequest(Constants.HyperLink);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == MaxItem + 1) {
            MC.openTopURl();
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        // Only y is tested. The top band shrinks with the ad displacement, the bottom 50 px pick
        // item 2, and the row just above them picks the link. Other taps leave the selection
        // unchanged.
        if (y < 50 - MC.AdsHeightDisplacement) {
            System.out.println("Top ADS");
            SelectedItem = 0;
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
            SelectedItem = 2;
        } else if (y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < screenH - 50) {
            System.out.println("HyperLink");
            SelectedItem = 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        // A release runs OK when it lands in the bottom band outside the back-icon corner, on the
        // link row, or in the top 50 px. A release on the back icon returns to the main screen.
        if ((x > 0 && x < screenW && y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if ((y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < screenH - 50)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }

    }
}
