package ru.valbelor.widget;

import unnamed.WeekWidget;
import unnamed.el;
import unnamed.gl;

/**
 * Widget receiver whose e() always returns the one WeekWidget it holds.
 */
public final class WeekReceiver extends el {
    public final WeekWidget widget = new WeekWidget();

    @Override
    public final gl e() {
        return this.widget;
    }
}
