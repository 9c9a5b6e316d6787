package ru.valbelor.widget;

import unnamed.NowWidget;
import unnamed.el;
import unnamed.gl;

/**
 * Widget receiver whose e() always returns the one NowWidget it holds.
 */
public final class NowReceiver extends el {
    public final NowWidget widget = new NowWidget();

    @Override
    public final gl e() {
        return this.widget;
    }
}
