// Stand-in for the ColinTreeListView component (not served): a list that shows its elements, each
// with a button whose tap raises ExtraButtonClick with the element's 1-based index.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class ColinTreeListView extends AndroidViewComponent {
  private final LinearLayout view;
  private List<?> elements = new ArrayList<>();

  public ColinTreeListView(ComponentContainer container) {
    super(container);
    view = new LinearLayout(container.$context());
    view.setOrientation(LinearLayout.VERTICAL);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public List<?> Elements() {
    return elements;
  }

  public void Elements(List<?> elements) {
    this.elements = elements;
    view.removeAllViews();
    for (int i = 0; i < elements.size(); i++) {
      int index = i + 1;
      LinearLayout row = new LinearLayout(view.getContext());
      TextView text = new TextView(view.getContext());
      text.setText(String.valueOf(elements.get(i)));
      Button button = new Button(view.getContext());
      button.setText("Pick");
      button.setOnClickListener(v -> ExtraButtonClick(index));
      row.addView(text);
      row.addView(button);
      view.addView(row);
    }
  }

  public void ExtraButtonClick(int index) {
    EventDispatcher.dispatchEvent(this, "ExtraButtonClick", index);
  }
}
