/*
 * Supplies the SessionGenerator in use, a new DefaultSessionGenerator on each call.
 */
package com.velderia.scexamprep;

public final class SessionGeneratorFactory {
	public static SessionGenerator getInstance() {
		return new DefaultSessionGenerator();
	}
}
