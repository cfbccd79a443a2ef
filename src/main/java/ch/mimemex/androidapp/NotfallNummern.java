/*
 * Shows a screen of emergency-number buttons, each of which immediately places a phone call to one
 * fixed short number. Everything is set up in onCreate: the layout is inflated, each button is
 * looked up by id and given an anonymous listener. The listeners share no state, and all use the
 * same three steps of building a tel URI, creating a call intent and starting it in a new task.
 */
package ch.mimemex.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class NotfallNummern extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, or they return null and attaching the listeners
        // throws.
        setContentView(R.layout.notfallnummern);
        
        // Handler Polizei (Notfallnummern)
        ImageButton btnPolizei = (ImageButton) findViewById(R.id.imageButtonPolizei);
        btnPolizei.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// Short service numbers go into the tel URI as they are; Uri.fromParts needs no
	    		// country prefix or escaping for digits.
	    		Uri number = Uri.fromParts("tel", "117", null);
	    		// ACTION_CALL dials at once without the dialer's confirmation step; the platform
	    		// only permits this with the CALL_PHONE permission.
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		// The call screen runs in its own task rather than on top of this activity's back
	    		// stack.
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Ambulanz (Notfallnummern)
        ImageButton btnAmbulanz = (ImageButton) findViewById(R.id.imageButtonAmbulanz);
        btnAmbulanz.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// Same three steps as the police button; only the dialed digits differ, so a
	    		// change to the call logic has to be applied to all seven handlers.
	    		Uri number = Uri.fromParts("tel", "144", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Feuerwehr (Notfallnummern)
        ImageButton btnFeuerwehr = (ImageButton) findViewById(R.id.imageButtonFeuerwehr);
        btnFeuerwehr.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Uri number = Uri.fromParts("tel", "118", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Pannenhilfe (Notfallnummern)
        ImageButton btnPannenhilfe = (ImageButton) findViewById(R.id.imageButtonPannenhilfe);
        btnPannenhilfe.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Uri number = Uri.fromParts("tel", "140", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Rega (Notfallnummern)
        ImageButton btnRega = (ImageButton) findViewById(R.id.imageButtonRega);
        btnRega.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// A four-digit number works the same way, since the URI places no limit on the
	    		// digit count.
	    		Uri number = Uri.fromParts("tel", "1414", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Notruf (Notfallnummern)
        ImageButton btnNotruf = (ImageButton) findViewById(R.id.imageButtonNotruf);
        btnNotruf.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// Identical pattern again, with the number taken only from this string.
	    		Uri number = Uri.fromParts("tel", "112", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Tox-Zentrum (Notfallnummern)
        ImageButton btnToxZentrum = (ImageButton) findViewById(R.id.imageButtonToxZentrum);
        btnToxZentrum.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// Last of the seven handlers, built like the others; a new emergency button needs
	    		// its own id in the layout plus a handler copied from this one.
	    		Uri number = Uri.fromParts("tel", "145", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
    }
}
