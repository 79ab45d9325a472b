/*
 * Shows a wrapped disclaimer below the top ad area, yellow bars marking whichever ad images exist,
 * and the back icon, all on the menu canvas. There is no selection: any OK press, whether from the
 * key or from a tap in either ad band, opens the ad target. The right soft key or the back icon
 * returns to the main screen. getTextRows does the word wrapping and is static, so it needs no
 * screen instance.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Disclaimerj, Disclaimery;
    String DisclaimerText = "The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);


        // Text is rewrapped on every frame to the screen width minus 50. Lines start at x 2 and 55
        // px down, less the ad displacement, one font height apart.
        Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW - 50);
        Disclaimery = 55 - MC.AdsHeightDisplacement;

        g.setFont(DisclaimerFont);
        for (Disclaimerj = 0; Disclaimerj < Disclaimerarray.length; Disclaimerj++) {
            g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
            Disclaimery = Disclaimery + DisclaimerFont.getHeight();
        }
        drawAdd(g);
        drawBack(g);
    }

    private void drawAdd(Graphics g) {
        // Both bars are drawn together whenever ads are on and the matching image exists, since
        // nothing here is selectable.
        if (ApplicationMidlet.isAdOn) {
            try {
                if (MC.addImg != null) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
                }
                if (MC.addImg1 != null) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, screenH - 50 - 2 + MC.AdsHeightDisplacement, screenW, 2);
                }
            } catch (Exception e) {
            }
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
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        MC.openTopURl();
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        // Only logs which band was pressed and sets no selection, because OK does the same thing
        // in both bands.
        if (y < 50) {
            System.out.println("Top ADS");
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        // Uses the same bands as the about screen but without the link row. The bottom 50 px
        // outside the back-icon corner or the top 50 px run OK, and the back icon returns to the
        // main screen.
        if ((x > 0 && x < screenW && y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }

    }

    /**
     * Splits a single String into an array of Strings that will render as lines
     *
     * @param text the string to be split
     * @param font the Font assigned to Graphics
     * @param width the max width that the text will render
     * @return the array of Strings
     */
    public static String[] getTextRows(String text, Font font, int width) {
        char spaceChar = ' ';
        String ispaceChar = "";
        // a "!" following a space forces a line break
        String temp = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        // Words are the runs between single spaces; text with no space is one word. Text must not
        // be null. Empty text gives currIndex 0, which equals the length, so the loop stops at
        // once and an empty array is returned.
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;

        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);

            // Reads the first character after the current space, but only when more than three
            // characters follow it. A '!' there forces a row break.
            if (currIndex < text.length() - 3) {
                ispaceChar = text.substring(currIndex + 1, currIndex + 2);
            }
            ispaceChar.trim();
            tokenWidth = font.stringWidth(currentToken);

            rowWidth += tokenWidth;

            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }

            // A row is flushed when adding this word would pass the width, unless the row is
            // empty, so a word wider than the width still gets a row of its own. On a forced break
            // the word ends the current row. On an overflow the word starts the next row.
            if ((currentRowText.length() > 0 && rowWidth > width) || temp.equalsIgnoreCase(ispaceChar)) {

                if (temp.equalsIgnoreCase(ispaceChar)) {
                    if (currentRowText.length() > 0) {
                        currentRowText.append(spaceChar);
                    }
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowWidth = tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }

            //slice the first token off each iteration to start
            //looking at the remaining token room
            if (currIndex == text.length()) {
                break;
            }
            // Skipping two characters drops both the space and the '!'. For example, 'Help !Next
            // line' gives the rows 'Help' and 'Next line' when the width allows.
            if (temp.equalsIgnoreCase(ispaceChar)) {
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }
        //add the remaining portion of text, assuming it is shorter
        //than the width
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }
}
