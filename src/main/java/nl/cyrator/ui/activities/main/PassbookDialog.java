/*
 * Builds the e-ticket prompt that MainActivity shows. When an app can handle the pkpass type, the
 * positive button opens the guest's pass file in it; otherwise it opens a store search. The first
 * positive button and the negative button both write the preference key that stops MainActivity
 * from showing the prompt again.
 */
package nl.cyrator.ui.activities.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.ui.Util;

public class PassbookDialog extends DialogFragment {
	private Intent intent;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	// Kept in a field so the positive-button listener can later turn it into a VIEW intent.
    	// Data and type are set together because setData alone would clear the type.
    	intent = new Intent(); 
		String uriStr = "https://event15.app.example/app2/api/app/event/241/users/"+InvitadoApplication.getInstance().getGuestProvider().provide().getId() +"/pass.pkpass";
	    Uri uri = Uri.parse(uriStr);
		intent.setDataAndType(uri, "application/vnd.apple.pkpass");
	    // Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    builder.setMessage("Je hebt je E-Ticket (nog) niet gedownload, wil je dit doen?");
	    // Which positive button appears is decided once, when the dialog is built, from
	    // Util.isIntentAvailable for this intent, which has no action yet.
	    if(Util.isIntentAvailable(getActivity(), intent)){
	        builder.setPositiveButton("Ja graag", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	setPassbookPref(true, getActivity());
	   					intent.setAction(Intent.ACTION_VIEW);
	   					getActivity().startActivity(intent);           
	                   }
	               });
	    } else {
	        // This branch writes no preference, so the prompt returns on the next resume.
	        builder.setPositiveButton("Graag, maar ik heb nog geen passbook app", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://search?q=passbook"));
                    getActivity().startActivity(intent);
            }
	    });
	    }

	    // Declining only for now still writes the key, so the prompt is not shown again.
	    builder.setNegativeButton("Niet nu", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   	setPassbookPref(true, getActivity());

	                   }
	               });
	    // Create the AlertDialog object and return it
	    return builder.create();
	}
	
	/**
	 * commit writes synchronously before returning, so MainActivity's contains check finds the key
	 * on its next resume.
	 */
	private void setPassbookPref(boolean setting, Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context); 
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean("passbook", true);
		spe.commit();
	}

}
