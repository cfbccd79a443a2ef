package ch.mimemex.androidapp;

import android.hardware.Camera;

import java.util.List;

/**
 * The camera's torch. The camera is held while the light is on and freed when it is switched off.
 */
public class FlashLight {
	
	private Camera camera;
	private boolean on;
	
	/** True when the camera opens and lists the torch among its flash modes. */
	public boolean isSupported() {
		if(camera != null)
		{
			// Held because the light is on, which it only is where the torch is supported.
			return true;
		}
		try
		{
			Camera probe = Camera.open();
			if(probe == null)
			{
				return false;
			}
			List<String> modes = probe.getParameters().getSupportedFlashModes();
			probe.release();
			return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
		}
		catch(RuntimeException e)
		{
			// The camera is busy or missing.
			return false;
		}
	}
	
	public boolean isOn() {
		return on;
	}
	
	/** Switching on may fail, for a busy camera; the light then stays off. */
	public void setOn(boolean on) {
		if(on && camera == null)
		{
			try
			{
				camera = Camera.open();
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
				camera.startPreview();
				this.on = true;
			}
			catch(RuntimeException e)
			{
				if(camera != null)
				{
					camera.release();
					camera = null;
				}
			}
		}
		else if(!on && camera != null)
		{
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameters);
			camera.stopPreview();
			camera.release();
			camera = null;
			this.on = false;
		}
	}
}
