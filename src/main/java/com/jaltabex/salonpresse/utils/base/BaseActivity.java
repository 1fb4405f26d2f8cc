/*
 * Empty subclass of AppCompatActivity; MainActivity extends it but gains nothing extra.
 */
package com.jaltabex.salonpresse.utils.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
