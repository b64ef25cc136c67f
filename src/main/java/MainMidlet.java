/*
 * Starts the game behind a helper configured through a static table. startApp builds the start-up
 * table and calls showAtStart, and VSERV_BCI_orgApp_Start_000 creates the GameHost and makes it
 * the current display. showEndAd closes the score store before it shows the end helper.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {

    GameHost gameHost;
    /**
     * Replaced with a fresh table on every startApp and showEndAd call.
     */
    static Hashtable vservConfigHashTable;

    
    public final void VSERV_BCI_orgApp_Start_001() {


    }

    public final void pauseApp() {
    }

    /**
     * unconditional is ignored: the score store shared through PenaltyKicksCanvas is closed on every
     * call.
     */
    public final void destroyApp(boolean unconditional) {
        PenaltyKicksCanvas.scoreStore.close();
    }

    public final void showEndAd(){
        // destroyApp runs first, so the score store is closed before the end helper is built.
        destroyApp(true);
        vservConfigHashTable = new Hashtable();
        vservConfigHashTable.put("showAt", "both");
        vservConfigHashTable.put("appId_end", "VSERV_APP_ID");
        vservConfigHashTable.put("categoryId", "23");
        vservConfigHashTable.put("viewMandatory_end", "true");
        new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtEnd();
    }
    //this call is for normal game starting 
    public void VSERV_BCI_orgApp_Start_000() {
        gameHost = new GameHost(this);
        Display.getDisplay(this).setCurrent(gameHost);
    }

    protected void startApp() {
        vservConfigHashTable = new Hashtable();
        vservConfigHashTable.put("showAt", "both");
        vservConfigHashTable.put("appId_start", "VSERV_APP_ID");
        vservConfigHashTable.put("categoryId", "23");
        vservConfigHashTable.put("viewMandatory_start", "true");
        new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtStart();
    }
}
