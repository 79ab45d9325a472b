// Stand-in for the moonglabs ad library's client (the real ad service is served by no registry):
// it asks no server and answers, on its own thread, with a blank ad image and a link.
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    AddsResponce responce;
    String link;
    int width;
    int height;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce, String store, String fullScreen) {
        this.responce = responce;
        this.link = "http://ads.example/" + appId + "?store=" + store;
        // a side passed as 0 gets a default; a banner fills the 50-pixel band the screens keep for ads
        this.width = width > 0 ? width : 200;
        if (fullScreen.equals("true")) {
            this.height = height > 0 ? height : 200;
        } else {
            this.height = 50;
        }
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width, height));
                ad.addElement(link);
                responce.adsReceived(ad);
            }
        }).start();
    }
}
