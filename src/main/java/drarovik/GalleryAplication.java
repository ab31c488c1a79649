/*
 * Registers no startup work of its own; onCreate only defers to the platform Application.
 */
package drarovik;

import android.app.Application;

public class GalleryAplication extends Application {
 
	@Override
	public void onCreate() {
		super.onCreate();
	}
 
}
