/*
 * Serves as the app's start menu: each image button either opens another activity of the app
 * (emergency numbers, breakdown help, current-position map, branch list), opens the web site in a
 * browser, or toggles the flash light. The flashLight field is the only state kept across clicks;
 * the toggle handler reads and replaces it to decide between switching, updating the button image
 * and showing a "not supported" dialog.
 */
package ch.mimemex.androidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class MimeMexMain extends Activity {
	
	/**
	 * Set to null once switching on fails, which makes every later tap go straight to the "not
	 * supported" dialog.
	 */
	private FlashLight flashLight;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        flashLight = new FlashLight();
        
        ImageButton btnNotfallnummern = (ImageButton) findViewById(R.id.imageButtonNotfallnummern);
        btnNotfallnummern.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent myIntent = new Intent(v.getContext(), NotfallNummern.class);
	            MimeMexMain.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        ImageButton btnPanneUnfall = (ImageButton) findViewById(R.id.imageButtonPanneUnfall);
        btnPanneUnfall.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent myIntent = new Intent(v.getContext(), PanneUnfall.class);
	            MimeMexMain.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        ImageButton btnStandort = (ImageButton) findViewById(R.id.imageButtonStandort);
        btnStandort.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// Only a title is passed, so Map reads both coordinates as 0 and shows the
	    		// device's current position.
	    		Intent myIntent = new Intent(v.getContext(), Map.class);
	    		myIntent.putExtra("ch.mimemex.map.title", "Aktuelle Position");
	            MimeMexMain.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        ImageButton btnFilialen = (ImageButton) findViewById(R.id.imageButtonFilialen);
        btnFilialen.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent myIntent = new Intent(v.getContext(), Filialen.class);
	            MimeMexMain.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        ImageButton btnWeb = (ImageButton) findViewById(R.id.imageButtonWeb);
        btnWeb.setOnClickListener(new ImageButton.OnClickListener() {
			
			public void onClick(View v) {
				String url = "http://www.firma.example";
		        // An implicit VIEW intent lets the system pick a browser for the URL.
		        Intent i = new Intent(Intent.ACTION_VIEW);
		        i.setData(Uri.parse(url));
		        startActivity(i);
			}
		});
        
        ImageButton btnTaschenlampe = (ImageButton) findViewById(R.id.imageButtonTaschenlampe);
        btnTaschenlampe.setOnClickListener(new ImageButton.OnClickListener() {
        	public void onClick(View v) {
        		// A null field covers the case where an earlier attempt to switch on failed.
        		if(flashLight != null && flashLight.isSupported())
        		{
        			if(flashLight.isOn())
        			{
        				// The button image mirrors the light state; it must be reset here or it
        				// keeps showing "on".
        				flashLight.setOn(false);
            			((ImageButton) v).setImageResource(R.drawable.taschenlampe_default);
        			}
        			else
        			{
	        			flashLight.setOn(true);
	        			// Reading isOn back after setOn(true) is how a device that reports support
	        			// but cannot actually light up is detected.
	        			if(flashLight.isOn())
	        			{
	        				((ImageButton) v).setImageResource(R.drawable.taschenlampe_selected);
	        			}
	        			else
	        			{
	        				// Switching on failed: treat the flash light as unsupported from now on
	        				flashLight = null;
		    	    		AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext());
		    	    		dialog.setTitle("Beispielfirma");
		    	    		dialog.setMessage("Diese Funktion wird auf Ihrem Telefon leider nicht unterstützt.");
		    	    		dialog.show();
	        			}
        			}
        		}
        		else
        		{
    	    		// Reached when the light was never supported or was disabled after a failed
    	    		// attempt; the dialog text matches the one in the failure branch.
    	    		AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext());
    	    		dialog.setTitle("Beispielfirma");
    	    		dialog.setMessage("Diese Funktion wird auf Ihrem Telefon leider nicht unterstützt.");
    	    		dialog.show();
        		}
    		}
		});
    }
}
