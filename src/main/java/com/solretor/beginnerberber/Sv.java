/*
 * Builds a screen whose entire content is one button labelled from a string resource; a click
 * starts Pr on top of this activity.
 */
package com.solretor.beginnerberber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

// Main screen: one button that opens the lesson
public class Sv extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button button = new Button(this);
		button.setText(R.string.sv_start);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Sv.this, Pr.class));
			}
		});
		// The button itself becomes the root view, so it fills the window.
		setContentView(button);
	}

}
