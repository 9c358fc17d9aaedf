// Stand-in for the swipetoloadlayout library (not served): refresh callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
