/*
 * Base Activity for the chooser screens; it adds no behaviour of its own.
 */
package com.galleno.imagechooser.ui;

import android.app.Activity;

public class BaseActivity extends Activity {

}
