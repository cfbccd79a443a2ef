/*
 * Shows the branch-office screen and wires each image button to one outside action: a direct phone
 * call, a mail composer behind an app chooser, or the in-app Map activity with a title, address
 * text and coordinates for one of four branches. All work happens in onCreate, which looks up each
 * button in the inflated layout and attaches an anonymous click listener. The listeners share no
 * state. Each click builds a fresh Intent from constants, so the only coupling to the rest of the
 * app is the extra keys that Map reads back.
 */
package ch.mimemex.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class Filialen extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call; otherwise the lookups return
        // null and the following setOnClickListener calls throw.
        setContentView(R.layout.filialen);
        
        // Handler Chur (Filiale-Telefon)
        ImageButton btnChurTelefon = (ImageButton) findViewById(R.id.imageButtonChurTelefon);
        btnChurTelefon.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// Uri.fromParts puts the number in as the scheme-specific part of a tel URI, with
	    		// no fragment, so no manual escaping of the leading plus sign is needed.
	    		Uri number = Uri.fromParts("tel", "+41000000001", null);
	    		// ACTION_CALL places the call straight away instead of opening the dialer for
	    		// confirmation; the platform only allows this when the app holds the CALL_PHONE
	    		// permission.
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		// Starting the call screen in a new task keeps it separate from this activity's
	    		// back stack.
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Arosa (Filiale-Telefon)
        ImageButton btnArosaTelefon = (ImageButton) findViewById(R.id.imageButtonArosaTelefon);
        // Same call pattern as the first branch, differing only in the number; a change to how
        // calls are started has to be repeated in all four call handlers.
        btnArosaTelefon.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Uri number = Uri.fromParts("tel", "+41000000002", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Davos (Filiale-Telefon)
        ImageButton btnDavosTelefon = (ImageButton) findViewById(R.id.imageButtonDavosTelefon);
        btnDavosTelefon.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Uri number = Uri.fromParts("tel", "+41000000003", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Disentis/Mustér (Filiale-Telefon)
        ImageButton btnDisentisTelefon = (ImageButton) findViewById(R.id.imageButtonDisentisTelefon);
        btnDisentisTelefon.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Uri number = Uri.fromParts("tel", "+41000000004", null);
	    		Intent callIntent = new Intent(Intent.ACTION_CALL, number);
	    		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(callIntent);
	    	}
        });
        
        // Handler Chur (Filiale-E-Mail)
        ImageButton btnChurEMail = (ImageButton) findViewById(R.id.imageButtonChurEMail);
        btnChurEMail.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// ACTION_SEND hands the message to whichever installed app accepts it; the user
	    		// picks that app through the chooser below.
	    		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    		emailIntent.setType("plain/text"); 
	    		// EXTRA_EMAIL is read as a String array by receiving apps, so even a single
	    		// recipient must be wrapped in an array or it is ignored.
	    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"chur@firma.example"});
	    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Beispielfirma App");
	    		// Wrapping the intent in a chooser makes the app list appear on every click,
	    		// titled "E-Mail:", rather than reusing a remembered default app.
	    		startActivity(Intent.createChooser(emailIntent, "E-Mail:"));
	    	}
        });
        
        // Handler Arosa (Filiale-E-Mail)
        ImageButton btnArosaEMail = (ImageButton) findViewById(R.id.imageButtonArosaEMail);
        btnArosaEMail.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    		emailIntent.setType("plain/text"); 
	    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"arosa@firma.example"});
	    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Beispielfirma App");
	    		startActivity(Intent.createChooser(emailIntent, "E-Mail:"));
	    	}
        });
        
        // Handler Davos (Filiale-E-Mail)
        ImageButton btnDavosEMail = (ImageButton) findViewById(R.id.imageButtonDavosEMail);
        // Same mail pattern with a different recipient; the subject line is repeated in each mail
        // handler and must be changed in all of them together.
        btnDavosEMail.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    		emailIntent.setType("plain/text"); 
	    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"davos@firma.example"});
	    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Beispielfirma App");
	    		startActivity(Intent.createChooser(emailIntent, "E-Mail:"));
	    	}
        });
        
        // Handler Disentis/Mustér (Filiale-E-Mail)
        ImageButton btnDisentisEMail = (ImageButton) findViewById(R.id.imageButtonDisentisEMail);
        btnDisentisEMail.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    		emailIntent.setType("plain/text"); 
	    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"disentis@firma.example"});
	    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Beispielfirma App");
	    		startActivity(Intent.createChooser(emailIntent, "E-Mail:"));
	    	}
        });
        
        // Handler Chur (Filiale-Map)
        ImageButton btnChurMap = (ImageButton) findViewById(R.id.imageButtonChurMap);
        btnChurMap.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		// An explicit intent for the Map class inside this app; the extras below are its
	    		// only input.
	    		Intent myIntent = new Intent(v.getContext(), Map.class);
	    		// These extra keys must match the strings Map.onCreate reads exactly; a mismatch
	    		// yields a missing title or detail text on the map.
	    		myIntent.putExtra("ch.mimemex.map.title", "Filiale Chur");
	    		myIntent.putExtra("ch.mimemex.map.detail", "Musterstrasse 1\n7000 Chur");
	    		// Coordinates go in as double so that Map's getDoubleExtra finds them; with any
	    		// other type Map falls back to 0 for both values and switches to showing the
	    		// device's own position.
	    		myIntent.putExtra("ch.mimemex.map.longitude", 9.523137);
	    		myIntent.putExtra("ch.mimemex.map.latitude", 46.84756);
	            // Request code 0 is passed with the map request; the result is not distinguished
	            // between branches.
	            Filialen.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        // Handler Arosa (Filiale-Map)
        ImageButton btnArosaMap = (ImageButton) findViewById(R.id.imageButtonArosaMap);
        btnArosaMap.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent myIntent = new Intent(v.getContext(), Map.class);
	    		myIntent.putExtra("ch.mimemex.map.title", "Filiale Arosa");
	    		myIntent.putExtra("ch.mimemex.map.detail", "Musterstrasse 2\n7050 Arosa");
	    		myIntent.putExtra("ch.mimemex.map.longitude", 9.6767891);
	    		myIntent.putExtra("ch.mimemex.map.latitude", 46.7774754);
	            Filialen.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        // Handler Davos (Filiale-Map)
        ImageButton btnDavosMap = (ImageButton) findViewById(R.id.imageButtonDavosMap);
        btnDavosMap.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent myIntent = new Intent(v.getContext(), Map.class);
	    		myIntent.putExtra("ch.mimemex.map.title", "Filiale Davos");
	    		myIntent.putExtra("ch.mimemex.map.detail", "Musterstrasse 3\n7260 Davos");
	    		myIntent.putExtra("ch.mimemex.map.longitude", 9.837652);
	    		myIntent.putExtra("ch.mimemex.map.latitude", 46.8043);
	            Filialen.this.startActivityForResult(myIntent, 0);
	    	}
        });
        
        // Handler Disentis/Mustér (Filiale-Map)
        ImageButton btnDisentisMap = (ImageButton) findViewById(R.id.imageButtonDisentisMap);
        btnDisentisMap.setOnClickListener(new ImageButton.OnClickListener() {
	    	public void onClick(View v) {
	    		Intent myIntent = new Intent(v.getContext(), Map.class);
	    		myIntent.putExtra("ch.mimemex.map.title", "Filiale Disentis / Mustér");
	    		myIntent.putExtra("ch.mimemex.map.detail", "Musterstrasse 4\n7180 Disentis / Mustér");
	    		// Disentis lies farthest west of the four branches, hence the smallest longitude;
	    		// both values still need to stay nonzero so Map treats them as a fixed point.
	    		myIntent.putExtra("ch.mimemex.map.longitude", 8.854114);
	    		myIntent.putExtra("ch.mimemex.map.latitude", 46.705312);
	            Filialen.this.startActivityForResult(myIntent, 0);
	    	}
        });
    }
}
