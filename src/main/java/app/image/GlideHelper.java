package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    /**
     * Get the custom request manager {@link GlideRequestManager}.
     */
    public static GlideRequestManager getRequestManager(Context context) {
        // Throws ClassCastException if the returned manager is not a GlideRequestManager.
        return (GlideRequestManager) Glide.with(context);
    }
}
