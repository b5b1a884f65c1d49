/*
 * Holds the two identifiers that every ad component in this package passes to StartAppSDK.init.
 * The Account_ID and App_ID properties write them into static fields, so one instance sets them
 * for all ad components in the process, across screens. The other components read the fields each
 * time Load or Show runs, so the IDs must be set before those calls. Until then both stay empty
 * strings.
 */
package yt.DeepHost.StartApp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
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
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * These annotations are merged into the built app when the component is added: the permissions and
 * the List3DActivity entry go into the manifest, and the listed jar is packaged with it.
 */
@DesignerComponent(version = StartApp.VERSION,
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

@UsesLibraries(libraries ="starapp.jar"
		)

public final class StartApp extends AndroidNonvisibleComponent 
      implements Component {

	// Feeds the version field of the designer annotation above.
	public static final int VERSION = 1;

	private final Activity activity;

	private static final String LOG_TAG = "AppLauncher";

	// Shared by the other StartApp components when they initialise the SDK
public static String ac_id="";
// This is read together with ac_id on every SDK init. Being static, it holds whatever the last
// App_ID call wrote, whichever instance made it.
public static String app_id="";
	private ComponentContainer container;
	private Context context;

	// Only stores the container and its context. No SDK call happens here, so creating this
	// component does nothing until its ID setters run.
	public StartApp(ComponentContainer container) {
		super(container.$form());
		Log.d("StarApp", "StarApp Created");
        this.container = container;
        context = container.$context();
        activity = container.$context();

    }
	      
   
	// Records consent with the SDK under the "pas" type, stamped with the current wall-clock time
	// in milliseconds.
	private void writePersonalizedAdsConsent(boolean hasConsent) {
		StartAppSDK.setUserConsent(container.$context(),
				"pas",
				System.currentTimeMillis(),
				hasConsent);
	}
	
	      

    // This is a setter-only property. Each call overwrites the shared static, so the last value
    // set is the one every ad component uses; null or empty input is stored as given.
    @SimpleProperty
public void Account_ID(String ac_id) {
	StartApp.ac_id = ac_id;
}

    // Same rule as Account_ID: the last value written is used by all later inits.
    @SimpleProperty
public void App_ID(String app_id) {
	StartApp.app_id = app_id;
}

}
