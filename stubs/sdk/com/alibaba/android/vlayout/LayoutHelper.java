// Stand-in for com.alibaba.android.vlayout.LayoutHelper (Alibaba vlayout). The served vlayout is
// built on the old support library's RecyclerView, which does not link with AndroidX: this
// stand-in lays items out through AndroidX's GridLayoutManager (see VirtualLayoutManager). A
// helper lays out the next itemCount items of the adapter.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
