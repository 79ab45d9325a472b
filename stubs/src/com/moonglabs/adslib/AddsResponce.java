// Stand-in for the moonglabs ad library's callback (the real ad service's client is served by no
// registry): it only lets the game run without the ad service.
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    void adsReceived(Vector vector);

    void adsReceivedError(int errorCode);
}
