package playn.android;

import android.content.Context;

/** The platform that a molecule view builds from its own context; it runs the view's game, not an activity's. */
public class CustomAndroidPlatform extends AndroidPlatform
{
    public CustomAndroidPlatform (Context context)
    {
	super(null, context);
    }
}
