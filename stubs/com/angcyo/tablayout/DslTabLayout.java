// Stand-in for DslTabLayout of the outside library com.angcyo:DslTabLayout, which Maven Central does not
// serve: the Wz news screen only declares it in its layout, so a plain horizontal LinearLayout holds its place.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * No tab indicator or selection here, unlike the library.
 */
public class DslTabLayout extends LinearLayout {
    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
