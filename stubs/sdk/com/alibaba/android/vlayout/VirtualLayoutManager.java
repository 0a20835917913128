// Stand-in for com.alibaba.android.vlayout.VirtualLayoutManager (Alibaba vlayout), on AndroidX's
// GridLayoutManager (vertical). Each grid helper takes the next items, in rows of its span
// count with cells of equal width, and starts on a new row: the row width is the least common
// multiple of the helpers' span counts, and a helper's last item also takes what its row has
// left. Items after the last helper take a whole row each.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {

    private List<LayoutHelper> helpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        this.helpers = new ArrayList<>(helpers);
        int width = 1;
        for (LayoutHelper helper : this.helpers) {
            width = lcm(width, spansOf(helper));
        }
        setSpanCount(width);
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    private int spanSizeAt(int position) {
        int width = getSpanCount();
        int start = 0;
        for (LayoutHelper helper : helpers) {
            int count = helper.getItemCount();
            if (position < start + count) {
                int spans = spansOf(helper);
                int cell = width / spans;
                int index = position - start;
                if (index == count - 1) {
                    int inRow = index % spans;
                    return width - inRow * cell;
                }
                return cell;
            }
            start += count;
        }
        return width;
    }

    private static int spansOf(LayoutHelper helper) {
        return helper instanceof GridLayoutHelper ? ((GridLayoutHelper) helper).getSpanCount() : 1;
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}
