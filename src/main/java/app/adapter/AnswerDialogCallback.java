/*
 * Turns a dialog button press into a count update: the number typed in the dialog's input field
 * must parse as an integer, and it is sent with the owner's card part and product id as an
 * "update" action.
 */
package app.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class AnswerDialogCallback implements MaterialDialog.SingleButtonCallback {
    final CustomCountClickListener owner;

    AnswerDialogCallback(CustomCountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        owner.adapter.listener.onItemAction(Integer.valueOf(dialog.getInputEditText().getText().toString()), owner.cardItem.getPart(), owner.cardItem.getProductId(), "update");
    }
}
