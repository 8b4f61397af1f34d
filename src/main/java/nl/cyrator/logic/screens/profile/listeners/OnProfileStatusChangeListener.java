/*
 * Callbacks for the states of a profile change: loading, error, success and cancel.
 */
package nl.cyrator.logic.screens.profile.listeners;

public interface OnProfileStatusChangeListener {

	void onChangeLoading();

	void onChangeError();

	void onChangeSuccessful();

	void onChangeCancel();

}
