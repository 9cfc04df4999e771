// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (served
// by no registry): the layout handed to OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
