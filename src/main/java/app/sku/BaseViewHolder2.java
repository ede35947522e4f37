/*
 * Row view holder that caches child views by id, so each id goes through findViewById at most once
 * while it resolves to a view.
 */
package app.sku;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(Context context, View itemView) {
        super(itemView);
    }

    // Looks the view up once and caches it by id
    public final <T extends View> T findView(int viewId) {
        // An id that is not found is cached as null, which SparseArray.get cannot tell from a
        // missing key, so that lookup repeats on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked; a wrong T fails with ClassCastException where the caller assigns
        // the result.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(int viewId) {
        return findView(viewId);
    }

}
