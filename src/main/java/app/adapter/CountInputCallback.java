/*
 * Input callback for the custom-count dialog built by CustomCountClickListener; it holds that
 * listener as owner.
 */
package app.adapter;

import com.afollestad.materialdialogs.MaterialDialog;

class CountInputCallback implements MaterialDialog.InputCallback {
    final CustomCountClickListener owner;

    CountInputCallback(CustomCountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        materialDialog.getInputEditText().getText().toString();
    }
}
