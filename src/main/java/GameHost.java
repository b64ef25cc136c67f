import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game canvas. Its loop thread runs one tick per frame: the keys pressed since the last tick
 * are latched into pressedKeys, then the menu canvas or the game runs exactly one update and one
 * draw into the 240x320 screen buffer, which paint shows.
 */
public final class GameHost extends Canvas implements Runnable {

   /**
    * Key bits: 0-9 the digit keys, 0x400 up, 0x800 down, 0x1000 left, 0x2000 right, 0x4000 fire,
    * 0x8000 left soft key, 0x10000 right soft key, 0x20000 star, 0x40000 pound. pressedKeys holds
    * the keys pressed since the last tick, for one tick; heldKeys the keys that are down.
    */
   static int pressedKeys;
   static int heldKeys;
   /**
    * The menu sets nextScreen to 1 to hand over to the game; inGame is 1 while the game runs.
    */
   static int nextScreen;
   static int inGame;
   static GameScreen gameScreen;
   static boolean gameStarted;
   static boolean imagesLoaded;
   static PenaltyKicksCanvas records;

   // milliseconds per tick
   static final int FRAME_TIME = 70;

   private MainMidlet midlet;
   private Image screen;
   private Graphics screenGraphics;
   private int keysSinceTick;
   boolean running;
   Thread loop;

   public GameHost(MainMidlet midlet) {
      this.midlet = midlet;
      setFullScreenMode(true);
      screen = Image.createImage(240, 320);
      screenGraphics = screen.getGraphics();
      records = new PenaltyKicksCanvas(this);
      running = true;
      loop = new Thread(this);
      loop.start();
   }

   public final void run() {
      while(running) {
         long start = System.currentTimeMillis();
         tick();
         long rest = FRAME_TIME - (System.currentTimeMillis() - start);

         try {
            Thread.sleep(rest > 0 ? rest : 1);
         } catch (InterruptedException e) {
         }
      }
   }

   /**
    * One frame: latch the keys, hand over to the game when the menu asks, then one update and one
    * draw with the clip and translation reset.
    */
   final void tick() {
      synchronized(this) {
         pressedKeys = keysSinceTick;
         keysSinceTick = 0;
      }

      if(nextScreen == 1) {
         nextScreen = 0;
         inGame = 1;
         gameStarted = true;
      }

      Graphics g = screenGraphics;
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, 240, 320);
      if(inGame == 1) {
         gameScreen.update();
         gameScreen.paintScreen(g);
      } else {
         records.update();
         records.render(g);
      }

      pressedKeys = 0;
      // After quit the MIDlet is ended, and its display services no more repaints.
      if(running) {
         repaint();
         serviceRepaints();
      }
   }

   protected final void paint(Graphics g) {
      g.drawImage(screen, 0, 0, Graphics.TOP | Graphics.LEFT);
   }

   protected final synchronized void keyPressed(int keyCode) {
      int bit = keyBit(keyCode);
      keysSinceTick |= bit;
      heldKeys |= bit;
   }

   protected final synchronized void keyReleased(int keyCode) {
      heldKeys &= ~keyBit(keyCode);
   }

   // The raw key code first (digits, star, pound, soft keys, clear), then the game action.
   private int keyBit(int keyCode) {
      if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         return 1 << (keyCode - KEY_NUM0);
      }

      switch(keyCode) {
      case KEY_STAR:
         return 0x20000;
      case KEY_POUND:
      case -8:
         return 0x40000;
      case -6:
         return 0x8000;
      case -7:
         return 0x10000;
      }

      int action;
      try {
         action = getGameAction(keyCode);
      } catch (IllegalArgumentException e) {
         return 0;
      }

      switch(action) {
      case UP:
         return 0x400;
      case DOWN:
         return 0x800;
      case LEFT:
         return 0x1000;
      case RIGHT:
         return 0x2000;
      case FIRE:
         return 0x4000;
      }
      return 0;
   }

   /**
    * Stops the loop, saves the score store and ends the program through the end ad.
    */
   final void quit() {
      running = false;
      PenaltyKicksCanvas.scoreStore.save();
      midlet.showEndAd();
   }
}
