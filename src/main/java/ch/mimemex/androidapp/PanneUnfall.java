/*
 * Builds a menu screen and wires every button's click handler in onCreate, with no state kept
 * between clicks. Each detail button puts two string extras on an explicit Intent, a display title
 * and an asset URL, and PanneUnfallDetail reads them back under the same keys. The web buttons
 * instead use an implicit Intent, so the system picks the app that opens the address.
 */
package ch.mimemex.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * Menu for breakdown and accident help. Six buttons open PanneUnfallDetail with a title and a
 * bundled HTML page, and two open club websites in another app.
 */
public class PanneUnfall extends Activity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call; otherwise the lookups return null
		// and the following setOnClickListener calls throw a NullPointerException.
		setContentView(R.layout.panneunfall);				
		
		// ***************  
		// Panne / Unfall
		// ***************
		ImageButton ImageButtonUnfall = (ImageButton)findViewById(R.id.imageButtonUnfall);
		// The anonymous listener takes its Context from the clicked view, which is enough to build
		// an explicit Intent for another activity in this app.
		ImageButtonUnfall.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starte Panneunfall-Detailactivity
				Intent myIntent = new Intent(v.getContext(), PanneUnfallDetail.class);
				// These extra keys must match the strings read in PanneUnfallDetail.onCreate
				// exactly; a misspelt key makes getStringExtra return null there, leaving an empty
				// title or no page.
				myIntent.putExtra("ch.mimemex.panneunfalldetail.title", "Unfall");
				myIntent.putExtra("ch.mimemex.panneunfalldetail.url", "file:///android_asset/Panne_Unfall.html");
				// Every detail button uses request code 0, and this class does not read any
				// returned result.
				startActivityForResult(myIntent, 0);
			}	
			
		});
		
		ImageButton ImageButtonPanne = (ImageButton)findViewById(R.id.imageButtonPanne);
		ImageButtonPanne.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starte Panneunfall-Detailactivity
				Intent myIntent = new Intent(v.getContext(), PanneUnfallDetail.class);
				myIntent.putExtra("ch.mimemex.panneunfalldetail.title", "Panne");
				myIntent.putExtra("ch.mimemex.panneunfalldetail.url", "file:///android_asset/Panne_Panne.html");
				startActivityForResult(myIntent, 0);
			}	
			
		});
		
		ImageButton ImageButtonABCDSchema = (ImageButton)findViewById(R.id.imageButtonABCDSchema);
		ImageButtonABCDSchema.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starte Panneunfall-Detailactivity
				Intent myIntent = new Intent(v.getContext(), PanneUnfallDetail.class);
				// The detail buttons differ only in the title and the asset file name.
				myIntent.putExtra("ch.mimemex.panneunfalldetail.title", "ABCD-Schema");
				myIntent.putExtra("ch.mimemex.panneunfalldetail.url", "file:///android_asset/Panne_ABCD.html");
				startActivityForResult(myIntent, 0);
			}	
			
		});
		
		ImageButton ImageButtonBeatmung = (ImageButton)findViewById(R.id.imageButtonBeatmung);
		ImageButtonBeatmung.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starte Panneunfall-Detailactivity
				Intent myIntent = new Intent(v.getContext(), PanneUnfallDetail.class);
				myIntent.putExtra("ch.mimemex.panneunfalldetail.title", "Beatmung");
				myIntent.putExtra("ch.mimemex.panneunfalldetail.url", "file:///android_asset/Panne_Beatmung.html");
				startActivityForResult(myIntent, 0);
			}	
			
		});
		
		ImageButton ImageButtonThorax = (ImageButton)findViewById(R.id.imageButtonThorax);
		ImageButtonThorax.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starte Panneunfall-Detailactivity
				Intent myIntent = new Intent(v.getContext(), PanneUnfallDetail.class);
				myIntent.putExtra("ch.mimemex.panneunfalldetail.title", "Thoraxkompression");
				myIntent.putExtra("ch.mimemex.panneunfalldetail.url", "file:///android_asset/Panne_Thorax.html");
				startActivityForResult(myIntent, 0);
			}	
			
		});
		
		ImageButton ImageButtonBlutstillung = (ImageButton)findViewById(R.id.imageButtonBlutstillung);
		ImageButtonBlutstillung.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starte Panneunfall-Detailactivity
				Intent myIntent = new Intent(v.getContext(), PanneUnfallDetail.class);
				myIntent.putExtra("ch.mimemex.panneunfalldetail.title", "Blutstillung");
				myIntent.putExtra("ch.mimemex.panneunfalldetail.url", "file:///android_asset/Panne_Blutstillung.html");
				startActivityForResult(myIntent, 0);
			}	
			
		});
		
		ImageButton ImageButtonTCS = (ImageButton)findViewById(R.id.imageButtonTCS);
		ImageButtonTCS.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "http://www.tcs.ch";

				// With ACTION_VIEW and an http URI set as data, the system routes the Intent to
				// whichever installed app handles web addresses.
				Intent i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(url));

				// Plain startActivity is used because no result is expected back from the other
				// app.
				startActivity(i);      
			}	
			
		});
		
		ImageButton ImageButtonVCS = (ImageButton)findViewById(R.id.imageButtonVCS);
		ImageButtonVCS.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same pattern as the previous button, with a different address.
				String url = "http://www.verkehrsclub.ch";

				Intent i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(url));

				startActivity(i);      
			}	
			
		});
	}

}
