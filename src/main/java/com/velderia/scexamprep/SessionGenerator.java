/*
 * Builds a new test Session from the questions read via the AssetManager.
 */
package com.velderia.scexamprep;

import android.content.res.AssetManager;

public interface SessionGenerator {
	Session startSession(AssetManager assetManager);
}
