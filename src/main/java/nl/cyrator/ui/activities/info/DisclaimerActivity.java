/*
 * Info screen that fills the shared activity_info layout with a fixed title and an HTML
 * disclaimer, then records a screen view named Disclaimer with the application's analytics
 * tracker. It follows the same steps as the other info screens and differs only in its title, body
 * text and screen name.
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

public class DisclaimerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before setContentView, and both must run before findViewById can
		// find the title and content views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		((TextView)findViewById(R.id.page_title)).setText("Disclaimer");
		
		TextView content = (TextView)findViewById(R.id.page_content);
		content.setText(Html.fromHtml("<p><strong>INFORMATION ON THIS WEB SITE IS PROVIDED \"AS IS\" WITHOUT WARRANTY OF ANY KIND, EITHER EXPRESS OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES OF MERCHANTABILITY, SUITABILITY FOR A PARTICULAR PURPOSE, OR NON-INFRINGEMENT.</strong></p>"
+"<p>Any product, process or technology published on this World Wide Web server may be the subject of other intellectual property rights reserved by Northwind Media and are not licensed hereunder. Any software programs and any corrections, updates or new versions of any software programs that may be made available by Northwind Media through this World Wide Web server are provided subject to the additional terms, conditions and restrictions indicated in the applicable section of this World Wide Web server.</p>"
+"<p>The information provided in this document is intended for informational purposes only and is subject to change without notice. Information may be changed or updated without notice. Northwind Media may also make improvements and/or changes in the products, pricing and/or the programs described in this information at any time without notice.</p>"
+"<p>Any software products or software product documentation which is downloaded from this World Wide Web server shall be subject to the licensing rights specified for such products with such products' documentation.</p>"
+"<p>In no event shall Northwind Media be liable for any special, indirect, or consequential damages or any damages whatsoever resulting from loss of use, data, or profits, whether in an action of contract, negligence, or other action, arising out of or in connection with the use or performance of this information.</p>"
+"<p>IN NO EVENT WILL NORTHWIND MEDIA BE LIABLE TO ANY PARTY FOR ANY DIRECT, INDIRECT, SPECIAL OR OTHER CONSEQUENTIAL DAMAGES FOR ANY USE OF THIS WEB SITE, OR ON ANY OTHER LINKED WEB SITE, INCLUDING, WITHOUT LIMITATION, ANY LOST PROFITS, BUSINESS INTERRUPTION, LOSS OF PROGRAMS OR OTHER DATA ON YOUR INFORMATION HANDLING SYSTEM OR OTHERWISE, EVEN IF WE ARE EXPRESSLY ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.</p>"
+"<p>If any provision or part of a provision of this disclaimer shall be, or be found by any court of competent jurisdiction or public authority to be, invalid or unenforceable, such invalidity or unenforceability shall not affect the other provisions or parts of such provisions of this disclaimer, all of which shall remain in full force and effect.</p>"
+"<p>All rights reserved. All trademarks mentioned herein belong to their respective owners.</p>"
+"&copy; Northwind Media B.V., 2015."));
		
		// The screen name is set on the shared tracker before the hit is built, so this and later
		// hits from the same tracker report under Disclaimer until another screen sets its own
		// name.
		Tracker t = ((AndroidApplication)getApplication()).getTracker();
		t.setScreenName("Disclaimer");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	/**
	 * Has the signature needed for a click handler named in a layout. Finishing returns to
	 * whichever activity started this one.
	 */
	public void close(View v) {
		this.finish();
	}

}
