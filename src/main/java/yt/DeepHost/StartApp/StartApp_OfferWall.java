/*
 * Drives an offer-wall ad through one StartAppAd. Load_OfferWall requests an ad in OFFERWALL mode
 * and reports the result as onReceiveAd or onFailedToReceiveAd. Show_OfferWall displays the ad and
 * attaches a video listener that raises onVideoCompleted. Both calls first re-run StartAppSDK.init
 * with the identifiers held statically on StartApp, so those must be set beforehand.
 * Personalized_Ads sends the consent choice to the SDK.
 */
package yt.DeepHost.StartApp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

@DesignerComponent(version = StartApp_OfferWall.VERSION,
		description = "<p>ExampleDev StarApp - Ads Network Extension<br><br> <a href = \"https://videos.example/c/ExampleChannel\" target = \"_blank\">Youtube Channel Link</a> </a><br> PDF Viewer File Open Form Download Folder Only</p>",
		category = ComponentCategory.EXTENSION,
		nonVisible = true,
		iconName = "https://icons.example/ic.png")


@SimpleObject(external = true)
@UsesPermissions(permissionNames = 
		"android.permission.INTERNET,"
		+ "android.permission.ACCESS_NETWORK_STATE,"
		+ "android.permission.ACCESS_WIFI_STATE,"
		+ "android.permission.ACCESS_COARSE_LOCATION,"
		+ "android.permission.ACCESS_FINE_LOCATION,"
		+ "android.permission.RECEIVE_BOOT_COMPLETED,"
		+ "android.permission.BLUETOOTH"
		)


@UsesActivities(activities = {
@ActivityElement(name="com.startapp.android.publish.ads.list3d.List3DActivity", configChanges = "orientation|keyboardHidden")
})

@UsesLibraries(libraries ="starapp.jar")

public final class StartApp_OfferWall extends AndroidNonvisibleComponent 
      implements Component {

	public static final int VERSION = 1;

	private final Activity activity;

	private static final String LOG_TAG = "AppLauncher";

	private ComponentContainer container;
	private Context context;
	// One ad object is shared by load and show, so Show_OfferWall acts on whatever Load_OfferWall
	// last fetched.
	private StartAppAd offerWall;
	   

	public StartApp_OfferWall(ComponentContainer container) {
		super(container.$form());
		Log.d("StarApp", "StarApp Created");
        this.container = container;
        context = container.$context();
        activity = container.$context();

// Created before any SDK init; init is deferred to the Load and Show calls.
offerWall = new StartAppAd(container.$context());

    }
	      
   
	// Consent is written under the "pas" type, stamped with the current time in milliseconds.
	private void writePersonalizedAdsConsent(boolean hasConsent) {
		StartAppSDK.setUserConsent(container.$context(),
				"pas",
				System.currentTimeMillis(),
				hasConsent);
	}

	                 // Returns its argument. Each call records a new consent entry with the SDK,
	                 // true granting and false withdrawing.
	                 @SimpleProperty
public boolean Personalized_Ads(boolean p) {
	writePersonalizedAdsConsent(p);
	return p;
}

/* Events for AdEventListener*/


@SimpleEvent
    public void onReceiveAd() {
        // Raised from the AdEventListener in Load_OfferWall once the SDK reports a loaded ad.
        EventDispatcher.dispatchEvent(this, "onReceiveAd");
    }

    @SimpleEvent
    public void onFailedToReceiveAd() {
        // Raised when the SDK reports the load failed. The Ad argument, and any reason it carries,
        // is dropped before dispatch.
        EventDispatcher.dispatchEvent(this, "onFailedToReceiveAd");
    }

/* End Events for AdEventListener*/




	/* Events for VideoListener*/


	@SimpleEvent
    public void onVideoCompleted() {
        // Raised by the video listener that Show_OfferWall installs.
        EventDispatcher.dispatchEvent(this, "onVideoCompleted");
    }

/* End Events for VideoListener*/
	
	             
    
	


/* Functions */

         @SimpleFunction
public void Load_OfferWall() {
        // Init comes first so the load uses the IDs currently stored on StartApp.
        StartAppSDK.init(container.$context(),
                         StartApp.ac_id,
                         StartApp.app_id, true);
	
	// The load outcome arrives later through this listener rather than as a return value. Blocks
	// should therefore wait for onReceiveAd before calling Show_OfferWall.
	offerWall.loadAd(StartAppAd.AdMode.OFFERWALL, new AdEventListener() {
    @Override
    public void onReceiveAd(Ad ad) {
        StartApp_OfferWall.this.onReceiveAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        StartApp_OfferWall.this.onFailedToReceiveAd();
    }

    });



}


    @SimpleFunction
public void Show_OfferWall() {
        StartAppSDK.init(container.$context(),
                         StartApp.ac_id,
                         StartApp.app_id, true);
		// No display listener is passed, so showing raises none of this component's events except
		// onVideoCompleted.
		offerWall.showAd();

// Each show installs a new video listener that replaces the previous one, so only one handler is
// attached at a time.
offerWall.setVideoListener (new VideoListener () {
        @Override
        public void onVideoCompleted () {
            StartApp_OfferWall.this.onVideoCompleted();
        }
    });

}

/* End Functions */

}
