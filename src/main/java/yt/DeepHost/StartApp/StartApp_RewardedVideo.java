/*
 * Drives a rewarded-video ad through one StartAppAd. Load_RewardedVideo requests an ad in
 * REWARDED_VIDEO mode and reports the result as onReceiveAd or onFailedToReceiveAd.
 * Show_RewardedVideo plays the ad and installs a listener that raises onVideoCompleted. Both calls
 * re-run StartAppSDK.init with the identifiers stored statically on StartApp, so those must be set
 * first. Personalized_Ads sends the consent choice to the SDK.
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

@DesignerComponent(version = StartApp_RewardedVideo.VERSION,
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
@ActivityElement(name="com.startapp.android.publish.adsCommon.activities.FullScreenActivity", configChanges = "orientation|keyboardHidden")
})

@UsesLibraries(libraries ="starapp.jar")

public final class StartApp_RewardedVideo extends AndroidNonvisibleComponent 
      implements Component {

	public static final int VERSION = 1;

	private final Activity activity;

	private static final String LOG_TAG = "AppLauncher";

	private ComponentContainer container;
	private Context context;
	// Shared by load and show, so a show plays the video fetched by the last Load_RewardedVideo.
	private StartAppAd rewardedVideo;
	   

	public StartApp_RewardedVideo(ComponentContainer container) {
		super(container.$form());
		Log.d("StarApp", "StarApp Created");
        this.container = container;
        context = container.$context();
        activity = container.$context();

// Constructed before the SDK is initialised; init runs only inside Load and Show.
rewardedVideo = new StartAppAd(container.$context());

    }
	      
   
	// Sends consent under the "pas" type, stamped with the current time in milliseconds.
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
        // Dispatched from the load listener once the SDK reports the video is available.
        EventDispatcher.dispatchEvent(this, "onReceiveAd");
    }

    @SimpleEvent
    public void onFailedToReceiveAd() {
        // Dispatched when the load fails. The Ad argument is discarded, so blocks get no failure
        // detail.
        EventDispatcher.dispatchEvent(this, "onFailedToReceiveAd");
    }

/* End Events for AdEventListener*/




	/* Events for VideoListener*/


	@SimpleEvent
    public void onVideoCompleted() {
        // The only signal this component gives that a video played to its end. Closing early or
        // failing to show raises no event here.
        EventDispatcher.dispatchEvent(this, "onVideoCompleted");
    }

/* End Events for VideoListener*/
	
	             
    
	


/* Functions */

         @SimpleFunction
public void Load_RewardedVideo() {
        // Init is repeated on every load with the current static IDs, so a changed ID applies from
        // this call on.
        StartAppSDK.init(container.$context(),
                         StartApp.ac_id,
                         StartApp.app_id, true);
	
	// The result comes back asynchronously through this listener. Calling Show_RewardedVideo
	// before onReceiveAd fires may find no video ready.
	rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
    @Override
    public void onReceiveAd(Ad ad) {
        StartApp_RewardedVideo.this.onReceiveAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        StartApp_RewardedVideo.this.onFailedToReceiveAd();
    }

    });



}


    @SimpleFunction
public void Show_RewardedVideo() {
        StartAppSDK.init(container.$context(),
                         StartApp.ac_id,
                         StartApp.app_id, true);
		// showAd gets no display listener, so no event reports whether the video actually
		// appeared.
		rewardedVideo.showAd();

// A new listener replaces any earlier one on each show. Only the latest show's completion handler
// is attached.
rewardedVideo.setVideoListener (new VideoListener () {
        @Override
        public void onVideoCompleted () {
            StartApp_RewardedVideo.this.onVideoCompleted();
        }
    });

}

/* End Functions */

}
