/*
 * Wraps one StartAppAd as an interstitial. Load_Ad prefetches an ad, and Show_Interstitial_Ads
 * displays one, relaying the SDK's display callbacks as the blocks events adHidden, adDisplayed,
 * adClicked and adNotDisplayed. Both actions first re-run StartAppSDK.init with the identifiers
 * stored statically on StartApp, so a StartApp component must have set them. onResume, onPause and
 * onBackPressed forward screen lifecycle steps to the same ad object. Personalized_Ads sends the
 * user's consent choice to the SDK.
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
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

@DesignerComponent(version = StartApp_Interstitial.VERSION,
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
@ActivityElement(name="com.startapp.android.publish.adsCommon.activities.OverlayActivity", configChanges = "orientation|keyboardHidden", screenOrientation = "behind")
})

@UsesLibraries(libraries ="starapp.jar"
		)

public final class StartApp_Interstitial extends AndroidNonvisibleComponent 
      implements Component {

	public static final int VERSION = 1;

	private final Activity activity;

	private static final String LOG_TAG = "AppLauncher";

	private ComponentContainer container;
	private Context context;


	// A single instance serves every load and show. Because of that, an ad made ready by Load_Ad
	// is the one a later Show finds.
	private StartAppAd startAppAd;

	public StartApp_Interstitial(ComponentContainer container) {
		super(container.$form());
		Log.d("StarApp", "StarApp Created");
        this.container = container;
        context = container.$context();
        activity = container.$context();

		// Built before the SDK has been initialised; init only happens inside Load_Ad or
		// Show_Interstitial_Ads.
		startAppAd = new StartAppAd(container.$context());


    }
	      
   
	// Sends consent under the "pas" type with the current time in milliseconds. Each call sends a
	// fresh timestamp.
	private void writePersonalizedAdsConsent(boolean hasConsent) {
		StartAppSDK.setUserConsent(container.$context(),
				"pas",
				System.currentTimeMillis(),
				hasConsent);
	}
	
	             // This setter returns its argument unchanged. true grants personalised-ads
	             // consent and false withdraws it.
	             @SimpleProperty
public boolean Personalized_Ads(boolean p) {
	writePersonalizedAdsConsent(p);
	return p;
}

    
	

                 // Nothing in this class registers for activity lifecycle callbacks, so blocks
                 // must call these three functions from the Screen's matching events.
                 @SimpleFunction
public void onResume() {

        startAppAd.onResume();
}

                 @SimpleFunction
public void onPause() {

        startAppAd.onPause();
}


             @SimpleFunction
public void onBackPressed() {

        // Passes the back press to the ad object, so an ad on screen can react to it.
        startAppAd.onBackPressed();
}


/* Events for AdDisplayListener*/


@SimpleEvent
    public void adHidden() {
        // Each event method only dispatches to the blocks. They are raised by the listener built
        // in Show_Interstitial_Ads, which drops the Ad argument.
        EventDispatcher.dispatchEvent(this, "adHidden");
    }

    @SimpleEvent
    public void adDisplayed() {
        EventDispatcher.dispatchEvent(this, "adDisplayed");
    }

    @SimpleEvent
    public void adClicked() {
        EventDispatcher.dispatchEvent(this, "adClicked");
    }

@SimpleEvent
    public void adNotDisplayed() {
        EventDispatcher.dispatchEvent(this, "adNotDisplayed");
    }


/* End Events for AdDisplayListener*/






/* Functions */

         @SimpleFunction
public void Load_Ad() {
        // Init runs on every call, so an ID change made since the last call takes effect here. No
        // event reports the outcome of this load; only a later Show shows whether an ad was ready.
        StartAppSDK.init(container.$context(),
                         StartApp.ac_id,
                         StartApp.app_id, true);

		startAppAd.loadAd();
}





 
@SimpleFunction
public void Show_Interstitial_Ads() {
        // Re-initialising here lets Show work even when Load_Ad was never called.
        StartAppSDK.init(container.$context(),
                         StartApp.ac_id,
                         StartApp.app_id, true);

		// A new load would drop the ad that Load_Ad made ready, so only an ad that is not ready
		// is loaded here; the next Show displays it.
		if (!startAppAd.isReady()) {
			startAppAd.loadAd();
		}
		// A new listener is passed on each show. Its four callbacks map one to one onto this
		// component's events.
		startAppAd.showAd(new AdDisplayListener() {
    @Override
    public void adHidden(Ad ad) {
        StartApp_Interstitial.this.adHidden();
    }

    @Override
    public void adDisplayed(Ad ad) {
        StartApp_Interstitial.this.adDisplayed();
    }

    @Override
    public void adClicked(Ad ad) {
        StartApp_Interstitial.this.adClicked();
    }

@Override
    public void adNotDisplayed(Ad ad) {
        StartApp_Interstitial.this.adNotDisplayed();
    }


});

}


/* End Functions */

}
