import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Plain stand-in for the ad service's SDK (not the real one): it shows no ad. showAtStart hands
 * control to the MIDlet's own start, and showAtEnd ends the MIDlet. The configuration is ignored.
 */
public class VSERV_BCI_CLASS_000 {

    private MIDlet midlet;

    public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    // startApp runs again on a resume: the running game is shown again, not restarted.
    public void showAtStart() {
        MainMidlet game = (MainMidlet) midlet;
        if (game.gameHost == null) {
            game.VSERV_BCI_orgApp_Start_000();
        } else {
            Display.getDisplay(game).setCurrent(game.gameHost);
        }
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
