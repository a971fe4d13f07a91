/*
 * Dialog button handler that asks the activity's slider to close and passes it a
 * ProgrammeDocumentOpener. That opener's onClosed then opens the programme PDF.
 */
package cz.sysazo.android.iff.activities;

import android.content.DialogInterface;

public final class MenuDialogClickListener implements DialogInterface.OnClickListener {
  public final BaseActivityWithMenu baseActivityWithMenu;
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    baseActivityWithMenu.slider.closeAndNotify(new ProgrammeDocumentOpener(baseActivityWithMenu));
  }
  
  public MenuDialogClickListener(BaseActivityWithMenu baseActivityWithMenu) {
    this.baseActivityWithMenu = baseActivityWithMenu;
  }
}
