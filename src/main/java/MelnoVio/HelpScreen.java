package MelnoVio;

// shows how to play; drawn, wrapped and left as the disclaimer is
public class HelpScreen extends DisclamerScreen {

    public HelpScreen(MenuCanvas MC) {
        super(MC);
        // Each "!" starts a new row when the text is wrapped, and Constants.help heads the text as
        // its own row.
        DisclaimerText = Constants.help + "Keys 2, 4, 6 and 8 move, !7 punches, !9 kicks. "
                + "!By touch: the pad at the top right moves, !the upper half punches, !the lower half kicks. "
                + "!An enemy hit 6 times dies. !The right soft key pauses and opens the menu.";
    }
}
