/*
 * Forwards a click to the handler with the index fixed at construction, so one handler can tell
 * several clicked views apart.
 */
package app.common.click;

import android.view.View;

public final class CommonClickListener implements View.OnClickListener {
  public final ClickHandler handler;

  public final int index;

  public CommonClickListener(ClickHandler handler, int index) {
    this.handler = handler;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    handler._internalCallbackOnItemClick(index, view);
  }

  public interface ClickHandler {
    void _internalCallbackOnItemClick(int callbackArg, View view);
  }
}
