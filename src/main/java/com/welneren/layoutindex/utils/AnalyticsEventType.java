package com.welneren.layoutindex.utils;

/** The content types logged with select_content: a screen view or a button click. */
public enum AnalyticsEventType {
  S_VIEW, B_CLICK
}
