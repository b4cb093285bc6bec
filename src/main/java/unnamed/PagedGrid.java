/*
 * Splits the source's item count into pages of itemsPerPage items. pageIndexOf maps an item index
 * to its page. getPageItems returns a page's start index with one FN(1) per item on that page.
 * getItemSpan asks the interval covering an index for its value. pages starts as a single fV(0,
 * 0), and lastPageIndex starts at -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PagedGrid {
    public int anchor;
    public final QU source;
    public final ArrayList pages;
    public int itemsPerPage;
    public int lastPageIndex;
    public final ArrayList pendingItems;
    public Object cachedItems;
    public int minIndex;
    public int maxIndex;

    public PagedGrid(QU source) {
        this.source = source;
        ArrayList initialPages = new ArrayList();
        initialPages.add(new fV(0, 0));
        this.pages = initialPages;
        this.lastPageIndex = -1;
        this.pendingItems = new ArrayList();
        this.cachedItems = cD.a;
    }

    public final int computeSpan() {
        // Takes the square root of the total divided by itemsPerPage, truncates it and adds one.
        // For example, 50 items at 5 per page gives sqrt(10) = 3.16, so the result is 4.
        return (int) Math.sqrt((getTotalCount() * 1.0d) / this.itemsPerPage) + 1;
    }

    public final int getItemSpan(int i) {
        gV scope = gV.a;
        wR interval = this.source.b.e(i);
        // The index is made relative to the interval's start a before the interval's lambda is
        // called with gV.a, and the a of the resulting FN is returned.
        return (int) ((FN) ((PU) interval.c).b.invoke(scope, Integer.valueOf(i - interval.a))).a;
    }

    public final U4 getPageItems(int i) {
        this.source.getClass();
        int start = i * this.itemsPerPage;
        // The count is capped at the items left after start and floored at zero. For example, 23
        // items at 10 per page gives page 2 a start of 20 and 3 items, and page 3 gets 0.
        int totalCount = getTotalCount() - start;
        int count = this.itemsPerPage;
        if (count > totalCount) {
            count = totalCount;
        }
        if (count < 0) {
            count = 0;
        }
        Object items = this.cachedItems;
        // The FN(1) list is kept while its size equals count, so pages of equal size receive the
        // same list instance.
        if (count != ((List) items).size()) {
            items = new ArrayList(count);
            for (int j = 0; j < count; j++) {
                ((ArrayList) items).add(new FN(1));
            }
            this.cachedItems = items;
        }
        return new U4(start, (List) items);
    }

    public final int getTotalCount() {
        return this.source.b.b;
    }

    public final int pageIndexOf(int i) {
        // An empty source maps every index to page 0. An index at or past the total is passed to
        // xQ.a, and if that call returns, the division still runs.
        if (getTotalCount() <= 0) {
            return 0;
        }
        if (i >= getTotalCount()) {
            xQ.a("ItemIndex > total count");
        }
        this.source.getClass();
        return i / this.itemsPerPage;
    }
}
