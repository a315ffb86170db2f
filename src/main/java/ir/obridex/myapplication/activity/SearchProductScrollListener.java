/*
 * Loads further pages of search results as the grid in SearchProductActivity is scrolled. The
 * activity's hasMore flag marks a request in flight. It is set after each trigger and cleared only
 * once the item count grows past the stored offset, so no second request starts until new items
 * arrive.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.core.NetworkUtil;

class SearchProductScrollListener extends RecyclerView.OnScrollListener {
    final SearchProductActivity activity;

    SearchProductScrollListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // a single page of results needs no further loading
        if (this.activity.productList.getTotalPage() != 1) {
            // Despite their names, pageIndex holds the number of attached child views, resultCount
            // the adapter's item count, and pageCount the first visible position.
            this.activity.pageIndex = recyclerView.getChildCount();
            this.activity.resultCount = this.activity.gridLayoutManager.getItemCount();
            this.activity.pageCount = this.activity.gridLayoutManager.findFirstVisibleItemPosition();
            if (this.activity.hasMore && this.activity.resultCount > this.activity.offset) {
                this.activity.hasMore = false;
                this.activity.offset = this.activity.resultCount;
            }

            // A load starts when the items left after the visible window reach the threshold. For
            // example, with 20 items, 6 children, first visible 12 and page 2, 20 - 6 = 14 <= 12 +
            // 2 = 14, so the next page is requested.
            if (!this.activity.hasMore && this.activity.resultCount - this.activity.pageIndex <= this.activity.pageCount + this.activity.page) {
                if (NetworkUtil.isConnected(this.activity.getApplicationContext())) {
                    SearchProductActivity pageOwner = this.activity;
                    ++pageOwner.searchPage;
                    this.activity.loadMoreLayout.setVisibility(View.VISIBLE);
                    SearchProductActivity requester = this.activity;
                    String type = requester.searchType;
                    String term;
                    // The keyword is sent as the search term when it is present; otherwise the
                    // sort type is sent.
                    if (this.activity.keyword != null && !this.activity.keyword.isEmpty()) {
                        term = this.activity.keyword;
                    } else {
                        term = this.activity.sortType;
                    }

                    requester.requestSearch(type, term);
                } else {
                    Intent intent = new Intent(this.activity.getApplicationContext(), NoConnection.class);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }

                // The flag is set in both the online and offline branches, so no further load
                // starts until resultCount exceeds offset.
                this.activity.hasMore = true;
            }
        }

    }
}
