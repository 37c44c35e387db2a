/*
 * Receives a GarveVelDialog, which GarveVelDialogBase passes in once on first attach.
 */
package garvevel.di;

import io.selvimex.inpreview.garvevel.presentation.view.dialog.GarveVelDialog;

public interface GarveVelInjector {
    void inject(GarveVelDialog dialog);
}
