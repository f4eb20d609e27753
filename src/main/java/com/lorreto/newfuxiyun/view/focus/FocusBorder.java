package com.lorreto.newfuxiyun.view.focus;

/**
 * The TV focus border under the app's own package: the same border as com.owen.focus.FocusBorder
 * (Builder, Options, OptionsFactory, onFocus, setVisible).
 */
public interface FocusBorder extends com.owen.focus.FocusBorder {
}
