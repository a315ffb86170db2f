/*
 * Shows a dialog with a name field. The title comes from the "title" argument, and once the view
 * exists the field takes focus and the soft keyboard is asked to open.
 */
package ir.obridex.myapplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import ir.obridex.myapplication.R;

public class EditNameDialogFragment extends DialogFragment {


    private EditText nameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_name, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameInput = view.findViewById(R.id.txt_your_name);

        // getArguments() must be non-null here or this line throws; "Enter Name" is used only when
        // the bundle lacks the "title" key.
        String text = getArguments().getString("title", "Enter Name");
       getDialog().setTitle(text);

        nameInput.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard together with the dialog, so the field
        // focused just above can be typed into at once.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
