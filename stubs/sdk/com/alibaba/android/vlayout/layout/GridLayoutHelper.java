// Stand-in for com.alibaba.android.vlayout.layout.GridLayoutHelper (Alibaba vlayout): its items
// in rows of spanCount equal cells.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }
}
