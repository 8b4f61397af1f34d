/*
 * Info screen that fills the shared activity_info layout with a fixed Dutch title and an
 * HTML-formatted description of the app. It then records a screen view named About with the
 * analytics tracker that AndroidApplication holds.
 */
package nl.cyrator.ui.activities.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		((TextView)findViewById(R.id.page_title)).setText("Over deze app");
		
		TextView content = (TextView)findViewById(R.id.page_content);
		// Html.fromHtml turns the p tags into paragraphs and each br into a line break. That is
		// why the list items are separated by br tags rather than newline characters, which HTML
		// rendering would collapse.
		content.setText(Html.fromHtml("<p>De Fairex beurs app is de officiele app voor d\u00e9 beurs van de evenementenbranche.</p>" +
				"<p>Met de app kun je:</p>" + 
				"- super eenvoudig de toegangscontrole passeren met passbook<br />" + 
				"- inloggen op jouw persoonlijke profiel<br />" +
				"- het algemene programma bekijken<br />" +
				"- jouw persoonlijke programma bekijken<br />" +
				"- de bezoekerslijst inzien<br />" +
				"- een lijst van exposanten bekijken<br />" +
				"- jouw reactie op de beurs geven<br />" + 
				"- activiteit op social media volgen"));
		
		// The cast requires the manifest's application class to be AndroidApplication. getTracker
		// creates the shared tracker on first use and returns the same one afterwards.
		Tracker t = ((AndroidApplication)getApplication()).getTracker();
		t.setScreenName("About");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	/**
	 * Has the public void method taking a View that Android requires for a click handler named in
	 * a layout; it only finishes this activity.
	 */
	public void close(View v) {
		this.finish();
	}

}
