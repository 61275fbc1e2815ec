/*
 * Defines a one-method contract for objects that can be told to refresh.
 */
package com.avoscloud.chat.util;

/**
 * 页面可刷新
 */
public interface Refreshable {
  /**
   * Takes no arguments and returns nothing, so implementers update their own state.
   */
  public void refresh();
}
