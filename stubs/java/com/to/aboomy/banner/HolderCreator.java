// Stand-in for the aboomy banner 3.x (com.to.aboomy.banner); the real library is not served here.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page for the item at index.
 */
public interface HolderCreator {

    View createView(Context context, int index, Object o);
}
