/*
 * Shows one help page by reading the title and URL extras that PanneUnfall attached to the
 * launching Intent, putting the title into a TextView and loading the URL into a WebView.
 */
package ch.mimemex.androidapp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

public class PanneUnfallDetail extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.panneunfalldetail);
		
		// Titel
		TextView textView = (TextView)findViewById(R.id.textTitle);
		textView.setText(getIntent().getStringExtra("ch.mimemex.panneunfalldetail.title"));
		
		// Setze Panneunfall-Seite
		WebView webView = (WebView)findViewById(R.id.webView);	
		// A transparent WebView background lets the layout's own background show behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl(getIntent().getStringExtra("ch.mimemex.panneunfalldetail.url"));			
		
	}
	
}
