/*
 * Info screen that fills the shared activity_info layout with an English title and a long HTML
 * privacy statement, then records a screen view named Privacy with the application's analytics
 * tracker. Like the other info screens, its text is fixed at compile time rather than loaded from
 * resources or the network. The single close method lets the layout dismiss the screen.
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

public class PrivacyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of setup matters: the superclass runs first, then the layout is inflated, and
		// only after that can the views be looked up.
		super.onCreate(savedInstanceState);
		// This reuses the same layout as the other info screens, which is why the content view
		// must be a TextView with the page_content id.
		setContentView(R.layout.activity_info);

		((TextView) findViewById(R.id.page_title)).setText("Privacy statement");

		// The whole statement goes into one TextView. Any scrolling depends on how activity_info
		// wraps this view, not on anything set here.
		TextView content = (TextView) findViewById(R.id.page_content);
		content.setText(Html
				.fromHtml(
						"<p>February 2014</p>"
								+ "<p><strong>Northwind Media BV a company registered in The Netherlands with registered number 00.00.00.00 whose registered office is at Voorbeeldstraat 1, 1000AA in Voorbeeldstad, along with its subsidiaries, divisions, and affiliates (\"Eventra\"), understands the importance of protecting and safeguarding your privacy when you use our app. This privacy statement tells you about the information Eventra may collect on this website, how the information is used, and how you can access and correct certain information that we may collect.</strong></p>"
								+ "<p>If you as a visitor choose to register or submit information to Eventra via this app or website (the \u201cApp\u201d), you agree to the use of such data in accordance with this privacy statement. Please note that this App contains links to other websites, including, without limitation, websites maintained by Eventra, and other affiliated entities of Eventra. Also note that the Eventra may use third parties to host all or portions of, or to assist in maintaining, the Eventra websites.</p>"
								+ "<p>If you have any questions regarding this privacy statement, or do not feel that your concerns have been addressed, please direct your questions to us using the appropriate email link set forth in the \u201cContact Us\u201d section below.</p>"
								+ "<p>1. <strong>Collection of Your Personal Information.</strong> You can access many areas of our website without submitting any personally identifiable information. You may voluntarily choose to provide Eventra with identifiable personal data by completing forms, sending emails, or other means as may be provided from time to time on the App. The personally identifiable information that we would collect from you if you so choose would typically include your name and title, email address, mailing address, telephone numbers and information about your company. In addition to information that you voluntarily submit, Eventra may, at its option, collect additional information about you from third party sources. Personal information collected by Eventra will be as reasonably necessary to fulfil your requests and to provide the most relevant, targeted offers and information from Eventra and for no other purpose. All such information collected shall be referred to herein as \"Personal Information\".</p>"
								+ "<p>Furthermore, Eventra monitors incoming and outgoing App traffic data to help diagnose problems with its servers and to administer its App. Eventra also uses this data to assemble broad demographic information about its visitors, customers, and partners in general.</p>"
								+ "<p>We do not usually seek sensitive information (for example, data relating to race or ethnic origin, religious beliefs, criminal record, physical or mental health or sexual orientation) from App visitors. We will, where necessary, obtain your explicit consent to collect and use such information. The following is a list of examples where you may choose to specifically and voluntarily submit Personal Information to Eventra through this App, which Eventra may use for each purpose indicated at the time of your submission:</p>"
								+ "<p>- Register for access to certain areas of the App;<br />"
								+ "- Contact us for further information about products, services, events, and programs or to submit questions or comments to Eventra;<br />"
								+ "- Subscribe to receive newsletters, information, alerts, offers, and other communications;<br />"
								+ "- Submit a resume and/or job application for possible employment with Eventra;<br />"
								+ "- Participate in surveys, quizzes, promotions, and contests as may be available on the App from time to time; and/or<br />"
								+ "- Register for attendance or sponsorship at events and conferences.</p>"
								+ "<p>2. <strong>Use of Your Personal Information.</strong> Eventra uses Personal Information submitted through the App to provide a way for customers, partners, customer and partner prospects, and other contacts to communicate with our team. Eventra collects the Personal Information from you in order to establish and maintain relationships, and in order to serve you better. When appropriate, Eventra may also use the Personal Information separately or in combination with pre-existing information.</p>"
								+ "<p>3. By voluntarily submitting your Personal Information, you consent to the collection and use of your Personal Information as described in this Privacy Statement. In some circumstances, Eventra may share Personal Information that you voluntarily submit with trustworthy business partners. We will only use such third party business partners in order to deliver services to us or on our behalf, and they are prohibited from using that information for any other purpose.</p>"
								+ "<p>Personal Information collected on this App may be stored and processed in the Netherlands, the United States, Canada, or any other country in which Eventra (or its affiliates, subsidiaries, and divisions and their respective third party business partners and suppliers) maintain facilities. This may include transfer to countries without data protection rules similar to those in effect in your country of residence. You acknowledge and agree that by providing Personal Information to Eventra through this App, you consent to the transmission of such Personal Information over international borders as necessary for processing your requests.</p>"
								+ "<p>Due to the existing legal, regulatory, and security environment, Eventra may be required, under certain circumstances, to disclose aggregate level and/or personally identifiable information submitted to Eventra through the App. Eventra will use reasonable efforts to limit such disclosures to the following circumstances: (i) where Eventra believes in good faith that it is required to do so in response to a subpoena or other legal process; (ii) where reasonably required to do so in order to maintain, update or otherwise implement Eventra\u2019s data security measures, equipment, technical operations and the like; (iii) where reasonably necessary to identify, contact, or bring legal action against persons or entities to preserve and/or enforce Eventra\u2019s rights, including but not limited to enforcing the Terms of Use for this App; (iv) protect and defend the rights or property of Eventra; or (v) in urgent circumstances to protect the personal safety of the public or of users of the Eventra products, services, and the App.</p>"
								+ "<p>In addition, Eventra may also disclose Personal Information in connection with the sale, assignment, or other transfer of the Eventra business or any part thereof, or as part of a security audit.</p>"
								+ "<p>4. <strong>Protection of Your Personal Information.</strong> Eventra undertakes substantial efforts to protect the confidentiality of the Personal Information, preferences and other information it has collected through this App and will never knowingly allow access to this information to anyone outside Eventra other than as described herein. Eventra has made a substantial investment in its server, database, backup and firewall technologies to protect the information assets of the Eventra network, including the confidentiality of Personal Information collected through this App. These technologies are deployed as part of a sophisticated security architecture and protocol.</p>"
								+ "<p>You should also do your part in protecting your information. Your Eventra username and any password (if such is provided or enacted) are confidential, and we recommend that you not divulge them to anyone. Unfortunately, due to the nature of the Internet as a public transmission network, neither Eventra\u2019s network nor data transmission over the Internet can be guaranteed to be 100% secure. As a result, while we strive to protect Personal Information that is transmitted to us by you, Eventra cannot ensure or warrant the security of such information. Thus, any Personal Information transmitted to us is done so at your own risk. Once we receive Personal Information, Eventra undertakes substantial efforts to protect the confidentiality of this information consistent with this Privacy Statement.</p>"
								+ "<p>5. <strong>Cookies.</strong> If you review or download information, we may track the visit through the use of \"cookies\". Cookies are pieces of information that a website transfers to an individual's hard drive for record-keeping purposes. The use of cookies is an industry standard, and you will find cookies at most major websites. Cookies help Eventra to tailor information to your preferences and to see which areas of the website are frequented most. Eventra never uses cookies to retrieve information from your computer that was not originally sent in a cookie. Most browsers are initially set to accept cookies. If you prefer, you can change your browser settings to refuse cookies. However, in so doing, you may not be able to fully utilize the App. Further details on the types of Cookies we use may be found in our Cookie Statement.</p>"
								+ "<p>6. <strong>Web Beacons.</strong> Pages on this App may contain electronic images referred to as Web Beacons and also sometimes referred to as single-pixel gifs or clear gifs. The Web Beacons may be used to assist in delivering cookies throughout our App to track the number of users and App activity tracking purposes.</p>"
								+ "<p>7. <strong>Links to Other Websites.</strong> This App may contain links to websites which are owned and operated by third parties and do not operate in accordance with this Privacy Statement. When you link to other websites through this App, this Privacy Statement and our privacy practices no longer apply. We encourage you to review each website\u2019s privacy policy before disclosing any personally identifiable information. Eventra is not responsible for the privacy practices of such third party websites.</p>"
								+ "<p>8. <strong>Choices Regarding Use of Personal Information.</strong> Upon voluntarily providing your Personal Information to Eventra through this App, Eventra will use your Personal Information in accordance with this Privacy Statement. Should you at any time decide that you do not want to continue to receive electronic communications, you will have the ability to unsubscribe or \u201copt out\u201d from such communications by means of a link provided in each such communication, or if not provided therein, by sending an email or contacting us at the contact details provided in the \"Contact Us\" section of this Privacy Statement.</p>"
								+ "<p>9. <strong>Corrections, Access and Updates to Your Personal Information.</strong> Eventra aims to keep your Personal Information as accurate as possible. Should you at any time desire to review, correct or update your Personal Information, you may update your relevant profile or registration (when applicable) or contact us using the contact information outlined in the Contact Us section below; Eventra will comply with such requests as soon as commercially reasonable or determined by statutory law. In order to ensure the safety of Personal Information, please note you will be subject to providing sufficient evidence of your identity at the time of any such request before any Personal Information records will be made available by Eventra.</p>"
								+ "<p>10. <strong>Data Retention.</strong> The Personal Information that you submit to Eventra will only be retained for as long as required for the purposes for which it was collected or as required by law. Our retention of your Personal Information allows Eventra to continue to provide you with highly personalized services without interruption.</p>"
								+ "<p>11. <strong>Changes to this Privacy Statement.</strong> Eventra reserves the right to change this policy at any time and without prior notice to you. Please check the Privacy Statement frequently for changes. Your continued use of the App following the posting of changes to these terms will mean you accept those changes. Eventra will take reasonable measures to notify you if there is a material change in our privacy practices with respect to use of the information you have provided to Eventra. Eventra will conspicuously post these changes in our Privacy Policy. Eventra also will post a message on the homepage of its App that states that the Privacy Policy has been changed, and will provide a link to the Privacy Policy.</p>"
								+ "<strong>Contact Us</strong><br />Eventra welcomes questions or comments about this Privacy Statement. If you have any questions or comments about this Privacy Statement, or should you wish to modify or discontinue information or communications that you receive in accordance with this Privacy Statement, please enter this form with all relevant details."));

		// The cast requires AndroidApplication to be the manifest's application class. getTracker
		// is synchronized and lazily creates one tracker, so every info screen reports through the
		// same instance.
		Tracker t = ((AndroidApplication) getApplication()).getTracker();
		// The screen name must be set before send. The hit built below carries no name of its own
		// and is reported under the tracker's current screen.
		t.setScreenName("Privacy");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Public void method taking a View, the form Android needs for a click handler named in a
	 * layout. It only finishes this activity.
	 */
	public void close(View v) {
		this.finish();
	}

}
