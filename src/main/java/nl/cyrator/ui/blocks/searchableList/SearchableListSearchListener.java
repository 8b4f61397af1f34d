/*
 * Watches a text field and, once each edit has been applied, forwards the full current text to the
 * receiver rather than the change itself.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.text.Editable;
import android.text.TextWatcher;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListSearchReceiver;

/**
 * Sends the whole search text to the receiver after every edit.
 */
public class SearchableListSearchListener implements TextWatcher {

    private final SearchableListSearchReceiver receiver;

    public SearchableListSearchListener(SearchableListSearchReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Only the finished text is used, so the before and during hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A field that has been emptied sends an empty string, not null.
        receiver.search(s.toString());
    }

}
