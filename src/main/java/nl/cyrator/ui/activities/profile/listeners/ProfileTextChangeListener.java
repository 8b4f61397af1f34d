/*
 * Rebuilds the shown full name after every edit of any name field, reading all three fields
 * instead of the changed text, so the header always matches the form.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfileTextChangeListener implements TextWatcher {
    private final ProfileActivity activity;

    public ProfileTextChangeListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Insertion adds a space and its text only when not empty, while the last name is always
        // preceded by a space: first "a", insertion "b", last "c" gives "a b c"; with an empty
        // insertion it gives "a c".
        String name = "";
        EditText firstname = (EditText) activity.findViewById(R.id.profile_firstname);
        name += firstname.getText().toString();
        EditText insertion = (EditText) activity.findViewById(R.id.profile_insertion);
        if (!insertion.getText().toString().isEmpty()) {
            name += " " + insertion.getText().toString();
        }
        EditText lastname = (EditText) activity.findViewById(R.id.profile_lastname);
        name += " " + lastname.getText().toString();

        TextView nameView = (TextView) activity.findViewById(R.id.profile_name);
        nameView.setText(name);
    }
}
