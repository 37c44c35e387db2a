/*
 * Lets the dependency component inject its fields into an AccountPickerDialog.
 */
package app.accountpicker.di;

import io.selvimex.inpreview.accountpicker.presentation.view.dialog.AccountPickerDialog;

/**
 * Injection interface
 */
public interface AccountPickerDialogInjector {
    void injectDialog(AccountPickerDialog dialog);
}
