/*
 * Fetches banner ads in the background and shows one full-screen with two choices, open and close,
 * picked by up, down and OK keys or by touch. adsReceived fills a two-slot buffer: addImg1 is
 * staging and addImg is shown, and either choice clears addImg so the next received ad can move
 * in. LoadImages sets the screen size and button icons and must run before DrawFullScreenAd or
 * pointerReleased, which also need addImg non-null. Both choices return to GScreen with GAME_STATE
 * set to LEVEL_UP.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce{
    
    GameCanvas GC;
        
    //------------------------------------------------  
    GetAddsData getAds;
    /**
     * The image fields are static, so every instance shares the shown ad, staged ad and icons.
     */
    public static Image addImg=null;
    public static Image addImg1=null;
    public static Image click;
    public static Image close;
    public static Image click1;
    public static Image close1;
    String addURL1="";
    String addURL="";
    ApplicationMidlet aMidlet;
    /**
     * 1 selects the open button, 2 the close button.
     */
    int SelectedMenu=1;
    int MaxMenuItem=2;
    //------------------------------------------------ 
    
    int ScreenW;
     int ScreenH;
//==============================================================   
    
    
    
    public FullScreenAd(ApplicationMidlet midlet,GameCanvas GC){
        aMidlet=midlet;        
        this.GC = GC;                
        //------------------------------------------------
        if(ApplicationMidlet.isAdOn){
            // ScreenW and ScreenH are passed here but are only assigned in LoadImages.
            getAds=new GetAddsData(aMidlet,Constants.MLID,ScreenW,ScreenH,this,Constants.AppStore,"true");            
        
            getAdd();
        }
    }
    
      public void getAdd() {
        // Loops for the life of the program, calling getAd every 10 seconds; any exception is
        // ignored and the loop goes on.
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        getAd();                        
                        Thread.sleep(10000);
                       
                    } catch (Exception ee) {
                    } 
                }
            }
        }).start();
    }

    public void getAd() {
        //get Ads image if it is not loaded        
        if (addImg == null ||addImg1 == null) {
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");
        }
    }
    //===================================================================
    //Initialize the Full Screen Ad Images
    //===================================================================
    public void LoadImages(int w,int h){
        if(ApplicationMidlet.isAdOn){
            ScreenH=h;
            ScreenW=w;       
            try{

                // Each icon is scaled to 50x50; one failed load skips the rest, leaving them null.
                click=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
                close=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);
                click1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
                close1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);


            }
            catch(Exception ee){
                System.out.println("Full Screen Ad Image Load Error");
            }
        }
    }

//==========================================================
    //Draw The Full Screen Ad
    //==========================================================
        public void DrawFullScreenAd(Graphics g){
       
           System.out.println("IN AD DRAW");
           // Each draw pauses the game.
           GameCanvas.GAME_STATE=GameCanvas.GAME_PAUSE;
           g.drawImage(addImg,ScreenW/2,ScreenH/2,Graphics.HCENTER | Graphics.VCENTER);
           if(SelectedMenu==1){
                // With ScreenH 320, ad height 200 and icon height 50, the ad spans 60 to 260, the
                // open button 235 to 285 at the right edge and the close button 35 to 85 at the
                // left edge. The lit icon of the pair marks the selection.
                g.drawImage(click,ScreenW,(ScreenH+addImg.getHeight()-click.getHeight())/2,Graphics.TOP | Graphics.RIGHT);                
                g.drawImage(close1,0,(ScreenH-addImg.getHeight()+click.getHeight())/2,Graphics.BOTTOM | Graphics.LEFT);
           }
           else{
                g.drawImage(click1,ScreenW,(ScreenH+addImg.getHeight()-click.getHeight())/2,Graphics.TOP | Graphics.RIGHT);                
                g.drawImage(close,0,(ScreenH-addImg.getHeight()+click.getHeight())/2,Graphics.BOTTOM | Graphics.LEFT);
           }
     }
        //=============================================================
                //End Ad Images Drawing
    //============================================================
    

        public void keyPressed(int key) {
        // Keys not listed here, and both soft keys, do nothing.
        switch (key) {

            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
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
        }
        
    }
    //===============================================================
        //Key Listener Methods
    //===============================================================


        public void HandleUp(){
            // With two items, up and down both just toggle the selection.
            if(SelectedMenu==1){
                SelectedMenu=2;
            }
            else{
                SelectedMenu=1;
            }
        }
        public void HandleDown(){
            if(SelectedMenu==1){
                SelectedMenu=2;
            }
            else{
                SelectedMenu=1;
            }
        }
        public void HandelOKKey(){
             if(SelectedMenu==1){
                OpenAd();                
             }
             else{
                 CancelAd();
             }
        }
        public void HandleLeft(){
        }
        public void HandleRight(){
        }




    //=================================
        //Key Listener Ended
    //=================================


	public void pointerReleased(int mx, int my) {		

		// With ScreenH 320, ad height 200 and 50 px icons, a release opens the ad when x is in the
		// right 50 px and y is strictly between 235 and 260.
		if(mx<ScreenW && mx >(ScreenW-click.getWidth()) && my >(ScreenH+addImg.getHeight()-click.getHeight())/2 && my <(ScreenH+addImg.getHeight())/2){
			//this is where the button opens the ad
                    OpenAd();                                   
		}
		// Same sizes give a close area with x strictly between 0 and the icon width and y strictly
		// between 35 and 110.
		if(mx<close1.getWidth() && mx>0  && my >(ScreenH-addImg.getHeight()-click.getHeight())/2 && my <(ScreenH-addImg.getHeight())/2+click.getHeight()){
			//this is where the button acts like a skip
                        CancelAd();
                        GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
		}
	}

    public void OpenAd() {
        try {
            //------------------------------------------------
            GameCanvas.CurrentScreen=GameCanvas.GScreen;
            GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
            // Asks the platform to open the ad link; if this throws ConnectionNotFoundException
            // the screen and state are already switched but addImg stays set.
            aMidlet.platformRequest(addURL);
            addImg=null;
            //------------------------------------------------


        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
        public void CancelAd(){
            GameCanvas.CurrentScreen=GameCanvas.GScreen;
            GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
            addImg=null;
            //------------------------------------------------
        }

//============================================================   
//AddsResponce Implemntation
//============================================================
    public void adsReceived(Vector vector) {        
         // Element 0 is taken as the Image and element 1 as its URL; a new ad is ignored while the
         // staging slot is full.
         if(addImg1 == null){                                
                addImg1 = (Image)vector.elementAt(0);
                addURL1 = (String)vector.elementAt(1);

            }
        
            // Moves the staged ad to the shown slot only when that slot is empty, then empties
            // staging for the next fetch.
            if(addImg1 != null && addImg == null){                                
                addImg = addImg1;
                addURL =addURL1;
                addImg1 = null;
                addURL1 = "";               
                
            }
       System.out.println("addImg :"+addImg);
       System.out.println("addImg1 :"+addImg1);
       
    }
    public void adsReceivedError(int errorCode) {        
    }

//===============================================================

        
    }//End of main Class
