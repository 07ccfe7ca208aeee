// Stand-in for ByRecyclerView of the outside library me.jingbin:ByRecyclerView, which Maven Central does
// not serve: the Wz news screen only declares it in its layout, so a plain RecyclerView does its work.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lacks the library's refresh, load-more and header support.
 */
public class ByRecyclerView extends RecyclerView {
    public ByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
