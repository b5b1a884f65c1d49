// Stand-in for the MakeroidCardView component (not served): a card, shown as a coloured label that
// raises Click on a tap.
package com.google.appinventor.components.runtime;

public class MakeroidCardView extends Label {
  public MakeroidCardView(ComponentContainer container) {
    super(container);
  }
}
