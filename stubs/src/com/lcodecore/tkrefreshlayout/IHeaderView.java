// Stand-in for TwinklingRefreshLayout's header interface: the view shown while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
